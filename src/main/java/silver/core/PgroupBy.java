/*
 * Splits a list into runs by comparing each later element with the run's first element, not with
 * its neighbour. With f meaning "differ by at most 1", [1,2,3] gives [[1,2],[3]]. Each run is
 * built eagerly, while the remaining runs come from a thunk. An empty list gives an empty result.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:groupBy. Runs of adjacent elements that f relates to the first of the run, in order. */
public final class PgroupBy {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
		try {
			final ConsCell l = Init.list(c_l);
			if (l.nil()) return ConsCell.nil;
			final java.util.ArrayList<Object> run = new java.util.ArrayList<>();
			run.add(l.headLazy());
			ConsCell rest = l.tail();
			while (!rest.nil() && Init.test(originCtx, c_f, l.headLazy(), rest.headLazy())) { run.add(rest.headLazy()); rest = rest.tail(); }
			final ConsCell after = rest;
			return new ConsCell(Init.fromArray(run), new Thunk<ConsCell>(() -> invoke(originCtx, c_f, after)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:groupBy", t);
		}
	}
}
