/*
 * Wraps a lexeme and its NLocation as the final terminal type False_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TFalse_kwd extends Terminal {
	public TFalse_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:False_kwd"; }
	/**
	 * The factory and the instances share one qualified name, so keep both getName strings
	 * identical when editing either.
	 */
	public static final RTTIManager.Terminalton<TFalse_kwd> terminalton = new RTTIManager.Terminalton<TFalse_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:False_kwd"; }
		@Override public TFalse_kwd construct(final StringCatter lexeme, final NLocation location) { return new TFalse_kwd(lexeme, location); }
	};
}
