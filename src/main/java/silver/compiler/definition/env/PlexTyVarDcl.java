/*
 * Represents a type declaration that binds a name to a type variable, with children fn and tv. Its
 * synthesized attributes report the name, isType true, the kind taken from the variable, and a
 * type scheme built from a var type over the variable. Children are stored lazily and cached on
 * first access through their getters. factory builds nodes during evaluation with a new
 * construction origin, and prodleton rebuilds them from an AST after checking the result type and
 * child count.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PlexTyVarDcl extends NTypeDclInfo {
	/**
	 * Every other constructor delegates here. Children are stored as given, possibly unevaluated,
	 * and isUnique and the annotations go to the superclass.
	 */
	public PlexTyVarDcl(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_tv, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { super(isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); this.child_fn = c_fn; this.child_tv = c_tv; }
	/**
	 * The shorter overloads supply isUnique false and, when origin is missing, null.
	 */
	public PlexTyVarDcl(final NOriginInfo origin, final Object c_fn, final Object c_tv, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(origin, false, c_fn, c_tv, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PlexTyVarDcl(final boolean isUnique, final Object c_fn, final Object c_tv, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, isUnique, c_fn, c_tv, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PlexTyVarDcl(final Object c_fn, final Object c_tv, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, false, c_fn, c_tv, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public static final int i_fn = 0;
	private Object child_fn;
	/**
	 * Demands the stored value, casts it and stores the result back, so the forcing happens only
	 * once.
	 */
	public final StringCatter getChild_fn() { final StringCatter r = (StringCatter) Util.demand(child_fn); child_fn = r; return r; }
	public static final int i_tv = 1;
	private Object child_tv;
	/**
	 * The tv child must be an NTyVar, matching the TyVar entry in childTypes.
	 */
	public final silver.compiler.definition.type.NTyVar getChild_tv() { final silver.compiler.definition.type.NTyVar r = (silver.compiler.definition.type.NTyVar) Util.demand(child_tv); child_tv = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:lexTyVarDcl"; }
	@Override public final int getNumberOfChildren() { return 2; }
	/**
	 * getChild forces children 0 and 1 through their getters; getChildLazy returns the raw fields.
	 * Other indexes give null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_fn(); case 1: return getChild_tv(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_fn; case 1: return child_tv; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * Only a default case exists, so no child is ever decorable and getChildDecSite is always
	 * null.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * The two rows of childInheritedAttributes start null and the empty static block leaves them
	 * so.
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
	 * Builds an undecorated copy from the context's undecorated children with the same annotations
	 * and a null origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PlexTyVarDcl(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation); }
	/**
	 * With null annos this node is returned as is. Otherwise a null entry keeps the existing
	 * annotation, so {g, null} swaps only sourceGrammar. The copy reuses the children and origin
	 * and sets isUnique false.
	 */
	@Override public PlexTyVarDcl updateAnnos(final Object[] annos) { return annos == null ? this : new PlexTyVarDcl(origin, false, child_fn, child_tv, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"); }
	public static final String[] childNames = new String[] {"fn", "tv"};
	/**
	 * fn has no fixed type and stays a variable; tv must be a TyVar.
	 */
	public static final String[] childTypes = new String[] {null, "silver:compiler:definition:type:TyVar"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One slot per synthesized attribute of TypeDclInfo; initProductionAttributeDefinitions sets
	 * four of them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeDclInfo.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// fullName is the fn child, and isType is the constant true.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> context.childAsIs(0);
		synthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> true;
		// kindrep casts the tv child to Akind and returns its kind annotation, so the kind comes
		// from the variable rather than from this node.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> ((silver.compiler.definition.type.Akind) context.childAsIs(1)).getAnno_silver_compiler_definition_type_kind();
		// typeScheme wraps the tv child in a PvarType inside a PmonoType. tv is passed unforced,
		// so building the scheme does not evaluate it.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> new silver.compiler.definition.type.PmonoType(false, new silver.compiler.definition.type.PvarType(false, context.childAsIsLazy(1)));
	}

	public static final NodeFactory<NTypeDclInfo> factory = new NodeFactory<NTypeDclInfo>() {
		// args[0] is fn and args[1] tv; annos[0] is sourceGrammar and annos[1] sourceLocation.
		@Override public NTypeDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PlexTyVarDcl(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], annos[0], annos[1]); }
		// A function of two arguments, a free variable for fn and a TyVar, returning TypeDclInfo.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo")); }
		@Override public String toString() { return "silver:compiler:definition:env:lexTyVarDcl"; }
	};
	public static final RTTIManager.Prodleton<PlexTyVarDcl> prodleton = new RTTIManager.Prodleton<PlexTyVarDcl>() {
		@Override public PlexTyVarDcl reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The result-type and child-count checks both run before any reification and fail with
			// a SilverError.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:lexTyVarDcl");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:env:lexTyVarDcl expected 2 child(ren), but got " + childASTs.length + ".");
		final Object c_fn = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		// tv is reified against TyVar; fn and both annotations are reified against free variables.
		final Object c_tv = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[1]);
		final Object a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new VarTypeRep(), annotationASTs[0]);
		final Object a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new VarTypeRep(), annotationASTs[1]);
			// The origin records the source AST and rules and is tagged as set from reification.
			return new PlexTyVarDcl(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_fn, c_tv, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		// Constructs directly from the arrays, with a null origin and isUnique false.
		@Override public PlexTyVarDcl constructDirect(final Object[] args, final Object[] annos) { return new PlexTyVarDcl(null, false, args[0], args[1], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:definition:env:lexTyVarDcl"; }
		@Override public RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() { return NTypeDclInfo.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:lexTyVarDcl"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return NTypeDclInfo.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PlexTyVarDcl> getProdleton() { return prodleton; }
}
