/*
 * Wraps a lexeme and its NLocation as the final terminal type NEQ_t, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TNEQ_t extends Terminal {
	public TNEQ_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:NEQ_t"; }
	/**
	 * The factory's getName repeats the instance name, so edit both strings together to keep them
	 * equal.
	 */
	public static final RTTIManager.Terminalton<TNEQ_t> terminalton = new RTTIManager.Terminalton<TNEQ_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:NEQ_t"; }
		@Override public TNEQ_t construct(final StringCatter lexeme, final NLocation location) { return new TNEQ_t(lexeme, location); }
	};
}
