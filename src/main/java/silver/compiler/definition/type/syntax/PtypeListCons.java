/*
 * Represents a non-empty list of type expressions as a head TypeExpr followed by a tail TypeExprs,
 * the recursive step whose base case is a production such as typeListSingle. Its attribute
 * equations combine the two children's results. types conses the head's typerep onto the tail's
 * types, and unparse joins the two texts with a space. errors and errorsKindStar put the head's
 * list before the tail's, freeVariables is the union of both, and missingCount comes from the tail
 * alone. Both children are decorable, and their inherited attributes come from per-child arrays in
 * childInheritedAttributes.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PtypeListCons extends NTypeExprs {
	public PtypeListCons(final NOriginInfo origin, final boolean isUnique, final Object c_t, final Object c_list) { super(origin, isUnique); this.child_t = c_t; this.child_list = c_list; }
	public PtypeListCons(final NOriginInfo origin, final Object c_t, final Object c_list) { this(origin, false, c_t, c_list); }
	public PtypeListCons(final boolean isUnique, final Object c_t, final Object c_list) { this(null, isUnique, c_t, c_list); }
	public PtypeListCons(final Object c_t, final Object c_list) { this(null, false, c_t, c_list); }
	public static final int i_t = 0;
	private Object child_t;
	/**
	 * Demands the head child and caches the forced value in child_t, so the thunk is evaluated
	 * only once.
	 */
	public final NTypeExpr getChild_t() { final NTypeExpr r = (NTypeExpr) Util.demand(child_t); child_t = r; return r; }
	public static final int i_list = 1;
	private Object child_list;
	/**
	 * Same for the tail: it is demanded and cached, so getChildLazy afterwards returns the forced
	 * list node.
	 */
	public final NTypeExprs getChild_list() { final NTypeExprs r = (NTypeExprs) Util.demand(child_list); child_list = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:syntax:typeListCons"; }
	@Override public final int getNumberOfChildren() { return 2; }
	/**
	 * Index 0 is the head and 1 the tail; both are demanded through their getters. Any other index
	 * gives null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_t(); case 1: return getChild_list(); default: return null; } }
	/**
	 * Returns the stored values unforced, which are thunks until the matching getter has run.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_t; case 1: return child_list; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * Both children are nonterminals, so both are decorated. Indices other than 0 and 1 give
	 * false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) { case 0: return true; case 1: return true; default: return false; } }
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
	 * Rebuilds an undecorated copy from both lazy undecorated children, keeping this node's origin
	 * and resetting isUnique to false.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PtypeListCons(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * With no annotations declared, a non-null array only produces a copy with isUnique false. The
	 * array itself is not read.
	 */
	@Override public PtypeListCons updateAnnos(final Object[] annos) { return annos == null ? this : new PtypeListCons(origin, false, child_t, child_list); }
	@Override public PtypeListCons duplicate(final Node redex, final ConsCell notes) {
		// Records the redex alongside this node when one is given, otherwise just this node. notes
		// is passed through and the origin type is SET_AT_NEW_OIT.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PtypeListCons(oi, isUnique, child_t, child_list);
	}
	@Override public PtypeListCons updateOriginInfo(final NOriginInfo oi) { return new PtypeListCons(oi, isUnique, child_t, child_list); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"); }
	public static final String[] childNames = new String[] {"t", "list"};
	/**
	 * The declared child types let reify rebuild each child at its own nonterminal type.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:TypeExprs"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExprs.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Each child's array is sized to the inherited-attribute count of its nonterminal:
		// TypeExpr for the head, TypeExprs for the tail.
		childInheritedAttributes[0] = new Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NTypeExprs.num_inh_attrs];
	}
	static void initProductionAttributeDefinitions() {
		// The head's typerep and the tail's types are passed as lazy values rather than demanded
		// here. For "Integer String", whose tail is a typeListSingle, the result is the two
		// typereps in source order.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> new ConsCell(context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs));
		// The head adds nothing to missingCount; the tail's value passes up unchanged. A chain of
		// these nodes ending in typeListSingle therefore reports 0.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs);
		// Joins the head's text and the tail's text with one space. For example, "Integer" and
		// "String Boolean" give "Integer String Boolean".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) + " " + context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs));
		// The head's errors are demanded now and placed first. The tail's errors are handed to
		// append as a lazy value.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> silver.compiler.definition.env.PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs));
		// Kind-star errors are combined the same way, head first and tail lazily.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> silver.compiler.definition.env.PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExprs));
		// Both free-variable sets are passed lazily to the union, so neither child is forced here.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = (context) -> silver.compiler.definition.type.PsetUnionTyVars.invoke(context.originCtx, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs));
	}

	public static final NodeFactory<NTypeExprs> factory = new NodeFactory<NTypeExprs>() {
		// Builds the node from args[0] as head and args[1] as tail, with an origin from the origin
		// context. annos is ignored.
		@Override public NTypeExprs invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PtypeListCons(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		// A two-argument function from TypeExpr and TypeExprs to TypeExprs.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:typeListCons"; }
	};
	public static final RTTIManager.Prodleton<PtypeListCons> prodleton = new RTTIManager.Prodleton<PtypeListCons>() {
		@Override public PtypeListCons reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Throws a SilverError unless the requested type unifies with TypeExprs and exactly
			// two child ASTs are given. A three-child AST, for example, fails before any child is
			// reified.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:syntax:typeListCons");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:type:syntax:typeListCons expected 2 child(ren), but got " + childASTs.length + ".");
		// Each child is reified at its declared nonterminal type, the head as TypeExpr and the
		// tail as TypeExprs.
		final Object c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
		final Object c_list = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), childASTs[1]);
			return new PtypeListCons(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_t, c_list);
		}
		// Builds with a null origin and isUnique false, taking head and tail from args
		// unevaluated.
		@Override public PtypeListCons constructDirect(final Object[] args, final Object[] annos) { return new PtypeListCons(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:type:syntax:typeListCons"; }
		@Override public RTTIManager.Nonterminalton<NTypeExprs> getNonterminalton() { return NTypeExprs.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:syntax:typeListCons"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NTypeExprs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PtypeListCons> getProdleton() { return prodleton; }
}
