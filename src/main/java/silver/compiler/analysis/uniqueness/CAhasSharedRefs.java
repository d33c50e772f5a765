/*
 * Evaluates a boolean collection attribute as the "or" of its optional base and each added piece.
 * It is false when neither exists, and once a value is true it stops demanding later pieces.
 */
package silver.compiler.analysis.uniqueness;

import common.*;

public final class CAhasSharedRefs extends CollectionAttribute {
	public final int index;
	public CAhasSharedRefs(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		boolean r = getBase() != null && (Boolean) Util.demand(getBase().eval(context));
		for (final Lazy p : getPieces()) r = r || (Boolean) Util.demand(p.eval(context));
		return r;
	}
}
