/*
 * Represents a rule list holding exactly one match rule, and computes its attributes by passing
 * the rule's results straight through. The grammar name, config, frame and env given to the list
 * are handed on unchanged to the single child, and matchRuleList and unparse are taken directly
 * from it. Pattern size and free variables are computed the same way as for a list with a tail:
 * from the first collected match rule and from this list's frame respectively. The Prodleton
 * rebuilds the node from an AST, and the Factory builds it from an origin context.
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

/** Production silver:compiler:extension:patternmatching:mRuleList_one. */
public final class PmRuleList_one extends NMRuleList {
	/**
	 * The lone match rule is child 0 and is the only child.
	 */
	public static final int i_m = 0;
	public static final String[] childNames = {"m"};
	public static final String[] childTypes = {null};
	/**
	 * Indexed by MRuleList's synthesized attribute numbers; each entry is null until
	 * initProductionAttributeDefinitions runs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single row, sized for MatchRule's inherited attributes, since the one child is the only
	 * thing decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static { childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PmRuleList_one> prodleton = new Prodleton();
	public static final NodeFactory<NMRuleList> factory = new Factory();

	/**
	 * Holds a thunk or the forced rule; getChild_m overwrites it with the forced value.
	 */
	private Object child_m;
	public PmRuleList_one(final NOriginInfo origin, final boolean isUnique, final Object c_m) {
		super(origin, isUnique);
		this.child_m = c_m;
	}
	public PmRuleList_one(final NOriginInfo origin, final Object c_m) { this(origin, false, c_m); }
	public PmRuleList_one(final Object c_m) { this(null, false, c_m); }
	/**
	 * Forces the child and stores the result back, so later calls skip demanding it; it fails with
	 * ClassCastException if the value is not a MatchRule.
	 */
	public final NMatchRule getChild_m() { final NMatchRule r = (NMatchRule) Util.demand(child_m); child_m = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:mRuleList_one"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Any index other than 0 yields null rather than an exception.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_m(); default: return null; } }
	/**
	 * Returns the raw stored value, which may still be an unevaluated thunk.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_m; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 0: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The copy shares the unforced child and keeps isUnique; its origin info points back to this
	 * node and, when one is given, to the redex.
	 */
	@Override public NMRuleList duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PmRuleList_one(oi, isUnique, child_m);
	}
	@Override public NMRuleList updateOriginInfo(final NOriginInfo oi) { return new PmRuleList_one(oi, isUnique, child_m); }
	/**
	 * There are no annotations, so the node is returned as it is.
	 */
	@Override public PmRuleList_one updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"); }

	static void initProductionAttributeDefinitions() {
		// The rule receives the four inherited values of this list unchanged.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MRuleList);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList);
		childInheritedAttributes[0][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
		childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
		// With no tail to join, the list is exactly the rule's own matchRuleList.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.childDecorated(0).synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
		// Counts the patterns of the first rule in that list, which must be a matchRule or the
		// cast fails; a rule with patterns a, b, c gives 3.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> Integer.valueOf(((PmatchRule) Util.demand(((ConsCell) context.childDecorated(0).synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule)).head())).getChild_pl().length());
		// Decorates each rule of this node's matchRuleList with this list's frame and unites their
		// free variables through PmatchRule.freeVarsOf.
		synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> PmatchRule.freeVarsOf(context, (ConsCell) context.synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList), Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
		// Unlike the cons case, no bar is added: the text is the rule's own unparse.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule);
	}

	@Override public RTTIManager.Prodleton<PmRuleList_one> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PmRuleList_one> {
		/**
		 * Validates the expected type, exactly one child and no annotations before reifying, and
		 * raises a SilverError naming this production otherwise.
		 */
		@Override public PmRuleList_one reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:mRuleList_one AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_one expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_one expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			// The single child is reified as a MatchRule.
			final TypeRep[] t = {new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")};
			for (int i = 0; i < 1; i++) {
				// A failure is wrapped with the child name m and index 0 of 1.
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_one", childNames[i], 1, i, e); }
			}
			// The origin info records the source AST and that the node came from reification.
			return new PmRuleList_one(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0]);
		}
		/**
		 * Builds the node without origin info; annos is ignored.
		 */
		@Override public PmRuleList_one constructDirect(final Object[] children, final Object[] annos) { return new PmRuleList_one(null, false, children[0]); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:mRuleList_one"; }
		@Override public RTTIManager.Nonterminalton<NMRuleList> getNonterminalton() { return NMRuleList.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NMRuleList> {
		/**
		 * Makes a fresh construction origin from the context; annotations are ignored.
		 */
		@Override public NMRuleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PmRuleList_one(originCtx.makeNewConstructionOrigin(true), false, children[0]); }
		/**
		 * Function type from one MatchRule to MRuleList.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:mRuleList_one"; }
	}
}
