/*
 * Demands the condition first. True calls pure from the Applicative superclass on unit, false
 * demands empty from the Plus superclass, and only the chosen branch is evaluated.
 */
package silver.core;

import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:guard. pure(unit) if cond holds, else empty. */
public final class Pguard {
	public static Object invoke(final OriginContext originCtx, final CAlternative a, final Object c_cond) {
		try {
			return (Boolean) Util.demand(c_cond) ? Init.call(originCtx, a.getSuper_silver_core_Applicative().getMember_pure(), Punit.singleton) : Util.demand(a.getSuper_silver_core_Plus().getMember_empty());
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:guard", t);
		}
	}
}
