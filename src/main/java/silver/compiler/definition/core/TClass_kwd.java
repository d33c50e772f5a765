/*
 * Token type for silver:compiler:definition:core:Class_kwd holding a lexeme and source location,
 * plus a static terminalton for building one by name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TClass_kwd extends Terminal {
	public TClass_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Class_kwd"; }
	/**
	 * Its getName matches the instance name; construct forwards lexeme and location to the
	 * constructor.
	 */
	public static final RTTIManager.Terminalton<TClass_kwd> terminalton = new RTTIManager.Terminalton<TClass_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Class_kwd"; }
		@Override public TClass_kwd construct(final StringCatter lexeme, final NLocation location) { return new TClass_kwd(lexeme, location); }
	};
}
