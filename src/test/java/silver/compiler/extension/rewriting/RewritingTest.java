/*
 * Tests for the rewriting extension. They check that the ruleExpr production can be looked up by
 * its full name, and that an antiquoted AST expression throws when evaluated directly. They also
 * check that a ruleExpr forwards to an ordinary Silver application expression. That expression
 * rebuilds the strategy value supplied by the Rules fixture, which answers only the transform and
 * hasUnconstrainedPoly attributes. Each forward is decorated again and unparsed, so the assertions
 * compare Silver source text.
 */
package silver.compiler.extension.rewriting;

import static org.junit.jupiter.api.Assertions.*;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;
import common.exceptions.SilverError;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.core.NOriginInfo;

class RewritingTest {
	/**
	 * Main.init runs once before every test, since the tests look up productions and attribute
	 * indices through the registrations it sets up.
	 */
	@BeforeAll static void init() { silver.compiler.Main.init(); }

	/** Fixture: match rules whose rewrite translation is already known (no production of the program supplies one). */
	static final class Rules extends NMRuleList {
		/**
		 * The value handed back whenever the transform attribute of these rules is demanded.
		 */
		final Object transform;
		/**
		 * There is no origin and there are no children, so the superclass gets null and false.
		 */
		Rules(final Object transform) { super(null, false); this.transform = transform; }
		@Override public String getName() { return "test:rules"; }
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		@Override public Lazy getSynthesized(final int i) {
			// Only two attribute indices get a Lazy here: transform yields the stored object and
			// hasUnconstrainedPoly yields false. Any other index gets null.
			return i == Init.silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList ? c -> transform
				: i == Init.silver_compiler_extension_rewriting_hasUnconstrainedPoly__ON__silver_compiler_extension_patternmatching_MRuleList ? c -> false : null;
		}
		/**
		 * With no children or origin to rebuild, undecorating, duplicating and updating origins
		 * all return this same instance.
		 */
		@Override public Node evalUndecorate(final DecoratedNode context) { return this; }
		@Override public NMRuleList duplicate(final Node redex, final ConsCell notes) { return this; }
		@Override public NMRuleList updateOriginInfo(final NOriginInfo oi) { return this; }
	}

	@Test void ruleExpressionIsRegisteredAndAntiquotesOnlyTranslate() {
		assertSame(PruleExpr.prodleton, RTTIManager.getProdleton("silver:compiler:extension:rewriting:ruleExpr"));
		final PantiquoteASTExpr a = new PantiquoteASTExpr(null, false, null);
		assertEquals("silver:compiler:extension:rewriting:antiquoteASTExpr", a.getName());
		// Evaluation of the antiquote node throws a SilverError, while the other tests show the
		// same node being turned into source text by translation.
		assertThrows(SilverError.class, () -> a.eval(new OriginContext((Node) null, null), new java.util.HashMap<>()));
	}

	@Test void ruleExpressionForwardsToTheExpressionBuildingItsStrategy() {
		// The strategy value is rewriteRule(wildASTPattern(), varASTExpr("x")), a rule matching
		// anything and yielding the variable x.
		final Object strategy = new silver.rewrite.PrewriteRule(false, new silver.rewrite.PwildASTPattern(false), new silver.rewrite.PvarASTExpr(false, new StringCatter("x")));
		// Only the rule list is filled in; the test relies on the forward reading nothing but the
		// list's transform.
		final PruleExpr r = new PruleExpr(null, null, null, null, null, new Rules(strategy), null);
		final DecoratedNode d = r.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		final Node fwd = d.forward().getNode();
		assertInstanceOf(silver.compiler.definition.core.PapplicationExpr.class, fwd);
		// Unparsing the forward shows each constructor written as a call by its full name, and the
		// string "x" quoted.
		assertEquals("silver:rewrite:rewriteRule(silver:rewrite:wildASTPattern(), silver:rewrite:varASTExpr(\"x\"))",
			fwd.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
	}

	@Test void antiquotedExpressionIsSplicedIntoTheForward() {
		// e is the base expression naming a:f, built through makeQName.
		final Object e = new silver.compiler.definition.core.PbaseExpr(false, silver.compiler.metatranslation.PmakeQName.invoke(new OriginContext((Node) null, null), new StringCatter("a:f")));
		final Object strategy = new silver.rewrite.PrewriteRule(false, new silver.rewrite.PwildASTPattern(false), new PantiquoteASTExpr(null, false, e));
		final Node fwd = new PruleExpr(null, null, null, null, null, new Rules(strategy), null).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).forward().getNode();
		// Where the strategy held the antiquote, the forward contains e's own text a:f rather than
		// a constructor call.
		assertEquals("silver:rewrite:rewriteRule(silver:rewrite:wildASTPattern(), a:f)",
			fwd.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
	}
}
