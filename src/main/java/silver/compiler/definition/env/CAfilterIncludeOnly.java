/*
 * Folds Boolean contributions with OR: no base counts as false, and once one contribution is true
 * the remaining pieces are skipped by short-circuit ||.
 */
package silver.compiler.definition.env;

import common.*;

public final class CAfilterIncludeOnly extends CollectionAttribute {
	public final int index;
	public CAfilterIncludeOnly(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		boolean r = getBase() != null && (Boolean) Util.demand(getBase().eval(context));
		for (final Lazy p : getPieces()) r = r || (Boolean) Util.demand(p.eval(context));
		return r;
	}
}
