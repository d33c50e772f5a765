/*
 * Defines a lexer terminal that carries a lexeme and a source location, together with a singleton
 * that reports the terminal's qualified name and builds new instances of it.
 */
package silver.compiler.extension.data;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TDataConstructorOr_t extends Terminal {
	public TDataConstructorOr_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:data:DataConstructorOr_t"; }
	/**
	 * The singleton's getName returns the same string as the instance method, so the singleton and
	 * its instances describe the same terminal; construct only forwards to the constructor.
	 */
	public static final RTTIManager.Terminalton<TDataConstructorOr_t> terminalton = new RTTIManager.Terminalton<TDataConstructorOr_t>() {
		@Override public String getName() { return "silver:compiler:extension:data:DataConstructorOr_t"; }
		@Override public TDataConstructorOr_t construct(final StringCatter lexeme, final NLocation location) { return new TDataConstructorOr_t(lexeme, location); }
	};
}
