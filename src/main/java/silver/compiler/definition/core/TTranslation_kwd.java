/*
 * Defines the token class for the Translation_kwd keyword: each instance keeps its lexeme and
 * source location through Terminal, getName returns the qualified terminal name, and the static
 * terminalton reports that same name and constructs fresh instances from a lexeme and location.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TTranslation_kwd extends Terminal {
	public TTranslation_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Translation_kwd"; }
	public static final RTTIManager.Terminalton<TTranslation_kwd> terminalton = new RTTIManager.Terminalton<TTranslation_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Translation_kwd"; }
		@Override public TTranslation_kwd construct(final StringCatter lexeme, final NLocation location) { return new TTranslation_kwd(lexeme, location); }
	};
}
