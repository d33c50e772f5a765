/*
 * Wraps a lexeme and its NLocation as the final terminal type Exports_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TExports_kwd extends Terminal {
	public TExports_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Exports_kwd"; }
	/**
	 * The factory's getName must match the instance getName exactly, so a rename has to change
	 * both strings together.
	 */
	public static final RTTIManager.Terminalton<TExports_kwd> terminalton = new RTTIManager.Terminalton<TExports_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Exports_kwd"; }
		@Override public TExports_kwd construct(final StringCatter lexeme, final NLocation location) { return new TExports_kwd(lexeme, location); }
	};
}
