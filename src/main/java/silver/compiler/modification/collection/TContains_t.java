/*
 * A token node for the Contains_t terminal that carries only the lexeme and location passed to its
 * superclass.
 */
package silver.compiler.modification.collection;

import common.StringCatter;
import common.RTTIManager;
import silver.core.NLocation;

/** Terminal silver:compiler:modification:collection:Contains_t. */
public final class TContains_t extends common.Terminal {
	public TContains_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:modification:collection:Contains_t"; }
	/**
	 * A singleton that constructs this token from a lexeme and location without naming the class
	 * directly.
	 */
	public static final RTTIManager.Terminalton<TContains_t> terminalton = new RTTIManager.Terminalton<TContains_t>() {
		@Override public String getName() { return "silver:compiler:modification:collection:Contains_t"; }
		@Override public TContains_t construct(final StringCatter lexeme, final NLocation location) { return new TContains_t(lexeme, location); }
	};
}
