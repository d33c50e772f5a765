/*
 * Wraps a lexeme and its NLocation as the final terminal type Import_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TImport_kwd extends Terminal {
	public TImport_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Import_kwd"; }
	/**
	 * The factory's getName repeats the instance name exactly, so keep the two strings identical
	 * when editing either.
	 */
	public static final RTTIManager.Terminalton<TImport_kwd> terminalton = new RTTIManager.Terminalton<TImport_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Import_kwd"; }
		@Override public TImport_kwd construct(final StringCatter lexeme, final NLocation location) { return new TImport_kwd(lexeme, location); }
	};
}
