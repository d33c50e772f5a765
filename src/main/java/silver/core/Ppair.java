/*
 * Defines the pair production, whose two values are the annotations fst and snd, handed to the
 * NPair superclass, rather than children. Every child accessor is therefore empty. Prodleton
 * reifies a pair only when the annotations are exactly fst then snd. Factory reads the annotations
 * array in that same order.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/** Production silver:core:pair.  */
public final class Ppair extends NPair {
	/**
	 * Both arrays are empty because the pair has no children. getNameOfChild therefore throws
	 * ArrayIndexOutOfBoundsException for every index.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero child slots, so getChildInheritedAttributes(i) throws for any i.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<Ppair> prodleton = new Prodleton();
	public static final NodeFactory<NPair> factory = new Factory();

	/**
	 * a_fst and a_snd are passed, possibly unevaluated, to NPair. This class keeps no fields of
	 * its own.
	 */
	public Ppair(final boolean isUnique, final Object a_fst, final Object a_snd) {
		super(isUnique, a_fst, a_snd);
	}

	@Override public String getName() { return "silver:core:pair"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * With no children, every index falls to the default and returns null.
	 */
	@Override public Object getChild(final int i) { switch (i) {  default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) {  default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) {  default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Ppair> {
		@Override
		public Ppair reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// a and b appear both in givenType and in the two annotation reify calls. Whatever
			// unification settles for them from resultType therefore also constrains fst and snd.
			// For example, a Pair of Integer and String makes fst Integer and snd String.
			final VarTypeRep a = new VarTypeRep(); final VarTypeRep b = new VarTypeRep(); final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), a), b);
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pair AST.");
			// Any children at all are rejected, because the values arrive only as annotations.
			if (childASTs.length != 0) throw new SilverError("Production silver:core:pair expected 0 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals needs the same names in the same order, so {"silver:core:snd",
			// "silver:core:fst"} is rejected. That order check is what lets the next lines read
			// fst at index 0 and snd at index 1.
			if (!java.util.Arrays.equals(annotationNames, new String[] {"silver:core:fst", "silver:core:snd"})) throw new SilverError("Production silver:core:pair expected silver:core:fst, silver:core:snd annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object a_fst;
			// A failure is rethrown as AnnotationReifyTraceException naming the production and the
			// annotation, and snd is then never reified.
			try { a_fst = Reflection.reify(rules, a, annotationASTs[0]); }
			catch (final SilverException ex) { throw new AnnotationReifyTraceException("silver:core:pair", "silver:core:fst", ex); }
			final Object a_snd;
			try { a_snd = Reflection.reify(rules, b, annotationASTs[1]); }
			catch (final SilverException ex) { throw new AnnotationReifyTraceException("silver:core:pair", "silver:core:snd", ex); }
			return new Ppair(false, a_fst, a_snd);
		}
		/**
		 * children is ignored. annos must hold at least two entries, fst first and snd second.
		 */
		@Override public Ppair constructDirect(final Object[] children, final Object[] annos) { return new Ppair(false, annos[0], annos[1]); }
		@Override public String getName() { return "silver:core:pair"; }
		@Override public RTTIManager.Nonterminalton<NPair> getNonterminalton() { return NPair.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 0; }
		/**
		 * Reports 2 annotations while getChildCount reports 0, matching the two values stored in
		 * NPair.
		 */
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<Ppair> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NPair> {
		/**
		 * Reads annotations, not children, in fst, snd order, the same order as the named
		 * parameters in getType.
		 */
		@Override public NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Ppair(false, annotations[0], annotations[1]); }
		/**
		 * FunctionTypeRep takes 0 positional arguments and the named ones fst and snd. Applied to
		 * a and b, it yields the Pair of a and b, with the same variables shared by input and
		 * result.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); final VarTypeRep b = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"fst", "snd"}), a), b), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), a), b)); }
		@Override public String toString() { return "silver:core:pair"; }
	}
}
