/*
 * Combines c_a and c_b through the Apply instance a and keeps only c_b's result; any failure is
 * rethrown as a TraceException naming silver:core:applySecond.
 */
package silver.core;

import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:applySecond. Both actions, in order; the result of the second. */
public final class PapplySecond {
	public static Object invoke(final OriginContext originCtx, final CApply a, final Object c_a, final Object c_b) {
		try {
			// map turns c_a's value into a function that drops it and returns its argument, and ap
			// applies that function to c_b.
			return Init.call(originCtx, a.getMember_ap(), new Thunk<Object>(() -> Init.call(originCtx, a.getSuper_silver_core_Functor().getMember_map(), Init.fun(1, x -> Init.fun(1, y -> Util.demand(y[0]))), c_a)), c_b);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:applySecond", t);
		}
	}
}
