package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:sortBy. A stable merge sort; lte(a, b) says a may come before b. */
public final class PsortBy {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_lte, final Object c_l) {
		try {
			final java.util.ArrayList<Object> xs = Init.toArray(c_l);
			// Turns lte into a comparator. If lte holds both ways it is a tie (0), if only lte(a,
			// b) holds it is -1, otherwise 1. List.sort keeps ties in order.
			xs.sort((a, b) -> Init.test(originCtx, c_lte, a, b) ? (Init.test(originCtx, c_lte, b, a) ? 0 : -1) : 1);
			return Init.fromArray(xs);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:sortBy", t);
		}
	}
}
