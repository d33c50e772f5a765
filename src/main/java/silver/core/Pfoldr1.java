package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.SilverError;
import common.exceptions.TraceException;

/** Function silver:core:foldr1. foldr with the last element as the start (an error on the empty list). */
public final class Pfoldr1 {
	public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
		try {
			final ConsCell l = Init.list(c_l);
			// There is no start value, so the empty list has no result.
			if (l.nil()) throw new SilverError("foldr1 of an empty list");
			// A one-element list gives that element forced, and f is never called.
			if (l.tail().nil()) return l.head();
			// The rest is folded lazily, as in foldr.
			return Init.call(originCtx, c_f, l.headLazy(), new Thunk<Object>(() -> invoke(originCtx, c_f, l.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:foldr1", t);
		}
	}
}
