/*
 * Tests the pattern-matching extension on small trees built by hand after
 * silver.compiler.Main.init. Most tests make envs for a nonterminal t:Expr with productions t:leaf
 * (no children), t:node (two children) and t:fwd (one child, forwarding), then make rules whose
 * patterns are decorated in that env. The tests cover how rules are split into groups and compiled
 * into nested let and match expressions, free variables, pattern and rule attributes, wildcard
 * detection, concrete-to-abstract rule lists, the forward of a concrete case, completeness
 * counterexamples and overlap errors. The helpers only build syntax or decorate it; they share no
 * state beyond the origin context.
 */
package silver.compiler.extension.patternmatching;

import static org.junit.jupiter.api.Assertions.*;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;
import java.util.TreeSet;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.extension.convenienceaspects.PisWildcardMatchRule;

class PatternMatchingTest {
	/**
	 * Origin context with no node, passed to every invoke call.
	 */
	static final OriginContext CTX = new OriginContext((Node) null, null);

	/**
	 * Registers the grammar once before any test; RTTIManager lookups and Init indices depend on
	 * it.
	 */
	@BeforeAll static void init() {
		silver.compiler.Main.init();
	}

	/**
	 * Decorates with no inherited attributes, so it fits only nodes whose tested attributes need
	 * none.
	 */
	static DecoratedNode dec(final Node n) { return n.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null); }
	/**
	 * An expression that refers to a plain, unqualified name s.
	 */
	static PbaseExpr var(final String s) { return new PbaseExpr(null, false, new PqNameId(null, false, Pname.invoke(CTX, new StringCatter(s)))); }
	/**
	 * A variable pattern that binds s.
	 */
	static PvarPattern vp(final String s) { return new PvarPattern(null, false, Pname.invoke(CTX, new StringCatter(s))); }
	/**
	 * A wildcard pattern, which binds nothing.
	 */
	static PwildcPattern wp() { return new PwildcPattern(null, false, new TUnderScore_t(new StringCatter("_"), null)); }
	/**
	 * Builds `a && b`, which gives one expression with two free names.
	 */
	static Node and(final Node a, final Node b) { return new silver.compiler.definition.core.Pand(null, false, a, new silver.compiler.definition.core.TAnd_t(new StringCatter("&&"), null), b); }
	/**
	 * Reads the freeVars attribute of a rule decorated with no inherited attributes; the result is
	 * a java.util.Set.
	 */
	static Object fv(final NAbstractMatchRule r) { return dec(r).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_AbstractMatchRule); }

	/**
	 * The rules are leaf, node, fwd, x, leaf2 in that order; the grouping below shows how their
	 * order and kinds decide the groups.
	 */
	@Test void caseRulesSplitIntoGroupsAndCompile() {
		// t:leaf() and t:node(_, _) build t:Expr and do not forward, t:fwd(_) forwards
		final silver.compiler.definition.env.NEnv env = new silver.compiler.definition.env.PnewScopeEnv(false, prodDefs("t:leaf", 0, false, prodDefs("t:node", 2, false, prodDefs("t:fwd", 1, true, ConsCell.nil))), silver.compiler.definition.env.PemptyEnv.singleton);
		// x is a rule whose single pattern is the variable x and whose body is x; leaf2 repeats
		// leaf after it.
		final NAbstractMatchRule leaf = prodRule(env, "t:leaf", 0), node = prodRule(env, "t:node", 2), fwd = prodRule(env, "t:fwd", 1), x = new PmatchRule(null, false, new ConsCell(dec(vp("x")), ConsCell.nil), silver.core.Pnothing.singleton, var("x")), leaf2 = prodRule(env, "t:leaf", 0);
		final ConsCell ml = new ConsCell(leaf, new ConsCell(node, new ConsCell(fwd, new ConsCell(x, new ConsCell(leaf2, ConsCell.nil)))));
		final java.util.List<java.util.List<Object>> groups = new java.util.ArrayList<>();
		// Copies each group, a ConsCell of rules, into a Java list so the groups can be compared
		// with List.of.
		for (ConsCell g = PsplitPatternGroups.invoke(CTX, ml, env); !g.nil(); g = g.tail()) { final java.util.List<Object> l = new java.util.ArrayList<>(); for (ConsCell r = (ConsCell) g.head(); !r.nil(); r = r.tail()) l.add(r.head()); groups.add(l); }
		// leaf and node share a group because both are non-forwarding productions. fwd is alone
		// because it forwards, and x is alone because it is a variable rule. leaf2 starts a new
		// group rather than joining the first, because x comes between them.
		assertEquals(java.util.List.of(java.util.List.of(leaf, node), java.util.List.of(fwd), java.util.List.of(x), java.util.List.of(leaf2)), groups);
		// let __fail_1 = <the later groups> in match s with t:leaf() -> e | t:node(a, b) -> e else __fail_1 end
		final silver.compiler.modification.let_fix.Pletp_c c = (silver.compiler.modification.let_fix.Pletp_c) PcompileCaseExpr.invoke(CTX, new ConsCell(var("s"), ConsCell.nil), ml, var("f"), expr(), env);
		// The let body is the primitive match built for the first group.
		final silver.compiler.modification.primitivepattern.PmatchPrimitive m = (silver.compiler.modification.primitivepattern.PmatchPrimitive) c.getChild_e();
		// Its pattern list starts with t:leaf, followed by one more pattern.
		final silver.compiler.modification.primitivepattern.PconsPattern ps = (silver.compiler.modification.primitivepattern.PconsPattern) m.getChild_pr();
		assertEquals("t:leaf", qn(((silver.compiler.modification.primitivepattern.PprodPattern) ps.getChild_p()).getChild_qn()));
		// The second pattern, held in the single-element tail, is t:node.
		final silver.compiler.modification.primitivepattern.PprodPattern n = (silver.compiler.modification.primitivepattern.PprodPattern) ((silver.compiler.modification.primitivepattern.PonePattern) ps.getChild_ps()).getChild_p();
		assertEquals("t:node", qn(n.getChild_qn()));
		// t:node's two children become a cons of variable binders.
		assertInstanceOf(silver.compiler.modification.primitivepattern.PconsVarBinder.class, ((silver.compiler.modification.primitivepattern.PconsVarBinder) n.getChild_ns()).getChild_vs());
		// the later groups: t:fwd's own match, then x bound to s, which takes every tree left
		final silver.compiler.modification.let_fix.Pletp_c rest = (silver.compiler.modification.let_fix.Pletp_c) ((silver.compiler.modification.let_fix.PassignExpr) ((silver.compiler.modification.let_fix.PassignListSingle) c.getChild_la()).getChild_a()).getChild_e();
		// The let binds the fail value to the later groups' code, itself a let whose body matches
		// t:fwd first.
		assertEquals("t:fwd", qn(((silver.compiler.modification.primitivepattern.PprodPattern) ((silver.compiler.modification.primitivepattern.PonePattern) ((silver.compiler.modification.primitivepattern.PmatchPrimitive) rest.getChild_e()).getChild_pr()).getChild_p()).getChild_qn()));
	}

	/**
	 * Reads the name attribute of a QName node.
	 */
	static String qn(final Object q) { return ((Node) q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString(); }
	/**
	 * The nonterminal type t:Expr with no type arguments.
	 */
	static silver.compiler.definition.type.NType expr() { return new silver.compiler.definition.type.PnonterminalType(false, new StringCatter("t:Expr"), ConsCell.nil, false, false); }
	/** The value and production declarations of a production of t:Expr, before rest. */
	static ConsCell prodDefs(final String name, final int children, final boolean forwards, final ConsCell rest) {
		// Counts down so that c1 ends up first; children = 2 gives c1, c2.
		silver.compiler.definition.env.NNamedSignatureElements cs = new silver.compiler.definition.env.PnilNamedSignatureElement(false);
		for (int i = children; i > 0; i--) cs = new silver.compiler.definition.env.PconsNamedSignatureElement(false, new silver.compiler.definition.env.PnamedSignatureElement(false, new StringCatter("c" + i), expr(), false), cs);
		// The production has an empty context and an empty annotation list, top of type t:Expr,
		// and belongs to grammar t; forwards sets the forwarding flag.
		final silver.compiler.definition.env.NValueDclInfo d = new silver.compiler.definition.env.PprodDcl(false, new silver.compiler.definition.env.PnamedSignature(false, new StringCatter(name), new silver.compiler.definition.env.PnilContext(false), cs,
			new silver.compiler.definition.env.PnamedSignatureElement(false, new StringCatter("top"), expr(), false), new silver.compiler.definition.env.PnilNamedSignatureElement(false)), silver.core.Pnothing.singleton, forwards, new StringCatter("t"), silver.core.PbogusLoc.invoke(CTX));
		// Puts the value def and then the production def in front of rest, so calls can be nested
		// to declare several productions.
		return new ConsCell(new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(CTX, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, d)), new ConsCell(new silver.compiler.definition.env.PprodDclDef(false, d), rest));
	}
	/** A rule `prod(_, ..) -> e`, its pattern decorated in env. */
	static NAbstractMatchRule prodRule(final silver.compiler.definition.env.NEnv env, final String prod, final int children) {
		NPatternList ps = new PpatternList_nil(null, false);
		// Conses one wildcard per child onto the nil list, so children = 2 gives `_, _`.
		for (int i = 0; i < children; i++) ps = new PpatternList_more(null, false, wp(), new silver.compiler.definition.core.TComma_t(new StringCatter(","), null), ps);
		final NPattern p = new PprodAppPattern(null, false, silver.compiler.definition.core.PqName.invoke(CTX, new StringCatter(prod)), new silver.compiler.definition.core.TLParen_t(new StringCatter("("), null), ps, new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), null));
		// The pattern is decorated with only its env set, so the production name resolves in env.
		final DecoratedNode d = p.decorate(TopNode.singleton, common.Util.populateInh(NPattern.num_inh_attrs, new int[] {Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern}, new Lazy[] {c -> env}), null);
		// The rule has no condition and the body e.
		return new PmatchRule(null, false, new ConsCell(d, ConsCell.nil), silver.core.Pnothing.singleton, var("e"));
	}

	@Test void registered() {
		// Both productions must be registered by Main.init.
		assertNotNull(RTTIManager.getProdleton("silver:compiler:extension:patternmatching:matchRule"));
		assertNotNull(RTTIManager.getProdleton("silver:compiler:extension:patternmatching:varPattern"));
	}

	@Test void freeVariablesOfAMatchRuleLeaveOutThePatternVariables() {
		// One decorated pattern that binds x.
		final ConsCell pl = new ConsCell(dec(vp("x")), ConsCell.nil);
		// x is bound by the pattern, so in `x && y` only y is free.
		assertEquals(new TreeSet<>(java.util.List.of("y")), toStrings(fv(new PmatchRule(null, false, pl, silver.core.Pnothing.singleton, and(var("x"), var("y"))))));
		// A body that uses only the bound x has no free variables.
		assertTrue(toStrings(fv(new PmatchRule(null, false, pl, silver.core.Pnothing.singleton, var("x")))).isEmpty());
		final ConsCell wl = new ConsCell(dec(wp()), ConsCell.nil);
		// A wildcard binds nothing, so x stays free.
		assertEquals(new TreeSet<>(java.util.List.of("x")), toStrings(fv(new PmatchRule(null, false, wl, silver.core.Pnothing.singleton, var("x")))));
	}

	/**
	 * Turns each set element into its string so the names can be compared as a sorted set.
	 */
	static TreeSet<String> toStrings(final Object s) { final TreeSet<String> r = new TreeSet<>(); for (final Object o : (java.util.Set<?>) s) r.add(o.toString()); return r; }

	@Test void patternAttributes() {
		final DecoratedNode v = dec(vp("x")), w = dec(wp());
		final DecoratedNode i = dec(new PintPattern(null, false, new silver.compiler.definition.core.TInt_t(new StringCatter("3"), null)));
		// A variable pattern counts as a variable.
		assertEquals(Boolean.TRUE, v.synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern));
		// A wildcard counts as a variable pattern too.
		assertEquals(Boolean.TRUE, w.synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern));
		assertEquals(Boolean.FALSE, i.synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern));
		// The integer pattern's sort key is its literal text.
		assertEquals("3", i.synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern).toString());
		final NAbstractMatchRule r = new PmatchRule(null, false, new ConsCell(v, ConsCell.nil), silver.core.Pnothing.singleton, var("y"));
		final DecoratedNode d = dec(r);
		// A rule whose only pattern is a variable is a variable rule.
		assertEquals(Boolean.TRUE, d.synthesized(Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule));
		// Pnothing gives a rule with no condition.
		assertEquals(Boolean.FALSE, d.synthesized(Init.silver_compiler_extension_patternmatching_hasCondition__ON__silver_compiler_extension_patternmatching_AbstractMatchRule));
		// Unparses as pattern -> body.
		assertEquals("x -> y", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_AbstractMatchRule).toString());
	}

	/**
	 * A concrete rule with one pattern and the body e.
	 */
	static NMatchRule rule(final NPattern p) {
		return new PmatchRule_c(null, false, new PpatternList_one(null, false, p), new TArrow_kwd(new StringCatter("->"), null), var("e"));
	}

	@Test void wildcardMatchRules() {
		// A rule made of a single wildcard counts as a wildcard rule.
		assertTrue(PisWildcardMatchRule.invoke(CTX, rule(wp())));
		final NPattern prod = new PprodAppPattern(null, false, new PqNameId(null, false, Pname.invoke(CTX, new StringCatter("foo"))),
			new silver.compiler.definition.core.TLParen_t(new StringCatter("("), null), new PpatternList_one(null, false, wp()), new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), null));
		// A production pattern is not a wildcard rule, even when its only child is a wildcard.
		assertFalse(PisWildcardMatchRule.invoke(CTX, rule(prod)));
	}

	@Test void concreteRuleListsGiveAbstractRules() {
		// Builds the concrete list `a -> e | _ -> e`.
		final NMRuleList ml = new PmRuleList_cons(null, false, rule(vp("a")), new TVbar_kwd(new StringCatter("|"), null), new PmRuleList_one(null, false, rule(wp())));
		final DecoratedNode d = dec(ml);
		// The abstract rules keep one rule per concrete rule.
		final ConsCell rules = (ConsCell) d.synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList);
		assertEquals(2, rules.length());
		// Each rule has one pattern.
		assertEquals(Integer.valueOf(1), d.synthesized(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList));
		assertEquals("a -> e | _ -> e", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList).toString());
		// generateWildcards(3) yields a list of three patterns.
		assertEquals(3, ((ConsCell) PgenerateWildcards.invoke(CTX, 3)).length());
	}

	@Test void concreteCaseUnparses() {
		final DecoratedNode d = dec(new PcaseExpr_c(null, false, new TCase_kwd(new StringCatter("case"), null), new silver.compiler.definition.core.PexprsSingle(null, false, var("x")),
			new TOf_kwd(new StringCatter("of"), null), new TOpt_Vbar_t(new StringCatter("|"), null), new PmRuleList_one(null, false, rule(vp("a"))), new silver.compiler.definition.core.TEnd_kwd(new StringCatter("end"), null)));
		// Without inherited attributes, only the unparse is read.
		assertEquals("case x of a -> e end", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		// Given a location and the grammarName inherited attribute, which the forward reads below.
		final DecoratedNode g = new PcaseExpr_c(null, false, new TCase_kwd(new StringCatter("case"), silver.core.PbogusLoc.invoke(CTX)), new silver.compiler.definition.core.PexprsSingle(null, false, var("x")),
			new TOf_kwd(new StringCatter("of"), null), new TOpt_Vbar_t(new StringCatter("|"), null), new PmRuleList_one(null, false, rule(vp("a"))), new silver.compiler.definition.core.TEnd_kwd(new StringCatter("end"), null))
			.decorate(TopNode.singleton, common.Util.populateInh(silver.compiler.definition.core.NExpr.num_inh_attrs, new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr}, new Lazy[] {c -> new StringCatter("a:b")}), null);
		// The concrete case forwards to the abstract case.
		final PcaseExpr f = (PcaseExpr) g.forward().getNode();
		// One scrutinee and one rule are carried over.
		assertEquals(1, f.getChild_es().length());
		assertEquals(1, f.getChild_ml().length());
		// A single variable pattern covers every value, so the case is complete.
		assertEquals(Boolean.TRUE, f.getChild_complete());
	}

	/** Completeness over t:Expr (t:leaf(), t:node(_, _); t:fwd forwards) and overlap of two rules that match everything. */
	@Test void overlappingAndIncompleteCasesAreReported() {
		// Unlike the grouping test, this env also declares the nonterminal t:Expr, in grammar t,
		// in front of the production defs.
		final silver.compiler.definition.env.NEnv env = new silver.compiler.definition.env.PnewScopeEnv(false, new ConsCell(new silver.compiler.definition.env.PtypeDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(CTX,
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new silver.compiler.definition.env.PntDcl(false, new StringCatter("t:Expr"), ConsCell.nil, false, false, false, new StringCatter("t"), silver.core.PbogusLoc.invoke(CTX)))),
			prodDefs("t:leaf", 0, false, prodDefs("t:node", 2, false, prodDefs("t:fwd", 1, true, ConsCell.nil)))), silver.compiler.definition.env.PemptyEnv.singleton);
		// Makes a one-column rule row from a pattern decorated in env.
		final java.util.function.Function<NPattern, ConsCell> row = p -> new ConsCell(p.decorate(TopNode.singleton, common.Util.populateInh(NPattern.num_inh_attrs,
			new int[] {Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern}, new Lazy[] {c -> env}), null), ConsCell.nil);
		// node is `t:node(_, y)`.
		final NPattern leaf = prodPatt("t:leaf", new PpatternList_nil(null, false)), node = prodPatt("t:node", new PpatternList_more(null, false, wp(), new silver.compiler.definition.core.TComma_t(new StringCatter(","), null), new PpatternList_one(null, false, vp("y"))));
		// With only t:leaf, the result is Just a list of counterexample patterns.
		final silver.core.NMaybe missing = PcheckCompleteness.invoke(CTX, new ConsCell(row.apply(leaf), ConsCell.nil), env, null);
		final ConsCell example = (ConsCell) ((silver.core.Pjust) missing).getChild__G_0();
		final PprodAppPattern m = (PprodAppPattern) example.head();   // the production no rule names, with a wildcard per child
		assertEquals("t:node", m.getChild_prod().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString());
		// The counterexample for t:node has two child patterns.
		assertEquals(2, ((ConsCell) dec(m.getChild_ps()).synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)).length());
		// t:leaf with t:node(_, y) covers both non-forwarding productions, so nothing is missing.
		assertInstanceOf(silver.core.Pnothing.class, PcheckCompleteness.invoke(CTX, new ConsCell(row.apply(leaf), new ConsCell(row.apply(node), ConsCell.nil)), env, null));
		// t:leaf() | t:node(t:leaf(), _): the t:node group misses t:node(t:node(_, _), _), found through prodAppPattern's forward
		final NPattern nodeLeaf = prodPatt("t:node", new PpatternList_more(null, false, prodPatt("t:leaf", new PpatternList_nil(null, false)), new silver.compiler.definition.core.TComma_t(new StringCatter(","), null), new PpatternList_one(null, false, wp())));
		// The first counterexample from the Just result.
		final ConsCell sub = (ConsCell) ((silver.core.Pjust) PcheckCompleteness.invoke(CTX, new ConsCell(row.apply(leaf), new ConsCell(row.apply(nodeLeaf), ConsCell.nil)), env, null)).getChild__G_0();
		// The unparse shows the missing tree with wildcards for its children.
		assertEquals("t:node(t:node(_, _), _)", dec((Node) sub.head()).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern).toString());
		// Two rules, a and _, that each match every value.
		final ConsCell rules = new ConsCell(new PmatchRule(null, false, new ConsCell(dec(vp("a")), ConsCell.nil), silver.core.Pnothing.singleton, var("e")),
			new ConsCell(new PmatchRule(null, false, new ConsCell(dec(wp()), ConsCell.nil), silver.core.Pnothing.singleton, var("e")), ConsCell.nil));
		// One scrutinee x with the two rules yields an error; the first one is checked.
		final ConsCell errs = PcheckOverlappingPatterns.invoke(CTX, new ConsCell(var("x"), ConsCell.nil), rules);
		// The error's message child holds the fixed text.
		assertEquals("Pattern has overlapping cases!", ((silver.langutil.Perr) errs.head()).getChild_m().toString());
		// A single rule cannot overlap, so the list is empty.
		assertTrue(PcheckOverlappingPatterns.invoke(CTX, new ConsCell(var("x"), ConsCell.nil), new ConsCell(rules.head(), ConsCell.nil)).nil());
	}

	static NPattern prodPatt(final String prod, final NPatternList ps) {
		// A production pattern with an unqualified name and the given child list.
		return new PprodAppPattern(null, false, new PqNameId(null, false, Pname.invoke(CTX, new StringCatter(prod))), new silver.compiler.definition.core.TLParen_t(new StringCatter("("), null), ps, new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), null));
	}
}
