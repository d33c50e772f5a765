/*
 * Hands out a new integer on each call from one shared atomic counter.
 */
package silver.core;

import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:genInt. A fresh integer on each call. */
public final class PgenInt {
	public static Integer invoke(final OriginContext originCtx) {
		try {
			// incrementAndGet makes the first call return 1, and calls from several threads still
			// get distinct numbers.
			return counter.incrementAndGet();
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:genInt", t);
		}
	}

	/**
	 * This counter is static, so a single count is shared by every call.
	 */
	private static final java.util.concurrent.atomic.AtomicInteger counter = new java.util.concurrent.atomic.AtomicInteger();
}
