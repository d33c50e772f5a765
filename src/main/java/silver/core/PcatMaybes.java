/*
 * Returns the values inside the just elements of a list, in order, producing the result cells
 * lazily.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:catMaybes. The values of the just elements, in order; built lazily. */
public final class PcatMaybes {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_l) {
		try {
			// Heads that are not just are skipped eagerly; for example, [nothing, just 1] skips
			// one cell, and an empty or all-nothing list gives nil.
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail()) {
				if (l.head() instanceof Pjust) {
					final ConsCell rest = l;
					// The head value stays unforced, and the rest of the list is only scanned when
					// the tail thunk is demanded.
					return new ConsCell(((Pjust) l.head()).getChildLazy(0), new Thunk<ConsCell>(() -> invoke(originCtx, rest.tail())));
				}
			}
			return ConsCell.nil;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:catMaybes", t);
		}
	}
}
