/*
 * Maps a Maybe-returning function over a list lazily and keeps only the values inside just
 * results, in order.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:filterMap. The values of the just results of f, in order; built lazily. */
public final class PfilterMap {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
		try {
			// Walks past elements whose result is not a just, and returns at the first just with
			// the rest of the work deferred.
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail()) {
				final Object m = Init.call(originCtx, c_f, l.headLazy());
				if (m instanceof Pjust) {
					final ConsCell rest = l;
					// The just's payload is taken with getChildLazy(0), so it is not forced here.
					return new ConsCell(((Pjust) m).getChildLazy(0), new Thunk<ConsCell>(() -> invoke(originCtx, c_f, rest.tail())));
				}
			}
			// Reached only when no remaining element gives a just.
			return ConsCell.nil;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:filterMap", t);
		}
	}
}
