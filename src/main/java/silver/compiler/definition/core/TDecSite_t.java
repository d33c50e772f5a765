/*
 * Wraps a lexeme and its NLocation as the final terminal type DecSite_t, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TDecSite_t extends Terminal {
	public TDecSite_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:DecSite_t"; }
	/**
	 * The factory's getName must match the instance getName exactly, because both describe the
	 * same terminal symbol.
	 */
	public static final RTTIManager.Terminalton<TDecSite_t> terminalton = new RTTIManager.Terminalton<TDecSite_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:DecSite_t"; }
		@Override public TDecSite_t construct(final StringCatter lexeme, final NLocation location) { return new TDecSite_t(lexeme, location); }
	};
}
