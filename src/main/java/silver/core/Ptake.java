/*
 * Takes at most n leading elements lazily. n is demanded on every call, and n ≤ 0 or an empty list
 * gives nil. Otherwise the head is kept unevaluated and the rest is a thunk that recurses with n −
 * 1 on the tail.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:take. The first n elements, built lazily. */
public final class Ptake {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_n, final Object c_l) {
		try {
			final int n = (Integer) Util.demand(c_n);
			if (n <= 0) return ConsCell.nil;
			final ConsCell l = Init.list(c_l);
			return l.nil() ? ConsCell.nil : new ConsCell(l.headLazy(), new Thunk<ConsCell>(() -> invoke(originCtx, n - 1, l.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:take", t);
		}
	}
}
