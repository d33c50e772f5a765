/*
 * Token type for silver:compiler:definition:core:Aspect_kwd holding a lexeme and source location,
 * plus a static terminalton for building one by name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TAspect_kwd extends Terminal {
	public TAspect_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Aspect_kwd"; }
	/**
	 * Its getName matches the instance name; construct forwards lexeme and location to the
	 * constructor.
	 */
	public static final RTTIManager.Terminalton<TAspect_kwd> terminalton = new RTTIManager.Terminalton<TAspect_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Aspect_kwd"; }
		@Override public TAspect_kwd construct(final StringCatter lexeme, final NLocation location) { return new TAspect_kwd(lexeme, location); }
	};
}
