/*
 * Wraps a lexeme and its NLocation as the final terminal type Forward_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TForward_kwd extends Terminal {
	public TForward_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Forward_kwd"; }
	/**
	 * The factory's getName must stay identical to the instance getName, so change both strings
	 * when renaming.
	 */
	public static final RTTIManager.Terminalton<TForward_kwd> terminalton = new RTTIManager.Terminalton<TForward_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Forward_kwd"; }
		@Override public TForward_kwd construct(final StringCatter lexeme, final NLocation location) { return new TForward_kwd(lexeme, location); }
	};
}
