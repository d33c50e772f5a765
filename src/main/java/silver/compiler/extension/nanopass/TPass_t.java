/*
 * A token class whose instances hold a lexeme and a source location. getName and the static
 * terminalton give the same qualified name, and the terminalton creates new tokens from those two
 * values.
 */
package silver.compiler.extension.nanopass;

import common.RTTIManager;
import common.StringCatter;
import silver.core.NLocation;

public final class TPass_t extends common.Terminal {
	public TPass_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:extension:nanopass:Pass_t"; }
	public static final RTTIManager.Terminalton<TPass_t> terminalton = new RTTIManager.Terminalton<TPass_t>() {
		@Override public String getName() { return "silver:compiler:extension:nanopass:Pass_t"; }
		@Override public TPass_t construct(final StringCatter lexeme, final NLocation location) { return new TPass_t(lexeme, location); }
	};
}
