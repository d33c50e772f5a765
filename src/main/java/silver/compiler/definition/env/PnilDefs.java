/*
 * Represents the empty collection of environment definitions: a node with no children, no locals
 * and no annotations. Its list-valued synthesized attributes all evaluate to the empty list.
 * Instances come from the constructors, the shared singleton, the factory used for ordinary
 * construction, or the prodleton used to rebuild a node from a reflected AST. Each path yields a
 * childless node, differing only in the origin argument. The attribute table is static and shared
 * by every instance, so initProductionAttributeDefinitions fills it once and getSynthesized then
 * reads from it.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PnilDefs extends NDefs {
	/**
	 * This is the main constructor. The other two delegate to it, defaulting origin to null and
	 * isUnique to false, and only isUnique is handed to the superclass.
	 */
	public PnilDefs(final NOriginInfo origin, final boolean isUnique) { super(isUnique);  }
	public PnilDefs(final NOriginInfo origin) { this(origin, false); }
	public PnilDefs(final boolean isUnique) { this(null, isUnique); }

	@Override public String getName() { return "silver:compiler:definition:env:nilDefs"; }
	@Override public final int getNumberOfChildren() { return 0; }
	/**
	 * With zero children, every index, including 0, falls through to the default and yields null;
	 * getChildLazy behaves the same way.
	 */
	@Override public Object getChild(final int i) { switch(i) {  default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) {  default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 0 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * childInheritedAttributes has length zero, so any index passed here throws
	 * ArrayIndexOutOfBoundsException instead of returning null.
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
	 * Undecorating needs nothing from the context because there are no children to recover, so a
	 * fresh childless node is returned.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PnilDefs(null); }
	/**
	 * A null annotation array returns this same node. Any other array yields a new node, since the
	 * production has no annotation values to copy.
	 */
	@Override public PnilDefs updateAnnos(final Object[] annos) { return annos == null ? this : new PnilDefs(origin, false); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:Defs"); }
	public static final String[] childNames = new String[] {};
	public static final String[] childTypes = new String[] {};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by the nonterminal's total synthesized-attribute count so the Init indices below can
	 * address it directly. Slots this production never assigns stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDefs.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	static {
	}
	/**
	 * Fills the shared synthesized table, and until it runs getSynthesized returns null for every
	 * index. Each of the seven assigned attributes ignores its context and yields ConsCell.nil.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Defs] = (context) -> ConsCell.nil;
	}
	/**
	 * A shared instance with isUnique false, for callers that want an empty Defs without
	 * allocating a new node.
	 */
	public static final PnilDefs singleton = new PnilDefs(false);

	public static final NodeFactory<NDefs> factory = new NodeFactory<NDefs>() {
		// Both args and annos are ignored because the production takes no children or annotations.
		// The node only receives a fresh construction origin from originCtx.
		@Override public NDefs invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PnilDefs(originCtx.makeNewConstructionOrigin(true), false); }
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Defs")); }
		@Override public String toString() { return "silver:compiler:definition:env:nilDefs"; }
	};
	public static final RTTIManager.Prodleton<PnilDefs> prodleton = new RTTIManager.Prodleton<PnilDefs>() {
		@Override public PnilDefs reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// First rejects an expected type that cannot unify with Defs, then rejects any child
			// AST. Only then does it build a node whose origin records the source AST and the
			// rewrite rules.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:Defs"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:nilDefs");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:env:nilDefs expected 0 child(ren), but got " + childASTs.length + ".");
			return new PnilDefs(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		@Override public PnilDefs constructDirect(final Object[] args, final Object[] annos) { return new PnilDefs(null, false); }
		@Override public String getName() { return "silver:compiler:definition:env:nilDefs"; }
		@Override public RTTIManager.Nonterminalton<NDefs> getNonterminalton() { return NDefs.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:nilDefs"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NDefs.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PnilDefs> getProdleton() { return prodleton; }
}
