/*
 * Wraps a lexeme and its NLocation as the final terminal type Else_kwd, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TElse_kwd extends Terminal {
	public TElse_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Else_kwd"; }
	/**
	 * Each construct call returns a fresh instance, and the factory's getName must stay identical
	 * to the instance getName.
	 */
	public static final RTTIManager.Terminalton<TElse_kwd> terminalton = new RTTIManager.Terminalton<TElse_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Else_kwd"; }
		@Override public TElse_kwd construct(final StringCatter lexeme, final NLocation location) { return new TElse_kwd(lexeme, location); }
	};
}
