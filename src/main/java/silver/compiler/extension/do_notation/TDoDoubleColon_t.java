/*
 * Terminal for the double colon in do-notation type annotations; an instance carries only its
 * lexeme and source location, and the static terminalton lets the runtime build one by name.
 */
package silver.compiler.extension.do_notation;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TDoDoubleColon_t extends common.Terminal {
	public TDoDoubleColon_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:do_notation:DoDoubleColon_t"; }
	/**
	 * Runtime descriptor whose construct mirrors the constructor and whose name matches the
	 * instance's.
	 */
	public static final RTTIManager.Terminalton<TDoDoubleColon_t> terminalton = new RTTIManager.Terminalton<TDoDoubleColon_t>() {
		@Override public String getName() { return "silver:compiler:extension:do_notation:DoDoubleColon_t"; }
		@Override public TDoDoubleColon_t construct(final StringCatter lexeme, final NLocation location) { return new TDoDoubleColon_t(lexeme, location); }
	};
}
