/*
 * Replaces every occurrence of needle in s with replacement.
 */
package silver.core;

import common.OriginContext;
import common.StringCatter;
import common.exceptions.TraceException;

/** Function silver:core:substitute. s with every occurrence of needle replaced by replacement. */
public final class Psubstitute {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_needle, final Object c_replacement, final Object c_s) {
		try {
			// String.replace scans left to right without overlap, so replacing "aa" with "b" in
			// "aaa" gives "ba". An empty needle inserts replacement around every character.
			return new StringCatter(Init.str(c_s).replace(Init.str(c_needle), Init.str(c_replacement)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:substitute", t);
		}
	}
}
