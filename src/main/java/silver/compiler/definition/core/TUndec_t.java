/*
 * Defines the token class for Undec_t: an instance holds its lexeme and source location through
 * Terminal, getName gives the qualified terminal name, and the static terminalton reports the same
 * name and builds new instances on request.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TUndec_t extends Terminal {
	public TUndec_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Undec_t"; }
	public static final RTTIManager.Terminalton<TUndec_t> terminalton = new RTTIManager.Terminalton<TUndec_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:Undec_t"; }
		@Override public TUndec_t construct(final StringCatter lexeme, final NLocation location) { return new TUndec_t(lexeme, location); }
	};
}
