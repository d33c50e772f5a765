/*
 * Wraps a lexeme and its NLocation as the final terminal type Minus_t, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TMinus_t extends Terminal {
	public TMinus_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Minus_t"; }
	/**
	 * The factory reports the same name as the instances it builds, so keep the two getName
	 * strings identical.
	 */
	public static final RTTIManager.Terminalton<TMinus_t> terminalton = new RTTIManager.Terminalton<TMinus_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:Minus_t"; }
		@Override public TMinus_t construct(final StringCatter lexeme, final NLocation location) { return new TMinus_t(lexeme, location); }
	};
}
