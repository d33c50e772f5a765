/*
 * Models a function's value declaration: a production with one NamedSignature child plus
 * sourceGrammar and sourceLocation annotations held by the NValueDclInfo superclass. Its fullName
 * and typeScheme attributes are read straight from the signature child's own attributes, and
 * namedSignature returns the child itself. The child is stored lazily and forced on first typed
 * access. The factory, direct construction and reification all feed the same five-argument
 * constructor, and initProductionAttributeDefinitions must fill the attribute table before
 * decoration reads it.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PfunDcl extends NValueDclInfo {
	/**
	 * The child is kept as given, either an unevaluated thunk or a ready value; the two
	 * annotations are handed to the superclass.
	 */
	public PfunDcl(final NOriginInfo origin, final boolean isUnique, final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { super(isUnique, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); this.child_ns = c_ns; }
	public PfunDcl(final NOriginInfo origin, final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(origin, false, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PfunDcl(final boolean isUnique, final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, isUnique, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	public PfunDcl(final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) { this(null, false, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	/**
	 * Index of the ns child in getChild, childNames and childTypes.
	 */
	public static final int i_ns = 0;
	private Object child_ns;
	/**
	 * Util.demand forces the stored thunk, and writing the result back into child_ns means later
	 * calls (and getChildLazy) see the evaluated signature instead of re-running the thunk. The
	 * cast throws ClassCastException if the child is not a NamedSignature.
	 */
	public final NNamedSignature getChild_ns() { final NNamedSignature r = (NNamedSignature) Util.demand(child_ns); child_ns = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:env:funDcl"; }
	@Override public final int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 returns the forced signature; any other index returns null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_ns(); default: return null; } }
	/**
	 * Returns the stored field untouched, which is still a thunk until getChild_ns has run once.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_ns; default: return null; } }
	/**
	 * Index 0 gives "ns" and indices 1 and up give null; a negative index reaches the array and
	 * throws.
	 */
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * No index is decorable, so the signature child is not decorated by this production and
	 * getChildDecSite has nothing to return.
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
	 * Rebuilds from the undecorated form of child 0, reusing the current annotations and leaving
	 * the origin null.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PfunDcl(null, context.childUndecoratedLazy(0), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation); }
	/**
	 * annos[0] is sourceGrammar and annos[1] is sourceLocation, and a null entry keeps the current
	 * value. For example, {null, loc} keeps the grammar and replaces only the location. A null
	 * array returns this instance unchanged.
	 */
	@Override public PfunDcl updateAnnos(final Object[] annos) { return annos == null ? this : new PfunDcl(origin, false, child_ns, annos[0] != null ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, annos[1] != null ? annos[1] : anno_silver_compiler_definition_env_sourceLocation); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"); }
	public static final String[] childNames = new String[] {"ns"};
	public static final String[] childTypes = new String[] {"silver:compiler:definition:env:NamedSignature"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
	/**
	 * One slot, for the single ns child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	/**
	 * fullName and typeScheme delegate to the same-named attributes on the NamedSignature child,
	 * which is read as-is without decorating it; namedSignature hands back the child itself.
	 * Demanding any of these before this method runs finds a null evaluator.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = (context) -> ((NNamedSignature) context.childAsIs(0)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
		synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = (context) -> context.childAsIs(0);
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = (context) -> ((NNamedSignature) context.childAsIs(0)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
	}

	public static final NodeFactory<NValueDclInfo> factory = new NodeFactory<NValueDclInfo>() {
		// args[0] is the signature, and annos[0] and annos[1] are sourceGrammar and sourceLocation
		// in that order.
		@Override public NValueDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PfunDcl(originCtx.makeNewConstructionOrigin(true), false, args[0], annos[0], annos[1]); }
		// Type of a one-argument function from NamedSignature to ValueDclInfo.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")); }
		@Override public String toString() { return "silver:compiler:definition:env:funDcl"; }
	};
	public static final RTTIManager.Prodleton<PfunDcl> prodleton = new RTTIManager.Prodleton<PfunDcl>() {
		// Checks that the requested type unifies with ValueDclInfo and that exactly one child AST
		// is present, throwing SilverError otherwise.
		@Override public PfunDcl reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:env:funDcl");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:env:funDcl expected 1 child(ren), but got " + childASTs.length + ".");
		// The child is reified against the NamedSignature type, while both annotations use a fresh
		// type variable so any reified type is accepted. Annotations are taken by position, and
		// annotationNames is not consulted.
		final Object c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
		final Object a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new VarTypeRep(), annotationASTs[0]);
		final Object a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new VarTypeRep(), annotationASTs[1]);
			return new PfunDcl(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		// Same argument layout as the factory, but with no origin.
		@Override public PfunDcl constructDirect(final Object[] args, final Object[] annos) { return new PfunDcl(null, false, args[0], annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:definition:env:funDcl"; }
		@Override public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() { return NValueDclInfo.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:env:funDcl"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return NValueDclInfo.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PfunDcl> getProdleton() { return prodleton; }
}
