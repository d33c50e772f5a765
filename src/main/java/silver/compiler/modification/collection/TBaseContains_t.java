/*
 * A terminal token that holds only a lexeme and source location; the static terminalton lets
 * name-based runtime machinery construct instances.
 */
package silver.compiler.modification.collection;

import common.StringCatter;
import common.RTTIManager;
import silver.core.NLocation;

/** Terminal silver:compiler:modification:collection:BaseContains_t. */
public final class TBaseContains_t extends common.Terminal {
	public TBaseContains_t(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:modification:collection:BaseContains_t"; }
	/**
	 * The singleton's getName must match the class's getName so that lookups by name agree.
	 */
	public static final RTTIManager.Terminalton<TBaseContains_t> terminalton = new RTTIManager.Terminalton<TBaseContains_t>() {
		@Override public String getName() { return "silver:compiler:modification:collection:BaseContains_t"; }
		@Override public TBaseContains_t construct(final StringCatter lexeme, final NLocation location) { return new TBaseContains_t(lexeme, location); }
	};
}
