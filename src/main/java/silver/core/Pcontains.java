/*
 * Tests whether list l holds an element equal to x under the eq member of the given Eq instance,
 * and stops at the first match.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:contains. Whether some element equals x. */
public final class Pcontains {
	public static Boolean invoke(final OriginContext originCtx, final CEq eq, final Object c_x, final Object c_l) {
		try {
			// Elements are passed unforced via headLazy, and an empty list gives false.
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail()) if (Init.test(originCtx, eq.getMember_eq(), c_x, l.headLazy())) return true;
			return false;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:contains", t);
		}
	}
}
