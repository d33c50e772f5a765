/*
 * Token type for silver:compiler:definition:core:And_t holding a lexeme and location, with a
 * static terminalton for runtime construction.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TAnd_t extends Terminal {
	public TAnd_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:And_t"; }
	/**
	 * The terminalton reports the same name as instances and builds them from lexeme and location.
	 */
	public static final RTTIManager.Terminalton<TAnd_t> terminalton = new RTTIManager.Terminalton<TAnd_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:And_t"; }
		@Override public TAnd_t construct(final StringCatter lexeme, final NLocation location) { return new TAnd_t(lexeme, location); }
	};
}
