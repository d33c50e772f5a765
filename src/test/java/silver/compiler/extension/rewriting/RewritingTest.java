package silver.compiler.extension.rewriting;

import static org.junit.jupiter.api.Assertions.*;

import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.exceptions.SilverError;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RewritingTest {
	@BeforeAll static void init() { silver.compiler.Main.init(); }

	@Test void ruleExpressionIsRegisteredAndAntiquotesOnlyTranslate() {
		assertSame(PruleExpr.prodleton, RTTIManager.getProdleton("silver:compiler:extension:rewriting:ruleExpr"));
		final PantiquoteASTExpr a = new PantiquoteASTExpr(null, false, null);
		assertEquals("silver:compiler:extension:rewriting:antiquoteASTExpr", a.getName());
		assertThrows(SilverError.class, () -> a.eval(new OriginContext((Node) null, null), new java.util.HashMap<>()));
	}
}
