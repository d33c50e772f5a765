/*
 * Token type for silver:compiler:definition:core:Build_kwd holding a lexeme and source location,
 * plus a static terminalton for building one by name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TBuild_kwd extends Terminal {
	public TBuild_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Build_kwd"; }
	/**
	 * Its getName matches the instance name; construct forwards lexeme and location to the
	 * constructor.
	 */
	public static final RTTIManager.Terminalton<TBuild_kwd> terminalton = new RTTIManager.Terminalton<TBuild_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Build_kwd"; }
		@Override public TBuild_kwd construct(final StringCatter lexeme, final NLocation location) { return new TBuild_kwd(lexeme, location); }
	};
}
