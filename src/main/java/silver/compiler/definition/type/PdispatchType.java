/*
 * Defines the Type production that wraps one named-signature child, built either directly, through
 * the node factory or by reification from an AST. The child arrives unforced, is kept in child_ns
 * and is forced and cached on first access. Attribute equations live in shared static arrays
 * indexed by attribute number; initProductionAttributeDefinitions fills them, so it must run
 * before getSynthesized returns anything for those slots. Copies made by duplicate,
 * updateOriginInfo and evalUndecorate reuse the same child value and vary only the origin
 * information and uniqueness flag.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PdispatchType extends NType {
	/**
	 * Every other constructor delegates here, filling a null origin or a false isUnique; c_ns is
	 * stored as passed, so it may still be an unevaluated value.
	 */
	public PdispatchType(final NOriginInfo origin, final boolean isUnique, final Object c_ns) { super(origin, isUnique); this.child_ns = c_ns; }
	public PdispatchType(final NOriginInfo origin, final Object c_ns) { this(origin, false, c_ns); }
	public PdispatchType(final boolean isUnique, final Object c_ns) { this(null, isUnique, c_ns); }
	public PdispatchType(final Object c_ns) { this(null, false, c_ns); }
	public static final int i_ns = 0;
	/**
	 * Holds the child as it was given until getChild_ns replaces it with the forced
	 * NNamedSignature.
	 */
	private Object child_ns;
	/**
	 * Demands the stored value, casts it, and writes the result back into child_ns so later calls
	 * skip the demand; a value of another type fails here with a ClassCastException.
	 */
	public final silver.compiler.definition.env.NNamedSignature getChild_ns() { final silver.compiler.definition.env.NNamedSignature r = (silver.compiler.definition.env.NNamedSignature) Util.demand(child_ns); child_ns = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:dispatchType"; }
	@Override public final int getNumberOfChildren() { return 1; }
	/**
	 * Only index 0 exists; it goes through getChild_ns and therefore forces the child, while any
	 * other index yields null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_ns(); default: return null; } }
	/**
	 * Unlike getChild, returns child_ns as stored, which may still be unforced.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_ns; default: return null; } }
	/**
	 * Index 0 maps to "ns" and indexes of 1 or more give null; a negative index reaches the array
	 * and throws.
	 */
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
	 * Rebuilds the node from the context's undecorated child, keeping this node's origin; the
	 * two-argument constructor leaves isUnique false.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PdispatchType(origin, context.childUndecoratedLazy(0)); }
	/**
	 * A null annotation array returns this node unchanged; any other array yields a copy with the
	 * same origin and child but isUnique set to false, since the production has no annotations to
	 * apply.
	 */
	@Override public PdispatchType updateAnnos(final Object[] annos) { return annos == null ? this : new PdispatchType(origin, false, child_ns); }
	@Override public PdispatchType duplicate(final Node redex, final ConsCell notes) {
		// With a redex the new origin records both this node and the redex; without one it records
		// only this node, and both forms carry the notes and the set-at-new marker.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PdispatchType(oi, isUnique, child_ns);
	}
	@Override public PdispatchType updateOriginInfo(final NOriginInfo oi) { return new PdispatchType(oi, isUnique, child_ns); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }
	public static final String[] childNames = new String[] {"ns"};
	public static final String[] childTypes = new String[] {"silver:compiler:definition:env:NamedSignature"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized to every synthesized attribute of the nonterminal, but only the slots assigned in
	 * initProductionAttributeDefinitions are non-null; getSynthesized returns null for the rest.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// The kind is always a new star kind, whatever the child holds.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = (context) -> new PstarKind(context.originCtx.makeNewConstructionOrigin(true), false);
		// typepp is the child's fullName attribute, read through childAsIs(0); the typeName
		// equation below yields the same value.
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = (context) -> ((silver.compiler.definition.env.NNamedSignature) context.childAsIs(0)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = (context) -> ((silver.compiler.definition.env.NNamedSignature) context.childAsIs(0)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
	}

	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		// args[0] becomes the child unforced and annos is ignored; the origin comes from the
		// calling origin context.
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PdispatchType(originCtx.makeNewConstructionOrigin(true), false, args[0]); }
		// Describes a one-argument function from NamedSignature to Type.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:dispatchType"; }
	};
	public static final RTTIManager.Prodleton<PdispatchType> prodleton = new RTTIManager.Prodleton<PdispatchType>() {
		@Override public PdispatchType reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The requested result type must unify with Type, and exactly one child AST must be
			// supplied; either mismatch throws a SilverError before any child is reified.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Type"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:dispatchType");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:dispatchType expected 1 child(ren), but got " + childASTs.length + ".");
		// The single child is reified against the NamedSignature type using the same rules list.
		final Object c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
			// The origin notes that the node came from reification of origAST.
			return new PdispatchType(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_ns);
		}
		// Builds without any origin information, taking args[0] as the child and ignoring annos.
		@Override public PdispatchType constructDirect(final Object[] args, final Object[] annos) { return new PdispatchType(null, false, args[0]); }
		@Override public String getName() { return "silver:compiler:definition:type:dispatchType"; }
		@Override public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:dispatchType"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NType.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PdispatchType> getProdleton() { return prodleton; }
}
