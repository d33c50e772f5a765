package silver.compiler.translation.java.core;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.Util;

/**
 * Collection attribute silver:compiler:translation:java:core:initTransDecSites (with ++ on
 * strings): the base, then the pieces in the order added.
 */
public final class CAinitTransDecSites extends CollectionAttribute {
	private final int index;
	public CAinitTransDecSites(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		// With no base the result starts as the empty string. Each piece is joined after the text
		// so far, in the order the pieces were added.
		StringCatter result = getBase() == null ? new StringCatter("") : (StringCatter) Util.demand(getBase().eval(context));
		for (final Lazy piece : getPieces()) result = new StringCatter(result, (StringCatter) Util.demand(piece.eval(context)));
		return result;
	}
}
