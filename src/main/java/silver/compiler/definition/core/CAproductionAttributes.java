package silver.compiler.definition.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

/** Collection attribute productionAttributes: the base list (empty if none) followed by each contributed list, in order. */
public class CAproductionAttributes extends CollectionAttribute {
	private final int index;
	public CAproductionAttributes(final int index) { this.index = index; }
	@Override
	public Object eval(final DecoratedNode context) {
		// No base means an empty start. Each contributed list is appended after the previous ones,
		// in getPieces order. A non-list piece fails the cast.
		ConsCell result = getBase() == null ? ConsCell.nil : (ConsCell) common.Util.demand(getBase().eval(context));
		for (final Lazy piece : getPieces()) result = AppendCell.append(result, (ConsCell) common.Util.demand(piece.eval(context)));
		return result;
	}
}
