/*
 * Reverses a list by walking it and prepending each element onto a new list.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:reverse.  */
public final class Preverse {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_l) {
		try {
			ConsCell r = ConsCell.nil;
			// headLazy leaves elements undemanded. For [1, 2, 3] the prepends give 1, then 2:1,
			// then 3:2:1.
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail()) r = new ConsCell(l.headLazy(), r);
			return r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:reverse", t);
		}
	}
}
