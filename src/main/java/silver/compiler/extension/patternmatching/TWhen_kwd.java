/*
 * Defines the terminal silver:compiler:extension:patternmatching:When_kwd, a token that carries
 * its lexeme and source location.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TWhen_kwd extends Terminal {
	public TWhen_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:patternmatching:When_kwd"; }
	/**
	 * Runtime handle that identifies the terminal by name and constructs instances from a lexeme
	 * and a location.
	 */
	public static final RTTIManager.Terminalton<TWhen_kwd> terminalton = new RTTIManager.Terminalton<TWhen_kwd>() {
		@Override public String getName() { return "silver:compiler:extension:patternmatching:When_kwd"; }
		@Override public TWhen_kwd construct(final StringCatter lexeme, final NLocation location) { return new TWhen_kwd(lexeme, location); }
	};
}
