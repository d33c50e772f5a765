/*
 * Defines the token class for the Terminal_kwd keyword: each instance keeps its lexeme and source
 * location through Terminal, getName returns the qualified terminal name, and the static
 * terminalton reports that same name and constructs fresh instances from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TTerminal_kwd extends Terminal {
	public TTerminal_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Terminal_kwd"; }
	public static final RTTIManager.Terminalton<TTerminal_kwd> terminalton = new RTTIManager.Terminalton<TTerminal_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Terminal_kwd"; }
		@Override public TTerminal_kwd construct(final StringCatter lexeme, final NLocation location) { return new TTerminal_kwd(lexeme, location); }
	};
}
