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
}
