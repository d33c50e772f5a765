/*
 * Declares the Id_t token type, holding a lexeme and a source location. The static terminalton
 * gives its qualified name and creates new Id_t tokens, so the runtime can build this terminal
 * without calling the constructor directly.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TId_t extends common.Terminal {
	public TId_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:Id_t"; }
	public static final RTTIManager.Terminalton<TId_t> terminalton = new RTTIManager.Terminalton<TId_t>() {
		@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:Id_t"; }
		@Override public TId_t construct(final StringCatter lexeme, final NLocation location) { return new TId_t(lexeme, location); }
	};
}
