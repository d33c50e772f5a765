/*
 * Builds the TypeExpr node for nominalTypeExpr, whose single child q is a QNameType that is
 * decorated and looked up as a type name. The typerep equation calls typeOf, which reads the
 * child's lookupType result and returns the type from the first declaration's type scheme, or an
 * error type when the lookup finds none. Unparse is the child's name, errors are the lookup's
 * errors, and freeVariables reuses this node's own typerep, so all three depend on the same child
 * decoration. The remaining lexical, alias and kind attributes are empty lists.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PnominalTypeExpr extends NTypeExpr {
	/**
	 * Main constructor; the child is stored unforced, and the shorter constructors default origin
	 * to null and isUnique to false.
	 */
	public PnominalTypeExpr(final NOriginInfo origin, final boolean isUnique, final Object c_q) { super(origin, isUnique); this.child_q = c_q; }
	public PnominalTypeExpr(final NOriginInfo origin, final Object c_q) { this(origin, false, c_q); }
	public PnominalTypeExpr(final boolean isUnique, final Object c_q) { this(null, isUnique, c_q); }
	public PnominalTypeExpr(final Object c_q) { this(null, false, c_q); }
	public static final int i_q = 0;
	private Object child_q;
	/**
	 * Forces the stored child, casts it to QNameType and caches it, so the demand happens once.
	 */
	public final silver.compiler.definition.core.NQNameType getChild_q() { final silver.compiler.definition.core.NQNameType r = (silver.compiler.definition.core.NQNameType) Util.demand(child_q); child_q = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:syntax:nominalTypeExpr"; }
	@Override public final int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_q(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_q; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * Child 0 is decorable, matching the childDecorated(0) calls in the equations below; every
	 * other index gives false.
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
	 * Rebuilds from the context's undecorated child thunk, keeping the origin; the two-argument
	 * constructor makes the node non-unique.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PnominalTypeExpr(origin, context.childUndecoratedLazy(0)); }
	/**
	 * There are no annotations, so a non-null array only yields a non-unique copy with the same
	 * origin and child.
	 */
	@Override public PnominalTypeExpr updateAnnos(final Object[] annos) { return annos == null ? this : new PnominalTypeExpr(origin, false, child_q); }
	@Override public PnominalTypeExpr duplicate(final Node redex, final ConsCell notes) {
		// A redex adds itself to the new origin alongside this node; both branches pass notes and
		// SET_AT_NEW_OIT.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PnominalTypeExpr(oi, isUnique, child_q);
	}
	@Override public PnominalTypeExpr updateOriginInfo(final NOriginInfo oi) { return new PnominalTypeExpr(oi, isUnique, child_q); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"); }
	public static final String[] childNames = new String[] {"q"};
	/**
	 * The child's nonterminal type is recorded, and reify uses the same type.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:core:QNameType"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * One row, for child q.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The row is sized to QNameType's inherited-attribute count so the decorated child has a
		// slot for each inherited attribute; no entry is filled here.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQNameType.num_inh_attrs];
	}
	static void initProductionAttributeDefinitions() {
		// The equation delegates to typeOf so that the lookup and the empty-declaration check stay
		// in one method.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> PnominalTypeExpr.typeOf(context);
		// Unparse is the child's name attribute, so the printed text is the name as written, not
		// the resolved type.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType);
		// Reads this node's own typerep rather than redoing the lookup, then takes that Type's
		// freeVariables.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ((silver.compiler.definition.type.NType) context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
		// Errors come straight from the lookup node the child synthesizes; this node adds none of
		// its own.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		// This and each following equation return ConsCell.nil, so the node contributes no lexical
		// type variables, kinds, aliases or variable and kind errors.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = (context) -> ConsCell.nil;
	}
	/** The type the name stands for: the first declaration found, its type scheme's type. */
	public static Object typeOf(final DecoratedNode context) {
		// The child must be decorated to read lookupType, which is itself a decorated lookup node
		// whose attributes are read next.
		final DecoratedNode l = (DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType);
		final ConsCell dcls = (ConsCell) l.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
		// An empty dcls list yields errorType instead of failing on head(), so a name with no
		// declaration still gets a type while the errors equation carries the lookup's errors.
		if (dcls.nil()) return new silver.compiler.definition.type.PerrorType(false);
		// With several declarations only the head is used; for two matches the second is ignored
		// here, and a head that is not a TypeDclInfo throws ClassCastException.
		return ((silver.compiler.definition.type.NPolyType) ((silver.compiler.definition.env.NTypeDclInfo) dcls.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
	}

	public static final NodeFactory<NTypeExpr> factory = new NodeFactory<NTypeExpr>() {
		// annos is never read; args[0] becomes the child and the origin comes from
		// originCtx.makeNewConstructionOrigin(true).
		@Override public NTypeExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PnominalTypeExpr(originCtx.makeNewConstructionOrigin(true), false, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:QNameType")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:nominalTypeExpr"; }
	};
	public static final RTTIManager.Prodleton<PnominalTypeExpr> prodleton = new RTTIManager.Prodleton<PnominalTypeExpr>() {
		@Override public PnominalTypeExpr reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// A target type that does not unify with TypeExpr throws before the child is reified.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:syntax:nominalTypeExpr");
			// Exactly one child AST is accepted; two, for example, throws with a message naming 2.
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:syntax:nominalTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
		// The child is reified against QNameType, so an AST of another nonterminal fails here.
		final Object c_q = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[0]);
			return new PnominalTypeExpr(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_q);
		}
		// Builds with no origin information and ignores annos.
		@Override public PnominalTypeExpr constructDirect(final Object[] args, final Object[] annos) { return new PnominalTypeExpr(null, false, args[0]); }
		@Override public String getName() { return "silver:compiler:definition:type:syntax:nominalTypeExpr"; }
		@Override public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:syntax:nominalTypeExpr"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NTypeExpr.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PnominalTypeExpr> getProdleton() { return prodleton; }
}
