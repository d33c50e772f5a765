package silver.core;

import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:indexOf. The index of the first occurrence of needle in s, or -1. */
public final class PindexOf {
	public static Integer invoke(final OriginContext originCtx, final Object c_needle, final Object c_s) {
		try {
			// needle comes first and is searched for within s. An empty needle gives 0.
			return Init.str(c_s).indexOf(Init.str(c_needle));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:indexOf", t);
		}
	}
}
