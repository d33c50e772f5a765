/*
 * Folds a list with the Heyting algebra's conj, starting from top, so an empty list yields top.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:all. The conjunction of the elements (top for none). */
public final class Pall {
	public static Object invoke(final OriginContext originCtx, final CHeytingAlgebra h, final Object c_l) {
		try {
			Object acc = h.getMember_top();
			// Left fold: for [x, y] the result is conj(conj(top, x), y). Heads stay unevaluated
			// until conj demands them.
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail()) acc = Init.call(originCtx, h.getMember_conj(), acc, l.headLazy());
			return Util.demand(acc);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:all", t);
		}
	}
}
