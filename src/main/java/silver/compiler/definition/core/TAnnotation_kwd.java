/*
 * Token type for silver:compiler:definition:core:Annotation_kwd carrying a lexeme and source
 * location, plus a static terminalton for building one by name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;
import silver.core.NLocation;

public final class TAnnotation_kwd extends Terminal {
	public TAnnotation_kwd(final StringCatter lexeme, final NLocation location) { super(lexeme, location); }
	@Override public String getName() { return "silver:compiler:definition:core:Annotation_kwd"; }
	/**
	 * Its getName matches the instance name, and construct forwards lexeme and location to the
	 * constructor.
	 */
	public static final RTTIManager.Terminalton<TAnnotation_kwd> terminalton = new RTTIManager.Terminalton<TAnnotation_kwd>() {
		@Override public String getName() { return "silver:compiler:definition:core:Annotation_kwd"; }
		@Override public TAnnotation_kwd construct(final StringCatter lexeme, final NLocation location) { return new TAnnotation_kwd(lexeme, location); }
	};
}
