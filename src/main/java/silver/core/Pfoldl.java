/*
 * A left fold: it walks the list eagerly from the front, passing the accumulator and each element
 * to f.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:foldl. f(... f(f(z, x1), x2) ..., xn), folded from the left. */
public final class Pfoldl {
	public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_z, final Object c_l) {
		try {
			Object acc = c_z;
			// acc is passed to f unforced at each step, so f decides what to force. With f as
			// addition, z as 0 and the list [1, 2], the result is (0 + 1) + 2, which is 3.
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail()) acc = Init.call(originCtx, c_f, acc, l.headLazy());
			// For the empty list this simply forces z.
			return Util.demand(acc);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:foldl", t);
		}
	}
}
