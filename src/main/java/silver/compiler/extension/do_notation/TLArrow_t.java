/*
 * Terminal for the left arrow in do notation; an instance carries just its lexeme and location,
 * and it is known to the runtime by its name string.
 */
package silver.compiler.extension.do_notation;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TLArrow_t extends common.Terminal {
	public TLArrow_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:do_notation:LArrow_t"; }
	/**
	 * Descriptor that lets the runtime construct this terminal from a lexeme and location.
	 */
	public static final RTTIManager.Terminalton<TLArrow_t> terminalton = new RTTIManager.Terminalton<TLArrow_t>() {
		@Override public String getName() { return "silver:compiler:extension:do_notation:LArrow_t"; }
		@Override public TLArrow_t construct(final StringCatter lexeme, final NLocation location) { return new TLArrow_t(lexeme, location); }
	};
}
