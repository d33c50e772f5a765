/*
 * A lexical token class named silver:compiler:definition:type:syntax:Boolean_tkwd; Terminal keeps
 * its lexeme and location, and the static terminalton reports the same name and builds a new token
 * from a lexeme and location.
 */
package silver.compiler.definition.type.syntax;

import common.*;

public final class TBoolean_tkwd extends Terminal {
	public TBoolean_tkwd(final StringCatter lexeme, final silver.core.NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:type:syntax:Boolean_tkwd"; }
	public static final RTTIManager.Terminalton<TBoolean_tkwd> terminalton = new RTTIManager.Terminalton<TBoolean_tkwd>() {
		@Override public String getName() { return "silver:compiler:definition:type:syntax:Boolean_tkwd"; }
		@Override public TBoolean_tkwd construct(final StringCatter lexeme, final silver.core.NLocation location) { return new TBoolean_tkwd(lexeme, location); }
	};
}
