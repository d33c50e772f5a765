/*
 * Wraps a lexeme and its NLocation as the final terminal type Or_t, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TOr_t extends Terminal {
	public TOr_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Or_t"; }
	/**
	 * The factory and its products share one name, so keep both getName strings identical.
	 */
	public static final RTTIManager.Terminalton<TOr_t> terminalton = new RTTIManager.Terminalton<TOr_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:Or_t"; }
		@Override public TOr_t construct(final StringCatter lexeme, final NLocation location) { return new TOr_t(lexeme, location); }
	};
}
