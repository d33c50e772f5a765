package silver.compiler.definition.flow.syntax;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

/**
 * Collection attribute inhList: the inherited attributes a flow specification names, base first, then the contributed lists in order.
 */
public class CAinhList extends common.CollectionAttribute {
	private final int index;
	public CAinhList(final int index) {
		this.index = index;
	}
	@Override
	public Object eval(final DecoratedNode context) {
		final Lazy base = getBase();
		// With no base the list starts empty, so only the contributions appear.
		ConsCell result = base == null ? ConsCell.nil : (ConsCell)common.Util.demand(base.eval(context));
		for (int i = 0; i < getPieces().size(); i++) {
			// Pieces are appended in registration order after the base, so the result depends on
			// the order of contribution.
			result = common.AppendCell.append(result, (ConsCell)common.Util.demand(getPieces().get(i).eval(context)));
		}
		return result;
	}
}
