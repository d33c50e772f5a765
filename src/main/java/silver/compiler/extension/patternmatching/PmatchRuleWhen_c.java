/*
 * Represents a match rule of the form pattern list, when, condition, arrow, result expression as a
 * tree node with five children that are stored as given and forced on first access.
 * initProductionAttributeDefinitions fills the static tables with equations that copy grammarName,
 * config, frame and env from the rule to the pattern list and both expressions, and give the
 * pattern list an empty patternVarEnv. The matchRuleList equation turns the rule into a
 * one-element list holding a PmatchRule whose guard is just(pair(cond, nothing)), and unparse
 * rebuilds the source text. The nested Prodleton rebuilds the node from an AST after checking
 * type, arity and annotations, and Factory builds it from a child array.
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

/** Production silver:compiler:extension:patternmatching:matchRuleWhen_c. */
public final class PmatchRuleWhen_c extends NMatchRule {
	/**
	 * Positions of the five children in constructor order; 0, 2 and 4 are nonterminals, and 1 and
	 * 3 are the when and arrow keyword terminals.
	 */
	public static final int i_pt = 0;
	public static final int i__G_1 = 1;
	public static final int i_cond = 2;
	public static final int i__G_3 = 3;
	public static final int i_e = 4;
	/**
	 * Child names by position, read by getNameOfChild and by the reify error trace, so the order
	 * must match the i_ constants.
	 */
	public static final String[] childNames = {"pt", "_G_1", "cond", "_G_3", "e"};
	public static final String[] childTypes = {null, null, null, null, null};
	/**
	 * Synthesized equations indexed by attribute number on MatchRule; slots not set by
	 * initProductionAttributeDefinitions stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Inherited equations per child; the static block allocates only rows 0, 2 and 4, so the rows
	 * for the terminals at 1 and 3 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static { childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PmatchRuleWhen_c> prodleton = new Prodleton();
	public static final NodeFactory<NMatchRule> factory = new Factory();

	/**
	 * Each child field first holds what the constructor received, possibly a thunk, and its getter
	 * replaces it with the demanded value.
	 */
	private Object child_pt;
	private Object child__G_1;
	private Object child_cond;
	private Object child__G_3;
	private Object child_e;
	/**
	 * Stores the children as given without demanding any of them; origin and isUnique go to the
	 * NMatchRule superclass.
	 */
	public PmatchRuleWhen_c(final NOriginInfo origin, final boolean isUnique, final Object c_pt, final Object c__G_1, final Object c_cond, final Object c__G_3, final Object c_e) {
		super(origin, isUnique);
		this.child_pt = c_pt;
		this.child__G_1 = c__G_1;
		this.child_cond = c_cond;
		this.child__G_3 = c__G_3;
		this.child_e = c_e;
	}
	/**
	 * Convenience constructors default isUnique to false; the shorter one also leaves the origin
	 * null.
	 */
	public PmatchRuleWhen_c(final NOriginInfo origin, final Object c_pt, final Object c__G_1, final Object c_cond, final Object c__G_3, final Object c_e) { this(origin, false, c_pt, c__G_1, c_cond, c__G_3, c_e); }
	public PmatchRuleWhen_c(final Object c_pt, final Object c__G_1, final Object c_cond, final Object c__G_3, final Object c_e) { this(null, false, c_pt, c__G_1, c_cond, c__G_3, c_e); }
	/**
	 * Demands the child, casts it and caches the result in the field; a wrong child type fails
	 * here with ClassCastException.
	 */
	public final NPatternList getChild_pt() { final NPatternList r = (NPatternList) Util.demand(child_pt); child_pt = r; return r; }
	public final TWhen_kwd getChild__G_1() { final TWhen_kwd r = (TWhen_kwd) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_cond() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_cond); child_cond = r; return r; }
	/**
	 * Position 3 holds the arrow terminal here, because this rule has no matches keyword or
	 * pattern.
	 */
	public final TArrow_kwd getChild__G_3() { final TArrow_kwd r = (TArrow_kwd) Util.demand(child__G_3); child__G_3 = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:matchRuleWhen_c"; }
	@Override public int getNumberOfChildren() { return 5; }
	/**
	 * Forcing accessor by position; an index outside 0 to 4 yields null, whereas getNameOfChild
	 * throws for the same index.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_pt(); case 1: return getChild__G_1(); case 2: return getChild_cond(); case 3: return getChild__G_3(); case 4: return getChild_e(); default: return null; } }
	/**
	 * Returns the field without demanding it, so the result can still be a thunk.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_pt; case 1: return child__G_1; case 2: return child_cond; case 3: return child__G_3; case 4: return child_e; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only the pattern list and the two expressions are decorable.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: case 2: case 4: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	/**
	 * Returns the shared static row, which is null for positions 1 and 3.
	 */
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Builds a copy sharing the same child references and isUnique flag, with a fresh origin that
	 * records this node and, when given, the redex.
	 */
	@Override public NMatchRule duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PmatchRuleWhen_c(oi, isUnique, child_pt, child__G_1, child_cond, child__G_3, child_e);
	}
	/**
	 * Shares the children like duplicate, but uses the given origin info as it is.
	 */
	@Override public NMatchRule updateOriginInfo(final NOriginInfo oi) { return new PmatchRuleWhen_c(oi, isUnique, child_pt, child__G_1, child_cond, child__G_3, child_e); }
	/**
	 * There are no annotations, so the same instance is returned.
	 */
	@Override public PmatchRuleWhen_c updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"); }

	/**
	 * Must run after the static block allocates rows 0, 2 and 4, because every assignment indexes
	 * into one of those rows.
	 */
	static void initProductionAttributeDefinitions() {
		// The pattern list receives the rule's grammarName, config, frame and env unchanged; the
		// condition and the result expression get the same four copies below.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MatchRule);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
		// The pattern list starts from an empty pattern-variable environment, not one inherited
		// from the rule.
		childInheritedAttributes[0][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = context -> ConsCell.nil;
		// The condition at position 2 receives the four attributes through the Expr attribute
		// numbers.
		childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MatchRule);
		childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
		childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
		childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
		// The result expression is now at position 4 and receives the same four attributes as the
		// condition.
		childInheritedAttributes[4][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MatchRule);
		childInheritedAttributes[4][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule);
		childInheritedAttributes[4][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule);
		childInheritedAttributes[4][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
		// Builds a single-element list whose PmatchRule takes the decorated pattern list's
		// patternList, the guard just(pair(cond, nothing)) and e. The second pair component is the
		// shared nothing singleton because this rule has no matches pattern. For xs when c -> r
		// the guard is just(pair(c, nothing)) and the body is r.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> new ConsCell(new PmatchRule(context.originCtx.makeNewConstructionOrigin(true), false, context.childDecorated(0).synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList), new silver.core.Pjust(new silver.core.Ppair(false, context.childAsIsLazy(2), silver.core.Pnothing.singleton)), context.childAsIsLazy(4)), ConsCell.nil);
		// Joins the three decorated children's unparse strings with " when " and " -> ", and the
		// terminals contribute nothing. For example, xs, c and r give xs when c -> r. Each part is
		// cast to StringCatter.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> new StringCatter(new StringCatter(new StringCatter(new StringCatter((StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList), new StringCatter(" when ")), (StringCatter) context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new StringCatter(" -> ")), (StringCatter) context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
	}

	@Override public RTTIManager.Prodleton<PmatchRuleWhen_c> getProdleton() { return prodleton; }

	/**
	 * Reflection descriptor that rebuilds this production from an AST and reports its shape: five
	 * children and no annotations.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PmatchRuleWhen_c> {
		/**
		 * Checks the requested type, the arity and the annotations, then reifies each child in
		 * position order before building the node.
		 */
		@Override public PmatchRuleWhen_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule");
			// Fails before touching any child if the requested result type does not unify with
			// MatchRule.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRuleWhen_c AST.");
			// Arity must be exactly 5, so a malformed AST fails with SilverError rather than an
			// index error in the loop.
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:extension:patternmatching:matchRuleWhen_c expected 5 child(ren), but got " + childASTs.length + ".");
			// Any annotation name is an error; annotationASTs is never read.
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:matchRuleWhen_c expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[5];
			// Expected types by position: PatternList, When_kwd, Expr, Arrow_kwd, Expr.
			final TypeRep[] t = {new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), new BaseTypeRep("silver:compiler:extension:patternmatching:When_kwd"), new BaseTypeRep("silver:compiler:definition:core:Expr"), new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd"), new BaseTypeRep("silver:compiler:definition:core:Expr")};
			for (int i = 0; i < 5; i++) {
				// A failing child is rethrown as ChildReifyTraceException with the production
				// name, the child name, the count 5 and its index i.
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRuleWhen_c", childNames[i], 5, i, e); }
			}
			// The origin records the source AST and the rules and is marked as set by reification;
			// isUnique starts false.
			return new PmatchRuleWhen_c(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2], c[3], c[4]);
		}
		/**
		 * Builds from a five-element array with no origin and ignores annos; a shorter array
		 * throws ArrayIndexOutOfBoundsException.
		 */
		@Override public PmatchRuleWhen_c constructDirect(final Object[] children, final Object[] annos) { return new PmatchRuleWhen_c(null, false, children[0], children[1], children[2], children[3], children[4]); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:matchRuleWhen_c"; }
		@Override public RTTIManager.Nonterminalton<NMatchRule> getNonterminalton() { return NMatchRule.nonterminalton; }
		/**
		 * Text of the Factory's curried function type.
		 */
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NMatchRule> {
		/**
		 * Takes the origin from the calling context's new-construction origin and ignores the
		 * annotations array.
		 */
		@Override public NMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PmatchRuleWhen_c(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]); }
		/**
		 * A five-argument function type applied in turn to PatternList, When_kwd, Expr, Arrow_kwd
		 * and Expr, and finally to the MatchRule result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:When_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:extension:patternmatching:Arrow_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:matchRuleWhen_c"; }
	}
}
