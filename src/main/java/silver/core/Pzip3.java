package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:zip3. Triples pair(a, pair(b, c)) of the elements at the same index, as long as the shortest list. */
public final class Pzip3 {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_l1, final Object c_l2, final Object c_l3) {
		try {
			// l2 and l3 are zipped first, then paired with l1. For example, lengths 3, 2 and 4
			// give 2 triples.
			return PzipWith.invoke(originCtx, Init.fun(2, args -> new Ppair(false, args[0], args[1])), c_l1, Pzip.invoke(originCtx, c_l2, c_l3));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:zip3", t);
		}
	}
}
