/*
 * Returns string s concatenated with itself n times.
 */
package silver.core;

import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:replicate. s repeated n times. */
public final class Preplicate {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_n, final Object c_s) {
		try {
			// Math.max turns a negative n into 0. So n = -2 gives the empty string instead of the
			// exception String.repeat throws for a negative count.
			return new StringCatter(Init.str(c_s).repeat(Math.max(0, (Integer) Util.demand(c_n))));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:replicate", t);
		}
	}
}
