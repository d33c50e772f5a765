/*
 * Demands the argument and unwraps a decorated node to the tree it was made from; any other value
 * is returned unchanged, and failures are rethrown as a TraceException.
 */
package silver.core;

import common.DecoratedNode;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:getTermThatWasDecorated. The tree a decorated node was made from. */
public final class PgetTermThatWasDecorated {
	public static Object invoke(final OriginContext originCtx, final Object c_x) {
		try {
			final Object x = Util.demand(c_x);
			return x instanceof DecoratedNode ? ((DecoratedNode) x).getNode() : x;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:getTermThatWasDecorated", t);
		}
	}
}
