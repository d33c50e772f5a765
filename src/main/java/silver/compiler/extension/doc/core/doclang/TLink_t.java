/*
 * Declares the Link_t token type: a lexeme plus its source location. The accompanying terminalton
 * reports the qualified name Link_t and creates new instances from a lexeme and location for
 * RTTIManager.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TLink_t extends common.Terminal {
	public TLink_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:Link_t"; }
	public static final RTTIManager.Terminalton<TLink_t> terminalton = new RTTIManager.Terminalton<TLink_t>() {
		@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:Link_t"; }
		@Override public TLink_t construct(final StringCatter lexeme, final NLocation location) { return new TLink_t(lexeme, location); }
	};
}
