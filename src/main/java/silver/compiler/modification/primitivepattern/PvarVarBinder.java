/*
 * Builds a VarBinder node from a single Name child, which is stored as an Object that may not yet
 * be evaluated. getChild_n forces it with Util.demand, casts it to NName and caches it in the
 * field, and getChildLazy returns the stored value untouched. Nodes come from the factory with an
 * origin from the caller's context, from the Prodleton's reify and constructDirect with no origin,
 * or from duplicate and updateOriginInfo. The last two share the existing child reference with the
 * copy. The static arrays describe the one child to the reflection and attribute machinery, and
 * every instance shares them.
 */
package silver.compiler.modification.primitivepattern;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:primitivepattern:varVarBinder. */
public final class PvarVarBinder extends NVarBinder {
	/**
	 * Index 0 ties together childNames, childTypes, the row in childInheritedAttributes and the
	 * case labels in the getChild switches.
	 */
	public static final int i_n = 0;
	public static final String[] childNames = {"n"};
	public static final String[] childTypes = {"silver:compiler:definition:core:Name"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single row, which the static block sizes by NName.num_inh_attrs so there is one slot per
	 * inherited attribute of the Name type.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PvarVarBinder> prodleton = new Prodleton();
	public static final NodeFactory<NVarBinder> factory = new Factory();
	/**
	 * Replaced by the forced value after the first getChild_n call, which is why it is not final.
	 */
	private Object child_n;
	public PvarVarBinder(final NOriginInfo origin, final boolean isUnique, final Object c_n) {
		super(origin, isUnique);
		this.child_n = c_n;
	}
	public PvarVarBinder(final boolean isUnique, final Object c_n) { this(null, isUnique, c_n); }
	public PvarVarBinder(final Object c_n) { this(null, false, c_n); }
	/**
	 * If the demanded value is not an NName, the cast throws before the field is updated, so the
	 * stored value is kept.
	 */
	public final silver.compiler.definition.core.NName getChild_n() { final silver.compiler.definition.core.NName r = (silver.compiler.definition.core.NName) Util.demand(child_n); child_n = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:primitivepattern:varVarBinder"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Only index 0 is served, and it forces the child through getChild_n; every other index gives
	 * null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_n(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_n; default: return null; } }
	/**
	 * The bounds test admits only 0, so out-of-range indices return null instead of throwing.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 1 ? childNames[i] : null; }
	/**
	 * The Name child at 0 is the only decorable position.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: return true; default: return false; } }
	/**
	 * Always null, whatever the index.
	 */
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The origin pairs this node with the redex when one is given, otherwise only with notes. The
	 * returned copy keeps isUnique and the same child_n reference.
	 */
	@Override public NVarBinder duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PvarVarBinder(oi, isUnique, child_n);
	}
	/**
	 * Only the origin changes; the uniqueness flag and the child reference carry over.
	 */
	@Override public NVarBinder updateOriginInfo(final NOriginInfo oi) { return new PvarVarBinder(oi, isUnique, child_n); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"); }
	/**
	 * No attribute definitions are registered for this production.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PvarVarBinder> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PvarVarBinder> {
		/**
		 * The checks run in order, first a type unifying with VarBinder, then exactly one child
		 * AST, then no annotation names, and each throws a SilverError that names what was
		 * expected and what was found. Only after all three pass is the child reified.
		 */
		@Override public PvarVarBinder reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:primitivepattern:VarBinder production silver:compiler:modification:primitivepattern:varVarBinder AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:modification:primitivepattern:varVarBinder expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:primitivepattern:varVarBinder expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// A SilverException from reifying the Name child is wrapped so that the trace names
			// production varVarBinder, child n, a child count of 1 and index 0.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:varVarBinder", "n", 1, 0, e); }
			// For c of length 1, copyOfRange(c, 0, 1) holds the child, and copyOfRange(c, 1, 1) is
			// the empty annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 1), java.util.Arrays.copyOfRange(c, 1, 1));
		}
		/**
		 * Uses children[0] as is, with no origin and isUnique false; annos is not read.
		 */
		@Override public PvarVarBinder constructDirect(final Object[] children, final Object[] annos) { return new PvarVarBinder(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:modification:primitivepattern:varVarBinder"; }
		@Override public RTTIManager.Nonterminalton<NVarBinder> getNonterminalton() { return NVarBinder.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:primitivepattern:VarBinder ::= silver:compiler:definition:core:Name)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NVarBinder> {
		/**
		 * The origin comes from makeNewConstructionOrigin(true), children[0] is passed through
		 * unforced, and the annotations array is ignored.
		 */
		@Override public NVarBinder invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PvarVarBinder(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * A one-parameter FunctionTypeRep is applied to the Name argument type and then to the
		 * VarBinder result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder")); }
		@Override public String toString() { return "silver:compiler:modification:primitivepattern:varVarBinder"; }
	}
}
