package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.SilverError;
import common.exceptions.TraceException;

/** Function silver:core:init. All but the last element, built lazily (an error on the empty list). */
public final class Pinit {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_l) {
		try {
			final ConsCell l = Init.list(c_l);
			// The empty list has no last element to drop.
			if (l.nil()) throw new SilverError("init of an empty list");
			// A cell whose tail is empty is the last one and becomes nil. Earlier cells are built
			// only as the result is walked.
			return l.tail().nil() ? ConsCell.nil : new ConsCell(l.headLazy(), new Thunk<ConsCell>(() -> invoke(originCtx, l.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:init", t);
		}
	}
}
