/*
 * Builds, from a list of match rules, one aspect production declaration. Its body defines the
 * given attribute on the aspect's left-hand side with a case expression over generated child
 * names. The static invoke does the work, and the node class around it holds the five arguments as
 * lazily forced children. Factory lets the runtime call invoke with a positional argument array.
 * Only children 2 and 3 are decorable and get inherited-attribute tables; each child getter forces
 * its stored thunk once and caches the result in the same field.
 */
package silver.compiler.extension.convenienceaspects;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;

import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.env.NEnv;
import silver.core.NPair;
import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.exceptions.TraceException;
import silver.compiler.definition.core.*;
import silver.compiler.extension.patternmatching.*;
import silver.core.NLocation;

/*
 * Function node that extracts an aspect attribute declaration from a rule list.
 * Holds the child accessors, the attribute tables and the name lookups.
 */
public final class PextractAspectAgDclFromRuleList extends FunctionNode {
	/**
	 * Child indices in the order of the constructor and invoke parameters; getNameOfChild,
	 * isChildDecorable and getChild all switch on these same numbers.
	 */
	public static final int i_rules = 0;
	public static final int i_aspectLHS = 1;
	public static final int i_aspectAttr = 2;
	public static final int i_eqKind = 3;
	public static final int i_env = 4;
	/**
	 * Local-attribute tables are sized from a shared count in Init, so every per-local array below
	 * has one slot per local and is indexed by the same key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, each -1, matching the five children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the decorable children (2 and 3, see isChildDecorable) get inherited-attribute
		// arrays, sized by the inherited-attribute count of their node types; the other entries
		// stay null.
		childInheritedAttributes[2] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
	}
	private Object child_rules;

	/**
	 * Forces the stored value with Util.demand and writes the result back, so later calls return
	 * the already evaluated list instead of re-forcing a thunk; the other getters follow the same
	 * pattern.
	 */
	public final ConsCell getChild_rules() {
		ConsCell result = (ConsCell) Util.demand(child_rules);
		child_rules = result;
		return result;
	}
	private Object child_aspectLHS;

	public final DecoratedNode getChild_aspectLHS() {
		DecoratedNode result = (DecoratedNode) Util.demand(child_aspectLHS);
		child_aspectLHS = result;
		return result;
	}
	private Object child_aspectAttr;

	public final NQNameAttrOccur getChild_aspectAttr() {
		NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(child_aspectAttr);
		child_aspectAttr = result;
		return result;
	}
	private Object child_eqKind;

	public final NConvenienceAspectEquationKind getChild_eqKind() {
		NConvenienceAspectEquationKind result = (NConvenienceAspectEquationKind) Util.demand(child_eqKind);
		child_eqKind = result;
		return result;
	}
	private Object child_env;

	public final NEnv getChild_env() {
		NEnv result = (NEnv) Util.demand(child_env);
		child_env = result;
		return result;
	}

	/**
	 * Arguments may be thunks or values; nothing is forced here, only when a getter or getChild
	 * asks for it.
	 */
	public PextractAspectAgDclFromRuleList(final Object c_rules, final Object c_aspectLHS, final Object c_aspectAttr, final Object c_eqKind, final Object c_env) {
		super();
		this.child_rules = c_rules;
		this.child_aspectLHS = c_aspectLHS;
		this.child_aspectAttr = c_aspectAttr;
		this.child_eqKind = c_eqKind;
		this.child_env = c_env;
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
		case 0: return "rules";
		case 1: return "aspectLHS";
		case 2: return "aspectAttr";
		case 3: return "eqKind";
		case 4: return "env";
		default: return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
		case 0: return false;
		case 1: return false;
		case 2: return true;
		case 3: return true;
		case 4: return false;
		default: return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_rules();
		case 1: return getChild_aspectLHS();
		case 2: return getChild_aspectAttr();
		case 3: return getChild_eqKind();
		case 4: return getChild_env();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_rules;
		case 1: return child_aspectLHS;
		case 2: return child_aspectAttr;
		case 3: return child_eqKind;
		case 4: return child_env;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList";
	}

