package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.exceptions.SilverError;
import common.exceptions.TraceException;

/** Function silver:core:foldrLastElem. foldr whose start is lastF applied to the last element (an error on the empty list). */
public final class PfoldrLastElem {
	public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_lastF, final Object c_l) {
		try {
			final ConsCell l = Init.list(c_l);
			// The empty list has no last element to pass to lastF.
			if (l.nil()) throw new SilverError("foldrLastElem of an empty list");
			// The last element goes through lastF instead of f, so a one-element list never calls
			// f.
			if (l.tail().nil()) return Init.call(originCtx, c_lastF, l.headLazy());
			// The rest is a thunk; lastF runs only if f forces the fold all the way to the end.
			return Init.call(originCtx, c_f, l.headLazy(), new Thunk<Object>(() -> invoke(originCtx, c_f, c_lastF, l.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:foldrLastElem", t);
		}
	}
}
