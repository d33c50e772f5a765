/*
 * Tests whether one string ends with another, taking the suffix first and the tested string
 * second; an empty suffix matches every string.
 */
package silver.core;

import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:endsWith. Whether s ends with suffix. */
public final class PendsWith {
	public static Boolean invoke(final OriginContext originCtx, final Object c_suffix, final Object c_s) {
		try {
			return Init.str(c_s).endsWith(Init.str(c_suffix));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:endsWith", t);
		}
	}
}
