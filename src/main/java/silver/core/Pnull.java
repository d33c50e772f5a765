package silver.core;

import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:null. Whether the list is empty; only its first cell is demanded. */
public final class Pnull {
	public static Boolean invoke(final OriginContext originCtx, final Object c_l) {
		try {
			// An exception from demanding the list is wrapped with this function's name.
			return Init.list(c_l).nil();
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:null", t);
		}
	}
}
