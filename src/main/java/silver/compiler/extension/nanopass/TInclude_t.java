/*
 * A terminal token that keeps its matched lexeme and location in the Terminal base. The static
 * terminalton reports the same qualified name as getName and builds a TInclude_t from a lexeme and
 * location, so the two names must stay identical.
 */
package silver.compiler.extension.nanopass;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TInclude_t extends common.Terminal {
	public TInclude_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:nanopass:Include_t"; }
	public static final RTTIManager.Terminalton<TInclude_t> terminalton = new RTTIManager.Terminalton<TInclude_t>() {
		@Override public String getName() { return "silver:compiler:extension:nanopass:Include_t"; }
		@Override public TInclude_t construct(final StringCatter lexeme, final NLocation location) { return new TInclude_t(lexeme, location); }
	};
}
