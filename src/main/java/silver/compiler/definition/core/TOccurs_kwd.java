/*
 * Wraps a lexeme and its NLocation as the final terminal type Occurs_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TOccurs_kwd extends Terminal {
	public TOccurs_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Occurs_kwd"; }
	/**
	 * The factory reports the same qualified name as each instance it constructs, so keep both
	 * getName strings in sync.
	 */
	public static final RTTIManager.Terminalton<TOccurs_kwd> terminalton = new RTTIManager.Terminalton<TOccurs_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Occurs_kwd"; }
		@Override public TOccurs_kwd construct(final StringCatter lexeme, final NLocation location) { return new TOccurs_kwd(lexeme, location); }
	};
}
