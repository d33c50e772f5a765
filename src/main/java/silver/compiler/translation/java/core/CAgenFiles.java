/*
 * Evaluates genFiles on a node as one list. A missing base starts from the empty list, and each
 * piece is forced and appended with AppendCell, so the result is empty when there is neither a
 * base nor any piece.
 */
package silver.compiler.translation.java.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Util;

/**
 * Collection attribute silver:compiler:translation:java:core:genFiles (with ++): the base, then the
 * pieces in the order added.
 */
public final class CAgenFiles extends CollectionAttribute {
	private final int index;
	public CAgenFiles(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		ConsCell result = getBase() == null ? ConsCell.nil : (ConsCell) Util.demand(getBase().eval(context));
		for (final Lazy piece : getPieces()) result = AppendCell.append(result, (ConsCell) Util.demand(piece.eval(context)));
		return result;
	}
}
