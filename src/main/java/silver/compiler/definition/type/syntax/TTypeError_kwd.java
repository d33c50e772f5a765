/*
 * A lexical token class named silver:compiler:definition:type:syntax:TypeError_kwd; Terminal keeps
 * its lexeme and location, and the static terminalton reports the same name and builds a new token
 * from a lexeme and location, one token per call.
 */
package silver.compiler.definition.type.syntax;

import common.*;

public final class TTypeError_kwd extends Terminal {
	public TTypeError_kwd(final StringCatter lexeme, final silver.core.NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:type:syntax:TypeError_kwd"; }
	public static final RTTIManager.Terminalton<TTypeError_kwd> terminalton = new RTTIManager.Terminalton<TTypeError_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:type:syntax:TypeError_kwd"; }
		@Override public TTypeError_kwd construct(final StringCatter lexeme, final silver.core.NLocation location) { return new TTypeError_kwd(lexeme, location); }
	};
}
