/*
 * Runs an action for each list element in an applicative and keeps none of the results. An empty
 * list gives pure(unit). Otherwise applySecond sequences the thunked f(head) before the thunked
 * traversal of the tail.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:traverse_. f on each element, the actions run in order; unit. */
public final class Ptraverse_ {
	public static Object invoke(final OriginContext originCtx, final CApplicative a, final Object c_f, final Object c_l) {
		try {
			final ConsCell l = Init.list(c_l);
			if (l.nil()) return Init.call(originCtx, a.getMember_pure(), Punit.singleton);
			return PapplySecond.invoke(originCtx, a.getSuper_silver_core_Apply(), new Thunk<Object>(() -> Init.call(originCtx, c_f, l.headLazy())), new Thunk<Object>(() -> invoke(originCtx, a, c_f, l.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:traverse_", t);
		}
	}
}
