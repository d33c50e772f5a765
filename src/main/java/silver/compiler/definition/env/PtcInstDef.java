/*
 * Wraps a single InstDclInfo declaration as an environment Def. Its equations put the dcl alone in
 * instList and report empty type, value, attribute, production-occurs, production-declaration and
 * dispatch lists. Both filter attributes answer true, and renaming or prefixing returns the node
 * unchanged. The factory and prodleton build it from arguments or reify it from an AST, with its
 * child typed as InstDclInfo.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PtcInstDef extends NDef {
	/**
	 * Main constructor, which passes origin and isUnique to NDef. The other three constructors
	 * default origin to null and isUnique to false and delegate here.
	 */
	public PtcInstDef(final NOriginInfo origin, final boolean isUnique, final Object c_dcl) { super(origin, isUnique); this.child_dcl = c_dcl; }
	public PtcInstDef(final NOriginInfo origin, final Object c_dcl) { this(origin, false, c_dcl); }
	public PtcInstDef(final boolean isUnique, final Object c_dcl) { this(null, isUnique, c_dcl); }
	public PtcInstDef(final Object c_dcl) { this(null, false, c_dcl); }
	public static final int i_dcl = 0;
	private Object child_dcl;
	/**
	 * Forces the stored child once and caches the result over the thunk. A value that is not an
	 * NInstDclInfo fails the cast.
	 */
	public final NInstDclInfo getChild_dcl() { final NInstDclInfo r = (NInstDclInfo) Util.demand(child_dcl); child_dcl = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:tcInstDef"; }
	@Override public final int getNumberOfChildren() { return 1; }
	/**
	 * Only index 0 exists, and other indexes give null from both accessors. getChildLazy returns
	 * the thunk or the cached value without forcing it.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_dcl(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_dcl; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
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
	 * Undecorated copy built from the context's undecorated child, with no origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PtcInstDef(null, context.childUndecoratedLazy(0)); }
	/**
	 * The production has no annotations, so any non-null array gives a copy with the same child
	 * and isUnique false.
	 */
	@Override public PtcInstDef updateAnnos(final Object[] annos) { return annos == null ? this : new PtcInstDef(origin, false, child_dcl); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:Def"); }
	public static final String[] childNames = new String[] {"dcl"};
	/**
	 * Unlike untyped children elsewhere, this child carries a type name, which reify uses for it.
	 */
	public static final String[] childTypes = new String[] {"silver:compiler:definition:env:InstDclInfo"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Indexed by NDef's synthesized attribute constants. Entries stay null until
	 * initProductionAttributeDefinitions runs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDef.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// The lists for other kinds of declaration are empty, so this definition adds nothing to
		// them.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = (context) -> ConsCell.nil;
		// A single-element list holding the dcl, still lazy.
		synthesizedAttributes[Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def] = (context) -> new ConsCell(context.childAsIsLazy(0), ConsCell.nil);
		synthesizedAttributes[Init.silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Def] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def] = (context) -> ConsCell.nil;
		synthesizedAttributes[Init.silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Def] = (context) -> ConsCell.nil;
		// Both filter attributes answer true, whatever the inherited filter items are.
		synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def] = (context) -> true;
		synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def] = (context) -> true;
		// Renaming and prefixing both return the undecorated node itself, so the instance keeps
		// its form.
		synthesizedAttributes[Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def] = (context) -> context.getNode();
		synthesizedAttributes[Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def] = (context) -> context.getNode();
	}

	public static final NodeFactory<NDef> factory = new NodeFactory<NDef>() {
		// args[0] is the dcl, and the origin comes from the caller's context.
		@Override public NDef invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PtcInstDef(originCtx.makeNewConstructionOrigin(true), false, args[0]); }
		// Function type from InstDclInfo to Def.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new BaseTypeRep("silver:compiler:definition:env:Def")); }
		@Override public String toString() { return "silver:compiler:definition:env:tcInstDef"; }
	};
	public static final RTTIManager.Prodleton<PtcInstDef> prodleton = new RTTIManager.Prodleton<PtcInstDef>() {
		@Override public PtcInstDef reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Fails unless the requested type unifies with Def and exactly one child AST is given.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:Def"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:tcInstDef");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:env:tcInstDef expected 1 child(ren), but got " + childASTs.length + ".");
		// The child is reified at InstDclInfo rather than at a fresh type variable.
		final Object c_dcl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[0]);
			return new PtcInstDef(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_dcl);
		}
		// Direct construction with no origin.
		@Override public PtcInstDef constructDirect(final Object[] args, final Object[] annos) { return new PtcInstDef(null, false, args[0]); }
		@Override public String getName() { return "silver:compiler:definition:env:tcInstDef"; }
		@Override public RTTIManager.Nonterminalton<NDef> getNonterminalton() { return NDef.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:tcInstDef"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NDef.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PtcInstDef> getProdleton() { return prodleton; }
}
