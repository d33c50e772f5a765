/*
 * Represents a pattern that applies a production name to a parenthesized list of sub-patterns,
 * with four children: a QName, a left paren token, a PatternList and a right paren token. Children
 * are stored as given, possibly unevaluated, and forced on first typed access, which then caches
 * the forced value in the field. Attribute equations live in static tables shared by every
 * instance and exist only once initProductionAttributeDefinitions has filled them. The node
 * forwards to prodAppPattern_named, adding a comma token and an empty named-pattern list.
 * Prodleton and Factory rebuild instances from reflected ASTs or from arrays of children.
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

/** Production silver:compiler:extension:patternmatching:prodAppPattern. */
public final class PprodAppPattern extends NPattern {
	/**
	 * Child positions; each constant indexes childNames, the getChild switches and the rows of
	 * childInheritedAttributes.
	 */
	public static final int i_prod = 0;
	public static final int i__G_1 = 1;
	public static final int i_ps = 2;
	public static final int i__G_3 = 3;
	/**
	 * Looked up by getNameOfChild and used to name the failing child when reify wraps an error.
	 */
	public static final String[] childNames = {"prod", "_G_1", "ps", "_G_3"};
	/**
	 * Every entry is null; Prodleton.getChildTypes hands this array out unchanged.
	 */
	public static final String[] childTypes = {null, null, null, null};
	/**
	 * Equations for synthesized attributes, indexed by attribute number and sized from NPattern's
	 * num_syn_attrs; slots that initProductionAttributeDefinitions does not set stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block allocates only rows 0 and 2, the QName and PatternList,
	 * so rows 1 and 3 stay null, matching isChildDecorable returning false for the paren tokens.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[NPatternList.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PprodAppPattern> prodleton = new Prodleton();
	public static final NodeFactory<NPattern> factory = new Factory();

	/**
	 * Each field first holds the child exactly as passed in, possibly a thunk, and is overwritten
	 * with the forced value by its getter.
	 */
	private Object child_prod;
	private Object child__G_1;
	private Object child_ps;
	private Object child__G_3;
	/**
	 * The origin and uniqueness flag go to NPattern; the children are stored without being
	 * evaluated.
	 */
	public PprodAppPattern(final NOriginInfo origin, final boolean isUnique, final Object c_prod, final Object c__G_1, final Object c_ps, final Object c__G_3) {
		super(origin, isUnique);
		this.child_prod = c_prod;
		this.child__G_1 = c__G_1;
		this.child_ps = c_ps;
		this.child__G_3 = c__G_3;
	}
	/**
	 * Defaults the node to non-unique.
	 */
	public PprodAppPattern(final NOriginInfo origin, final Object c_prod, final Object c__G_1, final Object c_ps, final Object c__G_3) { this(origin, false, c_prod, c__G_1, c_ps, c__G_3); }
	/**
	 * Builds a node with no origin information and not unique.
	 */
	public PprodAppPattern(final Object c_prod, final Object c__G_1, final Object c_ps, final Object c__G_3) { this(null, false, c_prod, c__G_1, c_ps, c__G_3); }
	/**
	 * Util.demand forces the stored child and the result replaces the field, so later calls skip
	 * evaluation; the cast fails if the child is not a QName.
	 */
	public final silver.compiler.definition.core.NQName getChild_prod() { final silver.compiler.definition.core.NQName r = (silver.compiler.definition.core.NQName) Util.demand(child_prod); child_prod = r; return r; }
	public final TLParen_t getChild__G_1() { final TLParen_t r = (TLParen_t) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final NPatternList getChild_ps() { final NPatternList r = (NPatternList) Util.demand(child_ps); child_ps = r; return r; }
	public final TRParen_t getChild__G_3() { final TRParen_t r = (TRParen_t) Util.demand(child__G_3); child__G_3 = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:prodAppPattern"; }
	@Override public int getNumberOfChildren() { return 4; }
	/**
	 * Forces the requested child through its typed getter; any index outside 0 to 3 gives null
	 * rather than an error.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_prod(); case 1: return getChild__G_1(); case 2: return getChild_ps(); case 3: return getChild__G_3(); default: return null; } }
	/**
	 * Returns the stored object without forcing it, so an unevaluated child stays unevaluated.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_prod; case 1: return child__G_1; case 2: return child_ps; case 3: return child__G_3; default: return null; } }
	/**
	 * Unlike getChild, an index outside 0 to 3 throws from the array access.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only the QName and PatternList children are decorated; the two paren terminals are not.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public boolean hasForward() { return true; }
	/**
	 * Builds the named form from children 0 to 2 and child 3 taken as-is, inserting a new comma
	 * whose text is "," and whose location is copied from the left paren, plus an empty
	 * named-pattern list. Reading that location forces child 1. So for f(p) the forward has ps =
	 * p, the comma at the '(' position, nps empty and the original ')'.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		return new PprodAppPattern_named(context.originCtx.makeNewConstructionOrigin(true), false, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2),
			new TComma_t(new StringCatter(","), ((Terminal) context.childAsIs(1)).location), new PnamedPatternList_nil(context.originCtx.makeNewConstructionOrigin(true), false), context.childAsIsLazy(3));
	}
	/**
	 * The new origin info records this node as its source, and also the redex when one is given;
	 * the copy shares the same child objects rather than copying them.
	 */
	@Override public NPattern duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PprodAppPattern(oi, isUnique, child_prod, child__G_1, child_ps, child__G_3);
	}
	/**
	 * Keeps the same children and uniqueness and replaces only the origin info.
	 */
	@Override public NPattern updateOriginInfo(final NOriginInfo oi) { return new PprodAppPattern(oi, isUnique, child_prod, child__G_1, child_ps, child__G_3); }
	/**
	 * The production has no annotations, so there is nothing to replace and the node itself is
	 * returned.
	 */
	@Override public PprodAppPattern updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"); }

	/**
	 * Installs the equations into the shared static tables; each lambda runs later against a
	 * DecoratedNode of this production.
	 */
	static void initProductionAttributeDefinitions() {
		// The QName child receives grammarName, config and env, each copied unchanged from this
		// pattern's own inherited value; it is given no frame or patternVarEnv.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_Pattern);
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern);
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern);
		// The PatternList child receives grammarName, config, frame, env and patternVarEnv, all
		// passed down unchanged from this pattern.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_Pattern);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern);
		childInheritedAttributes[2][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern);
		// An application pattern is never a variable pattern.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = context -> Boolean.FALSE;
		// The sort key is the full name from the QName's lookupValue rather than the name's
		// written text, so it depends on the env given to child 0.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = context -> ((silver.compiler.definition.core.NQNameLookup) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
		// Concatenates the QName's unparse, "(", the PatternList's unparse and ")"; for a name
		// unparsing to "f" and a list unparsing to "a" the result is "f(a)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = context -> new StringCatter(new StringCatter(new StringCatter((StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter("(")), (StringCatter) context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList)), new StringCatter(")"));
	}

	@Override public RTTIManager.Prodleton<PprodAppPattern> getProdleton() { return prodleton; }

	/**
	 * Runtime type information used to build or inspect this production by reflection.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PprodAppPattern> {
		/**
		 * Checks that the requested type unifies with Pattern, that there are exactly four child
		 * ASTs and that no annotations are given, each failure raising a SilverError; children are
		 * then reified in order and the node's origin records the source AST and rules.
		 */
		@Override public PprodAppPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:prodAppPattern AST.");
			if (childASTs.length != 4) throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern expected 4 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:prodAppPattern expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[4];
			// Expected child types in child order; they match the argument types in
			// Factory.getType.
			final TypeRep[] t = {new BaseTypeRep("silver:compiler:definition:core:QName"), new BaseTypeRep("silver:compiler:definition:core:LParen_t"), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), new BaseTypeRep("silver:compiler:definition:core:RParen_t")};
			for (int i = 0; i < 4; i++) {
				// The first child that fails stops the loop and is rethrown wrapped with the
				// production name, the child's name, the child count and its index.
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:prodAppPattern", childNames[i], 4, i, e); }
			}
			return new PprodAppPattern(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2], c[3]);
		}
		/**
		 * Builds a node with no origin info and ignores annos, since the production declares none.
		 */
		@Override public PprodAppPattern constructDirect(final Object[] children, final Object[] annos) { return new PprodAppPattern(null, false, children[0], children[1], children[2], children[3]); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:prodAppPattern"; }
		@Override public RTTIManager.Nonterminalton<NPattern> getNonterminalton() { return NPattern.nonterminalton; }
		/**
		 * Derived from the Factory's curried function type rather than stored separately.
		 */
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 4; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Builds nodes from an array of four children, in child order, with a fresh construction
	 * origin from the given context.
	 */
	public static final class Factory extends NodeFactory<NPattern> {
		@Override public NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PprodAppPattern(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]); }
		/**
		 * A four-argument function type applied to the four child types in order, with Pattern
		 * applied last as the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:prodAppPattern"; }
	}
}
