/*
 * Wraps a lexeme and its NLocation as the final terminal type RParen_t, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TRParen_t extends Terminal {
	public TRParen_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:RParen_t"; }
	/**
	 * The factory reports the same name as every instance it constructs, so keep both getName
	 * strings in sync.
	 */
	public static final RTTIManager.Terminalton<TRParen_t> terminalton = new RTTIManager.Terminalton<TRParen_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:RParen_t"; }
		@Override public TRParen_t construct(final StringCatter lexeme, final NLocation location) { return new TRParen_t(lexeme, location); }
	};
}
