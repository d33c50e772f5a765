/*
 * Chooses between an action and a no-op. cond is demanded: true gives pure(unit) from the
 * applicative, while false demands and returns m, so m is never demanded when cond holds.
 */
package silver.core;

import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:unless. The action unless cond holds, else pure(unit). */
public final class Punless {
	public static Object invoke(final OriginContext originCtx, final CApplicative a, final Object c_cond, final Object c_m) {
		try {
			return (Boolean) Util.demand(c_cond) ? Init.call(originCtx, a.getMember_pure(), Punit.singleton) : Util.demand(c_m);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:unless", t);
		}
	}
}
