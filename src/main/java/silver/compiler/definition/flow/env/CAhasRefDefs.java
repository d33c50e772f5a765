/*
 * Combines contributions with logical or: a missing base counts as false, and because ||
 * short-circuits, once the result is true the remaining pieces are never evaluated.
 */
package silver.compiler.definition.flow.env;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

/**
 * Collection attribute hasRefDefs: true when any contribution is true.
 */
public class CAhasRefDefs extends common.CollectionAttribute {
	private final int index;
	public CAhasRefDefs(final int index) {
		this.index = index;
	}
	@Override
	public Object eval(final DecoratedNode context) {
		final Lazy base = getBase();
		Boolean result = base == null ? Boolean.FALSE : (Boolean)common.Util.demand(base.eval(context));
		for (int i = 0; i < getPieces().size(); i++) {
			result = result || (Boolean)common.Util.demand(getPieces().get(i).eval(context));
		}
		return result;
	}
}
