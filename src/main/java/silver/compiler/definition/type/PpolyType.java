/*
 * A tree node for a type scheme: a list of bound type variables (bound) over a body type (ty). Its
 * attributes give fresh copies of the bound variables, the body as is, and the body with the bound
 * variables renamed to those copies. Equality between schemes is decided on that renamed form. The
 * rest is the runtime's node plumbing: lazily forced children, copies that carry new origin
 * information, a factory for calls at run time, and a prodleton that rebuilds the node from an
 * AST.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PpolyType extends NPolyType {
	/**
	 * Primary constructor. The children are stored as given and may be unforced thunks. They are
	 * forced only when read through the getters.
	 */
	public PpolyType(final NOriginInfo origin, final boolean isUnique, final Object c_bound, final Object c_ty) { super(origin, isUnique); this.child_bound = c_bound; this.child_ty = c_ty; }
	/**
	 * The shorter constructors pass false for isUnique and null for origin where those are
	 * omitted.
	 */
	public PpolyType(final NOriginInfo origin, final Object c_bound, final Object c_ty) { this(origin, false, c_bound, c_ty); }
	public PpolyType(final boolean isUnique, final Object c_bound, final Object c_ty) { this(null, isUnique, c_bound, c_ty); }
	public PpolyType(final Object c_bound, final Object c_ty) { this(null, false, c_bound, c_ty); }
	public static final int i_bound = 0;
	private Object child_bound;
	/**
	 * Forces the bound child and writes the forced value back into the field. Later calls, and
	 * getChildLazy, then see the list rather than the thunk.
	 */
	public final ConsCell getChild_bound() { final ConsCell r = (ConsCell) Util.demand(child_bound); child_bound = r; return r; }
	public static final int i_ty = 1;
	private Object child_ty;
	/**
	 * Same force-and-cache pattern for the body type.
	 */
	public final NType getChild_ty() { final NType r = (NType) Util.demand(child_ty); child_ty = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:polyType"; }
	@Override public final int getNumberOfChildren() { return 2; }
	/**
	 * Index 0 is bound and 1 is ty; any other index gives null rather than throwing.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_bound(); case 1: return getChild_ty(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_bound; case 1: return child_ty; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * No child is decorable, so getChildDecSite gives null and the children are used as plain
	 * values.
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
	 * Rebuilds an undecorated node from the decorated context's children and keeps this node's
	 * origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PpolyType(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * The production has no annotations. A null array returns this node itself. Any other array
	 * gives a copy with the same origin and children and with isUnique reset to false.
	 */
	@Override public PpolyType updateAnnos(final Object[] annos) { return annos == null ? this : new PpolyType(origin, false, child_bound, child_ty); }
	@Override public PpolyType duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex; without one, it
		// records only this node. The notes go into either form.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PpolyType(oi, isUnique, child_bound, child_ty);
	}
	/**
	 * Copies the node with a replacement origin, keeping isUnique and the stored children, forced
	 * or not.
	 */
	@Override public PpolyType updateOriginInfo(final NOriginInfo oi) { return new PpolyType(oi, isUnique, child_bound, child_ty); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:PolyType"); }
	public static final String[] childNames = new String[] {"bound", "ty"};
	/**
	 * bound has no fixed type name here, which matches the open type variable in the factory's
	 * signature.
	 */
	public static final String[] childTypes = new String[] {null, "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NPolyType.num_syn_attrs];
	/**
	 * One slot per child for inherited attribute definitions; nothing in this class fills them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// Fresh type variables made from the bound list; typerep and polyEq both read this
		// attribute.
		synthesizedAttributes[Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] = (context) -> PfreshTyVars.invoke(context.originCtx, context.childAsIs(0));
		synthesizedAttributes[Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] = (context) -> context.childAsIs(1);
		// Pairs the bound list with its fresh boundVars into a renaming and applies it one level
		// deep. A body that is just a bound variable therefore becomes that variable's fresh
		// counterpart.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = (context) -> PperformRenaming.invoke(context.originCtx, context.childAsIs(1), PzipVarsAndTypesIntoSubstitution.renaming(context.originCtx, (ConsCell) context.childAsIs(0), (ConsCell) context.synthesized(Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType)));
		// A scheme built by this production carries no contexts.
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] = (context) -> ConsCell.nil;
		// isNonterminal and typeName come from the body type as it stands, before any renaming.
		synthesizedAttributes[Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_PolyType] = (context) -> ((NType) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type);
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_PolyType] = (context) -> ((NType) context.childAsIs(1)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
		// Equality ignores which names the bound variables have; polyEq compares the printed
		// renamed bodies.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType] = (context) -> PprettyTypeWith.polyEq(context);
	}

	public static final NodeFactory<NPolyType> factory = new NodeFactory<NPolyType>() {
		// Run-time construction records a new construction origin from the calling context and
		// ignores annotation arguments.
		@Override public NPolyType invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PpolyType(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:PolyType")); }
		@Override public String toString() { return "silver:compiler:definition:type:polyType"; }
	};
	public static final RTTIManager.Prodleton<PpolyType> prodleton = new RTTIManager.Prodleton<PpolyType>() {
		@Override public PpolyType reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Reification first checks that the requested result type unifies with PolyType and
			// that there are exactly two child ASTs, and raises SilverError otherwise.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:PolyType"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:polyType");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:type:polyType expected 2 child(ren), but got " + childASTs.length + ".");
		// Each child is reified against its declared type; bound uses an open type variable
		// because it has no fixed type name.
		final Object c_bound = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			// The rebuilt node's origin points at the source AST and the rules, marked as set from
			// reification.
			return new PpolyType(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_bound, c_ty);
		}
		// Direct construction gives no origin and passes both children through as given.
		@Override public PpolyType constructDirect(final Object[] args, final Object[] annos) { return new PpolyType(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:type:polyType"; }
		@Override public RTTIManager.Nonterminalton<NPolyType> getNonterminalton() { return NPolyType.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:polyType"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NPolyType.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PpolyType> getProdleton() { return prodleton; }
}
