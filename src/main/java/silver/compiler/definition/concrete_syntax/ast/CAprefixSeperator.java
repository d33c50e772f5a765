/*
 * Picks the first present value among a Maybe-valued collection attribute's contributions. The
 * base, or nothing if it is unset, is checked first, then each piece in the order added, and the
 * first just is kept.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.*;
import common.exceptions.MissingDefinitionException;

/** Collection attribute equation: the base, then the pieces in the order added. */
public final class CAprefixSeperator extends CollectionAttribute {
	private final int index;
	public CAprefixSeperator(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		Object result = getBase() == null ? silver.core.Pnothing.singleton : Util.demand(getBase().eval(context));
		// Each step demands the current result and tests isJust; once that holds, later pieces are
		// skipped without being evaluated. With no pieces, the demanded base is returned.
		for (final Lazy piece : getPieces()) { final silver.core.NMaybe m = (silver.core.NMaybe) Util.demand(result); result = m.synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe).equals(Boolean.TRUE) ? m : Util.demand(piece.eval(context)); }
		return result;
	}
}
