/*
 * Token type whose getName returns the grammar-qualified name Generator_t, with a static
 * terminalton that constructs instances from a lexeme and a location for the runtime type
 * registry.
 */
package silver.compiler.extension.treegen;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TGenerator_t extends Terminal {
	public TGenerator_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:treegen:Generator_t"; }
	public static final RTTIManager.Terminalton<TGenerator_t> terminalton = new RTTIManager.Terminalton<TGenerator_t>() {
		@Override public String getName() { return "silver:compiler:extension:treegen:Generator_t"; }
		@Override public TGenerator_t construct(final StringCatter lexeme, final NLocation location) { return new TGenerator_t(lexeme, location); }
	};
}