	/**
	 * The aspect of the group's production: {@code aspect production p lhs ::= n1 ... nk { lhs.attr = case n1, ..., nk of <the rules' sub-patterns> end; }},
	 * the names taken from the first rule; a wildcard or variable head gives wildcards and binds the variable to the left-hand side.
	 */
	public static NPair invoke(final OriginContext originCtx, final Object c_rules, final Object c_aspectLHS, final Object c_aspectAttr, final Object c_eqKind, final Object c_env) {
		try {
			// Forcing the list is needed to read its head; the first rule is kept lazy and later
			// drives the generated names, the wildcards for non-production heads, and the
			// production being aspected.
			final ConsCell rules = (ConsCell) Util.demand(c_rules);
			final Object first = rules.headLazy();
			final NLocation l = silver.core.PbogusLoc.invoke(originCtx);
			// Unparses the decorated left-hand side to text so it can be reused as a plain name.
			final String lhsText = ((DecoratedNode) Util.demand(c_aspectLHS)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS).toString();
			// Drops any type annotation after "::": for example "top::Expr" gives "top", while
			// "top" stays "top"; surrounding spaces are trimmed either way.
			final StringCatter lhs = new StringCatter(lhsText.contains("::") ? lhsText.substring(0, lhsText.indexOf("::")).trim() : lhsText.trim());
			final ConsCell names = PmakeGeneratedNamesFromMatchRule.invoke(originCtx, first);
			NAspectRHS rhs = new PaspectRHSElemNil(originCtx.makeNewConstructionOrigin(true), false);
			ConsCell scrutinees = ConsCell.nil, newRules = ConsCell.nil;
			final java.util.ArrayList<Object> ns = new java.util.ArrayList<>();
			// Copies the generated names into a list so they can be walked backwards, because
			// ConsCell can only be built by prepending.
			for (ConsCell c = names; !c.nil(); c = c.tail()) ns.add(c.headLazy());
			// Walking from the last name to the first and prepending keeps both the
			// right-hand-side elements and the scrutinee expressions in the same order as the
			// names: for names n1, n2 the loop adds n2 first, then n1, giving n1, n2.
			for (int k = ns.size() - 1; k >= 0; k--) {
				// Each child becomes a full right-hand-side element with a fresh type, so the
				// aspect signature names every child and does not constrain its type.
				rhs = new PaspectRHSElemCons(originCtx.makeNewConstructionOrigin(true), false, new PaspectRHSElemFull(originCtx.makeNewConstructionOrigin(true), false, new PelemNotShared(originCtx.makeNewConstructionOrigin(true), false), ns.get(k), silver.compiler.definition.type.PfreshType.invoke(originCtx)), rhs);
				// The scrutinee for each position is a plain reference to the same generated name,
				// so the case expression matches on exactly the aspect's children.
				scrutinees = new ConsCell(new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, ns.get(k))), scrutinees);
			}
			final java.util.ArrayList<Object> rs = new java.util.ArrayList<>();
			for (ConsCell c = rules; !c.nil(); c = c.tail()) rs.add(Util.demand(c.head()));
			// Same reverse-and-prepend pattern as above, so the rewritten rules keep the order of
			// the input rules, which matters for first-match case semantics.
			for (int k = rs.size() - 1; k >= 0; k--) {
				final PmatchRule_c r = (PmatchRule_c) rs.get(k);
				// Each rule's head pattern chooses its rewrite: a production application keeps its
				// sub-patterns and original expression unchanged.
				final NPattern h = PextractHeadPatternFromMatchRule.invoke(originCtx, r);
				// Otherwise the head is replaced by wildcards shaped after the first rule's
				// pattern list, and the expression is rewritten against the original pattern and
				// the left-hand side.
				newRules = new ConsCell(h instanceof PprodAppPattern
					? new PmatchRule_c(originCtx.makeNewConstructionOrigin(true), false, ((PprodAppPattern) h).getChild_ps(), new TArrow_kwd(new StringCatter("->"), l), r.getChild_e())
					: new PmatchRule_c(originCtx.makeNewConstructionOrigin(true), false, PmakeWildcardsFromMatchRule.invoke(originCtx, first), new TArrow_kwd(new StringCatter("->"), l), PmakeWildcardExprFromPatternList.invoke(originCtx, r.getChild_pt(), c_aspectLHS, r.getChild_e())), newRules);
			}
			// All keyword tokens share the same placeholder location from PbogusLoc, since this
			// syntax is generated and has no source position.
			final NExpr cse = new PcaseExpr_c(originCtx.makeNewConstructionOrigin(true), false, new TCase_kwd(new StringCatter("case"), l), PmakeExprsFromExprList.invoke(originCtx, scrutinees),
				new TOf_kwd(new StringCatter("of"), l), new TOpt_Vbar_t(new StringCatter("|"), l), PmakeMRuleListFromListMatchRules.invoke(originCtx, newRules), new TEnd_kwd(new StringCatter("end"), l));
			// The single statement is lhs.attr = case ...; the left-hand side reuses the name
			// stripped from the aspect LHS, so it matches the name in the signature below.
			final NProductionStmt eq = new PattributeDef(originCtx.makeNewConstructionOrigin(true), false, new PconcreteDefLHS(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, Pname.invoke(originCtx, lhs))),
				new TDot_t(new StringCatter("."), l), c_aspectAttr, new TEqual_t(new StringCatter("="), l), cse, new TSemi_t(new StringCatter(";"), l));
			// The aspected production comes from the first rule's head; the cast requires that
			// head to be a production application, and a failure there surfaces as the
			// TraceException below.
			final NAGDcl dcl = new PaspectProductionDcl(originCtx.makeNewConstructionOrigin(true), false, new TAspect_kwd(new StringCatter("aspect"), l), new TProduction_kwd(new StringCatter("production"), l),
				((PprodAppPattern) PextractHeadPatternFromMatchRule.invoke(originCtx, first)).getChild_prod(),
				new PaspectProductionSignature(originCtx.makeNewConstructionOrigin(true), false, new PaspectProductionLHSFull(originCtx.makeNewConstructionOrigin(true), false, Pname.invoke(originCtx, lhs), silver.compiler.definition.type.PfreshType.invoke(originCtx)), new TCCEQ_t(new StringCatter("::="), l), rhs),
				new PproductionBody(originCtx.makeNewConstructionOrigin(true), false, new TLCurly_t(new StringCatter("{"), l), new PproductionStmtsSnoc(originCtx.makeNewConstructionOrigin(true), false, new PproductionStmtsNil(originCtx.makeNewConstructionOrigin(true), false), eq), new TRCurly_t(new StringCatter("}"), l)));
			// The second pair component is always an empty message list; any error is reported by
			// the exception rather than as messages.
			return new silver.core.Ppair(false, dcl, ConsCell.nil);
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList", t); }
	}

	public static final class Factory extends NodeFactory<NPair> {
		/**
		 * Maps the positional arguments in order to rules, aspectLHS, aspectAttr, eqKind and env;
		 * named arguments are ignored.
		 */
		@Override public NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PextractAspectAgDclFromRuleList.invoke(originCtx, args[0], args[1], args[2], args[3], args[4]); }
		/**
		 * Builds the curried function type from five arguments (a MatchRule list, a decorated
		 * ConvAspectLHS, QNameAttrOccur, ConvenienceAspectEquationKind and Env) to a pair of AGDcl
		 * and a Message list, nesting one AppTypeRep per argument.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:AGDcl")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")))); }
		@Override public String toString() { return "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList"; }
	}

	public static final NodeFactory<NPair> factory = new Factory();
}
