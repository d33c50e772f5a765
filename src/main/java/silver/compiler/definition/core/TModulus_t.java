/*
 * Wraps a lexeme and its NLocation as the final terminal type Modulus_t, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TModulus_t extends Terminal {
	public TModulus_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Modulus_t"; }
	/**
	 * Each construct call returns a fresh instance, and the factory's getName must stay identical
	 * to the instance getName.
	 */
	public static final RTTIManager.Terminalton<TModulus_t> terminalton = new RTTIManager.Terminalton<TModulus_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:Modulus_t"; }
		@Override public TModulus_t construct(final StringCatter lexeme, final NLocation location) { return new TModulus_t(lexeme, location); }
	};
}
