/*
 * Defines the terminal type named silver:compiler:extension:implicit_monads:Implicit_kwd, whose
 * tokens carry a lexeme and a source location.
 */
package silver.compiler.extension.implicit_monads;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TImplicit_kwd extends common.Terminal {
	public TImplicit_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:implicit_monads:Implicit_kwd"; }
	/**
	 * The terminalton gives runtime type information the terminal's name and a way to build a
	 * token from a lexeme and a location.
	 */
	public static final RTTIManager.Terminalton<TImplicit_kwd> terminalton = new RTTIManager.Terminalton<TImplicit_kwd>() {
		@Override public String getName() { return "silver:compiler:extension:implicit_monads:Implicit_kwd"; }
		@Override public TImplicit_kwd construct(final StringCatter lexeme, final NLocation location) { return new TImplicit_kwd(lexeme, location); }
	};
}
