/*
 * Models a type variable as a TyVar node with no children and two annotations, kind and varId,
 * which the superclass holds. No synthesized equations are defined:
 * initProductionAttributeDefinitions assigns none. The annotations are positional everywhere, with
 * 0 for kind and 1 for varId: factory and constructDirect read them from annos, reification
 * rebuilds them from annotationASTs, and updateAnnos can replace either one. Psubst.sameVar
 * compares two variables by varId alone.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PtyVar extends NTyVar {
	/**
	 * kind and varId go to the superclass, which exposes them as the anno fields read in
	 * evalUndecorate and updateAnnos.
	 */
	public PtyVar(final NOriginInfo origin, final boolean isUnique, final Object a_silver_compiler_definition_type_kind, final Object a_silver_compiler_definition_type_varId) { super(isUnique, a_silver_compiler_definition_type_kind, a_silver_compiler_definition_type_varId);  }
	public PtyVar(final NOriginInfo origin, final Object a_silver_compiler_definition_type_kind, final Object a_silver_compiler_definition_type_varId) { this(origin, false, a_silver_compiler_definition_type_kind, a_silver_compiler_definition_type_varId); }
	public PtyVar(final boolean isUnique, final Object a_silver_compiler_definition_type_kind, final Object a_silver_compiler_definition_type_varId) { this(null, isUnique, a_silver_compiler_definition_type_kind, a_silver_compiler_definition_type_varId); }
	public PtyVar(final Object a_silver_compiler_definition_type_kind, final Object a_silver_compiler_definition_type_varId) { this(null, false, a_silver_compiler_definition_type_kind, a_silver_compiler_definition_type_varId); }

	@Override public String getName() { return "silver:compiler:definition:type:tyVar"; }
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
	 * Rebuilds the variable with the same kind and varId, and with a null origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PtyVar(null, anno_silver_compiler_definition_type_kind, anno_silver_compiler_definition_type_varId); }
	/**
	 * A null array returns this node. Otherwise each non-null entry replaces the matching
	 * annotation and each null entry keeps the current value: {null, v2} keeps the kind and sets
	 * varId to v2. The copy keeps the origin and has isUnique false.
	 */
	@Override public PtyVar updateAnnos(final Object[] annos) { return annos == null ? this : new PtyVar(origin, false, annos[0] != null ? annos[0] : anno_silver_compiler_definition_type_kind, annos[1] != null ? annos[1] : anno_silver_compiler_definition_type_varId); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:TyVar"); }
	public static final String[] childNames = new String[] {};
	public static final String[] childTypes = new String[] {};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by NTyVar's count of synthesized attributes; no slot is assigned in this file.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NTyVar.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	static {
	}
	static void initProductionAttributeDefinitions() {
	}

	public static final NodeFactory<NTyVar> factory = new NodeFactory<NTyVar>() {
		// annos[0] is the kind and annos[1] the varId, so annos must hold at least two entries;
		// args is ignored.
		@Override public NTyVar invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PtyVar(originCtx.makeNewConstructionOrigin(true), false, annos[0], annos[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")); }
		@Override public String toString() { return "silver:compiler:definition:type:tyVar"; }
	};
	public static final RTTIManager.Prodleton<PtyVar> prodleton = new RTTIManager.Prodleton<PtyVar>() {
		@Override public PtyVar reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:TyVar"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:tyVar");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:definition:type:tyVar expected 0 child(ren), but got " + childASTs.length + ".");
		// Annotation ASTs are taken by position against fresh type variables, and annotationNames
		// is not consulted, so the ASTs must arrive in the order kind, then varId.
		final Object a_silver_compiler_definition_type_kind = Reflection.reify(rules, new VarTypeRep(), annotationASTs[0]);
		final Object a_silver_compiler_definition_type_varId = Reflection.reify(rules, new VarTypeRep(), annotationASTs[1]);
			return new PtyVar(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, a_silver_compiler_definition_type_kind, a_silver_compiler_definition_type_varId);
		}
		// Reads the same two positions as factory but records no origin.
		@Override public PtyVar constructDirect(final Object[] args, final Object[] annos) { return new PtyVar(null, false, annos[0], annos[1]); }
		@Override public String getName() { return "silver:compiler:definition:type:tyVar"; }
		@Override public RTTIManager.Nonterminalton<NTyVar> getNonterminalton() { return NTyVar.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:tyVar"; }
		@Override public int getChildCount() { return 0; }
		// Reports two annotations, matching the two positions read by every construction path.
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return NTyVar.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PtyVar> getProdleton() { return prodleton; }
}
