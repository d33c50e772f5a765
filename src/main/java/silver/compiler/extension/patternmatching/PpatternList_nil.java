/*
 * Stands for the empty pattern list, a node with no children whose patternList attribute is the
 * empty cons list and whose unparse is an empty StringCatter. Attribute definitions live in static
 * tables indexed by Init constants and are filled in by initProductionAttributeDefinitions, so
 * getSynthesized returns null for a slot until that method has run. Prodleton rebuilds a node from
 * an AST after checking it, and Factory builds one from an origin context. duplicate and
 * updateOriginInfo return new nodes and leave this one unchanged.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import java.util.Arrays;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import common.Terminal;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;

/** Production silver:compiler:extension:patternmatching:patternList_nil. */
public final class PpatternList_nil extends NPatternList {
	/**
	 * Empty, so getNameOfChild throws ArrayIndexOutOfBoundsException for any index rather than
	 * returning null.
	 */
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	/**
	 * Sized by the nonterminal's num_syn_attrs, but only the two slots set in
	 * initProductionAttributeDefinitions are filled here; every other slot stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero rows, so getChildInheritedAttributes throws for any index, because this production has
	 * no child to decorate.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final RTTIManager.Prodleton<PpatternList_nil> prodleton = new Prodleton();
	public static final NodeFactory<NPatternList> factory = new Factory();

	/**
	 * origin may be null, as constructDirect passes; isUnique is handed to the superclass and
	 * carried over by duplicate and updateOriginInfo.
	 */
	public PpatternList_nil(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
	public PpatternList_nil(final NOriginInfo origin) { this(origin, false); }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:patternList_nil"; }
	@Override public int getNumberOfChildren() { return 0; }
	/**
	 * With no children every index falls to default and yields null, both here and in
	 * getChildLazy.
	 */
	@Override public Object getChild(final int i) { switch (i) { default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Builds origin info pointing back at this node, with the redex added when one is given, and
	 * keeps isUnique on the copy; notes fills two argument positions in the redex form.
	 */
	@Override public NPatternList duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PpatternList_nil(oi, isUnique);
	}
	@Override public NPatternList updateOriginInfo(final NOriginInfo oi) { return new PpatternList_nil(oi, isUnique); }
	/**
	 * There are no annotations to replace, so the same instance is returned.
	 */
	@Override public PpatternList_nil updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"); }

	static void initProductionAttributeDefinitions() {
		// Neither definition reads context; the snoc production appends to this empty list, so a
		// list built from nil starts with no elements.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = context -> ConsCell.nil;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = context -> new StringCatter("");
	}

	@Override public RTTIManager.Prodleton<PpatternList_nil> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PpatternList_nil> {
		/**
		 * The checks run in order: result type must unify with PatternList, then zero children,
		 * then zero annotations, each failing with a SilverError; annotationASTs is not read.
		 */
		@Override public PpatternList_nil reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:patternList_nil AST.");
			if (childASTs.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_nil expected 0 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_nil expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[0];
			return new PpatternList_nil(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false);
		}
		/**
		 * Both arrays are ignored and the node gets a null origin.
		 */
		@Override public PpatternList_nil constructDirect(final Object[] children, final Object[] annos) { return new PpatternList_nil(null, false); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:patternList_nil"; }
		@Override public RTTIManager.Nonterminalton<NPatternList> getNonterminalton() { return NPatternList.nonterminalton; }
		/**
		 * The unparsed type comes from Factory.getType, a zero-argument function type to
		 * PatternList.
		 */
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NPatternList> {
		/**
		 * Children and annotations are ignored; the origin is made by the context with its flag
		 * set to true.
		 */
		@Override public NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpatternList_nil(originCtx.makeNewConstructionOrigin(true), false); }
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:patternList_nil"; }
	}
}
