/*
 * Token type for a terminal that keeps its lexeme and source location. Its static terminalton
 * reports the same name and builds new tokens from a lexeme and a location through the
 * constructor.
 */
package silver.compiler.extension.doc.core;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TDocComment_t extends common.Terminal {
	public TDocComment_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:doc:core:DocComment_t"; }
	public static final RTTIManager.Terminalton<TDocComment_t> terminalton = new RTTIManager.Terminalton<TDocComment_t>() {
		@Override public String getName() { return "silver:compiler:extension:doc:core:DocComment_t"; }
		@Override public TDocComment_t construct(final StringCatter lexeme, final NLocation location) { return new TDocComment_t(lexeme, location); }
	};
}
