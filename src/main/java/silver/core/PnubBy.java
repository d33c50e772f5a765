package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:nubBy. The list with later duplicates (by f) removed; built lazily. */
public final class PnubBy {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
		try {
			// The seen list starts empty, so the first element is always kept.
			return rest(originCtx, c_f, Init.list(c_l), ConsCell.nil);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:nubBy", t);
		}
	}

	/** The elements of l not related by f to one of seen (nor to an earlier one of l). */
	private static ConsCell rest(final OriginContext originCtx, final Object c_f, ConsCell l, final ConsCell seen) {
		for (; !l.nil(); l = l.tail()) {
			boolean dup = false;
			// f gets a kept element first and the candidate second, and the scan stops at the
			// first match. Example: [1,2,1,3] under equality gives [1,2,3].
			for (ConsCell s = seen; !s.nil() && !dup; s = s.tail()) dup = Init.test(originCtx, c_f, s.headLazy(), l.headLazy());
			if (!dup) {
				// seen2 adds the element being kept, so each later element is compared against
				// every element kept so far.
				final ConsCell here = l, seen2 = new ConsCell(l.headLazy(), seen);
				// The tail is a Thunk, so only the demanded prefix is scanned. Errors from later
				// tails are raised outside invoke's try.
				return new ConsCell(here.headLazy(), new Thunk<ConsCell>(() -> rest(originCtx, c_f, here.tail(), seen2)));
			}
		}
		return ConsCell.nil;
	}
}
