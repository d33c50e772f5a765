/*
 * Wraps a lexeme and its NLocation as the final terminal type Function_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TFunction_kwd extends Terminal {
	public TFunction_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Function_kwd"; }
	/**
	 * The factory and its products report the same qualified name, so keep both getName strings in
	 * this file identical.
	 */
	public static final RTTIManager.Terminalton<TFunction_kwd> terminalton = new RTTIManager.Terminalton<TFunction_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Function_kwd"; }
		@Override public TFunction_kwd construct(final StringCatter lexeme, final NLocation location) { return new TFunction_kwd(lexeme, location); }
	};
}
