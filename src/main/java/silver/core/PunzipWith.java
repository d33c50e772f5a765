/*
 * Maps a two-argument function over a list of pairs, giving it each pair's fst and snd, and
 * returns a lazy list of the results.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

/** Function silver:core:unzipWith. f applied to the fst and snd of each pair; built lazily. */
public final class PunzipWith {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
		try {
			final ConsCell l = Init.list(c_l);
			if (l.nil()) return ConsCell.nil;
			// Both cells are thunks, so f runs on a pair only when that element is demanded. The
			// recursive call on the tail runs only when the tail is demanded.
			return new ConsCell(new Thunk<Object>(() -> { final NPair p = (NPair) l.head(); return Init.call(originCtx, c_f, p.anno_silver_core_fst, p.anno_silver_core_snd); }), new Thunk<ConsCell>(() -> invoke(originCtx, c_f, l.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:unzipWith", t);
		}
	}
}
