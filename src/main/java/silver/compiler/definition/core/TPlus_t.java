/*
 * Wraps a lexeme and its NLocation as the final terminal type Plus_t, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TPlus_t extends Terminal {
	public TPlus_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Plus_t"; }
	/**
	 * The factory's getName repeats the instance name exactly, so keep the two strings equal.
	 */
	public static final RTTIManager.Terminalton<TPlus_t> terminalton = new RTTIManager.Terminalton<TPlus_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:Plus_t"; }
		@Override public TPlus_t construct(final StringCatter lexeme, final NLocation location) { return new TPlus_t(lexeme, location); }
	};
}
