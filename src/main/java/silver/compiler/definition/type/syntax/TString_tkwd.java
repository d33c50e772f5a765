/*
 * A lexical token class named silver:compiler:definition:type:syntax:String_tkwd; Terminal keeps
 * its lexeme and location, and the static terminalton reports the same name and builds a new token
 * from a lexeme and location.
 */
package silver.compiler.definition.type.syntax;

import common.*;

public final class TString_tkwd extends Terminal {
	public TString_tkwd(final StringCatter lexeme, final silver.core.NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:type:syntax:String_tkwd"; }
	public static final RTTIManager.Terminalton<TString_tkwd> terminalton = new RTTIManager.Terminalton<TString_tkwd>() {
		@Override public String getName() { return "silver:compiler:definition:type:syntax:String_tkwd"; }
		@Override public TString_tkwd construct(final StringCatter lexeme, final silver.core.NLocation location) { return new TString_tkwd(lexeme, location); }
	};
}
