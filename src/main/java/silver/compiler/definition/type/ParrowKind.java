/*
 * Node for the arrow kind, a Kind built from two child kinds a and b. Children are stored as
 * possibly lazy objects and are forced on demand through the typed getters.
 * initProductionAttributeDefinitions fills the production's synthesized-attribute table. The
 * factory and prodleton build instances from call arguments or from reified ASTs. duplicate and
 * updateOriginInfo copy the node with new origin info while keeping the children.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

public final class ParrowKind extends NKind {
	/**
	 * Main constructor; the other three default origin to null and isUnique to false. Children are
	 * kept as passed, whether evaluated or not.
	 */
	public ParrowKind(final NOriginInfo origin, final boolean isUnique, final Object c_a, final Object c_b) { super(origin, isUnique); this.child_a = c_a; this.child_b = c_b; }
	public ParrowKind(final NOriginInfo origin, final Object c_a, final Object c_b) { this(origin, false, c_a, c_b); }
	public ParrowKind(final boolean isUnique, final Object c_a, final Object c_b) { this(null, isUnique, c_a, c_b); }
	public ParrowKind(final Object c_a, final Object c_b) { this(null, false, c_a, c_b); }
	public static final int i_a = 0;
	private Object child_a;
	/**
	 * Forces child a, casts it to NKind and caches the result in the field, so getChildLazy sees
	 * the forced value afterwards.
	 */
	public final NKind getChild_a() { final NKind r = (NKind) Util.demand(child_a); child_a = r; return r; }
	public static final int i_b = 1;
	private Object child_b;
	public final NKind getChild_b() { final NKind r = (NKind) Util.demand(child_b); child_b = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:arrowKind"; }
	@Override public final int getNumberOfChildren() { return 2; }
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_a(); case 1: return getChild_b(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_a; case 1: return child_b; default: return null; } }
	/**
	 * Guarded by the child count, so an index of 2 or more returns null; a negative index still
	 * throws.
	 */
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * Neither child is decorable, so no decoration site or inherited attributes are supplied for
	 * them.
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
	 * Rebuilds the node from the undecorated forms of both children in the decorated context,
	 * keeping this node's origin.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new ParrowKind(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	@Override public ParrowKind updateAnnos(final Object[] annos) { return annos == null ? this : new ParrowKind(origin, false, child_a, child_b); }
	@Override public ParrowKind duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the new origin records both this node and the redex; without one, it
		// records only this node. In both cases the notes are attached and the origin is tagged
		// SET_AT_NEW_OIT.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		return new ParrowKind(oi, isUnique, child_a, child_b);
	}
	@Override public ParrowKind updateOriginInfo(final NOriginInfo oi) { return new ParrowKind(oi, isUnique, child_a, child_b); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Kind"); }
	public static final String[] childNames = new String[] {"a", "b"};
	public static final String[] childTypes = new String[] {"silver:compiler:definition:type:Kind", "silver:compiler:definition:type:Kind"};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Indexed by Kind's synthesized-attribute numbers from Init; slots this production does not
	 * define stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NKind.num_syn_attrs];
	/**
	 * One entry per child; no entry is assigned in this class, so each stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
	}
	/**
	 * Until this runs, the argKinds and isEqual slots below are null.
	 */
	static void initProductionAttributeDefinitions() {
		// argKinds conses child a onto b's own argKinds, so arrowKind(k1, arrowKind(k2, k3))
		// yields k1, then k2, then k3's argKinds.
		synthesizedAttributes[Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind] = (context) -> new ConsCell(context.childAsIs(0), ((NKind) context.childAsIs(1)).synthesized(Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind));
		// isEqual compares the prettyKind strings of this undecorated node and the inherited
		// compareTo value, so two kinds are equal exactly when they print the same.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind] = (context) -> PprettyKind.invoke(context.originCtx, context.undecorate()).equals(PprettyKind.invoke(context.originCtx, context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind)));
	}

	public static final NodeFactory<NKind> factory = new NodeFactory<NKind>() {
		// Builds the node from args[0] and args[1] with a fresh construction origin; annos is not
		// read, as the production has no annotations.
		@Override public NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new ParrowKind(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("silver:compiler:definition:type:Kind")); }
		@Override public String toString() { return "silver:compiler:definition:type:arrowKind"; }
	};
	public static final RTTIManager.Prodleton<ParrowKind> prodleton = new RTTIManager.Prodleton<ParrowKind>() {
		@Override public ParrowKind reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Rejects a requested result type that does not unify with Kind before touching the
			// children, then requires exactly two child ASTs.
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Kind"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:arrowKind");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:type:arrowKind expected 2 child(ren), but got " + childASTs.length + ".");
		// Each child is reified as a Kind under the same rules, and the node then gets an origin
		// tagged as set from reification.
		final Object c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[0]);
		final Object c_b = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[1]);
			return new ParrowKind(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_a, c_b);
		}
		// Direct construction leaves origin null and isUnique false, and does not read annos.
		@Override public ParrowKind constructDirect(final Object[] args, final Object[] annos) { return new ParrowKind(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:type:arrowKind"; }
		@Override public RTTIManager.Nonterminalton<NKind> getNonterminalton() { return NKind.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:arrowKind"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NKind.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<ParrowKind> getProdleton() { return prodleton; }
}
