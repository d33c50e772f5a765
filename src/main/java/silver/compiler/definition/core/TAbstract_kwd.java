/*
 * Token type for silver:compiler:definition:core:Abstract_kwd holding a lexeme and source
 * location, plus a static terminalton for building one by name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TAbstract_kwd extends Terminal {
	public TAbstract_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Abstract_kwd"; }
	/**
	 * Its getName matches the instance name, and construct forwards lexeme and location to the
	 * constructor.
	 */
	public static final RTTIManager.Terminalton<TAbstract_kwd> terminalton = new RTTIManager.Terminalton<TAbstract_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Abstract_kwd"; }
		@Override public TAbstract_kwd construct(final StringCatter lexeme, final NLocation location) { return new TAbstract_kwd(lexeme, location); }
	};
}
