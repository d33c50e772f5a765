/*
 * Pairs one value with every element of a list and builds the result lazily.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:zipFst. x paired with each element of l; built lazily. */
public final class PzipFst {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_x, final Object c_l) {
		try {
			final ConsCell l = Init.list(c_l);
			// Forces neither x nor any element: each pair holds the element's lazy head. The rest
			// is built only when the tail is demanded, and an empty list gives nil.
			return l.nil() ? ConsCell.nil : new ConsCell(new Ppair(false, c_x, l.headLazy()), new Thunk<ConsCell>(() -> invoke(originCtx, c_x, l.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:zipFst", t);
		}
	}
}
