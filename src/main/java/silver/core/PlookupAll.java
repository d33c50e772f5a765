/*
 * Returns, as a lazy list, the second component of every pair whose first component equals the
 * key, keeping list order.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:lookupAll. The snd of every pair whose fst equals key, in order; built lazily. */
public final class PlookupAll {
	public static ConsCell invoke(final OriginContext originCtx, final CEq eq, final Object c_key, final Object c_l) {
		try {
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail()) {
				final NPair p = (NPair) l.head();
				if (Init.test(originCtx, eq.getMember_eq(), c_key, p.anno_silver_core_fst)) {
					// A final copy of l is needed because a lambda can only capture effectively
					// final locals. For [(k,1),(j,2),(k,3)], 1 is found now, and 3 is found only
					// when the thunk tail is forced and resumes after this pair.
					final ConsCell rest = l;
					return new ConsCell(p.anno_silver_core_snd, new Thunk<ConsCell>(() -> invoke(originCtx, eq, c_key, rest.tail())));
				}
			}
			return ConsCell.nil;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:lookupAll", t);
		}
	}
}
