/*
 * Represents an environment entry as one EnvItem production that pairs a name with a declaration,
 * both held as lazy children. initProductionAttributeDefinitions installs its equations into the
 * shared synthesizedAttributes table. The equations contribute the name and dcl pair to the
 * environment and answer the include-only and hiding filters by checking the name against
 * inherited filter items. They also produce renamed or prefixed copies that reuse the same dcl
 * thunk. The factory and prodleton let the runtime build the node from an argument array or reify
 * it from an AST.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PrenamedEnvItem extends NEnvItem {
	/**
	 * Main constructor. The other three constructors delegate here, defaulting isUnique to false
	 * and origin to null where they omit them. Children are stored unevaluated.
	 */
	public PrenamedEnvItem(final NOriginInfo origin, final boolean isUnique, final Object c_itemName, final Object c_dcl) { super(isUnique); this.child_itemName = c_itemName; this.child_dcl = c_dcl; }
	public PrenamedEnvItem(final NOriginInfo origin, final Object c_itemName, final Object c_dcl) { this(origin, false, c_itemName, c_dcl); }
	public PrenamedEnvItem(final boolean isUnique, final Object c_itemName, final Object c_dcl) { this(null, isUnique, c_itemName, c_dcl); }
	public PrenamedEnvItem(final Object c_itemName, final Object c_dcl) { this(null, false, c_itemName, c_dcl); }
	public static final int i_itemName = 0;
	private Object child_itemName;
	/**
	 * Forces the child on the first call and writes the result back over the thunk, so later calls
	 * return the cached StringCatter without re-evaluating it. A value that is not a StringCatter
	 * fails the cast.
	 */
	public final StringCatter getChild_itemName() { final StringCatter r = (StringCatter) Util.demand(child_itemName); child_itemName = r; return r; }
	public static final int i_dcl = 1;
	private Object child_dcl;
	/**
	 * Same force-and-cache pattern as the name, with no cast because dcl is untyped.
	 */
	public final Object getChild_dcl() { final Object r = (Object) Util.demand(child_dcl); child_dcl = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:renamedEnvItem"; }
	@Override public final int getNumberOfChildren() { return 2; }
	/**
	 * Indexes follow i_itemName and i_dcl. getChild forces and caches the child, while
	 * getChildLazy returns whatever is stored, thunk or value. Both return null for any other
	 * index.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_itemName(); case 1: return getChild_dcl(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_itemName; case 1: return child_dcl; default: return null; } }
	/**
	 * Indexes of 2 or more give null.
	 */
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * No child is decorable, and childInheritedAttributes holds two null entries, one per child.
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
	 * Rebuilds an undecorated copy from the context's undecorated child thunks, with a null
	 * origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PrenamedEnvItem(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * The production has no annotations, so any non-null array yields a plain copy with the same
	 * children and isUnique false. A null array returns this node.
	 */
	@Override public PrenamedEnvItem updateAnnos(final Object[] annos) { return annos == null ? this : new PrenamedEnvItem(origin, false, child_itemName, child_dcl); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:EnvItem"); }
	public static final String[] childNames = new String[] {"itemName", "dcl"};
	public static final String[] childTypes = new String[] {null, null};
	/**
	 * No locals exist, so the local tables below are empty arrays.
	 */
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One slot per EnvItem synthesized attribute, indexed by the Init constants. Slots that
	 * initProductionAttributeDefinitions does not set stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NEnvItem.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// Contributes a single pair made of the name and the still-lazy dcl.
		synthesizedAttributes[Init.silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem] = (context) -> new ConsCell(new silver.core.Ppair(false, context.childAsIs(0), context.childAsIsLazy(1)), ConsCell.nil);
		synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = (context) -> context.childAsIs(1);
		// The two filters are complements. Include-only keeps the item exactly when Init.listed
		// reports its name against the inherited filterItems, and hiding keeps it exactly when
		// Init.listed does not.
		synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem] = (context) -> Init.listed(context.childAsIs(0), context.inherited(Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem));
		synthesizedAttributes[Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem] = (context) -> !Init.listed(context.childAsIs(0), context.inherited(Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem));
		synthesizedAttributes[Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem] = (context) -> PrenamedEnvItem.rename(context, context.childAsIs(0));
		// The new name is the inherited pfx, a colon, and Init.shortName of the current name. For
		// example, pfx "lib" and short name "x" give "lib:x". The dcl thunk is shared, not
		// re-evaluated.
		synthesizedAttributes[Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem] = (context) -> new PrenamedEnvItem(false, new StringCatter(context.inherited(Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem) + ":" + Init.shortName(context.childAsIs(0))), context.childAsIsLazy(1));
		// Equal to the compared item when that is also a renamedEnvItem of the same name whose declaration is equal to this one's.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem] = (context) -> {
			final DecoratedNode other = (DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem);
			// The instanceof test comes first, so childAsIs is only read from another
			// renamedEnvItem. Names are compared by their string contents and declarations by
			// PdefaultEnvItem.sameDcl. A compareTo value that is not a DecoratedNode fails the
			// cast.
			return other.getNode() instanceof PrenamedEnvItem && context.childAsIs(0).toString().equals(other.childAsIs(0).toString()) && PdefaultEnvItem.sameDcl(context.childAsIs(1), other.childAsIs(1));
		};
	}
	/** The item under its new name, if withRenames renames it; else the item itself. */
	public static NEnvItem rename(final DecoratedNode context, final Object name) {
		final Object to = Init.renamedTo(name, context.inherited(Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem));
		// Init.renamedTo is given the current name and the inherited withRenames. Only a null
		// answer keeps this node. Otherwise the copy reuses the lazy dcl rather than forcing it.
		return to == null ? (NEnvItem) context.getNode() : new PrenamedEnvItem(false, to, context.childAsIsLazy(1));
	}

	public static final NodeFactory<NEnvItem> factory = new NodeFactory<NEnvItem>() {
		// args[0] is the name and args[1] the dcl. The origin comes from the caller's
		// OriginContext, and annos is not read.
		@Override public NEnvItem invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PrenamedEnvItem(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		// Two-argument function from fresh type variables to EnvItem.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:env:EnvItem")); }
		@Override public String toString() { return "silver:compiler:definition:env:renamedEnvItem"; }
	};
	public static final RTTIManager.Prodleton<PrenamedEnvItem> prodleton = new RTTIManager.Prodleton<PrenamedEnvItem>() {
		@Override public PrenamedEnvItem reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Rejects a requested type that does not unify with EnvItem, and any child count other
			// than two, before reifying anything.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:EnvItem"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:renamedEnvItem");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:env:renamedEnvItem expected 2 child(ren), but got " + childASTs.length + ".");
		// Children are reified against fresh type variables, matching the null entries in
		// childTypes.
		final Object c_itemName = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_dcl = Reflection.reify(rules, new VarTypeRep(), childASTs[1]);
			// The origin records the source AST and rules and marks the node as set by
			// reification.
			return new PrenamedEnvItem(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_itemName, c_dcl);
		}
		// Builds the node with no origin.
		@Override public PrenamedEnvItem constructDirect(final Object[] args, final Object[] annos) { return new PrenamedEnvItem(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:env:renamedEnvItem"; }
		@Override public RTTIManager.Nonterminalton<NEnvItem> getNonterminalton() { return NEnvItem.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:renamedEnvItem"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NEnvItem.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PrenamedEnvItem> getProdleton() { return prodleton; }
}
