/*
 * Defines the terminal silver:compiler:extension:patternmatching:Vbar_kwd, a token that carries
 * its lexeme and source location.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TVbar_kwd extends Terminal {
	public TVbar_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:patternmatching:Vbar_kwd"; }
	/**
	 * Runtime handle that reports the terminal's name and builds new tokens from a lexeme and a
	 * location.
	 */
	public static final RTTIManager.Terminalton<TVbar_kwd> terminalton = new RTTIManager.Terminalton<TVbar_kwd>() {
		@Override public String getName() { return "silver:compiler:extension:patternmatching:Vbar_kwd"; }
		@Override public TVbar_kwd construct(final StringCatter lexeme, final NLocation location) { return new TVbar_kwd(lexeme, location); }
	};
}
