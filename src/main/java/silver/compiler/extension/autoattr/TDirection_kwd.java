/*
 * Token type for one autoattr keyword, storing the matched text and position through
 * common.Terminal and naming itself with the qualified grammar name.
 */
package silver.compiler.extension.autoattr;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TDirection_kwd extends common.Terminal {
	public TDirection_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:autoattr:Direction_kwd"; }
	/**
	 * Single shared factory object that creates these tokens from a lexeme and location; both
	 * names must stay identical.
	 */
	public static final RTTIManager.Terminalton<TDirection_kwd> terminalton = new RTTIManager.Terminalton<TDirection_kwd>() {
		@Override public String getName() { return "silver:compiler:extension:autoattr:Direction_kwd"; }
		@Override public TDirection_kwd construct(final StringCatter lexeme, final NLocation location) { return new TDirection_kwd(lexeme, location); }
	};
}
