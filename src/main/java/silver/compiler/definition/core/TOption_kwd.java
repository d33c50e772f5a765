/*
 * Wraps a lexeme and its NLocation as the final terminal type Option_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TOption_kwd extends Terminal {
	public TOption_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Option_kwd"; }
	/**
	 * Each construct call makes a fresh instance, and the two getName strings in this file must
	 * remain identical.
	 */
	public static final RTTIManager.Terminalton<TOption_kwd> terminalton = new RTTIManager.Terminalton<TOption_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Option_kwd"; }
		@Override public TOption_kwd construct(final StringCatter lexeme, final NLocation location) { return new TOption_kwd(lexeme, location); }
	};
}
