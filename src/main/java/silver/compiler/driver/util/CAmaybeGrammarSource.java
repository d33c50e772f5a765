package silver.compiler.driver.util;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Util;

/**
 * Collection attribute silver:compiler:driver:util:maybeGrammarSource (with orElse): the first of the base and
 * the pieces that is just, or nothing.
 */
public final class CAmaybeGrammarSource extends CollectionAttribute {
	private final int index;
	public CAmaybeGrammarSource(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		// A missing base counts as nothing, so the first piece decides unless it too is nothing.
		Object result = getBase() == null ? silver.core.Pnothing.singleton : Util.demand(getBase().eval(context));
		for (final Lazy piece : getPieces()) {
			// Stops at the first just, and later pieces are not evaluated. With base nothing and
			// pieces [just(a), just(b)], the result is just(a).
			if (result instanceof silver.core.Pjust) break;
			result = Util.demand(piece.eval(context));
		}
		return result;
	}
}
