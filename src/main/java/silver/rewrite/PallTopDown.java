/*
 * Defines the Strategy production allTopDown, whose one child is the strategy s. apply tries s on
 * the term and returns the result when there is one; on null, it hands the term to all with this
 * node itself as the strategy. Nodes come from the constructors, from Factory, or from
 * Prodleton.reify, which checks the AST and reifies its one child as a Strategy.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.NOriginInfo;
import silver.core.*;

/** Production silver:rewrite:allTopDown. */
public final class PallTopDown extends NStrategy {
	public static final int i_s = 0;
	public static final String[] childNames = {"s"};
	public static final String[] childTypes = {"silver:rewrite:Strategy"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot for s, left null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PallTopDown> prodleton = new Prodleton();
	public static final NodeFactory<NStrategy> factory = new Factory();

	/**
	 * Holds either a thunk or, once getChild_s has run, the demanded strategy; getChildLazy
	 * returns it in whichever state it is in.
	 */
	private Object child_s;

	public PallTopDown(final NOriginInfo origin, final boolean isUnique, final Object c_s) {
		super(origin, isUnique);
		this.child_s = c_s;
	}
	public PallTopDown(final boolean isUnique, final Object c_s) { this(null, isUnique, c_s); }
	public final NStrategy getChild_s() {
		final NStrategy result = (NStrategy) Util.demand(child_s);
		// Storing the result back means later calls skip the demand.
		child_s = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:allTopDown"; }
	@Override public int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_s(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_s; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:Strategy"); }
	@Override public NAST apply(final OriginContext originCtx, final NAST term) {
		// s where it applies, otherwise the same on every subterm
		final NAST r = getChild_s().apply(originCtx, term);
		// Null from s means it did not apply here. A non-null result is returned as is, so nothing
		// goes on into the rewritten term. Passing this rather than s means all receives
		// allTopDown(s), not bare s. Example: for f(g(x)) with s rewriting only g terms, s gives
		// null at f, so all gets f(g(x)) together with this node.
		return r != null ? r : all(originCtx, this, term);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PallTopDown> {
		@Override
		public PallTopDown reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			// A requested type that does not unify with Strategy is refused, with both types
			// named; after that, exactly one child and no annotations are required.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:allTopDown AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:rewrite:allTopDown expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:allTopDown expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_s;
			// The child is reified at Strategy with the same rules; a failure there is rethrown
			// naming the production, child s, child count 1 and index 0.
			try { c_s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:allTopDown", "s", 1, 0, e); }
			// The node's origin points at the source AST with the rules used, and the node is not
			// unique.
			return new PallTopDown(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_s);
		}
		/**
		 * children[0] is stored as given, thunk or value, and getChild_s demands it later.
		 */
		@Override public PallTopDown constructDirect(final Object[] children, final Object[] annos) { return new PallTopDown(false, children[0]); }
		@Override public String getName() { return "silver:rewrite:allTopDown"; }
		@Override public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PallTopDown> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NStrategy> {
		/**
		 * The origin comes from the calling context; children[0] becomes s without being forced.
		 */
		@Override public NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PallTopDown(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * The type of a one-parameter function from Strategy to Strategy.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")); }
		@Override public String toString() { return "silver:rewrite:allTopDown"; }
	}
}
