/*
 * Defines the token class for With_kwd: instances carry their lexeme and source location via
 * Terminal, getName gives the qualified name, and the shared terminalton object reports the same
 * name and creates instances from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TWith_kwd extends Terminal {
	public TWith_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:With_kwd"; }
	public static final RTTIManager.Terminalton<TWith_kwd> terminalton = new RTTIManager.Terminalton<TWith_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:With_kwd"; }
		@Override public TWith_kwd construct(final StringCatter lexeme, final NLocation location) { return new TWith_kwd(lexeme, location); }
	};
}
