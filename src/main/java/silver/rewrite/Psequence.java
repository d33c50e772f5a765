/*
 * A strategy node that composes two strategies: s1 is applied to the input term and s2 to whatever
 * s1 returned, and a null from either step makes the whole result null. Since both children are
 * themselves Strategy nodes, sequences can nest to chain any number of steps, each seeing the
 * previous step's output. Children may be stored unevaluated and are forced and cached on first
 * access. Nodes are built by the constructors, by Factory.invoke with a construction origin, or by
 * Prodleton.reify after it checks type, child count and annotations.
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

/** Production silver:rewrite:sequence. */
public final class Psequence extends NStrategy {
	/**
	 * s1 at 0 and s2 at 1, in the same order as childNames, childTypes, getChild and getChildLazy.
	 */
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	public static final String[] childNames = {"s1", "s2"};
	public static final String[] childTypes = {"silver:rewrite:Strategy", "silver:rewrite:Strategy"};
	/**
	 * Shared by all instances and sized by num_syn_attrs; the child inherited rows stay null
	 * because initProductionAttributeDefinitions adds nothing.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<Psequence> prodleton = new Prodleton();
	public static final NodeFactory<NStrategy> factory = new Factory();

	/**
	 * Each field holds either an evaluated NStrategy or a value still to be forced; the getters
	 * replace it with the forced result.
	 */
	private Object child_s1;
	private Object child_s2;

	public Psequence(final NOriginInfo origin, final boolean isUnique, final Object c_s1, final Object c_s2) {
		super(origin, isUnique);
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;
	}
	public Psequence(final boolean isUnique, final Object c_s1, final Object c_s2) { this(null, isUnique, c_s1, c_s2); }
	public final NStrategy getChild_s1() {
		// The cast fails if the forced value is not an NStrategy; writing it back means the child
		// is forced once per node.
		final NStrategy result = (NStrategy) Util.demand(child_s1);
		child_s1 = result;
		return result;
	}
	public final NStrategy getChild_s2() {
		final NStrategy result = (NStrategy) Util.demand(child_s2);
		child_s2 = result;
		return result;
	}

	@Override public String getName() { return "silver:rewrite:sequence"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Indices other than 0 and 1 give null rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_s1(); case 1: return getChild_s2(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_s1; case 1: return child_s2; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child is decorable, which matches getChildDecSite always returning null.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public TypeRep getType() { return new BaseTypeRep("silver:rewrite:Strategy"); }
	@Override public NAST apply(final OriginContext originCtx, final NAST term) {
		// Order matters: s2 runs on s1's output, not on the original term.
		final NAST r = getChild_s1().apply(originCtx, term);
		// s2 is skipped when s1 fails. Example: with s1 a rewriteRule turning term A into B and s2
		// a require over B, the result is B when the condition holds on B and null otherwise, even
		// though s1 succeeded.
		return r == null ? null : getChild_s2().apply(originCtx, r);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Psequence> {
		@Override
		public Psequence reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks run in order (result type, two children, no annotations); each throws
			// SilverError before any child is reified.
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:sequence AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:rewrite:sequence expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:rewrite:sequence expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object c_s1;
			// Both children are reified as Strategy; a failure is rethrown naming the production,
			// the child (s1 or s2), the child count 2 and its index.
			try { c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:sequence", "s1", 2, 0, e); }
			final Object c_s2;
			try { c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]); }
			catch (final SilverException e) { throw new ChildReifyTraceException("silver:rewrite:sequence", "s2", 2, 1, e); }
			// The origin keeps the source AST and rules; the node is not unique.
			return new Psequence(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_s1, c_s2);
		}
		/**
		 * No checks and no origin; children[0] becomes s1, children[1] becomes s2, and annos is
		 * ignored.
		 */
		@Override public Psequence constructDirect(final Object[] children, final Object[] annos) { return new Psequence(false, children[0], children[1]); }
		@Override public String getName() { return "silver:rewrite:sequence"; }
		@Override public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() { return NStrategy.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Psequence> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NStrategy> {
		/**
		 * The origin comes from originCtx; annotations are ignored since none are declared.
		 */
		@Override public NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Psequence(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * Encodes Strategy -> Strategy -> Strategy, so a sequence takes two strategies and is
		 * itself a strategy.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")); }
		@Override public String toString() { return "silver:rewrite:sequence"; }
	}
}
