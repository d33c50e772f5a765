/*
 * Defines the terminal silver:compiler:extension:patternmatching:Case_kwd, a token that carries
 * its lexeme and source location.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TCase_kwd extends Terminal {
	public TCase_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:patternmatching:Case_kwd"; }
	/**
	 * Runtime handle that identifies the terminal by name and constructs instances from a lexeme
	 * and a location.
	 */
	public static final RTTIManager.Terminalton<TCase_kwd> terminalton = new RTTIManager.Terminalton<TCase_kwd>() {
		@Override public String getName() { return "silver:compiler:extension:patternmatching:Case_kwd"; }
		@Override public TCase_kwd construct(final StringCatter lexeme, final NLocation location) { return new TCase_kwd(lexeme, location); }
	};
}
