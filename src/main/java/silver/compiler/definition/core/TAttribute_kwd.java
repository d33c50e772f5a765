/*
 * Token type for silver:compiler:definition:core:Attribute_kwd carrying a lexeme and source
 * location, plus a static terminalton for building one by name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TAttribute_kwd extends Terminal {
	public TAttribute_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Attribute_kwd"; }
	/**
	 * Its getName matches the instance name, and construct forwards lexeme and location to the
	 * constructor.
	 */
	public static final RTTIManager.Terminalton<TAttribute_kwd> terminalton = new RTTIManager.Terminalton<TAttribute_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Attribute_kwd"; }
		@Override public TAttribute_kwd construct(final StringCatter lexeme, final NLocation location) { return new TAttribute_kwd(lexeme, location); }
	};
}
