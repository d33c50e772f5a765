/*
 * Defines a terminal type that wraps a lexeme and location, plus a shared terminalton reporting
 * the same name as getName and building new instances.
 */
package silver.compiler.modification.copper;

import common.StringCatter;
import common.RTTIManager;
import silver.core.NLocation;

/** Terminal silver:compiler:modification:copper:Prefix_t. */
public final class TPrefix_t extends common.Terminal {
	public TPrefix_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:modification:copper:Prefix_t"; }
	public static final RTTIManager.Terminalton<TPrefix_t> terminalton = new RTTIManager.Terminalton<TPrefix_t>() {
		@Override public String getName() { return "silver:compiler:modification:copper:Prefix_t"; }
		// Builds a fresh instance on each call, handing lexeme and location straight to the
		// constructor.
		@Override public TPrefix_t construct(final StringCatter lexeme, final NLocation location) { return new TPrefix_t(lexeme, location); }
	};
}
