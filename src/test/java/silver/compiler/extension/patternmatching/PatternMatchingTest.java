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
	static final OriginContext CTX = new OriginContext((Node) null, null);

	@BeforeAll static void init() {
		silver.compiler.Main.init();
		Init.initAllStatics(); Init.init(); Init.postInit();
	}

	static DecoratedNode dec(final Node n) { return n.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null); }
	static PbaseExpr var(final String s) { return new PbaseExpr(null, false, new PqNameId(null, false, Pname.invoke(CTX, new StringCatter(s)))); }
	static PvarPattern vp(final String s) { return new PvarPattern(null, false, Pname.invoke(CTX, new StringCatter(s))); }
	static PwildcPattern wp() { return new PwildcPattern(null, false, new TUnderScore_t(new StringCatter("_"), null)); }
	static Node and(final Node a, final Node b) { return new silver.compiler.definition.core.Pand(null, false, a, new silver.compiler.definition.core.TAnd_t(new StringCatter("&&"), null), b); }
	static Object fv(final NAbstractMatchRule r) { return dec(r).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_AbstractMatchRule); }

	@Test void registered() {
		assertNotNull(RTTIManager.getProdleton("silver:compiler:extension:patternmatching:matchRule"));
		assertNotNull(RTTIManager.getProdleton("silver:compiler:extension:patternmatching:varPattern"));
	}

	@Test void freeVariablesOfAMatchRuleLeaveOutThePatternVariables() {
		final ConsCell pl = new ConsCell(dec(vp("x")), ConsCell.nil);
		assertEquals(new TreeSet<>(java.util.List.of("y")), toStrings(fv(new PmatchRule(null, false, pl, silver.core.Pnothing.singleton, and(var("x"), var("y"))))));
		assertTrue(toStrings(fv(new PmatchRule(null, false, pl, silver.core.Pnothing.singleton, var("x")))).isEmpty());
		final ConsCell wl = new ConsCell(dec(wp()), ConsCell.nil);
		assertEquals(new TreeSet<>(java.util.List.of("x")), toStrings(fv(new PmatchRule(null, false, wl, silver.core.Pnothing.singleton, var("x")))));
	}

	static TreeSet<String> toStrings(final Object s) { final TreeSet<String> r = new TreeSet<>(); for (final Object o : (java.util.Set<?>) s) r.add(o.toString()); return r; }

	@Test void patternAttributes() {
		final DecoratedNode v = dec(vp("x")), w = dec(wp());
		final DecoratedNode i = dec(new PintPattern(null, false, new silver.compiler.definition.core.TInt_t(new StringCatter("3"), null)));
		assertEquals(Boolean.TRUE, v.synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern));
		assertEquals(Boolean.TRUE, w.synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern));
		assertEquals(Boolean.FALSE, i.synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern));
		assertEquals("3", i.synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern).toString());
		final NAbstractMatchRule r = new PmatchRule(null, false, new ConsCell(v, ConsCell.nil), silver.core.Pnothing.singleton, var("y"));
		final DecoratedNode d = dec(r);
		assertEquals(Boolean.TRUE, d.synthesized(Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule));
		assertEquals(Boolean.FALSE, d.synthesized(Init.silver_compiler_extension_patternmatching_hasCondition__ON__silver_compiler_extension_patternmatching_AbstractMatchRule));
		assertEquals("x -> y", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_AbstractMatchRule).toString());
	}

	static NMatchRule rule(final NPattern p) {
		return new PmatchRule_c(null, false, new PpatternList_one(null, false, p), new TArrow_kwd(new StringCatter("->"), null), var("e"));
	}

	@Test void wildcardMatchRules() {
		assertTrue(PisWildcardMatchRule.invoke(CTX, rule(wp())));
		final NPattern prod = new PprodAppPattern(null, false, new PqNameId(null, false, Pname.invoke(CTX, new StringCatter("foo"))),
			new silver.compiler.definition.core.TLParen_t(new StringCatter("("), null), new PpatternList_one(null, false, wp()), new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), null));
		assertFalse(PisWildcardMatchRule.invoke(CTX, rule(prod)));
	}

	@Test void concreteRuleListsGiveAbstractRules() {
		final NMRuleList ml = new PmRuleList_cons(null, false, rule(vp("a")), new TVbar_kwd(new StringCatter("|"), null), new PmRuleList_one(null, false, rule(wp())));
		final DecoratedNode d = dec(ml);
		final ConsCell rules = (ConsCell) d.synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList);
		assertEquals(2, rules.length());
		assertEquals(Integer.valueOf(1), d.synthesized(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList));
		assertEquals("a -> e | _ -> e", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList).toString());
		assertEquals(3, ((ConsCell) PgenerateWildcards.invoke(CTX, 3)).length());
	}

	@Test void concreteCaseUnparses() {
		final DecoratedNode d = dec(new PcaseExpr_c(null, false, new TCase_kwd(new StringCatter("case"), null), new silver.compiler.definition.core.PexprsSingle(null, false, var("x")),
			new TOf_kwd(new StringCatter("of"), null), new TOpt_Vbar_t(new StringCatter("|"), null), new PmRuleList_one(null, false, rule(vp("a"))), new silver.compiler.definition.core.TEnd_kwd(new StringCatter("end"), null)));
		assertEquals("case x of a -> e end", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		final DecoratedNode g = new PcaseExpr_c(null, false, new TCase_kwd(new StringCatter("case"), silver.core.PbogusLoc.invoke(CTX)), new silver.compiler.definition.core.PexprsSingle(null, false, var("x")),
			new TOf_kwd(new StringCatter("of"), null), new TOpt_Vbar_t(new StringCatter("|"), null), new PmRuleList_one(null, false, rule(vp("a"))), new silver.compiler.definition.core.TEnd_kwd(new StringCatter("end"), null))
			.decorate(TopNode.singleton, common.Util.populateInh(silver.compiler.definition.core.NExpr.num_inh_attrs, new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr}, new Lazy[] {c -> new StringCatter("a:b")}), null);
		final PcaseExpr f = (PcaseExpr) g.forward().getNode();
		assertEquals(1, f.getChild_es().length());
		assertEquals(1, f.getChild_ml().length());
		assertEquals(Boolean.TRUE, f.getChild_complete());
	}
}
