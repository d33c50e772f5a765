/*
 * Collects totalRefs as a list: the start comes from the base, else from the forwarded node at
 * slot index, else is empty, and each piece's list is then appended in turn.
 */
package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Util;

/** Collection attribute totalRefs: the base list, then each piece appended in the order added. */
public final class CAtotalRefs extends CollectionAttribute {
	private final int index;
	public CAtotalRefs(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		common.ConsCell result = getBase() != null ? (common.ConsCell) Util.demand(getBase().eval(context))
			: context.getNode().hasForward() ? (common.ConsCell) Util.demand(context.forward().synthesized(index)) : common.ConsCell.nil;
		// With no base, no forward and no pieces, the loop never runs and nil is returned.
		for (final Lazy piece : getPieces()) result = common.AppendCell.append(result, (common.ConsCell) Util.demand(piece.eval(context)));
		return result;
	}
}
