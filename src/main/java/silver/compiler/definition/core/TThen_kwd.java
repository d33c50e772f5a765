/*
 * Defines the token class for Then_kwd: instances carry their lexeme and source location via
 * Terminal, getName gives the qualified name, and the shared terminalton object reports the same
 * name and creates instances from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TThen_kwd extends Terminal {
	public TThen_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Then_kwd"; }
	public static final RTTIManager.Terminalton<TThen_kwd> terminalton = new RTTIManager.Terminalton<TThen_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Then_kwd"; }
		@Override public TThen_kwd construct(final StringCatter lexeme, final NLocation location) { return new TThen_kwd(lexeme, location); }
	};
}
