/*
 * Represents a bracketed list of type expressions: a left token, a TypeExprs list and a right
 * token. It is a node class for the BracketedTypeExprs nonterminal. Its children are stored
 * unevaluated and forced on first access. Its synthesized attributes live in one static table
 * shared by every instance, which initProductionAttributeDefinitions must fill before they can be
 * read. Most of these attributes come from the middle list, either passed on whole or gathered per
 * element through collect. The factory and prodleton build instances from positional arguments or
 * from reified ASTs.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PbTypeList extends NBracketedTypeExprs {
	/**
	 * Main constructor; the other three call this one and pass a null origin, a false isUnique, or
	 * both. The children are kept exactly as passed, so they may be thunks until a getter forces
	 * them.
	 */
	public PbTypeList(final NOriginInfo origin, final boolean isUnique, final Object c_lt, final Object c_tl, final Object c_gt) { super(origin, isUnique); this.child_lt = c_lt; this.child_tl = c_tl; this.child_gt = c_gt; }
	public PbTypeList(final NOriginInfo origin, final Object c_lt, final Object c_tl, final Object c_gt) { this(origin, false, c_lt, c_tl, c_gt); }
	public PbTypeList(final boolean isUnique, final Object c_lt, final Object c_tl, final Object c_gt) { this(null, isUnique, c_lt, c_tl, c_gt); }
	public PbTypeList(final Object c_lt, final Object c_tl, final Object c_gt) { this(null, false, c_lt, c_tl, c_gt); }
	public static final int i_lt = 0;
	private Object child_lt;
	/**
	 * Util.demand forces the stored value, and the result is written back into the field so later
	 * calls get the cached value without demanding it again. lt and gt stay typed as Object
	 * because childTypes gives no type for them.
	 */
	public final Object getChild_lt() { final Object r = (Object) Util.demand(child_lt); child_lt = r; return r; }
	public static final int i_tl = 1;
	private Object child_tl;
	/**
	 * The cast fails with ClassCastException if the forced value is not an NTypeExprs.
	 */
	public final NTypeExprs getChild_tl() { final NTypeExprs r = (NTypeExprs) Util.demand(child_tl); child_tl = r; return r; }
	public static final int i_gt = 2;
	private Object child_gt;
	public final Object getChild_gt() { final Object r = (Object) Util.demand(child_gt); child_gt = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:syntax:bTypeList"; }
	@Override public final int getNumberOfChildren() { return 3; }
	/**
	 * Forces the child through its getter, while getChildLazy below returns the stored value
	 * untouched; any index other than 0, 1 or 2 yields null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_lt(); case 1: return getChild_tl(); case 2: return getChild_gt(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_lt; case 1: return child_tl; case 2: return child_gt; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 3 ? childNames[i] : null; }
	/**
	 * Only the middle list is decorable, which matches childInheritedAttributes allocating a slot
	 * only at index 1.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) { case 1: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Reads the shared static table: index 0 and 2 hold null, and an index of 3 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return null; }
	@Override public boolean isLocalDecorable(final int i) { return false; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Builds a fresh node from the context's lazily undecorated children in order 0, 1, 2 and
	 * keeps this node's origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PbTypeList(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2)); }
	@Override public PbTypeList updateAnnos(final Object[] annos) { return annos == null ? this : new PbTypeList(origin, false, child_lt, child_tl, child_gt); }
	@Override public PbTypeList duplicate(final Node redex, final ConsCell notes) {
		// A non-null redex selects origin info that records both this node and the redex;
		// otherwise only this node is recorded. Both pass notes along.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PbTypeList(oi, isUnique, child_lt, child_tl, child_gt);
	}
	@Override public PbTypeList updateOriginInfo(final NOriginInfo oi) { return new PbTypeList(oi, isUnique, child_lt, child_tl, child_gt); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"); }
	public static final String[] childNames = new String[] {"lt", "tl", "gt"};
	public static final String[] childTypes = new String[] {null, "silver:compiler:definition:type:syntax:TypeExprs", null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NBracketedTypeExprs.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Sized by the inherited-attribute count of TypeExprs; the entries are left null here.
		childInheritedAttributes[1] = new Lazy[NTypeExprs.num_inh_attrs];
	}
	/**
	 * Writes into the shared synthesizedAttributes array by Init index, so any slot not set here
	 * stays null and getSynthesized returns null for it.
	 */
	static void initProductionAttributeDefinitions() {
		// types and missingCount are read directly from the decorated middle child, so this node
		// adds nothing to them.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = (context) -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs);
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = (context) -> context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_TypeExprs);
		// Wraps the child's unparse in angle brackets; if the list unparses as X, the result is
		// "<X>".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = (context) -> new StringCatter("<" + context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs) + ">");
		// These three attributes are gathered from each TypeExpr in the list with collect, not
		// read from TypeExprs. appLexicalTyVarKinds is built from each element's
		// lexicalTyVarKinds.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = (context) -> PbTypeList.collect(context.childDecorated(1), Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = (context) -> PbTypeList.collect(context.childDecorated(1), Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = (context) -> PbTypeList.collect(context.childDecorated(1), Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
	}
	/** A list attribute of each type expression in a list of them, appended in order. */
	public static ConsCell collect(final DecoratedNode tl, final int attr) {
		// Chooses by the undecorated production: a single-element node gives its one element's
		// list, and a cons node appends its head's list to the rest of the list.
		final Node n = tl.getNode();
		if (n instanceof PtypeListSingle) return (ConsCell) tl.childDecorated(0).synthesized(attr);
		// The tail is wrapped in a Thunk, so collect on the rest of the list runs only when that
		// thunk is forced. For cons(A, cons(B, single(C))) this gives append(A's list, thunk of
		// append(B's list, thunk of C's list)).
		if (n instanceof PtypeListCons) return silver.compiler.definition.env.PconsDefs.append(tl.childDecorated(0).synthesized(attr), new Thunk<Object>(() -> collect(tl.childDecorated(1), attr)));
		// Any other production yields the empty list.
		return ConsCell.nil;
	}

	public static final NodeFactory<NBracketedTypeExprs> factory = new NodeFactory<NBracketedTypeExprs>() {
		// args are positional as lt, tl, gt. annos is not read, and the node is built with a
		// construction origin and isUnique false.
		@Override public NBracketedTypeExprs invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PbTypeList(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], args[2]); }
		// A three-argument function type from (any, TypeExprs, any) to BracketedTypeExprs.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:bTypeList"; }
	};
	public static final RTTIManager.Prodleton<PbTypeList> prodleton = new RTTIManager.Prodleton<PbTypeList>() {
		@Override public PbTypeList reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Rejects a requested result type that does not unify with BracketedTypeExprs, then
			// rejects any child count other than 3.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:syntax:bTypeList");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:type:syntax:bTypeList expected 3 child(ren), but got " + childASTs.length + ".");
		// The bracket children are reified against fresh type variables, and only the middle one
		// against TypeExprs.
		final Object c_lt = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), childASTs[1]);
		final Object c_gt = Reflection.reify(rules, new VarTypeRep(), childASTs[2]);
			return new PbTypeList(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_lt, c_tl, c_gt);
		}
		// Builds the node with a null origin from args in the order lt, tl, gt.
		@Override public PbTypeList constructDirect(final Object[] args, final Object[] annos) { return new PbTypeList(null, false, args[0], args[1], args[2]); }
		@Override public String getName() { return "silver:compiler:definition:type:syntax:bTypeList"; }
		@Override public RTTIManager.Nonterminalton<NBracketedTypeExprs> getNonterminalton() { return NBracketedTypeExprs.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:syntax:bTypeList"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NBracketedTypeExprs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PbTypeList> getProdleton() { return prodleton; }
}
