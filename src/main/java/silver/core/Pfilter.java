/*
 * Filters a list lazily. The method skips to the first element that passes the predicate and
 * returns a cell holding that element, with a thunk for the rest of the filter.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:filter. The elements that pass f, in order; built lazily. */
public final class Pfilter {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
		try {
			ConsCell l = Init.list(c_l);
			while (!l.nil() && !Init.test(originCtx, c_f, l.headLazy())) l = l.tail();
			if (l.nil()) return ConsCell.nil;
			final ConsCell rest = l;
			// The tail thunk defers the predicate on later elements until the tail is demanded.
			// The head stays unforced through headLazy.
			return new ConsCell(rest.headLazy(), new Thunk<ConsCell>(() -> invoke(originCtx, c_f, rest.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:filter", t);
		}
	}
}
