/*
 * Checks after Main.init that the runtime registry holds a production object for each of a sample
 * of production names drawn from many grammars.
 */
package silver.compiler;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import common.RTTIManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Every grammar is joined to the program: after the start's init, its productions are registered. */
class JoinTest {
	@BeforeAll
	static void init() {
		// Runs once, before any lookup, because the lookups depend on what init registers.
		Main.init();
	}

	@ParameterizedTest
	@ValueSource(strings = {
		"silver:core:pair",
		"silver:compiler:driver:util:compilation",
		"silver:compiler:definition:core:instanceDcl",
		"silver:compiler:definition:env:prodDcl",
		"silver:compiler:definition:flow:ast:forwardDec",
		"silver:compiler:definition:concrete_syntax:ast:lexerClassExtends",
		"silver:compiler:extension:strategyattr:sequence",
		"silver:compiler:extension:deriving:deriveEqDcl",
		"silver:compiler:extension:do_notation:consDoBody",
	})
	void productionIsRegistered(final String name) {
		// A null result means that production's grammar was not joined.
		assertNotNull(RTTIManager.getProdleton(name), name);
	}
}
