package silver.compiler.extension.nanopass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.junit.jupiter.api.Test;

/** The translation-pass grammar is joined: its productions are registered; short names of passes' nonterminals. */
class NanopassTest {
	@BeforeAll
	static void init() { silver.compiler.Main.init(); }

	@ParameterizedTest
	@ValueSource(strings = {"silver:compiler:extension:nanopass:includeGrammar", "silver:compiler:extension:nanopass:translationPassAttrDcl",
		"silver:compiler:extension:nanopass:passAttributionDcl", "silver:compiler:extension:nanopass:propagatePass"})
	void productionIsRegistered(final String name) { assertNotNull(RTTIManager.getProdleton(name), name); }

	@Test
	void shortNameOf() {
		assertEquals("Expr", PshortNameOf.invoke(new OriginContext((Node) null, null), new StringCatter("a:b:Expr")).toString());
		assertEquals("Expr", PshortNameOf.invoke(new OriginContext((Node) null, null), new StringCatter("Expr")).toString());
	}
}
