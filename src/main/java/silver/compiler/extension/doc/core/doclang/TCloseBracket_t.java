/*
 * Declares the CloseBracket_t token type, which stores its lexeme and source location. Its
 * anonymous terminalton reports the same qualified name and builds new tokens from a lexeme and a
 * location, so RTTIManager gets a constructor for this terminal.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TCloseBracket_t extends common.Terminal {
	public TCloseBracket_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:CloseBracket_t"; }
	public static final RTTIManager.Terminalton<TCloseBracket_t> terminalton = new RTTIManager.Terminalton<TCloseBracket_t>() {
		@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:CloseBracket_t"; }
		@Override public TCloseBracket_t construct(final StringCatter lexeme, final NLocation location) { return new TCloseBracket_t(lexeme, location); }
	};
}
