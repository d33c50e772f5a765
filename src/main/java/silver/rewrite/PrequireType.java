/*
 * A strategy node that returns the input term unchanged when that term can be reified as the
 * parameter type taken from the function child e evaluates to, and returns null when it cannot.
 * Each apply evaluates e with an empty binding map, turns the value into a NodeFactory, takes a
 * parameter type from the factory's type and tries Reflection.reify against it. The single child
 * is stored possibly unevaluated and cached once forced. Nodes are built by the constructors, by
 * Factory.invoke with a construction origin, or by Prodleton.reify after it checks type, child
 * count and annotations.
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

/** Production silver:rewrite:requireType. */
public final class PrequireType extends NStrategy {
	/**
	 * Index of the only child; agrees with childNames, childTypes, getChild and getChildLazy.
	 */
	public static final int i_e = 0;
	public static final String[] childNames = {"e"};
	public static final String[] childTypes = {"silver:rewrite:ASTExpr"};
	/**
	 * Shared by all instances and sized by num_syn_attrs from NStrategy; the child inherited row
	 * stays null since initProductionAttributeDefinitions adds nothing.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PrequireType> prodleton = new Prodleton();
	public static final NodeFactory<NStrategy> factory = new Factory();

	/**
	 * Holds either an evaluated NASTExpr or a value still to be forced by Util.demand.
	 */
	private Object child_e;

	public PrequireType(final NOriginInfo origin, final boolean isUnique, final Object c_e) {
		super(origin, isUnique);
		this.child_e = c_e;
	}
	public PrequireType(final boolean isUnique, final Object c_e) { this(null, isUnique, c_e); }
	public final NASTExpr getChild_e() {
		// The cast fails if the forced value is not an NASTExpr; storing it back avoids forcing it
		// again.
		final NASTExpr result = (NASTExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:requireType"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Any index other than 0 gives null rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_e(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_e; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:Strategy"); }
	@Override public NAST apply(final OriginContext originCtx, final NAST term) {
		// succeeds, leaving the term as it is, when the term has the parameter type of the function e gives
		final NodeFactory<?> f = (NodeFactory<?>) NASTExpr.valueOf(getChild_e().eval(originCtx, new java.util.HashMap<>()), new VarTypeRep());
		try {
			// Only whether reify succeeds matters; its result is discarded. The required type is
			// entry 0 of what paramTypes returns for the factory's type, and reification uses an
			// empty rule list.
			Reflection.reify(ConsCell.nil, NASTExpr.paramTypes(f.getType(), 1)[0], term);
			return term;
		} catch (final SilverException e) {
			return null;
		}
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PrequireType> {
		@Override
		public PrequireType reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks run in order (result type, exactly one child, no annotations), and each
			// throws SilverError before the child is reified.
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:requireType AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:rewrite:requireType expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:requireType expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_e;
			// A reify failure of e is rethrown naming the production, child e, child count 1 and
			// index 0.
			try { c_e = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:requireType", "e", 1, 0, e); }
			// The origin records the source AST and rules; the node is not unique.
			return new PrequireType(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_e);
		}
		/**
		 * Skips every check and leaves the origin null; children[0] becomes e and annos is
		 * ignored.
		 */
		@Override public PrequireType constructDirect(final Object[] children, final Object[] annos) { return new PrequireType(false, children[0]); }
		@Override public String getName() { return "silver:rewrite:requireType"; }
		@Override public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PrequireType> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NStrategy> {
		/**
		 * The origin comes from originCtx; annotations are ignored because none are declared.
		 */
		@Override public NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PrequireType(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Encodes a one-argument function ASTExpr -> Strategy, the type getTypeUnparse reports.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:Strategy")); }
		@Override public String toString() { return "silver:rewrite:requireType"; }
	}
}
