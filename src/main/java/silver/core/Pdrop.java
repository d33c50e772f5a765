/*
 * Skips up to n cells of the list and returns the remaining tail, sharing its cells.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:drop. The list without its first n elements. */
public final class Pdrop {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_n, final Object c_l) {
		try {
			ConsCell l = Init.list(c_l);
			// If n is zero or less, l is returned unchanged; if n runs past the end, the result is
			// nil, so drop(5, [a,b]) is empty.
			for (int n = (Integer) Util.demand(c_n); n > 0 && !l.nil(); n--) l = l.tail();
			return l;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:drop", t);
		}
	}
}
