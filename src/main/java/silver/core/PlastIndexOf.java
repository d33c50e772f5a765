package silver.core;

import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:lastIndexOf. The index of the last occurrence of needle in s, or -1. */
public final class PlastIndexOf {
	public static Integer invoke(final OriginContext originCtx, final Object c_needle, final Object c_s) {
		try {
			// The needle comes first: lastIndexOf("a", "banana") is 5. An empty needle gives the
			// length of s.
			return Init.str(c_s).lastIndexOf(Init.str(c_needle));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:lastIndexOf", t);
		}
	}
}
