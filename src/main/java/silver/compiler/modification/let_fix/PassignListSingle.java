/*
 * Represents an AssignExpr that wraps exactly one inner AssignExpr, giving a single-element
 * assignment list node. The lone child is decorable and gets an inherited-attribute table sized
 * for AssignExpr. getChild_a forces it on first access. No equations are defined for it here.
 * Prodleton rebuilds the node from one child AST with no annotations, and Factory builds it at run
 * time with an origin from the origin context.
 */
package silver.compiler.modification.let_fix;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:let_fix:assignListSingle. */
public final class PassignListSingle extends NAssignExpr {
	/**
	 * Only position 0 exists; childNames, childTypes and the inherited table all have length 1.
	 */
	public static final int i_a = 0;
	public static final String[] childNames = {"a"};
	public static final String[] childTypes = {"silver:compiler:modification:let_fix:AssignExpr"};
	/**
	 * Slots for AssignExpr's synthesized attributes, read by getSynthesized; none are assigned in
	 * this class.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The single inner array is sized by NAssignExpr's inherited-attribute count in the static
	 * block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.modification.let_fix.NAssignExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PassignListSingle> prodleton = new Prodleton();
	public static final NodeFactory<NAssignExpr> factory = new Factory();
	/**
	 * Holds the wrapped assignment as passed in until getChild_a forces and caches it.
	 */
	private Object child_a;
	public PassignListSingle(final NOriginInfo origin, final boolean isUnique, final Object c_a) {
		super(origin, isUnique);
		this.child_a = c_a;
	}
	public PassignListSingle(final boolean isUnique, final Object c_a) { this(null, isUnique, c_a); }
	public PassignListSingle(final Object c_a) { this(null, false, c_a); }
	public final silver.compiler.modification.let_fix.NAssignExpr getChild_a() { final silver.compiler.modification.let_fix.NAssignExpr r = (silver.compiler.modification.let_fix.NAssignExpr) Util.demand(child_a); child_a = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:let_fix:assignListSingle"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Any index other than 0 gives null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_a(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_a; default: return null; } }
	/**
	 * For example, index 1 fails the i < 1 test and returns null.
	 */
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 1 ? childNames[i] : null; }
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Index 0 returns the table; any other index throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public NAssignExpr duplicate(final Node redex, final ConsCell notes) {
		// The origin also records the redex when one is given.
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		// The copy shares child_a as is, so an unforced child stays unforced.
		return new PassignListSingle(oi, isUnique, child_a);
	}
	@Override public NAssignExpr updateOriginInfo(final NOriginInfo oi) { return new PassignListSingle(oi, isUnique, child_a); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"); }
	/**
	 * Empty, because the wrapped assignment gets no inherited equations from this production.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PassignListSingle> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PassignListSingle> {
		@Override public PassignListSingle reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:let_fix:AssignExpr production silver:compiler:modification:let_fix:assignListSingle AST.");
			// Exactly one child AST is accepted; 0 or 2 raise a SilverError naming the counts.
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:modification:let_fix:assignListSingle expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:let_fix:assignListSingle expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// A failure in the child is rethrown tagged with the name a, count 1 and index 0.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignListSingle", "a", 1, 0, e); }
			// Splits c at 1, giving one child and an empty annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 1), java.util.Arrays.copyOfRange(c, 1, 1));
		}
		/**
		 * Reified nodes get a null origin and are not unique.
		 */
		@Override public PassignListSingle constructDirect(final Object[] children, final Object[] annos) { return new PassignListSingle(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:modification:let_fix:assignListSingle"; }
		@Override public RTTIManager.Nonterminalton<NAssignExpr> getNonterminalton() { return NAssignExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:let_fix:AssignExpr ::= silver:compiler:modification:let_fix:AssignExpr)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NAssignExpr> {
		/**
		 * Run-time construction takes its origin from originCtx and sets isUnique to false.
		 */
		@Override public NAssignExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PassignListSingle(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * This is a curried type: a one-argument function applied to AssignExpr, giving
		 * AssignExpr.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr")), new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr")); }
		@Override public String toString() { return "silver:compiler:modification:let_fix:assignListSingle"; }
	}
}
