/*
 * Returns a one-argument function that applies c_g to its argument and then applies c_f to that
 * result.
 */
package silver.core;

import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:compose. The function x -> f(g(x)). */
public final class Pcompose {
	public static NodeFactory<Object> invoke(final OriginContext originCtx, final Object c_f, final Object c_g) {
		try {
			// g's result is handed to f as a thunk rather than computed first.
			return Init.fun(1, args -> Init.call(originCtx, c_f, new Thunk<Object>(() -> Init.call(originCtx, c_g, args[0]))));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:compose", t);
		}
	}
}
