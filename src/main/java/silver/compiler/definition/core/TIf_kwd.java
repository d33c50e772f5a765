/*
 * Wraps a lexeme and its NLocation as the final terminal type If_kwd, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TIf_kwd extends Terminal {
	public TIf_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:If_kwd"; }
	/**
	 * The factory reports the same name as the instances it builds, so keep both getName strings
	 * equal.
	 */
	public static final RTTIManager.Terminalton<TIf_kwd> terminalton = new RTTIManager.Terminalton<TIf_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:If_kwd"; }
		@Override public TIf_kwd construct(final StringCatter lexeme, final NLocation location) { return new TIf_kwd(lexeme, location); }
	};
}
