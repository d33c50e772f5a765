/*
 * Wraps a lexeme and its NLocation as the final terminal type CtxArrow_t, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TCtxArrow_t extends Terminal {
	public TCtxArrow_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:CtxArrow_t"; }
	/**
	 * The factory reports the same qualified name as each instance it constructs, so keep both
	 * getName strings identical.
	 */
	public static final RTTIManager.Terminalton<TCtxArrow_t> terminalton = new RTTIManager.Terminalton<TCtxArrow_t>() {
		@Override public String getName() { return "silver:compiler:definition:core:CtxArrow_t"; }
		@Override public TCtxArrow_t construct(final StringCatter lexeme, final NLocation location) { return new TCtxArrow_t(lexeme, location); }
	};
}
