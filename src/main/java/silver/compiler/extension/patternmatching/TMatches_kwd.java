/*
 * Defines the terminal silver:compiler:extension:patternmatching:Matches_kwd, a token that carries
 * its matched lexeme and source location.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TMatches_kwd extends Terminal {
	public TMatches_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:patternmatching:Matches_kwd"; }
	/**
	 * Runtime handle that names the terminal and builds new instances of it from a lexeme and a
	 * location.
	 */
	public static final RTTIManager.Terminalton<TMatches_kwd> terminalton = new RTTIManager.Terminalton<TMatches_kwd>() {
		@Override public String getName() { return "silver:compiler:extension:patternmatching:Matches_kwd"; }
		@Override public TMatches_kwd construct(final StringCatter lexeme, final NLocation location) { return new TMatches_kwd(lexeme, location); }
	};
}
