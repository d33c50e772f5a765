/*
 * Tests whether string s begins with prefix.
 */
package silver.core;

import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:startsWith. Whether s begins with prefix. */
public final class PstartsWith {
	public static Boolean invoke(final OriginContext originCtx, final Object c_prefix, final Object c_s) {
		try {
			// An empty prefix gives true, and a prefix longer than s gives false.
			return Init.str(c_s).startsWith(Init.str(c_prefix));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:startsWith", t);
		}
	}
}
