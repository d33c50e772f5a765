package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:removeAll. The elements of l that are not in toRemove, in order; built lazily. */
public final class PremoveAll {
	public static ConsCell invoke(final OriginContext originCtx, final CEq eq, final Object c_toRemove, final Object c_l) {
		try {
			// Keeps each element of l that eq finds nowhere in toRemove, so every duplicate goes.
			// Removing [2] from [1,2,2,3] gives [1,3].
			return Pfilter.invoke(originCtx, Init.fun(1, args -> !Pcontains.invoke(originCtx, eq, args[0], c_toRemove)), c_l);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:removeAll", t);
		}
	}
}
