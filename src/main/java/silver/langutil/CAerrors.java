package silver.langutil;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Util;

/** The errors collection attribute: its base, then each piece in the order added. */
public final class CAerrors extends CollectionAttribute {
	private final int index;

	/**
	 * index is this attribute's synthesized slot; it is read on the forward when no base is set.
	 */
	public CAerrors(final int index) { this.index = index; }

	@Override
	public Object eval(final DecoratedNode context) {
		// With no base, a forwarding production's errors start from its forward's errors.
		ConsCell result = getBase() != null ? (ConsCell) Util.demand(getBase().eval(context))
			: context.getNode().hasForward() ? (ConsCell) Util.demand(context.forward().synthesized(index)) : ConsCell.nil;
		// Appending keeps the pieces in list order. With no pieces, the result is the base alone.
		for (final Lazy piece : getPieces()) result = AppendCell.append(result, (ConsCell) Util.demand(piece.eval(context)));
		return result;
	}
}
