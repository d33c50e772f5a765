/*
 * Filters a list with an applicative predicate. For each element it runs f, then uses lift2 to
 * combine the Boolean result with the filtered rest, prepending the element when the result is
 * true.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:filterM. The elements whose action (f) gives true, the actions run in order. */
public final class PfilterM {
	public static Object invoke(final OriginContext originCtx, final CApplicative a, final Object c_f, final Object c_l) {
		try {
			final ConsCell l = Init.list(c_l);
			// The empty list gives pure applied to nil.
			if (l.nil()) return Init.call(originCtx, a.getMember_pure(), ConsCell.nil);
			// The action of f and the recursive call are both passed as thunks, so the Apply
			// superclass's lift2 decides when each is evaluated. When the Boolean is true, the
			// rest (args[1]) becomes the tail without being forced.
			return Plift2.invoke(originCtx, a.getSuper_silver_core_Apply(), Init.fun(2, args -> (Boolean) Util.demand(args[0]) ? new ConsCell(l.headLazy(), args[1]) : Util.demand(args[1])), new Thunk<Object>(() -> Init.call(originCtx, c_f, l.headLazy())), new Thunk<Object>(() -> invoke(originCtx, a, c_f, l.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:filterM", t);
		}
	}
}
