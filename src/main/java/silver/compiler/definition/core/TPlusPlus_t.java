/*
 * Wraps a lexeme and its NLocation as the final terminal type PlusPlus_t, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TPlusPlus_t extends Terminal {
	public TPlusPlus_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:PlusPlus_t"; }
	/**
	 * The factory reports the same qualified name as the instances it builds, so edit both getName
	 * strings together.
	 */
	public static final RTTIManager.Terminalton<TPlusPlus_t> terminalton = new RTTIManager.Terminalton<TPlusPlus_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:PlusPlus_t"; }
		@Override public TPlusPlus_t construct(final StringCatter lexeme, final NLocation location) { return new TPlusPlus_t(lexeme, location); }
	};
}
