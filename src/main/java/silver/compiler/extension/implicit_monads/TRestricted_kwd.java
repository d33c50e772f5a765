/*
 * Defines the terminal type named silver:compiler:extension:implicit_monads:Restricted_kwd, whose
 * tokens carry a lexeme and a source location.
 */
package silver.compiler.extension.implicit_monads;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TRestricted_kwd extends common.Terminal {
	public TRestricted_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:implicit_monads:Restricted_kwd"; }
	/**
	 * Runtime type information uses this terminalton to learn the terminal's name and to build
	 * tokens from a lexeme and a location.
	 */
	public static final RTTIManager.Terminalton<TRestricted_kwd> terminalton = new RTTIManager.Terminalton<TRestricted_kwd>() {
		@Override public String getName() { return "silver:compiler:extension:implicit_monads:Restricted_kwd"; }
		@Override public TRestricted_kwd construct(final StringCatter lexeme, final NLocation location) { return new TRestricted_kwd(lexeme, location); }
	};
}
