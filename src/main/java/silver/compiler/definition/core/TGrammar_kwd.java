/*
 * Wraps a lexeme and its NLocation as the final terminal type Grammar_kwd, with a static factory
 * that builds new instances of it.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TGrammar_kwd extends Terminal {
	public TGrammar_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Grammar_kwd"; }
	/**
	 * The factory's getName must match the instance getName exactly, because both name the same
	 * terminal symbol.
	 */
	public static final RTTIManager.Terminalton<TGrammar_kwd> terminalton = new RTTIManager.Terminalton<TGrammar_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Grammar_kwd"; }
		@Override public TGrammar_kwd construct(final StringCatter lexeme, final NLocation location) { return new TGrammar_kwd(lexeme, location); }
	};
}
