package silver.core;

import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:isLower. Whether s is not empty and all its characters are lower case. */
public final class PisLower {
	public static Boolean invoke(final OriginContext originCtx, final Object c_s) {
		try {
			final String s = Init.str(c_s);
			// allMatch is true on an empty stream, hence the isEmpty test. Any non-lower-case
			// character fails, so "abc1" is false.
			return !s.isEmpty() && s.chars().allMatch(Character::isLowerCase);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:isLower", t);
		}
	}
}
