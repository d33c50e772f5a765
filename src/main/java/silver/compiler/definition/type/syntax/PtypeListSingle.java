/*
 * Represents a list of type expressions with exactly one element. Used with typeListCons, it ends
 * the recursion of a TypeExprs list. The child's unparse, errors, errorsKindStar and freeVariables
 * are passed up unchanged. types becomes a one-element list holding the child's typerep, and
 * missingCount is fixed at 0. Construction goes through the constructors, factory, or prodleton
 * during reification. The shared synthesizedAttributes table gets its equations only when
 * initProductionAttributeDefinitions runs.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PtypeListSingle extends NTypeExprs {
	/**
	 * The main constructor. The other three supply a null origin, isUnique false, or both, and
	 * none of them demands the child.
	 */
	public PtypeListSingle(final NOriginInfo origin, final boolean isUnique, final Object c_t) { super(origin, isUnique); this.child_t = c_t; }
	public PtypeListSingle(final NOriginInfo origin, final Object c_t) { this(origin, false, c_t); }
	public PtypeListSingle(final boolean isUnique, final Object c_t) { this(null, isUnique, c_t); }
	public PtypeListSingle(final Object c_t) { this(null, false, c_t); }
	public static final int i_t = 0;
	private Object child_t;
	/**
	 * Demands the element and writes the forced value back, so the thunk runs at most once through
	 * this getter.
	 */
	public final NTypeExpr getChild_t() { final NTypeExpr r = (NTypeExpr) Util.demand(child_t); child_t = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:syntax:typeListSingle"; }
	@Override public final int getNumberOfChildren() { return 1; }
	/**
	 * Only index 0 exists; it goes through the caching getter. Other indices give null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_t(); default: return null; } }
	/**
	 * Gives the stored value as is, which is an unforced thunk until getChild_t has been called.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_t; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * The single element is a nonterminal and is decorated. Any other index answers false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) { case 0: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return null; }
	@Override public boolean isLocalDecorable(final int i) { return false; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Rebuilds an undecorated copy from the context's lazy undecorated child, keeping the origin
	 * and resetting isUnique to false.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PtypeListSingle(origin, context.childUndecoratedLazy(0)); }
	/**
	 * No annotations are declared, so a non-null array yields a copy with isUnique false and its
	 * contents go unused.
	 */
	@Override public PtypeListSingle updateAnnos(final Object[] annos) { return annos == null ? this : new PtypeListSingle(origin, false, child_t); }
	@Override public PtypeListSingle duplicate(final Node redex, final ConsCell notes) {
		// Records the redex with this node when it is non-null, otherwise only this node. In both
		// cases notes is passed along with type SET_AT_NEW_OIT.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PtypeListSingle(oi, isUnique, child_t);
	}
	@Override public PtypeListSingle updateOriginInfo(final NOriginInfo oi) { return new PtypeListSingle(oi, isUnique, child_t); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"); }
	public static final String[] childNames = new String[] {"t"};
	/**
	 * Names TypeExpr as the child's type so reify can rebuild it at that nonterminal.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:type:syntax:TypeExpr"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExprs.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Sized to TypeExpr's inherited-attribute count, for the one decorated child.
		childInheritedAttributes[0] = new Lazy[NTypeExpr.num_inh_attrs];
	}
	static void initProductionAttributeDefinitions() {
		// The cell's head is the child's typerep passed lazily, and the tail is the empty list.
		// For "String" this gives a one-element list holding the string typerep.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> new ConsCell(context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), ConsCell.nil);
		// Always 0. typeListCons copies missingCount from its tail, so this is the value a cons
		// chain ending here reports.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> Integer.valueOf(0);
		// The list's text is the element's text alone, with no separator added.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// The element's errors are the list's errors.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// The element's kind-star errors are reported unchanged.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// The element's free type variables are reported unchanged.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
	}

	public static final NodeFactory<NTypeExprs> factory = new NodeFactory<NTypeExprs>() {
		// Builds the node from args[0] with an origin made by the origin context. annos is
		// ignored.
		@Override public NTypeExprs invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PtypeListSingle(originCtx.makeNewConstructionOrigin(true), false, args[0]); }
		// A one-argument function from TypeExpr to TypeExprs.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:typeListSingle"; }
	};
	public static final RTTIManager.Prodleton<PtypeListSingle> prodleton = new RTTIManager.Prodleton<PtypeListSingle>() {
		@Override public PtypeListSingle reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Throws a SilverError unless the requested type unifies with TypeExprs and exactly
			// one child AST is given. Zero or two children fail before reification starts.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:syntax:typeListSingle");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:syntax:typeListSingle expected 1 child(ren), but got " + childASTs.length + ".");
		// The single child is reified at type TypeExpr.
		final Object c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
			return new PtypeListSingle(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_t);
		}
		// Builds with a null origin and isUnique false, taking the element from args[0]
		// unevaluated.
		@Override public PtypeListSingle constructDirect(final Object[] args, final Object[] annos) { return new PtypeListSingle(null, false, args[0]); }
		@Override public String getName() { return "silver:compiler:definition:type:syntax:typeListSingle"; }
		@Override public RTTIManager.Nonterminalton<NTypeExprs> getNonterminalton() { return NTypeExprs.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:syntax:typeListSingle"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NTypeExprs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PtypeListSingle> getProdleton() { return prodleton; }
}
