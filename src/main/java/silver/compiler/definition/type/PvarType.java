/*
 * Represents a type that is a single type variable, as a Type tree node with one lazily held TyVar
 * child. Construction runs through the constructors, the factory, reification or constructDirect.
 * duplicate, updateOriginInfo and updateAnnos copy the node while sharing its child.
 * initProductionAttributeDefinitions fills the shared synthesized-attribute table, so that free
 * variables, kind, substitution, renaming, pretty-printing, type name and decorable-instance
 * unification are all worked out from that child. Punify checks for this production to decide when
 * a variable may be bound.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PvarType extends NType {
	/**
	 * The child is stored as given, possibly still a thunk, until getChild_tv forces it.
	 */
	public PvarType(final NOriginInfo origin, final boolean isUnique, final Object c_tv) { super(origin, isUnique); this.child_tv = c_tv; }
	public PvarType(final NOriginInfo origin, final Object c_tv) { this(origin, false, c_tv); }
	public PvarType(final boolean isUnique, final Object c_tv) { this(null, isUnique, c_tv); }
	public PvarType(final Object c_tv) { this(null, false, c_tv); }
	public static final int i_tv = 0;
	private Object child_tv;
	/**
	 * Forces the child once and caches the evaluated NTyVar in the field. A value that is not an
	 * NTyVar fails at this cast.
	 */
	public final NTyVar getChild_tv() { final NTyVar r = (NTyVar) Util.demand(child_tv); child_tv = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:varType"; }
	@Override public final int getNumberOfChildren() { return 1; }
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_tv(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_tv; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 1 ? childNames[i] : null; }
	/**
	 * The TyVar child is never decorable, so every index answers false.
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
	 * Keeps this node's origin, drops uniqueness, and substitutes the context's undecorated child.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PvarType(origin, context.childUndecoratedLazy(0)); }
	/**
	 * There are no annotations, so a non-null array only yields a non-unique copy. Null returns
	 * this node.
	 */
	@Override public PvarType updateAnnos(final Object[] annos) { return annos == null ? this : new PvarType(origin, false, child_tv); }
	@Override public PvarType duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex. Otherwise only this
		// node is recorded, with the same notes.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		// The copy keeps isUnique and shares the child unchanged.
		return new PvarType(oi, isUnique, child_tv);
	}
	@Override public PvarType updateOriginInfo(final NOriginInfo oi) { return new PvarType(oi, isUnique, child_tv); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }
	public static final String[] childNames = new String[] {"tv"};
	public static final String[] childTypes = new String[] {"silver:compiler:definition:type:TyVar"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Sized by NType's attribute count, so the Init indices below address the same slots as in
	 * every other Type production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// The free variables are exactly the child itself, as a one-element list.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = (context) -> new ConsCell(context.childAsIs(0), ConsCell.nil);
		// The kind is read from the child's kind annotation rather than worked out from structure,
		// so the child must be a node that carries that annotation.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = (context) -> ((Akind) context.childAsIs(0)).getAnno_silver_compiler_definition_type_kind();
		// Both substitution attributes share varSubst. The flag is true for substituted and false
		// for flatRenamed on the next line.
		synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = (context) -> PperformSubstitution.varSubst(context, true);
		synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = (context) -> PperformSubstitution.varSubst(context, false);
		// Printing looks the variable up in the inherited boundVariables list, so that list must
		// be supplied before typepp is demanded.
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter(PprettyTypeWith.varName((NTyVar) context.childAsIs(0), (ConsCell) context.inherited(Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type)));
		// The name is built from the child's varId annotation, so a varId of 7 yields "_var7".
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("_var" + ((AvarId) context.childAsIs(0)).getAnno_silver_compiler_definition_type_varId());
		// A bare type variable never unifies as a decorable instance. This always yields a bad
		// substitution whose message names the printed type.
		synthesizedAttributes[Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = (context) -> new PbadSubst(false, ConsCell.nil, new ConsCell(new StringCatter("type variable " + PprettyType.invoke(context.originCtx, context.undecorate()) + " is not known to be decorable"), ConsCell.nil));
	}

	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		// args[0] is the TyVar child, and annos is ignored.
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PvarType(originCtx.makeNewConstructionOrigin(true), false, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:varType"; }
	};
	public static final RTTIManager.Prodleton<PvarType> prodleton = new RTTIManager.Prodleton<PvarType>() {
		@Override public PvarType reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The requested result type must unify with Type, and exactly one child AST must be
			// present. Otherwise SilverError is thrown.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Type"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:varType");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:varType expected 1 child(ren), but got " + childASTs.length + ".");
		// The child is reified against the TyVar base type.
		final Object c_tv = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[0]);
			return new PvarType(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_tv);
		}
		@Override public PvarType constructDirect(final Object[] args, final Object[] annos) { return new PvarType(null, false, args[0]); }
		@Override public String getName() { return "silver:compiler:definition:type:varType"; }
		@Override public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:varType"; }
		@Override public int getChildCount() { return 1; }
		// No annotations, which matches the ignored annos in every construction path.
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NType.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PvarType> getProdleton() { return prodleton; }
}
