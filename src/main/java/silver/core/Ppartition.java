package silver.core;

import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:partition. A pair of the elements that pass f and those that fail it, each in order. */
public final class Ppartition {
	public static NPair invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
		try {
			// Both halves are lazy and each filters l on its own: the first with f, the second
			// with its negation. Errors raised while forcing them escape this try.
			return new Ppair(false, new Thunk<Object>(() -> Pfilter.invoke(originCtx, c_f, c_l)), new Thunk<Object>(() -> Pfilter.invoke(originCtx, Init.fun(1, args -> !Init.test(originCtx, c_f, args[0])), c_l)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:partition", t);
		}
	}
}
