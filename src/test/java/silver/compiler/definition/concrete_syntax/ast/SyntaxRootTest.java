/*
 * Checks that asPrettyName renders the empty regex as a Maybe holding the two-quote literal.
 */
package silver.compiler.definition.concrete_syntax.ast;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The regexes of a parser's terminals. */
public class SyntaxRootTest {
	@BeforeAll static void start() { silver.compiler.Main.init(); }

	@Test void theEmptyRegexIsPrettyPrintedAsTheEmptyLiteral() {
		// The context carries no origin node, and the result is a Maybe rather than a plain
		// string.
		final silver.core.NMaybe m = PasPrettyName.invoke(new OriginContext((Node) null, null), new silver.regex.Pempty(false));
		assertEquals("''", Util.demand(m.synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)).toString());
	}
}
