/*
 * Runs an action only when a condition holds, in any applicative, and uses that applicative's pure
 * for the skipped case.
 */
package silver.core;

import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:when_. The action if cond holds, else pure(unit). */
public final class Pwhen_ {
	public static Object invoke(final OriginContext originCtx, final CApplicative a, final Object c_cond, final Object c_m) {
		try {
			// The condition is forced first. The action c_m is forced only when the condition is
			// true; otherwise pure is applied to unit.
			return (Boolean) Util.demand(c_cond) ? Util.demand(c_m) : Init.call(originCtx, a.getMember_pure(), Punit.singleton);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:when_", t);
		}
	}
}
