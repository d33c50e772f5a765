/*
 * A lexer token type that stores its lexeme and source location in the Terminal base. Both getName
 * and the static terminalton report the same grammar-qualified name, and the terminalton builds
 * new tokens from a lexeme and location.
 */
package silver.compiler.extension.nanopass;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TFrom_t extends common.Terminal {
	public TFrom_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:nanopass:From_t"; }
	public static final RTTIManager.Terminalton<TFrom_t> terminalton = new RTTIManager.Terminalton<TFrom_t>() {
		@Override public String getName() { return "silver:compiler:extension:nanopass:From_t"; }
		@Override public TFrom_t construct(final StringCatter lexeme, final NLocation location) { return new TFrom_t(lexeme, location); }
	};
}
