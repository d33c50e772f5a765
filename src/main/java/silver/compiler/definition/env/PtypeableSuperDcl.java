/*
 * Wraps an existing instance declaration so that it reports the fixed full name
 * silver:core:Typeable while taking its typerep2 and typeScheme from the wrapped declaration.
 * Unlike the Def productions, its one child is never decorated. It carries two annotations,
 * sourceGrammar and sourceLocation, which go to the NInstDclInfo superclass and are kept through
 * undecoration and annotation updates. The factory and the prodleton build it from runtime
 * arguments or reflected ASTs, always taking the annotations in the order grammar, then location.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PtypeableSuperDcl extends NInstDclInfo {
	/**
	 * Both annotations are passed to the superclass, which exposes them as anno_ fields; the child
	 * is stored as given and is forced only on first access.
	 */
	public PtypeableSuperDcl(final NOriginInfo origin, final boolean isUnique, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { super(isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); this.child_baseDcl = c_baseDcl; }
	public PtypeableSuperDcl(final NOriginInfo origin, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(origin, false, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PtypeableSuperDcl(final boolean isUnique, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, isUnique, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PtypeableSuperDcl(final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, false, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public static final int i_baseDcl = 0;
	private Object child_baseDcl;
	/**
	 * Forces the base declaration with Util.demand, casts it to NInstDclInfo and caches it in the
	 * field, so it is evaluated at most once through this accessor.
	 */
	public final NInstDclInfo getChild_baseDcl() { final NInstDclInfo r = (NInstDclInfo) Util.demand(child_baseDcl); child_baseDcl = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:typeableSuperDcl"; }
	@Override public final int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 returns the forced child through getChild and the raw stored value through
	 * getChildLazy; any other index returns null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_baseDcl(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_baseDcl; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * No index is decorable, so the base declaration is used as-is and gets no inherited
	 * attributes from this node.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Row 0 of childInheritedAttributes is never allocated, so index 0 returns null and index 1 or
	 * more throws ArrayIndexOutOfBoundsException.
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
	 * Undecorating keeps both annotations and the child's undecorated form and sets the origin to
	 * null.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PtypeableSuperDcl(null, context.childUndecoratedLazy(0), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation); }
	/**
	 * Each non-null entry replaces one annotation: index 0 is sourceGrammar and index 1 is
	 * sourceLocation. For example, {null, loc} keeps the grammar and replaces only the location. A
	 * null array returns this node itself.
	 */
	@Override public PtypeableSuperDcl updateAnnos(final Object[] annos) { return annos == null ? this : new PtypeableSuperDcl(origin, false, child_baseDcl, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"); }
	public static final String[] childNames = new String[] {"baseDcl"};
	public static final String[] childTypes = new String[] {"silver:compiler:definition:env:InstDclInfo"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by InstDclInfo's synthesized-attribute count; only the three slots set below get an
	 * equation.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NInstDclInfo.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// fullName is the same constant for every wrapped declaration, whatever the child's own
		// name.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = (context) -> new StringCatter("silver:core:Typeable");
		// typerep2 and typeScheme are read straight off the undecorated base declaration,
		// consistent with the child being non-decorable, so the wrapper reports the base's type
		// information.
		synthesizedAttributes[Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = (context) -> ((NInstDclInfo) context.childAsIs(0)).synthesized(Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo);
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = (context) -> ((NInstDclInfo) context.childAsIs(0)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo);
	}

	public static final NodeFactory<NInstDclInfo> factory = new NodeFactory<NInstDclInfo>() {
		// args[0] is the base declaration; annos[0] and annos[1] give sourceGrammar and
		// sourceLocation in that order.
		@Override public NInstDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PtypeableSuperDcl(originCtx.makeNewConstructionOrigin(true), false, args[0], annos[0], annos[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")); }
		@Override public String toString() { return "silver:compiler:definition:env:typeableSuperDcl"; }
	};
	public static final RTTIManager.Prodleton<PtypeableSuperDcl> prodleton = new RTTIManager.Prodleton<PtypeableSuperDcl>() {
		@Override public PtypeableSuperDcl reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The requested type must unify with InstDclInfo, and there must be exactly one child
			// AST, before anything is reified.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:typeableSuperDcl");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:env:typeableSuperDcl expected 1 child(ren), but got " + childASTs.length + ".");
		final Object c_baseDcl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[0]);
		// The annotation ASTs are reified by position with an unconstrained type: index 0 becomes
		// sourceGrammar and index 1 becomes sourceLocation.
		final Object a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new VarTypeRep(), annotationASTs[0]);
		final Object a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new VarTypeRep(), annotationASTs[1]);
			return new PtypeableSuperDcl(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		@Override public PtypeableSuperDcl constructDirect(final Object[] args, final Object[] annos) { return new PtypeableSuperDcl(null, false, args[0], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:definition:env:typeableSuperDcl"; }
		@Override public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() { return NInstDclInfo.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:typeableSuperDcl"; }
		@Override public int getChildCount() { return 1; }
		// This count matches the two annotation positions read by reify, constructDirect and the
		// factory.
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return NInstDclInfo.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PtypeableSuperDcl> getProdleton() { return prodleton; }
}
