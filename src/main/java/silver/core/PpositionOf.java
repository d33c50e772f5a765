package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:positionOf. The index of the first element equal to x, or -1. */
public final class PpositionOf {
	public static Integer invoke(final OriginContext originCtx, final CEq eq, final Object c_x, final Object c_l) {
		try {
			int i = 0;
			// i counts the tails taken; eq compares x with each head. An empty list or no match
			// gives -1. An endless list with no match never returns.
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail(), i++) if (Init.test(originCtx, eq.getMember_eq(), c_x, l.headLazy())) return i;
			return -1;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:positionOf", t);
		}
	}
}
