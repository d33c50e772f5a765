/*
 * Defines the token class for True_kwd: instances carry their lexeme and source location via
 * Terminal, getName gives the qualified name, and the shared terminalton object reports the same
 * name and creates instances from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TTrue_kwd extends Terminal {
	public TTrue_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:True_kwd"; }
	public static final RTTIManager.Terminalton<TTrue_kwd> terminalton = new RTTIManager.Terminalton<TTrue_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:True_kwd"; }
		@Override public TTrue_kwd construct(final StringCatter lexeme, final NLocation location) { return new TTrue_kwd(lexeme, location); }
	};
}
