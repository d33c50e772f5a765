/*
 * Wraps a lexeme and its NLocation as the final terminal type Equal_t, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TEqual_t extends Terminal {
	public TEqual_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Equal_t"; }
	/**
	 * The factory reports the same qualified name as the instances it creates, so edit both
	 * getName strings together.
	 */
	public static final RTTIManager.Terminalton<TEqual_t> terminalton = new RTTIManager.Terminalton<TEqual_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:Equal_t"; }
		@Override public TEqual_t construct(final StringCatter lexeme, final NLocation location) { return new TEqual_t(lexeme, location); }
	};
}
