/*
 * Represents a Context node with two Type children, i1 and i2. Both children are decorable, and
 * each has a table of inherited-attribute slots. The two synthesized attributes delegate to
 * PperformContextSubstitution. freeVariables unions what typeFreeVars collects from the
 * undecorated node, and isEqual applies same to the undecorated node and the inherited compareTo
 * value. Both children are forced once through their getters and cached, while copies share them
 * unforced. Nodes are built directly, by factory with a construction origin, or by prodleton from
 * reified ASTs whose two children are reified as Types.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;
import silver.core.NOriginInfo;

/**
 * The constraint i1 subset i2 between two inherited sets. Its instances are the subset declarations
 * (fullName "subset") whose two types unify with i1 and i2; getMinInhSetMembers and
 * getMaxInhSetMembers decorate their t as child 1 and child 0 of one.
 */
public final class PinhSubsetContext extends NContext {
	/**
	 * Both children are stored as given, possibly unevaluated. getChild_i1 and getChild_i2 force
	 * them.
	 */
	public PinhSubsetContext(final NOriginInfo origin, final boolean isUnique, final Object c_i1, final Object c_i2) { super(origin, isUnique); this.child_i1 = c_i1; this.child_i2 = c_i2; }
	public PinhSubsetContext(final NOriginInfo origin, final Object c_i1, final Object c_i2) { this(origin, false, c_i1, c_i2); }
	public PinhSubsetContext(final boolean isUnique, final Object c_i1, final Object c_i2) { this(null, isUnique, c_i1, c_i2); }
	public PinhSubsetContext(final Object c_i1, final Object c_i2) { this(null, false, c_i1, c_i2); }
	public static final int i_i1 = 0;
	private Object child_i1;
	/**
	 * Forces i1 once and caches it. A forced value that is not an NType makes the cast throw
	 * ClassCastException.
	 */
	public final NType getChild_i1() { final NType r = (NType) Util.demand(child_i1); child_i1 = r; return r; }
	public static final int i_i2 = 1;
	private Object child_i2;
	/**
	 * Same pattern as i1, for the second child at index 1.
	 */
	public final NType getChild_i2() { final NType r = (NType) Util.demand(child_i2); child_i2 = r; return r; }

	@Override public String getName() { return "silver:compiler:definition:type:inhSubsetContext"; }
	@Override public final int getNumberOfChildren() { return 2; }
	/**
	 * Index 0 forces i1 and index 1 forces i2. Any other index returns null.
	 */
	@Override public Object getChild(final int i) { switch(i) { case 0: return getChild_i1(); case 1: return getChild_i2(); default: return null; } }
	/**
	 * Returns the stored children without forcing them.
	 */
	@Override public Object getChildLazy(final int i) { switch(i) { case 0: return child_i1; case 1: return child_i2; default: return null; } }
	/**
	 * Indices 0 and 1 map to i1 and i2 in childNames. A negative index would throw.
	 */
	@Override public String getNameOfChild(final int i) { return i < 2 ? childNames[i] : null; }
	/**
	 * Both children are decorable, which is why the static block gives each one an
	 * inherited-attribute table. In PinstContext, by contrast, the Type child t is not decorated.
	 */
	@Override public boolean isChildDecorable(final int i) { switch(i) { case 0: case 1: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Keeps this node's origin and rebuilds the node from the context's two undecorated children,
	 * both still lazy.
	 */
	@Override public Node evalUndecorate(final DecoratedNode context) { return new PinhSubsetContext(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1)); }
	/**
	 * A null annos array returns this node. Otherwise a copy with isUnique false shares both
	 * unforced children.
	 */
	@Override public PinhSubsetContext updateAnnos(final Object[] annos) { return annos == null ? this : new PinhSubsetContext(origin, false, child_i1, child_i2); }
	@Override public PinhSubsetContext duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.TRUE, notes, OriginsUtil.SET_AT_NEW_OIT);
		// Both children pass to the copy unforced. Only the origin info and isUnique are set here.
		return new PinhSubsetContext(oi, isUnique, child_i1, child_i2);
	}
	@Override public PinhSubsetContext updateOriginInfo(final NOriginInfo oi) { return new PinhSubsetContext(oi, isUnique, child_i1, child_i2); }
	@Override public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:type:Context"); }
	public static final String[] childNames = new String[] {"i1", "i2"};
	public static final String[] childTypes = new String[] {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
	public static final Lazy[] synthesizedAttributes = new Lazy[NContext.num_syn_attrs];
	/**
	 * There is one row per child, and the static block fills both rows.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Each row has one slot per inherited attribute of NType. The code here writes none of the
		// slots, so they stay null.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}
	static void initProductionAttributeDefinitions() {
		// typeFreeVars is applied to the whole undecorated constraint, and PsetUnionTyVarsAll
		// merges its result into one value, using the context's origin context.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = (context) -> PsetUnionTyVarsAll.invoke(context.originCtx, PperformContextSubstitution.typeFreeVars(context.undecorate()));
		// Equality is decided by PperformContextSubstitution.same, given this undecorated node and
		// the compareTo value inherited from the comparison site.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context] = (context) -> PperformContextSubstitution.same(context.undecorate(), context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context));
	}

	public static final NodeFactory<NContext> factory = new NodeFactory<NContext>() {
		// args[0] becomes i1 and args[1] becomes i2, in that order, without being forced.
		@Override public NContext invoke(final OriginContext originCtx, final Object[] args, final Object[] annos) { return new PinhSubsetContext(originCtx.makeNewConstructionOrigin(true), false, args[0], args[1]); }
		// Both arguments are typed Type, with Context as the result. In instContext, by contrast,
		// the first argument is a type variable.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context")); }
		@Override public String toString() { return "silver:compiler:definition:type:inhSubsetContext"; }
	};
	public static final RTTIManager.Prodleton<PinhSubsetContext> prodleton = new RTTIManager.Prodleton<PinhSubsetContext>() {
		@Override public PinhSubsetContext reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:definition:type:Context"))) throw new SilverError("reify is constructing " + resultType + ", but found silver:compiler:definition:type:inhSubsetContext");
			// Exactly two child ASTs are required. For example, three give "expected 2 child(ren),
			// but got 3."
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:type:inhSubsetContext expected 2 child(ren), but got " + childASTs.length + ".");
		// Both children are reified with Type as their expected type, in AST order, so
		// childASTs[0] becomes i1.
		final Object c_i1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
		final Object c_i2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			return new PinhSubsetContext(new silver.core.PoriginOriginInfo(origAST, Boolean.TRUE, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_i1, c_i2);
		}
		// Builds a node without origin tracking, taking args[0] and args[1] as i1 and i2.
		@Override public PinhSubsetContext constructDirect(final Object[] args, final Object[] annos) { return new PinhSubsetContext(null, false, args[0], args[1]); }
		@Override public String getName() { return "silver:compiler:definition:type:inhSubsetContext"; }
		@Override public RTTIManager.Nonterminalton<NContext> getNonterminalton() { return NContext.nonterminalton; }
		@Override public String getTypeUnparse() { return "silver:compiler:definition:type:inhSubsetContext"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return NContext.occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};
	@Override public RTTIManager.Prodleton<PinhSubsetContext> getProdleton() { return prodleton; }
}
