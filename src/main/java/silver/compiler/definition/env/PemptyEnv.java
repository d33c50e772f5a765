/*
 * Represents the environment that holds no declarations. It is a production with no children, no
 * locals and no annotations, and every synthesized attribute it defines yields an empty structure.
 * The list-valued trees (types, values, attributes, productions per nonterminal, production and
 * dispatch declarations) evaluate to the empty cons list. The instance, occurs and
 * production-occurs trees evaluate to PdirectBuildTree.emptyTree, built in the decoration's origin
 * context. Lookup functions such as getTypeDcl read these attributes, so searching this
 * environment hands PsearchEnvTree an empty list or tree. initProductionAttributeDefinitions must
 * run before any synthesized attribute is demanded.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PemptyEnv extends NEnv {
	/**
	 * The only work done is the no-argument super() call; the two shorter constructors delegate
	 * here with a null origin or a false uniqueness flag.
	 */
	public PemptyEnv(final NOriginInfo origin, final boolean isUnique) { super();  }
	public PemptyEnv(final NOriginInfo origin) { this(origin, false); }
	public PemptyEnv(final boolean isUnique) { this(null, isUnique); }

	@Override public String getName() { return "silver:compiler:definition:env:emptyEnv"; }
	@Override public final int getNumberOfChildren() { return 0; }
	/**
	 * With zero children every index falls to the default case, so any i yields null rather than
	 * throwing.
	 */
	@Override public Object getChild(final int i) { switch(i) {  default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) {  default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 0 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * childInheritedAttributes has length 0, so any index throws ArrayIndexOutOfBoundsException;
	 * the local-attribute accessors below behave the same way because num_local_attrs is 0.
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
	 * There are no children to undecorate, so a fresh instance with no origin is returned.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PemptyEnv(null); }
	/**
	 * A null array keeps this instance; otherwise a new instance carrying the current origin is
	 * built without reading the array, since the production has no annotation slots.
	 */
	@Override public PemptyEnv updateAnnos(final Object[] annos) { return annos == null ? this : new PemptyEnv(origin, false); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:Env"); }
	public static final String[] childNames = new String[] {};
	public static final String[] childTypes = new String[] {};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by NEnv.num_syn_attrs so every synthesized attribute index of Env has a slot; any slot
	 * not assigned in initProductionAttributeDefinitions stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NEnv.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	static {
	}
	/**
	 * Assigns each evaluator by its Init index, and getSynthesized returns null for an index until
	 * this has run. The list-valued lambdas ignore their context, while the tree-valued ones pass
	 * context.originCtx to emptyTree.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env] = (context) -> PdirectBuildTree.emptyTree(context.originCtx);
		synthesizedAttributes[Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = (context) -> PdirectBuildTree.emptyTree(context.originCtx);
		synthesizedAttributes[Init.silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env] = (context) -> PdirectBuildTree.emptyTree(context.originCtx);
		synthesizedAttributes[Init.silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Env] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Env] = (context) -> ConsCell.nil;
	}
	/**
	 * Shared instance with no origin, built once when the class loads.
	 */
	public static final PemptyEnv singleton = new PemptyEnv(false);

	/**
	 * Construction entry taking no arguments or annotations; each call builds a new instance whose
	 * origin comes from originCtx.makeNewConstructionOrigin(true).
	 */
	public static final NodeFactory<NEnv> factory = new NodeFactory<NEnv>() {
		@Override public NEnv invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PemptyEnv(originCtx.makeNewConstructionOrigin(true), false); }
		// A zero-argument function type whose result is Env.
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Env")); }
		@Override public String toString() { return "silver:compiler:definition:env:emptyEnv"; }
	};
	public static final RTTIManager.Prodleton<PemptyEnv> prodleton = new RTTIManager.Prodleton<PemptyEnv>() {
		// The requested resultType must unify with Env and childASTs must be empty, otherwise a
		// SilverError names the mismatch; for example, two child ASTs give the message "expected 0
		// child(ren), but got 2."
		@Override public PemptyEnv reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:Env"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:emptyEnv");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:env:emptyEnv expected 0 child(ren), but got " + childASTs.length + ".");
			// The origin records the source AST and the rules, and marks the value as set from
			// reification.
			return new PemptyEnv(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		// Direct construction ignores args and annos because there is nothing to fill.
		@Override public PemptyEnv constructDirect(final Object[] args, final Object[] annos) { return new PemptyEnv(null, false); }
		@Override public String getName() { return "silver:compiler:definition:env:emptyEnv"; }
		@Override public RTTIManager.Nonterminalton<NEnv> getNonterminalton() { return NEnv.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:emptyEnv"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NEnv.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PemptyEnv> getProdleton() { return prodleton; }
}
