package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:range. The integers lo, lo+1, ... up to but not including hi; built lazily. */
public final class Prange {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_lo, final Object c_hi) {
		try {
			final int lo = (Integer) Util.demand(c_lo), hi = (Integer) Util.demand(c_hi);
			// hi is excluded and lo >= hi gives the empty list. For example, range(2, 5) is 2, 3,
			// 4 and range(5, 5) is empty. Each tail is built only when forced, and lo + 1 never
			// passes hi.
			return lo >= hi ? ConsCell.nil : new ConsCell(lo, new Thunk<ConsCell>(() -> invoke(originCtx, lo + 1, hi)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:range", t);
		}
	}
}
