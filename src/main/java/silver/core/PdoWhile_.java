/*
 * Builds a monadic loop in which bind runs body and the continuation either builds the same loop
 * again when the result is true or returns pure unit.
 */
package silver.core;

import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:doWhile_. Runs body again and again while it gives true; unit. */
public final class PdoWhile_ {
	public static Object invoke(final OriginContext originCtx, final CMonad m, final Object c_body) {
		try {
			// The recursive invoke sits inside the continuation, so each repeat is built only when
			// bind calls it.
			return Init.call(originCtx, m.getSuper_silver_core_Bind().getMember_bind(), c_body, Init.fun(1, args -> (Boolean) Util.demand(args[0]) ? invoke(originCtx, m, c_body) : Init.call(originCtx, m.getSuper_silver_core_Applicative().getMember_pure(), Punit.singleton)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:doWhile_", t);
		}
	}
}
