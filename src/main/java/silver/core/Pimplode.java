/*
 * Joins the elements' toString results and writes sep before every element but the first. With sep
 * "," the list ["a","b","c"] gives "a,b,c", an empty list gives "", and a single element comes
 * back unchanged.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.exceptions.TraceException;

/** Function silver:core:implode. The strings joined with sep between them. */
public final class Pimplode {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_sep, final Object c_l) {
		try {
			final StringBuilder sb = new StringBuilder();
			final String sep = Init.str(c_sep);
			boolean first = true;
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail(), first = false) sb.append(first ? "" : sep).append(l.head().toString());
			return new StringCatter(sb.toString());
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:implode", t);
		}
	}
}
