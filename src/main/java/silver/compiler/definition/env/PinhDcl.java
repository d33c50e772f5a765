/*
 * Represents an inherited attribute declaration as a node with three children: a bound, a full
 * name string and a Type. Each getter forces its lazily stored child once and caches the result,
 * while getChild and getChildLazy expose the children by index 0 to 2.
 * initProductionAttributeDefinitions fills the shared synthesizedAttributes table so that
 * fullName, isInherited and typeScheme are taken from the children. factory builds nodes during
 * evaluation with a fresh construction origin, and prodleton rebuilds them from an AST after
 * checking the result type and child count.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PinhDcl extends NAttributeDclInfo {
	/**
	 * Every other constructor delegates here. Children are stored as given and may still be
	 * unevaluated; origin, isUnique and the two annotations go to the superclass.
	 */
	public PinhDcl(final NOriginInfo origin, final boolean isUnique, final Object c_bound, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { super(origin, isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); this.child_bound = c_bound; this.child_fn = c_fn; this.child_ty = c_ty; }
	/**
	 * The shorter constructors default isUnique to false and, where it is absent, origin to null.
	 */
	public PinhDcl(final NOriginInfo origin, final Object c_bound, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(origin, false, c_bound, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PinhDcl(final boolean isUnique, final Object c_bound, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, isUnique, c_bound, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PinhDcl(final Object c_bound, final Object c_fn, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, false, c_bound, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public static final int i_bound = 0;
	private Object child_bound;
	/**
	 * Forces the stored value with Util.demand, casts it and writes it back, so later calls skip
	 * the forcing. A non-null value of another type fails the cast with ClassCastException.
	 */
	public final ConsCell getChild_bound() { final ConsCell r = (ConsCell) Util.demand(child_bound); child_bound = r; return r; }
	public static final int i_fn = 1;
	private Object child_fn;
	public final StringCatter getChild_fn() { final StringCatter r = (StringCatter) Util.demand(child_fn); child_fn = r; return r; }
	public static final int i_ty = 2;
	private Object child_ty;
	public final silver.compiler.definition.type.NType getChild_ty() { final silver.compiler.definition.type.NType r = (silver.compiler.definition.type.NType) Util.demand(child_ty); child_ty = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:inhDcl"; }
	@Override public final int getNumberOfChildren() { return 3; }
	/**
	 * getChild forces a child through its getter, whereas getChildLazy below returns the stored
	 * field untouched. Any index outside 0 to 2 hits the default case and gives null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_bound(); case 1: return getChild_fn(); case 2: return getChild_ty(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_bound; case 1: return child_fn; case 2: return child_ty; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 3 ? childNames[i] : null; }
	/**
	 * No child is decorable: the switch has only a default case returning false, and
	 * getChildDecSite returns null for every index.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * The rows of childInheritedAttributes are allocated null and the empty static block assigns
	 * none, so indexes 0 to 2 return null here.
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
	 * Rebuilds an undecorated copy from the context's undecorated children and keeps this node's
	 * annotations. The copy has a null origin and isUnique false.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PinhDcl(null, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation); }
	/**
	 * A null array returns this node unchanged. Otherwise a null entry keeps the current
	 * annotation, so annos {null, loc} replaces only sourceLocation. The copy shares the children
	 * and origin and has isUnique false.
	 */
	@Override public PinhDcl updateAnnos(final Object[] annos) { return annos == null ? this : new PinhDcl(origin, false, child_bound, child_fn, child_ty, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"); }
	public static final String[] childNames = new String[] {"bound", "fn", "ty"};
	/**
	 * A null entry marks a child whose type stays a type variable; this matches the VarTypeRep
	 * slots used in factory.getType and reify.
	 */
	public static final String[] childTypes = new String[] {null, null, "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One slot per synthesized attribute of the nonterminal. This class fills three of them, in
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
	}
	/**
	 * Until this runs, the three slots are null and getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName returns the fn child itself, and isInherited is the constant true.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = (context) -> context.childAsIs(1);
		synthesizedAttributes[Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = (context) -> true;
		// The bound and ty children are passed to PpolyType unforced, so building the type scheme
		// does not evaluate either of them.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = (context) -> new silver.compiler.definition.type.PpolyType(false, context.childAsIsLazy(0), context.childAsIsLazy(2));
	}

	/**
	 * Used during evaluation. args[0..2] are bound, fn and ty; annos[0] is sourceGrammar and
	 * annos[1] sourceLocation. The origin comes from makeNewConstructionOrigin(true).
	 */
	public static final NodeFactory<NAttributeDclInfo> factory = new NodeFactory<NAttributeDclInfo>() {
		@Override public NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PinhDcl(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], args[2], annos[0], annos[1]); }
		// A curried function type of three arguments: two free variables for bound and fn, then
		// Type, returning AttributeDclInfo.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new VarTypeRep()), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")); }
		@Override public String toString() { return "silver:compiler:definition:env:inhDcl"; }
	};
	public static final RTTIManager.Prodleton<PinhDcl> prodleton = new RTTIManager.Prodleton<PinhDcl>() {
		@Override public PinhDcl reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Both checks run before any child is reified, so a wrong result type or child count
			// fails with a SilverError and nothing is built.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:inhDcl");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:env:inhDcl expected 3 child(ren), but got " + childASTs.length + ".");
		// Each child is reified against its declared type, with free variables for bound and fn.
		// The annotation ASTs are read by position, grammar first.
		final Object c_bound = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_fn = Reflection.reify(rules, new VarTypeRep(), childASTs[1]);
		final Object c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
		final Object a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new VarTypeRep(), annotationASTs[0]);
		final Object a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new VarTypeRep(), annotationASTs[1]);
			// The origin records the source AST and the rules, tagged as set from reification.
			return new PinhDcl(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_bound, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		// Builds a node straight from the argument arrays, with no origin and isUnique false.
		@Override public PinhDcl constructDirect(final Object[] args, final Object[] annos) { return new PinhDcl(null, false, args[0], args[1], args[2], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:definition:env:inhDcl"; }
		@Override public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() { return NAttributeDclInfo.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:inhDcl"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return NAttributeDclInfo.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PinhDcl> getProdleton() { return prodleton; }
}
