package silver.core;

import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:sequence. The actions run in order; the list of their results. */
public final class Psequence {
	public static Object invoke(final OriginContext originCtx, final CApplicative a, final Object c_l) {
		try {
			// The function only forces each element, so the list elements are themselves the
			// actions that run.
			return PtraverseA.invoke(originCtx, a, Init.fun(1, args -> Util.demand(args[0])), c_l);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:sequence", t);
		}
	}
}
