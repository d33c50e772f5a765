/*
 * Builds a list holding n copies of x by prepending x onto nil n times.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:repeat. The list of n copies of x. */
public final class Prepeat {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_x, final Object c_n) {
		try {
			ConsCell r = ConsCell.nil;
			// n is demanded once, and for zero or negative n the loop never runs, so nil is
			// returned. x is shared and not demanded.
			for (int n = (Integer) Util.demand(c_n); n > 0; n--) r = new ConsCell(c_x, r);
			return r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:repeat", t);
		}
	}
}
