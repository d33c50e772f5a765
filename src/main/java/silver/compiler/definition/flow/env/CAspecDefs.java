package silver.compiler.definition.flow.env;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

/**
 * Collection attribute specDefs: the flow type specifications (nonterminal, (attribute, (inherited deps, reference sets))) contributed, in order.
 */
public class CAspecDefs extends common.CollectionAttribute {
	private final int index;
	public CAspecDefs(final int index) {
		this.index = index;
	}
	@Override
	public Object eval(final DecoratedNode context) {
		final Lazy base = getBase();
		// A missing base gives an empty start.
		ConsCell result = base == null ? ConsCell.nil : (ConsCell)common.Util.demand(base.eval(context));
		for (int i = 0; i < getPieces().size(); i++) {
			// Every piece is demanded and appended after the base, keeping index order.
			result = common.AppendCell.append(result, (ConsCell)common.Util.demand(getPieces().get(i).eval(context)));
		}
		return result;
	}
}
