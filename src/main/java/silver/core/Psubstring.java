package silver.core;

import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:substring. The characters of s from index start up to, not including, end. */
public final class Psubstring {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_start, final Object c_end, final Object c_s) {
		try {
			// Bounds run from start inclusive to end exclusive, so "hello" with 1 and 3 gives
			// "el". A negative start, end past the length or start > end throws, and that is
			// wrapped here.
			return new StringCatter(Init.str(c_s).substring((Integer) Util.demand(c_start), (Integer) Util.demand(c_end)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:substring", t);
		}
	}
}
