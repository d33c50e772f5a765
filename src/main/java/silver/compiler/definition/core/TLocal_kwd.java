/*
 * Wraps a lexeme and its NLocation as the final terminal type Local_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TLocal_kwd extends Terminal {
	public TLocal_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Local_kwd"; }
	/**
	 * The factory's getName must equal the instance getName, so edit both strings together when
	 * renaming.
	 */
	public static final RTTIManager.Terminalton<TLocal_kwd> terminalton = new RTTIManager.Terminalton<TLocal_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Local_kwd"; }
		@Override public TLocal_kwd construct(final StringCatter lexeme, final NLocation location) { return new TLocal_kwd(lexeme, location); }
	};
}
