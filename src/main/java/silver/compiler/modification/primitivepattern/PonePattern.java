/*
 * Wraps exactly one PrimPattern child as a PrimPatterns node. The child is stored as a plain
 * Object that may not yet be evaluated. getChild_p forces it through Util.demand and writes the
 * result back into the field, while getChildLazy returns whatever is currently stored. Nodes are
 * built by the factory, by the Prodleton's reify and constructDirect, or by duplicate and
 * updateOriginInfo. The last two pass the stored child reference on as is, so a copy shares the
 * child, and a child that has not been forced yet stays unforced.
 */
package silver.compiler.modification.primitivepattern;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:primitivepattern:onePattern. */
public final class PonePattern extends NPrimPatterns {
	/**
	 * Index 0 is the child's position in childNames, childTypes, the getChild switches and the
	 * constructDirect argument array, and it must match all of them.
	 */
	public static final int i_p = 0;
	public static final String[] childNames = {"p"};
	public static final String[] childTypes = {"silver:compiler:modification:primitivepattern:PrimPattern"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, filled by the static block with an array sized by
	 * NPrimPattern.num_inh_attrs, so there is one slot for each inherited attribute of the child's
	 * type.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.modification.primitivepattern.NPrimPattern.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PonePattern> prodleton = new Prodleton();
	public static final NodeFactory<NPrimPatterns> factory = new Factory();
	/**
	 * Not final, because getChild_p replaces the stored value with the forced one.
	 */
	private Object child_p;
	public PonePattern(final NOriginInfo origin, final boolean isUnique, final Object c_p) {
		super(origin, isUnique);
		this.child_p = c_p;
	}
	public PonePattern(final boolean isUnique, final Object c_p) { this(null, isUnique, c_p); }
	public PonePattern(final Object c_p) { this(null, false, c_p); }
	/**
	 * Demands the stored value, casts it to NPrimPattern and caches it. A value of another type
	 * fails the cast before the field is overwritten, so the stored value stays unchanged.
	 */
	public final silver.compiler.modification.primitivepattern.NPrimPattern getChild_p() { final silver.compiler.modification.primitivepattern.NPrimPattern r = (silver.compiler.modification.primitivepattern.NPrimPattern) Util.demand(child_p); child_p = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:primitivepattern:onePattern"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 goes through getChild_p and so forces the child, while getChildLazy below hands back
	 * the stored value without forcing it.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_p(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_p; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 1 ? childNames[i] : null; }
	/**
	 * Only index 0 is decorable; every other index returns false.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: return true; default: return false; } }
	/**
	 * Returns null for every index, including the real child at 0.
	 */
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The origin is built as in the other productions, from this node, the optional redex and
	 * notes. The new node receives the same child_p reference, forced or not.
	 */
	@Override public NPrimPatterns duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PonePattern(oi, isUnique, child_p);
	}
	@Override public NPrimPatterns updateOriginInfo(final NOriginInfo oi) { return new PonePattern(oi, isUnique, child_p); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"); }
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PonePattern> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PonePattern> {
		/**
		 * Validation order: the result type must unify with PrimPatterns, exactly one child AST is
		 * required, and there must be no annotation names. Only then is the child reified.
		 */
		@Override public PonePattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:primitivepattern:PrimPatterns production silver:compiler:modification:primitivepattern:onePattern AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:modification:primitivepattern:onePattern expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:primitivepattern:onePattern expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// Reifies the child against the PrimPattern type using the same rules. A
			// SilverException is rethrown as a ChildReifyTraceException that records the
			// production name, child name p, the child count 1 and the index 0.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:onePattern", "p", 1, 0, e); }
			// With c of length 1, copyOfRange(c, 0, 1) yields the one child, and copyOfRange(c, 1,
			// 1) yields an empty annotation array.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 1), java.util.Arrays.copyOfRange(c, 1, 1));
		}
		/**
		 * Reads only children[0], so the array needs at least one element; annos is ignored and no
		 * origin is set.
		 */
		@Override public PonePattern constructDirect(final Object[] children, final Object[] annos) { return new PonePattern(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:modification:primitivepattern:onePattern"; }
		@Override public RTTIManager.Nonterminalton<NPrimPatterns> getNonterminalton() { return NPrimPatterns.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:primitivepattern:PrimPatterns ::= silver:compiler:modification:primitivepattern:PrimPattern)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NPrimPatterns> {
		/**
		 * The origin comes from originCtx, children[0] becomes the child unchanged, annotations go
		 * unread, and the node is not unique.
		 */
		@Override public NPrimPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PonePattern(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * A one-parameter FunctionTypeRep is applied first to the PrimPattern argument type and
		 * then to the PrimPatterns result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns")); }
		@Override public String toString() { return "silver:compiler:modification:primitivepattern:onePattern"; }
	}
}
