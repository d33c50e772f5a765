/*
 * Joins the given lists with Init.concat and removes duplicates with Pnub under the supplied
 * equality; failures become a TraceException naming silver:core:unions.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:unions. All the lists joined, later duplicates removed. */
public final class Punions {
	public static ConsCell invoke(final OriginContext originCtx, final CEq eq, final Object c_ls) {
		try {
			return Pnub.invoke(originCtx, eq, Init.concat(c_ls));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:unions", t);
		}
	}
}
