package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:last. The last element (an error on the empty list). */
public final class Plast {
	public static Object invoke(final OriginContext originCtx, final Object c_l) {
		try {
			ConsCell l = Init.list(c_l);
			while (!l.tail().nil()) l = l.tail();
			return l.head();
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:last", t);
		}
	}
}
