/*
 * Collection attribute for doc config settings: the base list, or an empty list when there is no
 * base, followed by each piece's list in order.
 */
package silver.compiler.extension.doc.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Util;

public final class CAupDocConfig extends CollectionAttribute {
	private final int index;
	public CAupDocConfig(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		// For example, base [s] with one piece [t] gives [s, t].
		ConsCell result = getBase() == null ? ConsCell.nil : (ConsCell) Util.demand(getBase().eval(context));
		for (final Lazy piece : getPieces()) result = AppendCell.append(result, (ConsCell) Util.demand(piece.eval(context)));
		return result;
	}
}
