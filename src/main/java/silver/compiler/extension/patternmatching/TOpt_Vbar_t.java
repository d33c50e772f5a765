/*
 * Defines the terminal silver:compiler:extension:patternmatching:Opt_Vbar_t, a token that carries
 * its lexeme and source location.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TOpt_Vbar_t extends Terminal {
	public TOpt_Vbar_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:patternmatching:Opt_Vbar_t"; }
	/**
	 * Runtime handle that identifies this terminal by name and constructs instances from a lexeme
	 * and a location.
	 */
	public static final RTTIManager.Terminalton<TOpt_Vbar_t> terminalton = new RTTIManager.Terminalton<TOpt_Vbar_t>() {
		@Override public String getName() { return "silver:compiler:extension:patternmatching:Opt_Vbar_t"; }
		@Override public TOpt_Vbar_t construct(final StringCatter lexeme, final NLocation location) { return new TOpt_Vbar_t(lexeme, location); }
	};
}
