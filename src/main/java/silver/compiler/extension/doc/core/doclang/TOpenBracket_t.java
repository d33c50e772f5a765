/*
 * Declares the OpenBracket_t token type, which holds its lexeme and source location. Its anonymous
 * terminalton reports the same qualified name as the token and builds new OpenBracket_t tokens
 * from a lexeme and a location.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TOpenBracket_t extends common.Terminal {
	public TOpenBracket_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:OpenBracket_t"; }
	public static final RTTIManager.Terminalton<TOpenBracket_t> terminalton = new RTTIManager.Terminalton<TOpenBracket_t>() {
		@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:OpenBracket_t"; }
		@Override public TOpenBracket_t construct(final StringCatter lexeme, final NLocation location) { return new TOpenBracket_t(lexeme, location); }
	};
}
