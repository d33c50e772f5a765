/*
 * A lexical token class named silver:compiler:definition:type:syntax:Integer_tkwd; Terminal keeps
 * its lexeme and location, and the static terminalton reports the same name and builds a new token
 * from a lexeme and location.
 */
package silver.compiler.definition.type.syntax;

import common.*;

public final class TInteger_tkwd extends Terminal {
	public TInteger_tkwd(final StringCatter lexeme, final silver.core.NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:type:syntax:Integer_tkwd"; }
	public static final RTTIManager.Terminalton<TInteger_tkwd> terminalton = new RTTIManager.Terminalton<TInteger_tkwd>() {
		@Override public String getName() { return "silver:compiler:definition:type:syntax:Integer_tkwd"; }
		@Override public TInteger_tkwd construct(final StringCatter lexeme, final silver.core.NLocation location) { return new TInteger_tkwd(lexeme, location); }
	};
}
