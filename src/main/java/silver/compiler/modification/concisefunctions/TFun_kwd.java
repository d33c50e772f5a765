/*
 * Token type for the Fun_kwd terminal: Terminal keeps the lexeme and location, and the terminalton
 * lets the runtime name the terminal and rebuild a token from a lexeme and location.
 */
package silver.compiler.modification.concisefunctions;

import common.StringCatter;
import common.RTTIManager;
import silver.core.NLocation;

/** Terminal silver:compiler:modification:concisefunctions:Fun_kwd. */
public final class TFun_kwd extends common.Terminal {
	public TFun_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:modification:concisefunctions:Fun_kwd"; }
	public static final RTTIManager.Terminalton<TFun_kwd> terminalton = new RTTIManager.Terminalton<TFun_kwd>() {
		@Override public String getName() { return "silver:compiler:modification:concisefunctions:Fun_kwd"; }
		@Override public TFun_kwd construct(final StringCatter lexeme, final NLocation location) { return new TFun_kwd(lexeme, location); }
	};
}
