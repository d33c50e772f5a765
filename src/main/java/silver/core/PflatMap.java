package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:flatMap. The results of f on each element, joined by the monoid's append; the rest is a thunk, so lists stay lazy. */
public final class PflatMap {
	public static Object invoke(final OriginContext originCtx, final CMonoid m, final Object c_f, final Object c_l) {
		try {
			ConsCell l = Init.list(c_l);
			// r stays null only when the list is empty, and is not read in that case.
			Object r = null;
			// an empty list result adds nothing: skip it here rather than nest one call per element
			for (; !l.nil(); l = l.tail()) { r = Init.call(originCtx, c_f, l.headLazy()); if (!(r instanceof ConsCell && ((ConsCell) r).nil())) break; }
			// Reached when the list is empty or every result was an empty list; gives mempty.
			if (l.nil()) return Util.demand(m.getMember_mempty());
			final ConsCell rest = l;
			// Later results are appended through a thunk, so a lazy append stops early. Only list
			// results are skipped; for other monoids every element is appended.
			return Init.call(originCtx, m.getSuper_silver_core_Semigroup().getMember_append(), r, new Thunk<Object>(() -> invoke(originCtx, m, c_f, rest.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:flatMap", t);
		}
	}
}
