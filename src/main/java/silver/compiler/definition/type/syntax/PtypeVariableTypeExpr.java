/*
 * Represents a type expression made of a single type-variable name token, held as the only child
 * tv. Its attributes are computed from that token's lexeme. The static synthesizedAttributes table
 * is filled by initProductionAttributeDefinitions: typerep is looked up in the inherited env by
 * typeOf, freeVariables is read back from that typerep, and the error lists are empty. Instances
 * come from the constructors, from factory at run time with a construction origin, or from
 * prodleton when reified from an AST.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PtypeVariableTypeExpr extends NTypeExpr {
	/**
	 * Stores the child unevaluated, and getChild_tv forces it later. The shorter overloads default
	 * origin to null and isUnique to false.
	 */
	public PtypeVariableTypeExpr(final NOriginInfo origin, final boolean isUnique, final Object c_tv) { super(origin, isUnique); this.child_tv = c_tv; }
	public PtypeVariableTypeExpr(final NOriginInfo origin, final Object c_tv) { this(origin, false, c_tv); }
	public PtypeVariableTypeExpr(final boolean isUnique, final Object c_tv) { this(null, isUnique, c_tv); }
	public PtypeVariableTypeExpr(final Object c_tv) { this(null, false, c_tv); }
	/**
	 * Position of tv among the children; getChild and getChildLazy answer it at case 0.
	 */
	public static final int i_tv = 0;
	private Object child_tv;
	/**
	 * Forces the stored value and writes the result back. Only the first call pays for
	 * Util.demand; later calls see the TIdLower_t itself.
	 */
	public final silver.compiler.definition.core.TIdLower_t getChild_tv() { final silver.compiler.definition.core.TIdLower_t r = (silver.compiler.definition.core.TIdLower_t) Util.demand(child_tv); child_tv = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:syntax:typeVariableTypeExpr"; }
	@Override public final int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_tv(); default: return null; } }
	/**
	 * Returns the field as stored, which stays a thunk until getChild_tv has run.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_tv; default: return null; } }
	/**
	 * Index 0 gives tv; any index of 1 or more gives null.
	 */
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * No child is decorable, and getChildDecSite below answers null for every index to match.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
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
	 * Rebuilds the node from the child's undecorated form and keeps origin. Because it goes
	 * through the two-argument constructor, the copy is not unique.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PtypeVariableTypeExpr(origin, context.childUndecoratedLazy(0)); }
	/**
	 * A null annotation array returns this node; any other array yields a fresh non-unique node
	 * with the same origin and child.
	 */
	@Override public PtypeVariableTypeExpr updateAnnos(final Object[] annos) { return annos == null ? this : new PtypeVariableTypeExpr(origin, false, child_tv); }
	@Override public PtypeVariableTypeExpr duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex; without one it
		// records only this node. Either way the notes are attached, and the copy keeps isUnique
		// and the unforced child.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PtypeVariableTypeExpr(oi, isUnique, child_tv);
	}
	@Override public PtypeVariableTypeExpr updateOriginInfo(final NOriginInfo oi) { return new PtypeVariableTypeExpr(oi, isUnique, child_tv); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"); }
	public static final String[] childNames = new String[] {"tv"};
	public static final String[] childTypes = new String[] {null};
	public static final int num_local_attrs = 0;
	/**
	 * With zero locals these arrays are all empty, so any local-attribute index is out of range.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds one slot per synthesized attribute of TypeExpr. The slots stay null until
	 * initProductionAttributeDefinitions assigns them, and getSynthesized hands out whatever is
	 * there.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * Has one row, for the tv child; the row itself is left null, since the static block below
	 * assigns nothing.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// typerep comes from typeOf, which resolves the token's lexeme in env.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> PtypeVariableTypeExpr.typeOf(context);
		// unparse prints the lexeme unchanged: a token a unparses as a.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ((Terminal) context.childAsIs(0)).lexeme;
		// freeVariables demands this node's own typerep and reads freeVariables from that Type, so
		// it rests on the env lookup; for an unbound name it is whatever the error type reports.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ((silver.compiler.definition.type.NType) context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
		// errors here and the further error lists below are all the empty list, so this node adds
		// no diagnostics of its own.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
		// lexicalTypeVariables is a one-element list of the lexeme: a token a gives [a].
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> new ConsCell(((Terminal) context.childAsIs(0)).lexeme, ConsCell.nil);
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
	}
	/** The type variable the name is bound to in the environment; an error type when it is unbound. */
	public static Object typeOf(final DecoratedNode context) {
		// Looks up type declarations for the lexeme in the env this node inherits.
		final ConsCell dcls = silver.compiler.definition.env.PgetTypeDcl.invoke(context.originCtx, ((Terminal) context.childAsIs(0)).lexeme, context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr));
		// When no declaration is found, the result is an error type built with false.
		if (dcls.nil()) return new silver.compiler.definition.type.PerrorType(false);
		// With one or more declarations, only the first is used, and its typeScheme's typerep
		// becomes this node's type.
		return ((silver.compiler.definition.type.NPolyType) ((silver.compiler.definition.env.NTypeDclInfo) dcls.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
	}

	public static final NodeFactory<NTypeExpr> factory = new NodeFactory<NTypeExpr>() {
		// Run-time construction takes an origin from originCtx, is never unique, and ignores
		// annos.
		@Override public NTypeExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PtypeVariableTypeExpr(originCtx.makeNewConstructionOrigin(true), false, args[0]); }
		// Types the production as a function of one argument of any type that returns TypeExpr.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:typeVariableTypeExpr"; }
	};
	public static final RTTIManager.Prodleton<PtypeVariableTypeExpr> prodleton = new RTTIManager.Prodleton<PtypeVariableTypeExpr>() {
		@Override public PtypeVariableTypeExpr reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Rejects reification when the requested type cannot unify with TypeExpr.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:syntax:typeVariableTypeExpr");
			// Exactly one child AST is accepted; for example, two children throw with the count 2
			// in the message.
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:syntax:typeVariableTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
		// The child is reified against a fresh type variable, so any child type passes here.
		final Object c_tv = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
			// The origin points at the source AST and marks the node as made by reification.
			return new PtypeVariableTypeExpr(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_tv);
		}
		// Builds from args[0] with no origin and ignores annos.
		@Override public PtypeVariableTypeExpr constructDirect(final Object[] args, final Object[] annos) { return new PtypeVariableTypeExpr(null, false, args[0]); }
		@Override public String getName() { return "silver:compiler:definition:type:syntax:typeVariableTypeExpr"; }
		@Override public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:syntax:typeVariableTypeExpr"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NTypeExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PtypeVariableTypeExpr> getProdleton() { return prodleton; }
}
