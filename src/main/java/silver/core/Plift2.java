/*
 * Combines two applicative values with the two-argument function f: it maps the curried f over c_x
 * and applies the result to c_y through the instance's ap.
 */
package silver.core;

import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:lift2. f applied to the results of both actions, run in order. */
public final class Plift2 {
	public static Object invoke(final OriginContext originCtx, final CApply a, final Object c_f, final Object c_x, final Object c_y) {
		try {
			// The map step is handed to ap inside a Thunk rather than computed first.
			return Init.call(originCtx, a.getMember_ap(), new Thunk<Object>(() -> Init.call(originCtx, a.getSuper_silver_core_Functor().getMember_map(), Init.fun(1, x -> Init.fun(1, y -> Init.call(originCtx, c_f, x[0], y[0]))), c_x)), c_y);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:lift2", t);
		}
	}
}
