package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:dropWhile. The list from its first element that fails f. */
public final class PdropWhile {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
		try {
			// The result is the original list's own tail, not a copy. An empty list, or one where
			// every element passes f, gives the empty list.
			ConsCell l = Init.list(c_l);
			while (!l.nil() && Init.test(originCtx, c_f, l.headLazy())) l = l.tail();
			return l;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:dropWhile", t);
		}
	}
}
