/*
 * Wraps a lexeme and its NLocation as the final terminal type EQEQ_t, with a static factory that
 * builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TEQEQ_t extends Terminal {
	public TEQEQ_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:EQEQ_t"; }
	/**
	 * The factory reports the same name as the instances it builds, so keep the two getName
	 * strings identical.
	 */
	public static final RTTIManager.Terminalton<TEQEQ_t> terminalton = new RTTIManager.Terminalton<TEQEQ_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:EQEQ_t"; }
		@Override public TEQEQ_t construct(final StringCatter lexeme, final NLocation location) { return new TEQEQ_t(lexeme, location); }
	};
}
