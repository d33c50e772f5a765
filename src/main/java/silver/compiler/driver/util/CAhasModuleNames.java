/*
 * Reduces a boolean collection attribute with or, treating a missing base as false and reading
 * pieces in the order added.
 */
package silver.compiler.driver.util;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Util;

/**
 * Collection attribute silver:compiler:driver:util:hasModuleNames (with ||): false unless the base or a piece is true.
 */
public final class CAhasModuleNames extends CollectionAttribute {
	private final int index;
	public CAhasModuleNames(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		// Pieces false, false, true give true after three evaluations, and nothing after the true
		// one runs.
		boolean result = getBase() != null && ((Boolean) Util.demand(getBase().eval(context))).booleanValue();
		for (final Lazy piece : getPieces()) result = result || ((Boolean) Util.demand(piece.eval(context))).booleanValue();
		return result;
	}
}
