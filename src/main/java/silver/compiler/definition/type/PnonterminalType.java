/*
 * Represents a nonterminal type as a Type node with four children: fn, the name text; ks, a list
 * from which the kind is built; data, a flag marking a data type; and tracked, a further boolean
 * flag. Each child may be stored unevaluated and is forced and cached on first access by its
 * getter. initProductionAttributeDefinitions derives the kind from ks, uses fn as both
 * pretty-printed form and type name, and lets data decide decoration: for a data type
 * unifyInstanceDecorable yields a failing substitution and asDecoratedType returns the type
 * itself, while any other nonterminal is wrapped in a decorated type. No child has a declared type
 * name, and reify reifies each child against a fresh type variable rather than a named type.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class PnonterminalType extends NType {
	public PnonterminalType(final NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_ks, final Object c_data, final Object c_tracked) { super(origin, isUnique); this.child_fn = c_fn; this.child_ks = c_ks; this.child_data = c_data; this.child_tracked = c_tracked; }
	public PnonterminalType(final NOriginInfo origin, final Object c_fn, final Object c_ks, final Object c_data, final Object c_tracked) { this(origin, false, c_fn, c_ks, c_data, c_tracked); }
	public PnonterminalType(final boolean isUnique, final Object c_fn, final Object c_ks, final Object c_data, final Object c_tracked) { this(null, isUnique, c_fn, c_ks, c_data, c_tracked); }
	public PnonterminalType(final Object c_fn, final Object c_ks, final Object c_data, final Object c_tracked) { this(null, false, c_fn, c_ks, c_data, c_tracked); }
	/**
	 * The i_ constants give each child's position in getChild, getChildLazy, childNames and the
	 * constructor argument order.
	 */
	public static final int i_fn = 0;
	private Object child_fn;
	/**
	 * Forces fn and writes the result back; the getters for ks, data and tracked below repeat this
	 * pattern with casts to ConsCell and Boolean.
	 */
	public final StringCatter getChild_fn() { final StringCatter r = (StringCatter) Util.demand(child_fn); child_fn = r; return r; }
	public static final int i_ks = 1;
	private Object child_ks;
	public final ConsCell getChild_ks() { final ConsCell r = (ConsCell) Util.demand(child_ks); child_ks = r; return r; }
	public static final int i_data = 2;
	private Object child_data;
	public final Boolean getChild_data() { final Boolean r = (Boolean) Util.demand(child_data); child_data = r; return r; }
	public static final int i_tracked = 3;
	private Object child_tracked;
	public final Boolean getChild_tracked() { final Boolean r = (Boolean) Util.demand(child_tracked); child_tracked = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:nonterminalType"; }
	@Override public final int getNumberOfChildren() { return 4; }
	/**
	 * Case order 0 to 3 must match the i_ constants and childNames, since evalUndecorate and the
	 * factory rely on positions.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_fn(); case 1: return getChild_ks(); case 2: return getChild_data(); case 3: return getChild_tracked(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_fn; case 1: return child_ks; case 2: return child_data; case 3: return child_tracked; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i < 4 ? childNames[i] : null; }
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
	 * All four children are taken lazily from the decorated context, so undecorating forces none
	 * of them; isUnique drops to false.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PnonterminalType(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), context.childUndecoratedLazy(3)); }
	@Override public PnonterminalType updateAnnos(final Object[] annos) { return annos == null ? this : new PnonterminalType(origin, false, child_fn, child_ks, child_data, child_tracked); }
	@Override public PnonterminalType duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PnonterminalType(oi, isUnique, child_fn, child_ks, child_data, child_tracked);
	}
	@Override public PnonterminalType updateOriginInfo(final NOriginInfo oi) { return new PnonterminalType(oi, isUnique, child_fn, child_ks, child_data, child_tracked); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Type"); }
	public static final String[] childNames = new String[] {"fn", "ks", "data", "tracked"};
	/**
	 * No declared type name is recorded for any child; getChildTypes returns this array as it is.
	 */
	public static final String[] childTypes = new String[] {null, null, null, null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	/**
	 * Four rows, one per child; the empty static block leaves each null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
	}
	static void initProductionAttributeDefinitions() {
		// The kind is PprettyKind.arrows applied to ks, with a star kind, built with a fresh
		// construction origin, as its final argument.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = (context) -> PprettyKind.arrows((ConsCell) context.childAsIs(1), new PstarKind(context.originCtx.makeNewConstructionOrigin(true), false));
		// fn serves as both the pretty-printed form and, on the next line, the type name.
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = (context) -> context.childAsIs(0);
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = (context) -> context.childAsIs(0);
		// Every type built by this production reports itself as a nonterminal.
		synthesizedAttributes[Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] = (context) -> true;
		// isData is the data child returned unchanged.
		synthesizedAttributes[Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = (context) -> context.childAsIs(2);
		// When data is true the result is a PbadSubst holding one message that embeds fn by string
		// concatenation; otherwise it is the empty substitution from PemptySubst.
		synthesizedAttributes[Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type] = (context) -> (Boolean) context.childAsIs(2) ? new PbadSubst(false, ConsCell.nil, new ConsCell(new StringCatter("data type " + context.childAsIs(0) + " is not decorable"), ConsCell.nil)) : PemptySubst.invoke(context.originCtx);
		// The decoratedType attribute is always an error type for this production.
		synthesizedAttributes[Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type] = (context) -> new PerrorType(context.originCtx.makeNewConstructionOrigin(true), false);
		// For a data type the undecorated node itself is returned; otherwise it is wrapped in
		// PdecoratedType together with a fresh type of inherited-set kind.
		synthesizedAttributes[Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type] = (context) -> (Boolean) context.childAsIs(2) ? context.undecorate() : new PdecoratedType(context.originCtx.makeNewConstructionOrigin(true), false, context.undecorate(), PfreshType.fresh(new PinhSetKind(false)));
	}

	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		// args are taken positionally as fn, ks, data and tracked, each passed on unforced.
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PnonterminalType(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1], args[2], args[3]); }
		// A function of four type-variable parameters returning Type.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:nonterminalType"; }
	};
	public static final RTTIManager.Prodleton<PnonterminalType> prodleton = new RTTIManager.Prodleton<PnonterminalType>() {
		@Override public PnonterminalType reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Type"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:nonterminalType");
			// Checks the count only after the result type unifies with Type; a mismatch in either
			// throws SilverError.
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:definition:type:nonterminalType expected 4 child(ren), but got " + childASTs.length + ".");
		// Each child is reified against its own fresh VarTypeRep, so the four are typed
		// independently of one another.
		final Object c_fn = Reflection.reify(rules, new VarTypeRep(), childASTs[0]);
		final Object c_ks = Reflection.reify(rules, new VarTypeRep(), childASTs[1]);
		final Object c_data = Reflection.reify(rules, new VarTypeRep(), childASTs[2]);
		final Object c_tracked = Reflection.reify(rules, new VarTypeRep(), childASTs[3]);
			return new PnonterminalType(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_fn, c_ks, c_data, c_tracked);
		}
		@Override public PnonterminalType constructDirect(final Object[] args, final Object[] annos) { return new PnonterminalType(null, false, args[0], args[1], args[2], args[3]); }
		@Override public String getName() { return "silver:compiler:definition:type:nonterminalType"; }
		@Override public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:nonterminalType"; }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NType.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PnonterminalType> getProdleton() { return prodleton; }
}
