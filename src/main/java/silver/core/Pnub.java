package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:nub. The list with later duplicates removed; built lazily. */
public final class Pnub {
	public static ConsCell invoke(final OriginContext originCtx, final CEq eq, final Object c_l) {
		try {
			// Any failure, including one thrown by the eq member, is wrapped with this function's
			// name.
			return PnubBy.invoke(originCtx, eq.getMember_eq(), c_l);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:nub", t);
		}
	}
}
