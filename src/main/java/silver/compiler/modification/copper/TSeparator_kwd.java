/*
 * Defines a terminal type that wraps a lexeme and location, plus a shared terminalton reporting
 * the same name as getName and building new instances.
 */
package silver.compiler.modification.copper;

import common.StringCatter;
import common.RTTIManager;
import silver.core.NLocation;

/** Terminal silver:compiler:modification:copper:Separator_kwd. */
public final class TSeparator_kwd extends common.Terminal {
	public TSeparator_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:modification:copper:Separator_kwd"; }
	public static final RTTIManager.Terminalton<TSeparator_kwd> terminalton = new RTTIManager.Terminalton<TSeparator_kwd>() {
		@Override public String getName() { return "silver:compiler:modification:copper:Separator_kwd"; }
		// Builds a fresh instance on each call, handing lexeme and location straight to the
		// constructor without checking either.
		@Override public TSeparator_kwd construct(final StringCatter lexeme, final NLocation location) { return new TSeparator_kwd(lexeme, location); }
	};
}
