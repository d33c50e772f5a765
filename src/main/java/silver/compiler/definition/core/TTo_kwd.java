/*
 * Defines the token class for To_kwd: an instance stores its lexeme and location through Terminal,
 * getName yields the qualified terminal name, and the static terminalton repeats that name and
 * builds new tokens from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TTo_kwd extends Terminal {
	public TTo_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:To_kwd"; }
	public static final RTTIManager.Terminalton<TTo_kwd> terminalton = new RTTIManager.Terminalton<TTo_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:To_kwd"; }
		@Override public TTo_kwd construct(final StringCatter lexeme, final NLocation location) { return new TTo_kwd(lexeme, location); }
	};
}
