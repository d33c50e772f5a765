/*
 * Wraps a lexeme and its NLocation as the final terminal type ForwardParent_kwd, with a static
 * factory that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TForwardParent_kwd extends Terminal {
	public TForwardParent_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:ForwardParent_kwd"; }
	/**
	 * The factory reports the same qualified name as every instance it constructs, so the two
	 * getName strings must stay in sync.
	 */
	public static final RTTIManager.Terminalton<TForwardParent_kwd> terminalton = new RTTIManager.Terminalton<TForwardParent_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:ForwardParent_kwd"; }
		@Override public TForwardParent_kwd construct(final StringCatter lexeme, final NLocation location) { return new TForwardParent_kwd(lexeme, location); }
	};
}
