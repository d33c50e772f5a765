/*
 * Token type for the genArbTerminal keyword: getName gives its grammar-qualified name, and the
 * static terminalton lets the runtime type registry build a token from a lexeme and a location.
 */
package silver.compiler.extension.treegen;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TGenArbTerminal_t extends Terminal {
	public TGenArbTerminal_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:treegen:GenArbTerminal_t"; }
	public static final RTTIManager.Terminalton<TGenArbTerminal_t> terminalton = new RTTIManager.Terminalton<TGenArbTerminal_t>() {
		@Override public String getName() { return "silver:compiler:extension:treegen:GenArbTerminal_t"; }
		@Override public TGenArbTerminal_t construct(final StringCatter lexeme, final NLocation location) { return new TGenArbTerminal_t(lexeme, location); }
	};
}
