/*
 * Wraps a lexeme and its NLocation as the final terminal type Return_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TReturn_kwd extends Terminal {
	public TReturn_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Return_kwd"; }
	/**
	 * The factory's getName must match the instance getName exactly, so edit both strings together
	 * when renaming.
	 */
	public static final RTTIManager.Terminalton<TReturn_kwd> terminalton = new RTTIManager.Terminalton<TReturn_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Return_kwd"; }
		@Override public TReturn_kwd construct(final StringCatter lexeme, final NLocation location) { return new TReturn_kwd(lexeme, location); }
	};
}
