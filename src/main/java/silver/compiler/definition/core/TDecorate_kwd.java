/*
 * Wraps a lexeme and its NLocation as the final terminal type Decorate_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TDecorate_kwd extends Terminal {
	public TDecorate_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Decorate_kwd"; }
	/**
	 * The factory and the instances report one shared qualified name, so a rename has to change
	 * both getName strings together.
	 */
	public static final RTTIManager.Terminalton<TDecorate_kwd> terminalton = new RTTIManager.Terminalton<TDecorate_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Decorate_kwd"; }
		@Override public TDecorate_kwd construct(final StringCatter lexeme, final NLocation location) { return new TDecorate_kwd(lexeme, location); }
	};
}
