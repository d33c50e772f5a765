/*
 * Evaluates matchesFrame as the disjunction of a starting value and every piece; the start is the
 * base when present, the forwarded tree's matchesFrame when the node forwards, otherwise false.
 */
package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Util;

/** Collection attribute matchesFrame: the base or-ed with each piece (false when there is none). */
public final class CAmatchesFrame extends CollectionAttribute {
	private final int index;
	public CAmatchesFrame(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		Boolean result = getBase() != null ? (Boolean) Util.demand(getBase().eval(context))
			: context.getNode().hasForward() ? (Boolean) Util.demand(context.forward().synthesized(index)) : Boolean.FALSE;
		// Base false with pieces false, true, X gives true without demanding X.
		for (final Lazy piece : getPieces()) result = result || (Boolean) Util.demand(piece.eval(context));
		return result;
	}
}
