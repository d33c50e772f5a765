/*
 * Represents a DefLHS built from two children that arrive already decorated: a QName and a
 * QNameAttrOccur. It also carries the runtime metadata needed to rebuild the node from an AST.
 * Children are stored as possibly-lazy objects; the getters force a child on first access and
 * cache the resulting DecoratedNode in its field. initProductionAttributeDefinitions fills the
 * shared static synthesizedAttributes table: unparse comes from q, found is constant true, and
 * typerep comes from attr. The Prodleton reifies the production from an AST after checking type,
 * child count and annotations, while Factory builds instances from a child array with a fresh
 * construction origin.
 */
package silver.compiler.modification.copper;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:copper:parserAttributeTransAttrDefLHS. */
public final class PparserAttributeTransAttrDefLHS extends silver.compiler.definition.core.NDefLHS {
	/**
	 * Child positions match the order of childNames and childTypes, and the same numbers are used
	 * by the getChild and getChildLazy switches.
	 */
	public static final int i_q = 0;
	public static final int i_attr = 1;
	public static final String[] childNames = {"q", "attr"};
	public static final String[] childTypes = {"Decorated silver:compiler:definition:core:QName", "Decorated silver:compiler:definition:core:QNameAttrOccur"};
	/**
	 * One slot per synthesized attribute of the nonterminal, shared by every instance; slots are
	 * filled only by initProductionAttributeDefinitions, so a read before that call yields null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Neither row is allocated, so getChildInheritedAttributes returns null for both children,
	 * which fits isChildDecorable reporting false for each of them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PparserAttributeTransAttrDefLHS> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NDefLHS> factory = new Factory();
	/**
	 * Holds either a thunk or the forced value; getChild_q overwrites it with the demanded
	 * DecoratedNode so later calls skip re-evaluation.
	 */
	private Object child_q;
	private Object child_attr;
	/**
	 * The origin may be null, as it is when the shorter constructors or constructDirect are used.
	 */
	public PparserAttributeTransAttrDefLHS(final NOriginInfo origin, final boolean isUnique, final Object c_q, final Object c_attr) {
		super(origin, isUnique);
		this.child_q = c_q;
		this.child_attr = c_attr;
	}
	public PparserAttributeTransAttrDefLHS(final boolean isUnique, final Object c_q, final Object c_attr) { this(null, isUnique, c_q, c_attr); }
	public PparserAttributeTransAttrDefLHS(final Object c_q, final Object c_attr) { this(null, false, c_q, c_attr); }
	/**
	 * Util.demand forces the child, and the cast requires a DecoratedNode, so a child of any other
	 * type fails here with ClassCastException rather than at construction.
	 */
	public final DecoratedNode getChild_q() { final DecoratedNode r = (DecoratedNode) Util.demand(child_q); child_q = r; return r; }
	public final DecoratedNode getChild_attr() { final DecoratedNode r = (DecoratedNode) Util.demand(child_attr); child_attr = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:copper:parserAttributeTransAttrDefLHS"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Indexes outside 0..1 return null instead of throwing; for example, getChild(2) is null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_q(); case 1: return getChild_attr(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_q; case 1: return child_attr; default: return null; } }
	/**
	 * The bounds check keeps childNames from being indexed out of range, so getNameOfChild(-1)
	 * yields null.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 2 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * There is no bounds check here, so any i outside 0..1 throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Builds a copy that shares the same child objects. Its origin info points at this node and,
	 * when redex is non-null, also at the redex; notes is passed in both note positions.
	 */
	@Override public silver.compiler.definition.core.NDefLHS duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PparserAttributeTransAttrDefLHS(oi, isUnique, child_q, child_attr);
	}
	/**
	 * Keeps the same children and uniqueness flag and changes only the origin.
	 */
	@Override public silver.compiler.definition.core.NDefLHS updateOriginInfo(final NOriginInfo oi) { return new PparserAttributeTransAttrDefLHS(oi, isUnique, child_q, child_attr); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:DefLHS"); }
	static void initProductionAttributeDefinitions() {
		// The unparse of the whole left-hand side is just the unparse of q; attr adds nothing to
		// the text.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = context -> ((DecoratedNode) context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		// The dispatcher found the parser attribute q names: the left-hand side q.attr has the type of the translation attribute on it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = context -> true;
		// The type is read from the attr child at index 1, not from q.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = context -> ((DecoratedNode) context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
	}
	public RTTIManager.Prodleton<PparserAttributeTransAttrDefLHS> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PparserAttributeTransAttrDefLHS> {
		@Override public PparserAttributeTransAttrDefLHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The checks run in order: the result type must unify with DefLHS, there must be
			// exactly two children, and there must be no annotations. Any failure throws
			// SilverError before any child is reified.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:core:DefLHS"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:core:DefLHS production silver:compiler:modification:copper:parserAttributeTransAttrDefLHS AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:modification:copper:parserAttributeTransAttrDefLHS expected 2 child(ren), but got " + childASTs.length + ".");
			// Because the expected list is empty, Arrays.equals passes only for an empty array; a
			// null annotationNames fails the check.
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:copper:parserAttributeTransAttrDefLHS expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			// Each child is reified as a Decorated type. A failure is wrapped with the child's
			// name and position, for example "q", 2 children, index 0.
			try { c[0] = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:parserAttributeTransAttrDefLHS", "q", 2, 0, e); }
			try { c[1] = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:parserAttributeTransAttrDefLHS", "attr", 2, 1, e); }
			// c is split at 2 into the two children and an empty annotation range, since this
			// production has no annotations.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 2), java.util.Arrays.copyOfRange(c, 2, 2));
		}
		/**
		 * annos is ignored, and the node is built with a null origin and isUnique false.
		 */
		@Override public PparserAttributeTransAttrDefLHS constructDirect(final Object[] children, final Object[] annos) { return new PparserAttributeTransAttrDefLHS(null, false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:modification:copper:parserAttributeTransAttrDefLHS"; }
		@Override public RTTIManager.Nonterminalton<silver.compiler.definition.core.NDefLHS> getNonterminalton() { return silver.compiler.definition.core.NDefLHS.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:core:DefLHS ::= Decorated silver:compiler:definition:core:QName Decorated silver:compiler:definition:core:QNameAttrOccur)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NDefLHS> {
		/**
		 * Unlike constructDirect, this attaches a construction origin taken from originCtx;
		 * annotations are ignored.
		 */
		@Override public silver.compiler.definition.core.NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PparserAttributeTransAttrDefLHS(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]); }
		/**
		 * The type is curried: an arity-2 function with no named parameters, applied first to
		 * Decorated QName and then to Decorated QNameAttrOccur, yielding DefLHS.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:DefLHS")); }
		@Override public String toString() { return "silver:compiler:modification:copper:parserAttributeTransAttrDefLHS"; }
	}
}
