/*
 * A production of TypeCheck with three children, an Env, a value of a free type variable read as a
 * Boolean, and a Type, that reports an error when the Type, after substitution, is not a
 * nonterminal. Children are stored lazily and forced by the getters; the equations in
 * initProductionAttributeDefinitions read them through the decorated context together with the
 * inherited substitutions. The factory, getType and the prodleton let the runtime build it by
 * call, by reflection and from a reified AST.
 */
package silver.compiler.analysis.typechecking.core;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PcheckNonterminal extends NTypeCheck {
	/**
	 * Every other constructor delegates here; children are kept as given, possibly as thunks, and
	 * forced only on first access.
	 */
	public PcheckNonterminal(final NOriginInfo origin, final boolean isUnique, final Object c_e, final Object c_allowData, final Object c_l) { super(isUnique); this.child_e = c_e; this.child_allowData = c_allowData; this.child_l = c_l; }
	public PcheckNonterminal(final NOriginInfo origin, final Object c_e, final Object c_allowData, final Object c_l) { this(origin, false, c_e, c_allowData, c_l); }
	public PcheckNonterminal(final boolean isUnique, final Object c_e, final Object c_allowData, final Object c_l) { this(null, isUnique, c_e, c_allowData, c_l); }
	public PcheckNonterminal(final Object c_e, final Object c_allowData, final Object c_l) { this(null, false, c_e, c_allowData, c_l); }
	public static final int i_e = 0;
	private Object child_e;
	/**
	 * Forces the child, possibly through a chain of thunks, and stores the value back so later
	 * calls skip the forcing.
	 */
	public final silver.compiler.definition.env.NEnv getChild_e() { final silver.compiler.definition.env.NEnv r = (silver.compiler.definition.env.NEnv) Util.demand(child_e); child_e = r; return r; }
	public static final int i_allowData = 1;
	private Object child_allowData;
	public final Boolean getChild_allowData() { final Boolean r = (Boolean) Util.demand(child_allowData); child_allowData = r; return r; }
	public static final int i_l = 2;
	private Object child_l;
	public final silver.compiler.definition.type.NType getChild_l() { final silver.compiler.definition.type.NType r = (silver.compiler.definition.type.NType) Util.demand(child_l); child_l = r; return r; }

	@Override public String getName() { return "silver:compiler:analysis:typechecking:core:checkNonterminal"; }
	@Override public final int getNumberOfChildren() { return 3; }
	/**
	 * Forces children through the getters, while getChildLazy returns them as stored; both give
	 * null past index 2.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_e(); case 1: return getChild_allowData(); case 2: return getChild_l(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_e; case 1: return child_allowData; case 2: return child_l; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 3 ? childNames[i] : null; }
	/**
	 * No child is decorable, so getChildDecSite has nothing to return.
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
	 * Rebuilds the production from the context's lazily undecorated children, with no origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PcheckNonterminal(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2)); }
	/**
	 * A null array keeps this node; any array gives a copy with the same origin and children,
	 * since the production has no annotations.
	 */
	@Override public PcheckNonterminal updateAnnos(final Object[] annos) { return annos == null ? this : new PcheckNonterminal(origin, false, child_e, child_allowData, child_l); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck"); }
	public static final String[] childNames = new String[] {"e", "allowData", "l"};
	/**
	 * The null entry is allowData, whose type in getType and reify is a fresh type variable rather
	 * than a named type.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:env:Env", null, "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Indexed by the TypeCheck synthesized attribute numbers; filled by
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeCheck.num_syn_attrs];
	/**
	 * One slot per child, all left null since no child takes inherited equations here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
	}
	/**
	 * The four equations fill the slots: upSubst passes downSubst through ignoreFailure; typeerror
	 * and leftpp apply a substitution to child l, typeerror with downSubst and leftpp with
	 * finalSubst; rightpp is a fixed description.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = (context) -> silver.compiler.definition.type.PignoreFailure.invoke(context.originCtx, context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = (context) -> PcheckNonterminal.isError(silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, context.childAsIsLazy(2), context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)), (Boolean) context.childAsIs(1));
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = (context) -> silver.compiler.definition.type.PprettyType.invoke(context.originCtx, silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, context.childAsIsLazy(2), context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)));
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = (context) -> new StringCatter("a nonterminal");
	}
	/** Whether the type is neither a nonterminal (nor data, when allowed) nor an error already reported. */
	public static boolean isError(final silver.compiler.definition.type.NType t, final boolean allowData) {
		// A type already marked as an error yields false, so an error is not reported twice.
		if ((Boolean) t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)) return false;
		// Otherwise an error unless the type is a nonterminal and, when allowData is false, not
		// data: a nonterminal with isData true and allowData false gives true, the same with
		// allowData true gives false.
		return !((Boolean) t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type) && (allowData || !(Boolean) t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type)));
	}

	public static final NodeFactory<NTypeCheck> factory = new NodeFactory<NTypeCheck>() {
		// Builds a node whose origin comes from the caller's context; annos are ignored, as the
		// production has none.
		@Override public NTypeCheck invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PcheckNonterminal(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], args[2]); }
		// Curried form of the function type: three parameters, no named ones, applied to Env, a
		// type variable and Type, then to the result TypeCheck.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Env")), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck")); }
		@Override public String toString() { return "silver:compiler:analysis:typechecking:core:checkNonterminal"; }
	};
	public static final RTTIManager.Prodleton<PcheckNonterminal> prodleton = new RTTIManager.Prodleton<PcheckNonterminal>() {
		@Override public PcheckNonterminal reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Unification first binds any type variable in resultType to TypeCheck; a mismatch or
			// a wrong child count raises SilverError before any child is reified.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:analysis:typechecking:core:checkNonterminal");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:analysis:typechecking:core:checkNonterminal expected 3 child(ren), but got " + childASTs.length + ".");
		// Each child AST is reified at its declared type; allowData gets a fresh variable, so no
		// particular type is demanded of it.
		final Object c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Env"), childASTs[0]);
		final Object c_allowData = Reflection.reify(rules, new VarTypeRep(), childASTs[1]);
		final Object c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
			// The origin records the original AST and the rules, with the reification origin kind.
			return new PcheckNonterminal(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_e, c_allowData, c_l);
		}
		// Constructs from positional arguments with no origin, ignoring annos.
		@Override public PcheckNonterminal constructDirect(final Object[] args, final Object[] annos) { return new PcheckNonterminal(null, false, args[0], args[1], args[2]); }
		@Override public String getName() { return "silver:compiler:analysis:typechecking:core:checkNonterminal"; }
		@Override public RTTIManager.Nonterminalton<NTypeCheck> getNonterminalton() { return NTypeCheck.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:analysis:typechecking:core:checkNonterminal"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NTypeCheck.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PcheckNonterminal> getProdleton() { return prodleton; }
}
