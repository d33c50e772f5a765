package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:zip. Pairs of the elements at the same index, as long as the shorter list; built lazily. */
public final class Pzip {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_l1, final Object c_l2) {
		try {
			// Reuses zipWith with a pair constructor, so laziness and length follow it. For
			// example, lengths 2 and 4 give 2 pairs.
			return PzipWith.invoke(originCtx, Init.fun(2, args -> new Ppair(false, args[0], args[1])), c_l1, c_l2);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:zip", t);
		}
	}
}
