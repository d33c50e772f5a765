/*
 * Wraps a lexeme and its NLocation as the final terminal type Implements_kwd, with a static
 * factory that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TImplements_kwd extends Terminal {
	public TImplements_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Implements_kwd"; }
	/**
	 * The factory and the instances share one qualified name, so a rename must change both getName
	 * strings together.
	 */
	public static final RTTIManager.Terminalton<TImplements_kwd> terminalton = new RTTIManager.Terminalton<TImplements_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Implements_kwd"; }
		@Override public TImplements_kwd construct(final StringCatter lexeme, final NLocation location) { return new TImplements_kwd(lexeme, location); }
	};
}
