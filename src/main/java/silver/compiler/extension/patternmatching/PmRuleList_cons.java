/*
 * Represents a rule list made of a head match rule, a bar token and the remaining rule list, and
 * computes the list's attributes. The four inherited values grammarName, config, frame and env
 * pass unchanged from this node to the head rule and to the tail list. The matchRuleList, pattern
 * size, free variables and unparse attributes are built from the children's results. Children are
 * held unforced and demanded on first typed access. The nested Prodleton rebuilds the node from an
 * AST during reification, and the Factory builds it from an origin context and a child array.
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

/** Production silver:compiler:extension:patternmatching:mRuleList_cons. */
public final class PmRuleList_cons extends NMRuleList {
	/**
	 * Positions of the children in getChild, getChildLazy and the per-child tables: head rule 0,
	 * bar token 1, tail list 2.
	 */
	public static final int i_h = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	public static final String[] childNames = {"h", "_G_1", "t"};
	public static final String[] childTypes = {null, null, null};
	/**
	 * Indexed by MRuleList's synthesized attribute numbers; the entries stay null until
	 * initProductionAttributeDefinitions fills the four that this production defines.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Row 1 is left null because the bar token is not decorated; rows 0 and 2 are sized for
	 * MatchRule and MRuleList inherited attributes respectively.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static { childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs]; childInheritedAttributes[2] = new Lazy[NMRuleList.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PmRuleList_cons> prodleton = new Prodleton();
	public static final NodeFactory<NMRuleList> factory = new Factory();

	/**
	 * Each child field holds either a thunk or the forced value; the typed getters replace the
	 * thunk with its result.
	 */
	private Object child_h;
	private Object child__G_1;
	private Object child_t;
	/**
	 * isUnique goes to the base class and is carried into every copy made by duplicate and
	 * updateOriginInfo.
	 */
	public PmRuleList_cons(final NOriginInfo origin, final boolean isUnique, final Object c_h, final Object c__G_1, final Object c_t) {
		super(origin, isUnique);
		this.child_h = c_h;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}
	public PmRuleList_cons(final NOriginInfo origin, final Object c_h, final Object c__G_1, final Object c_t) { this(origin, false, c_h, c__G_1, c_t); }
	public PmRuleList_cons(final Object c_h, final Object c__G_1, final Object c_t) { this(null, false, c_h, c__G_1, c_t); }
	/**
	 * Demands the stored value and writes the result back into the field, so later calls and
	 * getChild reuse the forced node instead of demanding it again; a value of another type fails
	 * the cast with ClassCastException.
	 */
	public final NMatchRule getChild_h() { final NMatchRule r = (NMatchRule) Util.demand(child_h); child_h = r; return r; }
	public final TVbar_kwd getChild__G_1() { final TVbar_kwd r = (TVbar_kwd) Util.demand(child__G_1); child__G_1 = r; return r; }
	public final NMRuleList getChild_t() { final NMRuleList r = (NMRuleList) Util.demand(child_t); child_t = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:mRuleList_cons"; }
	@Override public int getNumberOfChildren() { return 3; }
	/**
	 * Indices outside 0 to 2 return null rather than throwing, unlike getNameOfChild, which
	 * indexes the array directly.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_h(); case 1: return getChild__G_1(); case 2: return getChild_t(); default: return null; } }
	/**
	 * Returns the stored value without demanding it, so the result may still be an unevaluated
	 * thunk.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_h; case 1: return child__G_1; case 2: return child_t; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only the head rule and the tail list are decorated; the bar terminal at index 1 is not,
	 * which matches its null row in childInheritedAttributes.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The new origin info points back to this node, and also to the redex when one is given. The
	 * copy shares the same unforced children instead of demanding them.
	 */
	@Override public NMRuleList duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PmRuleList_cons(oi, isUnique, child_h, child__G_1, child_t);
	}
	@Override public NMRuleList updateOriginInfo(final NOriginInfo oi) { return new PmRuleList_cons(oi, isUnique, child_h, child__G_1, child_t); }
	/**
	 * The production has no annotations, so there is nothing to replace and the same node is
	 * returned.
	 */
	@Override public PmRuleList_cons updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"); }

	/**
	 * Fills the attribute tables; until this runs, every lambda slot is null.
	 */
	static void initProductionAttributeDefinitions() {
		// Each of the four inherited attributes the head rule needs is read from the same
		// attribute on this list, so the rule sees the enclosing grammar name, config, frame and
		// env unchanged.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MRuleList);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
		// The tail list receives the same four values, so every rule down the chain shares one
		// environment.
		childInheritedAttributes[2][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MRuleList);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
		childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
		// Joins the head rule's own list of rules with the tail's list. The tail's value is passed
		// as a lazy reference, so the rest of the chain is evaluated only when the combined list
		// is walked that far.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> common.AppendCell.append((ConsCell) context.childDecorated(0).synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList));
		// Takes the first rule of the head's matchRuleList, which must be a matchRule or the cast
		// fails, and counts its patterns. For example, a head rule written with patterns a, b
		// gives 2; rules in the tail do not affect the number.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> Integer.valueOf(((PmatchRule) Util.demand(((ConsCell) context.childDecorated(0).synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule)).head())).getChild_pl().length());
		// Uses this node's own combined matchRuleList rather than the children directly: each
		// collected rule is decorated with this list's frame, and their free variables are united.
		synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> PmatchRule.freeVarsOf(context, (ConsCell) context.synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList), Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
		// Puts " | " between the head's text and the tail's text; with head "x -> 1" and tail "y
		// -> 2", the result is "x -> 1 | y -> 2".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> new StringCatter(new StringCatter((StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule), new StringCatter(" | ")), (StringCatter) context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList));
	}

	@Override public RTTIManager.Prodleton<PmRuleList_cons> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PmRuleList_cons> {
		/**
		 * Checks the requested type, the child count and the absence of annotations before
		 * reifying any child, so a malformed AST fails with a SilverError naming this production.
		 */
		@Override public PmRuleList_cons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:mRuleList_cons AST.");
			// For example, an AST with 2 children fails here with "expected 3 child(ren), but got
			// 2.".
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_cons expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_cons expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			// Expected types in child index order; each child AST is reified against the type at
			// the same position.
			final TypeRep[] t = {new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd"), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")};
			for (int i = 0; i < 3; i++) {
				// A failure in any child is rethrown as a ChildReifyTraceException that records
				// the child's name and its index out of 3.
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_cons", childNames[i], 3, i, e); }
			}
			// The origin records the source AST and marks the node as set from reification; a
			// reified node is never unique.
			return new PmRuleList_cons(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2]);
		}
		/**
		 * Builds the node with no origin info and not unique; annos is ignored since the
		 * production has none.
		 */
		@Override public PmRuleList_cons constructDirect(final Object[] children, final Object[] annos) { return new PmRuleList_cons(null, false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:mRuleList_cons"; }
		@Override public RTTIManager.Nonterminalton<NMRuleList> getNonterminalton() { return NMRuleList.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NMRuleList> {
		/**
		 * Makes a fresh construction origin from the context; the annotations array is ignored.
		 */
		@Override public NMRuleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PmRuleList_cons(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * Curried function type taking MatchRule, Vbar_kwd and MRuleList, in that order, and
		 * returning MRuleList.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:Vbar_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:mRuleList_cons"; }
	}
}
