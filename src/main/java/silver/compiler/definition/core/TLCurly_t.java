/*
 * Wraps a lexeme and its NLocation as the final terminal type LCurly_t, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TLCurly_t extends Terminal {
	public TLCurly_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:LCurly_t"; }
	/**
	 * Each construct call makes a fresh instance, and the factory's getName stays identical to the
	 * instance getName.
	 */
	public static final RTTIManager.Terminalton<TLCurly_t> terminalton = new RTTIManager.Terminalton<TLCurly_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:LCurly_t"; }
		@Override public TLCurly_t construct(final StringCatter lexeme, final NLocation location) { return new TLCurly_t(lexeme, location); }
	};
}
