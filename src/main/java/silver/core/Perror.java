package silver.core;

import common.OriginContext;
import common.exceptions.SilverError;

/** Function silver:core:error: stops evaluation with the message. */
public final class Perror {
	public static <T> T invoke(final OriginContext originCtx, final Object c_msg) {
		// Throws directly, outside any TraceException wrapper; the type parameter lets a call
		// stand in any typed position.
		throw new SilverError(Init.str(c_msg));
	}
}
