/*
 * Declares the FinalIgnore_t token type, which holds its lexeme and location. Its terminalton
 * object gives the same qualified name as getName and constructs fresh tokens of this type when
 * the runtime asks for them by that terminalton.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TFinalIgnore_t extends common.Terminal {
	public TFinalIgnore_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:FinalIgnore_t"; }
	public static final RTTIManager.Terminalton<TFinalIgnore_t> terminalton = new RTTIManager.Terminalton<TFinalIgnore_t>() {
		@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:FinalIgnore_t"; }
		@Override public TFinalIgnore_t construct(final StringCatter lexeme, final NLocation location) { return new TFinalIgnore_t(lexeme, location); }
	};
}
