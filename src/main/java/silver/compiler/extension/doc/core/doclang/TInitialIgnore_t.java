/*
 * Declares the InitialIgnore_t token type, which keeps the lexeme and location it is given. Its
 * terminalton returns the identical qualified name and constructs new tokens of this type from a
 * lexeme and location on the runtime's behalf.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TInitialIgnore_t extends common.Terminal {
	public TInitialIgnore_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:InitialIgnore_t"; }
	public static final RTTIManager.Terminalton<TInitialIgnore_t> terminalton = new RTTIManager.Terminalton<TInitialIgnore_t>() {
		@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:InitialIgnore_t"; }
		@Override public TInitialIgnore_t construct(final StringCatter lexeme, final NLocation location) { return new TInitialIgnore_t(lexeme, location); }
	};
}
