/*
 * Wraps a lexeme and its NLocation as the final terminal type On_kwd, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TOn_kwd extends Terminal {
	public TOn_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:On_kwd"; }
	/**
	 * The factory's getName must match the instance getName exactly, so change both strings
	 * together.
	 */
	public static final RTTIManager.Terminalton<TOn_kwd> terminalton = new RTTIManager.Terminalton<TOn_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:On_kwd"; }
		@Override public TOn_kwd construct(final StringCatter lexeme, final NLocation location) { return new TOn_kwd(lexeme, location); }
	};
}
