package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:zipWith. f applied to the elements at the same index, as long as the shorter list; built lazily. */
public final class PzipWith {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l1, final Object c_l2) {
		try {
			final ConsCell l1 = Init.list(c_l1);
			if (l1.nil()) return ConsCell.nil;
			final ConsCell l2 = Init.list(c_l2);
			// l2 is forced only when l1 is non-empty, so an empty l1 gives nil without evaluating
			// l2.
			if (l2.nil()) return ConsCell.nil;
			// Both heads reach f unevaluated. For example, lengths 3 and 5 give 3 cells.
			return new ConsCell(new Thunk<Object>(() -> Init.call(originCtx, c_f, l1.headLazy(), l2.headLazy())), new Thunk<ConsCell>(() -> invoke(originCtx, c_f, l1.tail(), l2.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:zipWith", t);
		}
	}
}
