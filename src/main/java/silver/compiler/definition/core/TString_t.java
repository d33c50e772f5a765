/*
 * Defines the token class for String_t: each instance holds its lexeme and source location through
 * Terminal, getName gives the qualified terminal name, and the static terminalton reports the same
 * name and builds new instances on request.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TString_t extends Terminal {
	public TString_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:String_t"; }
	public static final RTTIManager.Terminalton<TString_t> terminalton = new RTTIManager.Terminalton<TString_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:String_t"; }
		@Override public TString_t construct(final StringCatter lexeme, final NLocation location) { return new TString_t(lexeme, location); }
	};
}
