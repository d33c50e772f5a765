/*
 * Wraps a lexeme and its NLocation as the final terminal type Production_kwd, with a static
 * factory that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TProduction_kwd extends Terminal {
	public TProduction_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Production_kwd"; }
	/**
	 * The factory and the instances report one qualified name, so a rename must update both
	 * getName strings together.
	 */
	public static final RTTIManager.Terminalton<TProduction_kwd> terminalton = new RTTIManager.Terminalton<TProduction_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Production_kwd"; }
		@Override public TProduction_kwd construct(final StringCatter lexeme, final NLocation location) { return new TProduction_kwd(lexeme, location); }
	};
}
