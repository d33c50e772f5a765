/*
 * Represents one node kind of a PrimPatterns tree: a PrimPattern, a Vbar_kwd token and a further
 * PrimPatterns, kept in three child slots that may start out unevaluated. Nodes come from the
 * constructors, from the shared Factory with an OriginContext, or from the Prodleton, which
 * rebuilds them from reflected ASTs after checking type, arity and annotations. Typed getters
 * force each child once and cache it. The static tables, shared by every instance, give
 * inherited-attribute storage to the two decorable children and synthesized-attribute entries to
 * the node.
 */
package silver.compiler.modification.primitivepattern;

import common.*;
import common.exceptions.*;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NLocation;

/** Production silver:compiler:modification:primitivepattern:consPattern. */
public final class PconsPattern extends NPrimPatterns {
	/**
	 * Child indices 0..2 follow the order of childNames and childTypes, and every index-based
	 * method below uses them.
	 */
	public static final int i_p = 0;
	public static final int i__G_1 = 1;
	public static final int i_ps = 2;
	public static final String[] childNames = {"p", "_G_1", "ps"};
	public static final String[] childTypes = {"silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:extension:patternmatching:Vbar_kwd", "silver:compiler:modification:primitivepattern:PrimPatterns"};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The static block allocates only slots 0 and 2, sized by the inherited-attribute counts of
	 * PrimPattern and PrimPatterns. Slot 1, for the Vbar_kwd token, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.modification.primitivepattern.NPrimPattern.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[silver.compiler.modification.primitivepattern.NPrimPatterns.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PconsPattern> prodleton = new Prodleton();
	public static final NodeFactory<NPrimPatterns> factory = new Factory();
	/**
	 * Each field first holds whatever the caller passed, possibly a thunk. The matching getter
	 * overwrites it with the demanded value, so later reads skip evaluation.
	 */
	private Object child_p;
	private Object child__G_1;
	private Object child_ps;
	public PconsPattern(final NOriginInfo origin, final boolean isUnique, final Object c_p, final Object c__G_1, final Object c_ps) {
		super(origin, isUnique);
		this.child_p = c_p;
		this.child__G_1 = c__G_1;
		this.child_ps = c_ps;
	}
	public PconsPattern(final boolean isUnique, final Object c_p, final Object c__G_1, final Object c_ps) { this(null, isUnique, c_p, c__G_1, c_ps); }
	public PconsPattern(final Object c_p, final Object c__G_1, final Object c_ps) { this(null, false, c_p, c__G_1, c_ps); }
	/**
	 * Util.demand forces the child, the cast checks it is a PrimPattern (otherwise a
	 * ClassCastException), and the result is written back into child_p.
	 */
	public final silver.compiler.modification.primitivepattern.NPrimPattern getChild_p() { final silver.compiler.modification.primitivepattern.NPrimPattern r = (silver.compiler.modification.primitivepattern.NPrimPattern) Util.demand(child_p); child_p = r; return r; }
	public final Object getChild__G_1() { final Object r = (Object) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final silver.compiler.modification.primitivepattern.NPrimPatterns getChild_ps() { final silver.compiler.modification.primitivepattern.NPrimPatterns r = (silver.compiler.modification.primitivepattern.NPrimPatterns) Util.demand(child_ps); child_ps = r; return r; }
	@Override public String getName() { return "silver:compiler:modification:primitivepattern:consPattern"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Forces the child through its getter. An index outside 0..2 yields null, not an exception.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_p(); case 1: return getChild__G_1(); case 2: return getChild_ps(); default: return null; } }
	/**
	 * Returns the raw field, which stays unevaluated until the typed getter for that child has
	 * run.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_p; case 1: return child__G_1; case 2: return child_ps; default: return null; } }
	@Override public String getNameOfChild(final int i) { return i >= 0 && i < 3 ? childNames[i] : null; }
	/**
	 * Only the nonterminal children 0 and 2 are decorable. This agrees with the null
	 * inherited-attribute slot for the token at 1.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0:case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * The index must be 0..2, since there is no bounds check. Index 1 returns null.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The copy's origin info points back at this node, plus the redex when one is given, and notes
	 * fills both note arguments. The copy shares the current child field contents, forced or not,
	 * and keeps isUnique.
	 */
	@Override public NPrimPatterns duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PconsPattern(oi, isUnique, child_p, child__G_1, child_ps);
	}
	@Override public NPrimPatterns updateOriginInfo(final NOriginInfo oi) { return new PconsPattern(oi, isUnique, child_p, child__G_1, child_ps); }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"); }
	static void initProductionAttributeDefinitions() {
	}
	public RTTIManager.Prodleton<PconsPattern> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PconsPattern> {
		/**
		 * Checks, in order, that the requested type unifies with PrimPatterns, that there are
		 * exactly 3 child ASTs, and that the annotation list is empty. For example, two child ASTs
		 * fail with "expected 3 child(ren), but got 2.".
		 */
		@Override public PconsPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			if (!TypeRep.unify(resultType, new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"))) throw new SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:modification:primitivepattern:PrimPatterns production silver:compiler:modification:primitivepattern:consPattern AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:modification:primitivepattern:consPattern expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expected = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expected)) throw new SilverError("Production silver:compiler:modification:primitivepattern:consPattern expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			// Children are reified one after another against their declared types. The first
			// failure is rethrown with the production, child name, child count and index, here
			// "p", 3, 0.
			try { c[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consPattern", "p", 3, 0, e); }
			try { c[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consPattern", "_G_1", 3, 1, e); }
			try { c[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consPattern", "ps", 3, 2, e); }
			// copyOfRange(c, 3, 3) is a zero-length array, because this production has no
			// annotations.
			return constructDirect(java.util.Arrays.copyOfRange(c, 0, 3), java.util.Arrays.copyOfRange(c, 3, 3));
		}
		@Override public PconsPattern constructDirect(final Object[] children, final Object[] annos) { return new PconsPattern(null, false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:modification:primitivepattern:consPattern"; }
		@Override public RTTIManager.Nonterminalton<NPrimPatterns> getNonterminalton() { return NPrimPatterns.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:modification:primitivepattern:PrimPatterns ::= silver:compiler:modification:primitivepattern:PrimPattern silver:compiler:extension:patternmatching:Vbar_kwd silver:compiler:modification:primitivepattern:PrimPatterns)"; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final class Factory extends NodeFactory<NPrimPatterns> {
		/**
		 * Uses a fresh construction origin from originCtx and sets isUnique to false. Children are
		 * read by position 0..2, and annotations is ignored.
		 */
		@Override public NPrimPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PconsPattern(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * The curried type is built inside out: a 3-ary FunctionTypeRep with no named parameters
		 * is applied to PrimPattern, Vbar_kwd and PrimPatterns in turn, and finally to the result
		 * PrimPatterns.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns")); }
		@Override public String toString() { return "silver:compiler:modification:primitivepattern:consPattern"; }
	}
}
