/*
 * Represents an empty named-pattern list: a production with no children and no annotations, so
 * child counts are zero and the name and type arrays are empty. Copies differ only in their origin
 * info. The nested Prodleton builds instances from a reflected AST after checking that it is
 * childless, and Factory builds them directly.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/** Production silver:compiler:extension:patternmatching:namedPatternList_nil, no named sub-patterns (what prodAppPattern forwards with). */
public final class PnamedPatternList_nil extends NNamedPatternList {
	/**
	 * Both the name and type arrays are empty because the production has no children.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A zero-length outer array. getChildInheritedAttributes and getNameOfChild therefore throw
	 * ArrayIndexOutOfBoundsException for any index, while getChild and getChildLazy return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<PnamedPatternList_nil> prodleton = new Prodleton();
	public static final NodeFactory<NNamedPatternList> factory = new Factory();

	/**
	 * The only constructor. The origin may be null, as constructDirect passes it.
	 */
	public PnamedPatternList_nil(final NOriginInfo origin, final boolean isUnique) { super(origin, isUnique); }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:namedPatternList_nil"; }
	@Override public int getNumberOfChildren() { return 0; }
	@Override public Object getChild(final int i) { return null; }
	@Override public Object getChildLazy(final int i) { return null; }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The new node keeps this node's uniqueness and records this node as its origin, plus the
	 * redex and notes when a redex is given. There are no children to carry over.
	 */
	@Override public NNamedPatternList duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PnamedPatternList_nil(oi, isUnique);
	}
	@Override public NNamedPatternList updateOriginInfo(final NOriginInfo oi) { return new PnamedPatternList_nil(oi, isUnique); }
	/**
	 * With no annotations there is nothing to change, so the node is returned as is.
	 */
	@Override public PnamedPatternList_nil updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"); }
	@Override public RTTIManager.Prodleton<PnamedPatternList_nil> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PnamedPatternList_nil> {
		/**
		 * Accepts only an AST whose requested type unifies with NamedPatternList and that has zero
		 * children and no annotations. Anything else throws SilverError naming the production.
		 */
		@Override public PnamedPatternList_nil reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:namedPatternList_nil AST.");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_nil expected 0 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_nil expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// There are no children to reify, so only the origin is attached, built from the
			// source AST and rules and marked as set from reification.
			return new PnamedPatternList_nil(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		/**
		 * Both arrays are ignored; the node gets a null origin and isUnique false.
		 */
		@Override public PnamedPatternList_nil constructDirect(final Object[] children, final Object[] annos) { return new PnamedPatternList_nil(null, false); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:namedPatternList_nil"; }
		@Override public RTTIManager.Nonterminalton<NNamedPatternList> getNonterminalton() { return NNamedPatternList.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NNamedPatternList> {
		/**
		 * Takes its origin from the context; children and annotations are ignored.
		 */
		@Override public NNamedPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PnamedPatternList_nil(originCtx.makeNewConstructionOrigin(true), false); }
		/**
		 * A zero-argument function type whose only component is its result type, NamedPatternList.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:namedPatternList_nil"; }
	}
}
