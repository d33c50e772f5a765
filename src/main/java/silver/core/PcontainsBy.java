/*
 * Tests whether f, given x and an element, holds for some element of l, scanning from the head and
 * stopping at the first hit; an empty list gives false.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:containsBy. Whether f(x, y) holds for some element y. */
public final class PcontainsBy {
	public static Boolean invoke(final OriginContext originCtx, final Object c_f, final Object c_x, final Object c_l) {
		try {
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail()) if (Init.test(originCtx, c_f, c_x, l.headLazy())) return true;
			return false;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:containsBy", t);
		}
	}
}
