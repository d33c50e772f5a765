package silver.compiler.extension.strategyattr;

import static org.junit.jupiter.api.Assertions.*;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;

class StrategyAttrTest {
	static final OriginContext CTX = new OriginContext((Node) null, null);

	@BeforeAll static void init() { silver.compiler.Main.init(); }

	static NStrategyExpr ref(final String a) { return new PpartialRef(null, false, new PqNameAttrOccur(null, false, PqName.invoke(CTX, new StringCatter(a))), new StringCatter("g_" + a)); }
	static String unparse(final Node n) { return n.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr).toString(); }

	@Test void registryFindsStrategyProductions() {
		assertSame(Psequence.prodleton, RTTIManager.getProdleton("silver:compiler:extension:strategyattr:sequence"));
		assertSame(PallTraversal.prodleton, RTTIManager.getProdleton("silver:compiler:extension:strategyattr:allTraversal"));
		assertSame(PpropagateStrategy.prodleton, RTTIManager.getProdleton("silver:compiler:extension:strategyattr:propagateStrategy"));
		assertEquals("silver:compiler:extension:strategyattr:StrategyExpr", Psequence.prodleton.getNonterminalton().getName());
	}

	@Test void unparseOfStrategyExpressions() {
		assertEquals("(a <* b)", unparse(new Psequence(null, false, ref("a"), ref("b"), new StringCatter("g"))));
		assertEquals("(a < b + c)", unparse(new PguardedChoice(null, false, ref("a"), ref("b"), ref("c"), new StringCatter("g"))));
		assertEquals("genName", new Psequence(null, false, ref("a"), ref("b"), new StringCatter("genName")).getAnno_silver_compiler_extension_strategyattr_genName().toString());
	}

	@Test void allTraversalAttributes() {
		final DecoratedNode d = new PallTraversal(null, false, ref("a"), new StringCatter("g")).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		assertEquals("all(a)", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr).toString());
		assertEquals(Boolean.TRUE, d.synthesized(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr));
		assertEquals(Boolean.FALSE, d.synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr));
	}

	@Test void asPartialAndAsTotalBuildTheWrappingCalls() {
		final silver.compiler.definition.core.NExpr e = new silver.compiler.definition.core.PbaseExpr(null, false, PqName.invoke(CTX, new StringCatter("x")));
		final String u = PasPartial.invoke(CTX, e).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		assertEquals("silver:core:just(x)", u);
		final String t = PasTotal.invoke(CTX, null, e).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		assertEquals("silver:core:fromMaybe(silver:core:error(\"Total strategy failed\"), x)", t);
	}
}
