/*
 * Declares the ConfigValueKeyword_t token type, whose lexeme the kwdValue production reads to
 * compute asBool. Its terminalton reports the matching qualified name and builds instances from a
 * lexeme and a source location for the runtime.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TConfigValueKeyword_t extends common.Terminal {
	public TConfigValueKeyword_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t"; }
	public static final RTTIManager.Terminalton<TConfigValueKeyword_t> terminalton = new RTTIManager.Terminalton<TConfigValueKeyword_t>() {
		@Override public String getName() { return "silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t"; }
		@Override public TConfigValueKeyword_t construct(final StringCatter lexeme, final NLocation location) { return new TConfigValueKeyword_t(lexeme, location); }
	};
}
