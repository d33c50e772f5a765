/*
 * A TypeExpr production whose head child ty and bracketed type list tl combine, through the global
 * appTypes function, into its typerep. The node keeps both children lazily and memoizes them once
 * forced. initProductionAttributeDefinitions fills the static equation tables, which stay null
 * until it runs: errors and mentionedAliases come from the head alone, lexical type variables from
 * both children, and three error or kind lists are fixed empty. The factory builds the node from
 * evaluated code with a new construction origin, and the prodleton rebuilds it from an AST after
 * checking the result type and child count.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PaliasAppTypeExpr extends NTypeExpr {
	/**
	 * Main constructor; the other three fill in a null origin, a false uniqueness flag, or both.
	 * Children may be thunks or values.
	 */
	public PaliasAppTypeExpr(final NOriginInfo origin, final boolean isUnique, final Object c_ty, final Object c_tl) { super(origin, isUnique); this.child_ty = c_ty; this.child_tl = c_tl; }
	public PaliasAppTypeExpr(final NOriginInfo origin, final Object c_ty, final Object c_tl) { this(origin, false, c_ty, c_tl); }
	public PaliasAppTypeExpr(final boolean isUnique, final Object c_ty, final Object c_tl) { this(null, isUnique, c_ty, c_tl); }
	public PaliasAppTypeExpr(final Object c_ty, final Object c_tl) { this(null, false, c_ty, c_tl); }
	/**
	 * Child indices used by getChild, childNames and childInheritedAttributes; ty is 0 and tl is
	 * 1.
	 */
	public static final int i_ty = 0;
	private Object child_ty;
	/**
	 * Forces the child, checks it is an NTypeExpr by cast, and stores it back so later calls reuse
	 * the value.
	 */
	public final NTypeExpr getChild_ty() { final NTypeExpr r = (NTypeExpr) Util.demand(child_ty); child_ty = r; return r; }
	public static final int i_tl = 1;
	private Object child_tl;
	/**
	 * Same memoizing pattern as getChild_ty, for the bracketed argument list.
	 */
	public final NBracketedTypeExprs getChild_tl() { final NBracketedTypeExprs r = (NBracketedTypeExprs) Util.demand(child_tl); child_tl = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:syntax:aliasAppTypeExpr"; }
	@Override public final int getNumberOfChildren() { return 2; }
	/**
	 * Forces the requested child; an index other than 0 or 1 yields null instead of throwing.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_ty(); case 1: return getChild_tl(); default: return null; } }
	/**
	 * Returns the stored reference without forcing it, so it may still be a thunk.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_ty; case 1: return child_tl; default: return null; } }
	/**
	 * For example, index 1 gives "tl" and index 2 gives null; a negative index throws from the
	 * array access.
	 */
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * Both children are decorated as tree nodes; out-of-range indices report false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) { case 0: return true; case 1: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	/**
	 * This production declares no locals, so the array-backed local lookups below throw for any
	 * index.
	 */
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override public Lazy getLocalDecSite(final int i) { return null; }
	@Override public boolean isLocalDecorable(final int i) { return false; }
	@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Rebuilds the node from the undecorated forms of both children, keeping this node's origin;
	 * the result is not unique.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PaliasAppTypeExpr(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * A null annos returns this node; any other value gives a copy with the same children and the
	 * uniqueness flag cleared, and the array's contents are not read.
	 */
	@Override public PaliasAppTypeExpr updateAnnos(final Object[] annos) { return annos == null ? this : new PaliasAppTypeExpr(origin, false, child_ty, child_tl); }
	@Override public PaliasAppTypeExpr duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records this node, the redex and the notes; without one,
		// only this node and the notes. Both pass Boolean.TRUE and OriginsUtil.SET_AT_NEW_OIT.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		// Children are passed as stored, so duplicating forces neither of them.
		return new PaliasAppTypeExpr(oi, isUnique, child_ty, child_tl);
	}
	@Override public PaliasAppTypeExpr updateOriginInfo(final NOriginInfo oi) { return new PaliasAppTypeExpr(oi, isUnique, child_ty, child_tl); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"); }
	public static final String[] childNames = new String[] {"ty", "tl"};
	public static final String[] childTypes = new String[] {"silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:BracketedTypeExprs"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Indexed by TypeExpr synthesized attribute number; slots stay null until
	 * initProductionAttributeDefinitions assigns them, and getSynthesized returns whatever the
	 * slot holds.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * One row per child; the static block below sizes each row by that child's nonterminal
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NBracketedTypeExprs.num_inh_attrs];
	}
	static void initProductionAttributeDefinitions() {
		// typerep: child 0's typerep is forced now, while child 1's types are passed lazily to the
		// global appTypes function.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ((NodeFactory<?>) silver.compiler.definition.type.Init.global_appTypes.eval()).invoke(context.originCtx, new Object[] {context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
		// unparse is plain concatenation, so a head unparsing as X and arguments unparsing as Y
		// give XY, with no separator.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) + "" + context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs));
		// errors come only from the head child; nothing is collected from the argument list here.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// freeVariables reads this node's own typerep, so it reflects the applied type as a whole
		// rather than each child separately.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ((silver.compiler.definition.type.NType) context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
		// Child 0's lexical type variables come first, with child 1's supplied lazily to
		// PconsDefs.append.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> silver.compiler.definition.env.PconsDefs.append(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs));
		// This attribute, and errorsTyVars and errorsKindStar below, are fixed empty lists
		// whatever the children contain.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
		// mentionedAliases likewise come from the head child only.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
		// Child 0 receives grammarName, config, env and flowEnv copied unchanged from this node.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
		childInheritedAttributes[0][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// Child 1 receives grammarName, env and flowEnv but has no config equation here.
		childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = (context) -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
		childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = (context) -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
		childInheritedAttributes[1][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = (context) -> context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
	}

	public static final NodeFactory<NTypeExpr> factory = new NodeFactory<NTypeExpr>() {
		// Annotation arguments are ignored; the origin is a new construction origin taken from
		// originCtx.
		@Override public NTypeExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PaliasAppTypeExpr(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		// Declares the function type TypeExpr, BracketedTypeExprs to TypeExpr.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:aliasAppTypeExpr"; }
	};
	public static final RTTIManager.Prodleton<PaliasAppTypeExpr> prodleton = new RTTIManager.Prodleton<PaliasAppTypeExpr>() {
		@Override public PaliasAppTypeExpr reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Fails with SilverError unless the requested result type unifies with TypeExpr.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:syntax:aliasAppTypeExpr");
			// Exactly two child ASTs are required; any other count is an error.
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:type:syntax:aliasAppTypeExpr expected 2 child(ren), but got " + childASTs.length + ".");
		// Each child is reified against its declared nonterminal type using the same rules.
		final Object c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
		final Object c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[1]);
			// The origin points at the source AST and is tagged with the reification origin
			// constant.
			return new PaliasAppTypeExpr(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_ty, c_tl);
		}
		// Builds the node without origin info and ignores annos.
		@Override public PaliasAppTypeExpr constructDirect(final Object[] args, final Object[] annos) { return new PaliasAppTypeExpr(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:type:syntax:aliasAppTypeExpr"; }
		@Override public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:syntax:aliasAppTypeExpr"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NTypeExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PaliasAppTypeExpr> getProdleton() { return prodleton; }
}
