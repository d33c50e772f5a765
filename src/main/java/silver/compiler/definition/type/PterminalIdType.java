/*
 * Models the built-in TerminalId type as a Type node with no children, no locals and no
 * annotations. Its synthesized attributes come from a static table that
 * initProductionAttributeDefinitions fills, so that method must run before any of them is
 * demanded. Its kind is always a newly built star kind, and both its printed form and its type
 * name are the text TerminalId. Instances come from the constructors, from factory with an origin
 * context, or from prodleton when reified from an AST, and each route records origin info
 * differently.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PterminalIdType extends NType {
	public PterminalIdType(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique);  }
	public PterminalIdType(final NOriginInfo origin) { this(origin, false); }
	/**
	 * Passes a null origin, so no origin info is recorded.
	 */
	public PterminalIdType(final boolean isUnique) { this(null, isUnique); }

	@Override public String getName() { return "silver:compiler:definition:type:terminalIdType"; }
	@Override public final int getNumberOfChildren() { return 0; }
	@Override public Object getChild(final int i) { switch(i) {  default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) {  default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 0 ? childNames[i] : null; }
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
	 * Keeps the origin, while the one-argument constructor resets the uniqueness flag to false.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PterminalIdType(origin); }
	/**
	 * A null array returns this node unchanged; any other array yields a copy with the same origin
	 * and isUnique false, because there are no annotations to replace.
	 */
	@Override public PterminalIdType updateAnnos(final Object[] annos) { return annos == null ? this : new PterminalIdType(origin, false); }
	@Override public PterminalIdType duplicate(final Node redex, final ConsCell notes) {
		// The copy's origin refers back to this node and, when redex is non-null, to that redex
		// too, with notes filling both of the redex form's notes slots.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PterminalIdType(oi, isUnique);
	}
	@Override public PterminalIdType updateOriginInfo(final NOriginInfo oi) { return new PterminalIdType(oi, isUnique); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }
	public static final String[] childNames = new String[] {};
	public static final String[] childTypes = new String[] {};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by NType's count of synthesized attributes; slots not assigned in
	 * initProductionAttributeDefinitions stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// Each demand creates a separate PstarKind whose origin comes from the decoration
		// context's origin context.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = (context) -> new PstarKind(context.originCtx.makeNewConstructionOrigin(true), false);
		// typepp and typeName are both the constant text TerminalId, held as a StringCatter.
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("TerminalId");
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("TerminalId");
	}

	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		// args and annos are ignored because the production has neither; only the origin depends
		// on the call.
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PterminalIdType(originCtx.makeNewConstructionOrigin(true), false); }
		// The type is a zero-argument function yielding Type.
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:terminalIdType"; }
	};
	public static final RTTIManager.Prodleton<PterminalIdType> prodleton = new RTTIManager.Prodleton<PterminalIdType>() {
		@Override public PterminalIdType reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Reification throws a SilverError if the requested type does not unify with Type or
			// if any child AST is present.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Type"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:terminalIdType");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:type:terminalIdType expected 0 child(ren), but got " + childASTs.length + ".");
			// The origin records the source AST and the reification rules.
			return new PterminalIdType(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		// Bypasses origin tracking, so the node's origin is null.
		@Override public PterminalIdType constructDirect(final Object[] args, final Object[] annos) { return new PterminalIdType(null, false); }
		@Override public String getName() { return "silver:compiler:definition:type:terminalIdType"; }
		@Override public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:terminalIdType"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NType.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PterminalIdType> getProdleton() { return prodleton; }
}
