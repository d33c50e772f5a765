/*
 * Terminal for the do keyword; an instance holds only a lexeme and a source location, and its name
 * string identifies it to the runtime.
 */
package silver.compiler.extension.do_notation;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TDo_kwd extends common.Terminal {
	public TDo_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:do_notation:Do_kwd"; }
	/**
	 * Descriptor that builds instances from a lexeme and location under the same name.
	 */
	public static final RTTIManager.Terminalton<TDo_kwd> terminalton = new RTTIManager.Terminalton<TDo_kwd>() {
		@Override public String getName() { return "silver:compiler:extension:do_notation:Do_kwd"; }
		@Override public TDo_kwd construct(final StringCatter lexeme, final NLocation location) { return new TDo_kwd(lexeme, location); }
	};
}
