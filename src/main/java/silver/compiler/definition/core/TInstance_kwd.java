/*
 * Wraps a lexeme and its NLocation as the final terminal type Instance_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TInstance_kwd extends Terminal {
	public TInstance_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Instance_kwd"; }
	/**
	 * The factory reports the same qualified name as every instance it constructs, so keep both
	 * getName strings in sync.
	 */
	public static final RTTIManager.Terminalton<TInstance_kwd> terminalton = new RTTIManager.Terminalton<TInstance_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Instance_kwd"; }
		@Override public TInstance_kwd construct(final StringCatter lexeme, final NLocation location) { return new TInstance_kwd(lexeme, location); }
	};
}
