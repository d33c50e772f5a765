/*
 * Combines the Boolean contributions to a collection attribute with logical or.
 */
package silver.compiler.extension.nanopass;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Util;

public final class CAhasIncludedGrammars extends CollectionAttribute {
	private final int index;
	public CAhasIncludedGrammars(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		// A missing base counts as false. Because || short-circuits, the remaining pieces are not
		// demanded once result is true: base false with pieces false, true, true yields true
		// without evaluating the last piece.
		boolean result = getBase() != null && (Boolean) Util.demand(getBase().eval(context));
		for (final Lazy piece : getPieces()) result = result || (Boolean) Util.demand(piece.eval(context));
		return result;
	}
}
