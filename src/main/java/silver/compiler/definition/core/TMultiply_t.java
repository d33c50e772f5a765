/*
 * Wraps a lexeme and its NLocation as the final terminal type Multiply_t, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TMultiply_t extends Terminal {
	public TMultiply_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Multiply_t"; }
	/**
	 * The factory and the instances share one qualified name, so a rename must change both getName
	 * strings.
	 */
	public static final RTTIManager.Terminalton<TMultiply_t> terminalton = new RTTIManager.Terminalton<TMultiply_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:Multiply_t"; }
		@Override public TMultiply_t construct(final StringCatter lexeme, final NLocation location) { return new TMultiply_t(lexeme, location); }
	};
}
