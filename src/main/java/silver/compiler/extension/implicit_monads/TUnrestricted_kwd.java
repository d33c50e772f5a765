/*
 * Defines the terminal type named silver:compiler:extension:implicit_monads:Unrestricted_kwd,
 * whose tokens carry a lexeme and a source location.
 */
package silver.compiler.extension.implicit_monads;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TUnrestricted_kwd extends common.Terminal {
	public TUnrestricted_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:implicit_monads:Unrestricted_kwd"; }
	/**
	 * Through this terminalton, runtime type information gets the terminal's name and can
	 * construct a token from a given lexeme and location.
	 */
	public static final RTTIManager.Terminalton<TUnrestricted_kwd> terminalton = new RTTIManager.Terminalton<TUnrestricted_kwd>() {
		@Override public String getName() { return "silver:compiler:extension:implicit_monads:Unrestricted_kwd"; }
		@Override public TUnrestricted_kwd construct(final StringCatter lexeme, final NLocation location) { return new TUnrestricted_kwd(lexeme, location); }
	};
}
