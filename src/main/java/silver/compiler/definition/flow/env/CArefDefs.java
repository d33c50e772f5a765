/*
 * Starts from the base list, or the empty list when there is no base, and appends each piece in
 * index order; with no base and no pieces the result is empty.
 */
package silver.compiler.definition.flow.env;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

/**
 * Collection attribute refDefs: the reference sets (nonterminal, inherited attributes) contributed, in order.
 */
public class CArefDefs extends common.CollectionAttribute {
	private final int index;
	public CArefDefs(final int index) {
		this.index = index;
	}
	@Override
	public Object eval(final DecoratedNode context) {
		final Lazy base = getBase();
		ConsCell result = base == null ? ConsCell.nil : (ConsCell)common.Util.demand(base.eval(context));
		for (int i = 0; i < getPieces().size(); i++) {
			result = common.AppendCell.append(result, (ConsCell)common.Util.demand(getPieces().get(i).eval(context)));
		}
		return result;
	}
}
