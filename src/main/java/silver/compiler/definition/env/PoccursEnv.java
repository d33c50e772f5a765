/*
 * Extends an environment with an extra list of occurs declarations. Child ods holds the
 * declarations and child e holds the environment being extended. Every synthesized tree or list
 * except occursTree is forwarded unchanged from e. occursTree is instead built by passing a tree
 * made from ods, together with e's own occursTree, to PconsEnvTree. Children may be held
 * unevaluated and are forced by the typed getters. The shared attribute table returns only null
 * until initProductionAttributeDefinitions has filled it.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PoccursEnv extends NEnv {
	/**
	 * This is the main constructor. The production has no annotations, so the superclass takes no
	 * arguments, and both children are stored as given, possibly unevaluated.
	 */
	public PoccursEnv(final NOriginInfo origin, final boolean isUnique, final Object c_ods, final Object c_e) { super(); this.child_ods = c_ods; this.child_e = c_e; }
	public PoccursEnv(final NOriginInfo origin, final Object c_ods, final Object c_e) { this(origin, false, c_ods, c_e); }
	public PoccursEnv(final boolean isUnique, final Object c_ods, final Object c_e) { this(null, isUnique, c_ods, c_e); }
	public PoccursEnv(final Object c_ods, final Object c_e) { this(null, false, c_ods, c_e); }
	public static final int i_ods = 0;
	private Object child_ods;
	/**
	 * Forces ods, casts it to a ConsCell, and stores the forced value back into the field for
	 * later calls.
	 */
	public final ConsCell getChild_ods() { final ConsCell r = (ConsCell) Util.demand(child_ods); child_ods = r; return r; }
	public static final int i_e = 1;
	private Object child_e;
	/**
	 * Forces e and casts it to NEnv, replacing the stored thunk-or-value with the result.
	 */
	public final NEnv getChild_e() { final NEnv r = (NEnv) Util.demand(child_e); child_e = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:occursEnv"; }
	@Override public final int getNumberOfChildren() { return 2; }
	/**
	 * Indices follow i_ods and i_e: 0 is the declaration list and 1 the wrapped environment. Any
	 * other index yields null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_ods(); case 1: return getChild_e(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_ods; case 1: return child_e; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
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
	 * Recreates the node from the context's undecorated, lazy children 0 and 1, keeping the
	 * ods-then-e order the constructor expects.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PoccursEnv(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * Any non-null annotation array still produces a copy with the same raw children, because this
	 * production has no annotations to replace.
	 */
	@Override public PoccursEnv updateAnnos(final Object[] annos) { return annos == null ? this : new PoccursEnv(origin, false, child_ods, child_e); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:Env"); }
	public static final String[] childNames = new String[] {"ods", "e"};
	/**
	 * ods has no recorded type name, while e is declared as Env. The prodleton mirrors this by
	 * reifying ods against a type variable and e against Env.
	 */
	public static final String[] childTypes = new String[] {null, "silver:compiler:definition:env:Env"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NEnv.num_syn_attrs];
	/**
	 * Holds two entries, one per child, all left null since neither child is decorable here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// Each forwarding attribute casts child 1 to NEnv and asks it for the same attribute
		// index. This node therefore reports exactly what e reports for typeTree and the other
		// forwarded attributes.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env] = (context) -> ((NEnv) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env);
		synthesizedAttributes[Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = (context) -> ((NEnv) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env);
		synthesizedAttributes[Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = (context) -> ((NEnv) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
		synthesizedAttributes[Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env] = (context) -> ((NEnv) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env);
		// First evaluates the mapFullnameDcls global, built from the fullName, compareTo and
		// isEqual attributes of OccursDclInfo. That value is used as a NodeFactory and invoked
		// with ods passed lazily and no annotations. PconsEnvTree then receives the resulting tree
		// together with e's occursTree. This is the only attribute where ods takes part.
		synthesizedAttributes[Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = (context) -> PconsEnvTree.invoke(context.originCtx, ((NodeFactory<?>) Init.global_mapFullnameDcls(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo).eval()).invoke(context.originCtx, new Object[] {context.childAsIsLazy(0)}, null), ((NEnv) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env));
		synthesizedAttributes[Init.silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env] = (context) -> ((NEnv) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env);
		synthesizedAttributes[Init.silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env] = (context) -> ((NEnv) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env);
		synthesizedAttributes[Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Env] = (context) -> ((NEnv) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Env);
		synthesizedAttributes[Init.silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Env] = (context) -> ((NEnv) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Env);
	}

	public static final NodeFactory<NEnv> factory = new NodeFactory<NEnv>() {
		// args[0] becomes ods and args[1] becomes e. annos is ignored because the production has
		// no annotations.
		@Override public NEnv invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PoccursEnv(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		// Describes a two-argument function whose first parameter is a type variable and whose
		// second is Env, returning Env.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:Env")); }
		@Override public String toString() { return "silver:compiler:definition:env:occursEnv"; }
	};
	public static final RTTIManager.Prodleton<PoccursEnv> prodleton = new RTTIManager.Prodleton<PoccursEnv>() {
		@Override public PoccursEnv reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:Env"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:occursEnv");
			// The arity check runs before childASTs is indexed, so the reads of positions 0 and 1
			// stay within bounds.
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:env:occursEnv expected 2 child(ren), but got " + childASTs.length + ".");
		final Object c_ods = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		// e is reified against Env, so a child AST of another type fails during reification, while
		// ods is reified against a fresh type variable.
		final Object c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Env"), childASTs[1]);
			return new PoccursEnv(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_ods, c_e);
		}
		// Builds from args positions 0 and 1 with no origin, unlike reify, which records the
		// source AST and rules.
		@Override public PoccursEnv constructDirect(final Object[] args, final Object[] annos) { return new PoccursEnv(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:env:occursEnv"; }
		@Override public RTTIManager.Nonterminalton<NEnv> getNonterminalton() { return NEnv.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:occursEnv"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NEnv.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PoccursEnv> getProdleton() { return prodleton; }
}
