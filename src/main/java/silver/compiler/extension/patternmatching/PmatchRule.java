/*
 * Represents a single match rule, made of a list of already decorated patterns, an optional guard
 * and a result expression; the guard pairs an expression with an optional pattern. Only the result
 * expression is decorated through the framework, and it receives the rule's frame. The patterns
 * are read as they are, and the guard expression is decorated on demand when free variables are
 * computed. Free variables are the body's and guard's free names minus every name bound by the
 * patterns and by the guard's pattern; these bound names are found by walking pattern trees with
 * boundNames. The static freeVarsOf unites this result over a list of rules and is called by both
 * rule list productions.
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

/** Production silver:compiler:extension:patternmatching:matchRule. */
public final class PmatchRule extends NAbstractMatchRule {
	/**
	 * Children: pattern list 0, optional guard 1, body expression 2.
	 */
	public static final int i_pl = 0;
	public static final int i_cond = 1;
	public static final int i_e = 2;
	public static final String[] childNames = {"pl", "cond", "e"};
	public static final String[] childTypes = {null, null, null};
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Rows 0 and 1 stay null because the pattern list and the guard are not decorated through this
	 * table; row 2 is sized for Expr.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static { childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs]; }
	public static final RTTIManager.Prodleton<PmatchRule> prodleton = new Prodleton();
	public static final NodeFactory<NAbstractMatchRule> factory = new Factory();

	/**
	 * Each child field holds a thunk or a forced value; the getters store the forced value back.
	 */
	private Object child_pl;
	private Object child_cond;
	private Object child_e;
	public PmatchRule(final NOriginInfo origin, final boolean isUnique, final Object c_pl, final Object c_cond, final Object c_e) {
		super(origin, isUnique);
		this.child_pl = c_pl;
		this.child_cond = c_cond;
		this.child_e = c_e;
	}
	public PmatchRule(final NOriginInfo origin, final Object c_pl, final Object c_cond, final Object c_e) { this(origin, false, c_pl, c_cond, c_e); }
	public PmatchRule(final Object c_pl, final Object c_cond, final Object c_e) { this(null, false, c_pl, c_cond, c_e); }
	/**
	 * The pattern list is demanded and cached as a ConsCell; its elements are left as they are.
	 */
	public final ConsCell getChild_pl() { final ConsCell r = (ConsCell) Util.demand(child_pl); child_pl = r; return r; }
	/**
	 * The guard is a Maybe; when present, it wraps a pair of the guard expression and an optional
	 * pattern to match that expression against.
	 */
	public final silver.core.NMaybe getChild_cond() { final silver.core.NMaybe r = (silver.core.NMaybe) Util.demand(child_cond); child_cond = r; return r; }
	public final silver.compiler.definition.core.NExpr getChild_e() { final silver.compiler.definition.core.NExpr r = (silver.compiler.definition.core.NExpr) Util.demand(child_e); child_e = r; return r; }

	@Override public String getName() { return "silver:compiler:extension:patternmatching:matchRule"; }
	@Override public int getNumberOfChildren() { return 3; }
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_pl(); case 1: return getChild_cond(); case 2: return getChild_e(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_pl; case 1: return child_cond; case 2: return child_e; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * Only the body expression is decorated by the framework; the pattern list and the guard are
	 * reached through childAsIs.
	 */
	@Override public boolean isChildDecorable(final int i) { switch (i) { case 2: return true; default: return false; } }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * The copy shares the same unforced children and keeps isUnique; its origin info points at
	 * this node and at the redex if one is given.
	 */
	@Override public NAbstractMatchRule duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi = redex != null ? new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PmatchRule(oi, isUnique, child_pl, child_cond, child_e);
	}
	@Override public NAbstractMatchRule updateOriginInfo(final NOriginInfo oi) { return new PmatchRule(oi, isUnique, child_pl, child_cond, child_e); }
	/**
	 * No annotations exist, so the node is returned unchanged.
	 */
	@Override public PmatchRule updateAnnos(final Object[] annos) { return this; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"); }
	/** The free variables of each rule of a list, decorated with the frame at slot {@code frame} of {@code context}: their union. */
	public static Object freeVarsOf(final DecoratedNode context, final ConsCell rules, final int frame) {
		// Starts from an empty String-ordered set, so an empty rule list yields an empty set. Each
		// rule is then decorated afresh with only its frame supplied, read lazily from the given
		// slot of context, and its freeVars is united in. For example, rules with free names {a}
		// and {a, b} give {a, b}.
		Object r = silver.util.treeset.PfromList.invoke(context.originCtx, new silver.core.Isilver_core_Ord_String(), ConsCell.nil);
		for (ConsCell l = rules; !l.nil(); l = l.tail())
			r = silver.util.treeset.Punion.invoke(context.originCtx, r, ((Node) Util.demand(l.head())).decorate(context, Util.populateInh(NAbstractMatchRule.num_inh_attrs, new int[] {Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_AbstractMatchRule}, new Lazy[] {c -> context.inherited(frame)}), null).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_AbstractMatchRule));
		return r;
	}
	/** The names a pattern binds. */
	static ConsCell boundNames(final Node p) {
		// A variable pattern binds exactly the name of its Name child, giving a one-element list.
		if (p instanceof PvarPattern) return new ConsCell(((Node) ((PvarPattern) p).getChild_v()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ConsCell.nil);
		// Constructor patterns, positional or named, bind whatever their subpattern list binds.
		if (p instanceof PprodAppPattern) return boundNames(((PprodAppPattern) p).getChild_ps());
		if (p instanceof PprodAppPattern_named) return boundNames(((PprodAppPattern_named) p).getChild_ps());
		if (p instanceof PpatternList_one) return boundNames(((PpatternList_one) p).getChild_p());
		// Lists are concatenated in source order. For the more case, the first pattern's names
		// come before the rest; for the snoc case, the earlier list comes before the appended
		// pattern. Duplicates are kept.
		if (p instanceof PpatternList_more) return common.AppendCell.append(boundNames(((PpatternList_more) p).getChild_p()), boundNames(((PpatternList_more) p).getChild_ps()));
		if (p instanceof PpatternList_snoc) return common.AppendCell.append(boundNames(((PpatternList_snoc) p).getChild_ps()), boundNames(((PpatternList_snoc) p).getChild_p()));
		// Any other kind of node binds nothing.
		return ConsCell.nil;
	}

	/**
	 * Fills the attribute tables; their slots are null until this runs.
	 */
	static void initProductionAttributeDefinitions() {
		// The body expression receives the rule's own frame.
		childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
		// headPattern is the first element of the undecorated pattern list, so a rule is expected
		// to have at least one pattern.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = context -> Util.demand(((ConsCell) context.childAsIs(0)).head());
		// Reads patternIsVariable from that first pattern, which is already decorated and is used
		// directly.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = context -> ((DecoratedNode) Util.demand(((ConsCell) context.childAsIs(0)).head())).synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern);
		// True exactly when the guard child is a just value, whatever the pair inside it holds.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_hasCondition__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = context -> Boolean.valueOf(context.childAsIs(1) instanceof silver.core.Pjust);
		// Free variables of the rule are the body's plus the guard's, minus names bound by the
		// patterns and by the guard's pattern. With pattern x, body x + y and no guard, this is
		// {x, y} minus {x}, giving {y}.
		synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = context -> {
			final ConsCell pl = (ConsCell) context.childAsIs(0);
			ConsCell bound = ConsCell.nil;
			// Collects the names bound by every pattern, unwrapping each decorated pattern to its
			// node because boundNames dispatches on production classes.
			for (ConsCell l = pl; !l.nil(); l = l.tail()) bound = common.AppendCell.append(bound, boundNames(((DecoratedNode) Util.demand(l.head())).getNode()));
			Object fv = context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			final Object cond = context.childAsIs(1);
			// When a guard is present, the guard expression is decorated on the spot with only the
			// rule's frame supplied, and its free variables join the body's.
			if (cond instanceof silver.core.Pjust) {
				final silver.core.Ppair pr = (silver.core.Ppair) Util.demand(((silver.core.Pjust) cond).getChild__G_0());
				fv = silver.util.treeset.Punion.invoke(context.originCtx, fv, ((Node) Util.demand(pr.getAnno_silver_core_fst())).decorate(context, Util.populateInh(silver.compiler.definition.core.NExpr.num_inh_attrs, new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr}, new Lazy[] {c -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)}), null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
				final Object mp = Util.demand(pr.getAnno_silver_core_snd());
				// Names bound by the guard's own pattern are added to the bound list, so they are
				// removed from both the body's and the guard's free variables.
				if (mp instanceof silver.core.Pjust) bound = common.AppendCell.append(bound, boundNames((Node) Util.demand(((silver.core.Pjust) mp).getChild__G_0())));
			}
			// The bound names are turned into a set before the difference, so duplicates from
			// several patterns collapse.
			return silver.util.treeset.Pdifference.invoke(context.originCtx, fv, silver.util.treeset.PfromList.invoke(context.originCtx, new silver.core.Isilver_core_Ord_String(), bound));
		};
		// Produces the patterns, an optional when clause, an arrow and the body. For example,
		// patterns x, y with guard c matching p and body b give "x, y when c matches p -> b".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = context -> {
			StringCatter ps = new StringCatter("");
			// While the accumulated text is empty, no separator is inserted, so only the second
			// and later patterns are preceded by ", ".
			for (ConsCell l = (ConsCell) context.childAsIs(0); !l.nil(); l = l.tail()) ps = new StringCatter(ps == null || ps.toString().isEmpty() ? ps : new StringCatter(ps, new StringCatter(", ")), (StringCatter) ((DecoratedNode) Util.demand(l.head())).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern));
			final Object cond = context.childAsIs(1);
			StringCatter when = new StringCatter("");
			// Without a guard, the when text stays empty and the result is just the patterns, the
			// arrow and the body.
			if (cond instanceof silver.core.Pjust) {
				final silver.core.Ppair pr = (silver.core.Ppair) Util.demand(((silver.core.Pjust) cond).getChild__G_0());
				when = new StringCatter(new StringCatter(" when "), (StringCatter) ((Node) Util.demand(pr.getAnno_silver_core_fst())).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
				final Object mp = Util.demand(pr.getAnno_silver_core_snd());
				if (mp instanceof silver.core.Pjust) when = new StringCatter(when, new StringCatter(new StringCatter(" matches "), (StringCatter) ((Node) Util.demand(((silver.core.Pjust) mp).getChild__G_0())).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)));
			}
			return new StringCatter(new StringCatter(ps, when), new StringCatter(new StringCatter(" -> "), (StringCatter) context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)));
		};
	}

	@Override public RTTIManager.Prodleton<PmatchRule> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PmatchRule> {
		/**
		 * Checks that the requested type unifies with AbstractMatchRule, that there are exactly
		 * three children and that there are no annotations; otherwise it throws a SilverError
		 * naming this production.
		 */
		@Override public PmatchRule reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRule AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule expected 3 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[3];
			// Expected child types in index order: a list of decorated Patterns, a Maybe of a pair
			// of Expr and Maybe Pattern, and an Expr.
			final TypeRep[] t = {new AppTypeRep(new BaseTypeRep("[]"), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new BaseTypeRep("silver:compiler:definition:core:Expr")};
			for (int i = 0; i < 3; i++) {
				// A child's failure is rethrown with the child's name and its index out of 3.
				try { c[i] = Reflection.reify(rules, t[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", childNames[i], 3, i, e); }
			}
			// The node is marked as coming from reification and is never unique.
			return new PmatchRule(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c[0], c[1], c[2]);
		}
		/**
		 * Built without origin info; annos is ignored.
		 */
		@Override public PmatchRule constructDirect(final Object[] children, final Object[] annos) { return new PmatchRule(null, false, children[0], children[1], children[2]); }
		@Override public String getName() { return "silver:compiler:extension:patternmatching:matchRule"; }
		@Override public RTTIManager.Nonterminalton<NAbstractMatchRule> getNonterminalton() { return NAbstractMatchRule.nonterminalton; }
		@Override public String getTypeUnparse() { return factory.getType().toString(); }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NAbstractMatchRule> {
		/**
		 * Makes a fresh construction origin from the context; annotations are not used.
		 */
		@Override public NAbstractMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PmatchRule(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]); }
		/**
		 * Curried function type from the pattern list, the guard and the body Expr to
		 * AbstractMatchRule, matching the child types that reify checks.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:matchRule"; }
	}
}
