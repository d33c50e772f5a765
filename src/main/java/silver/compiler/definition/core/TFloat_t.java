/*
 * Wraps a lexeme and its NLocation as the final terminal type Float_t, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TFloat_t extends Terminal {
	public TFloat_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Float_t"; }
	/**
	 * Each construct call makes a fresh instance, and the factory's getName repeats the instance's
	 * name exactly.
	 */
	public static final RTTIManager.Terminalton<TFloat_t> terminalton = new RTTIManager.Terminalton<TFloat_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:Float_t"; }
		@Override public TFloat_t construct(final StringCatter lexeme, final NLocation location) { return new TFloat_t(lexeme, location); }
	};
}
