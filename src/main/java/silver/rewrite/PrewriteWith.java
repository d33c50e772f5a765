package silver.rewrite;

import common.ConsCell;
import common.OriginContext;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.Pjust;
import silver.core.Pnothing;

/** The strategy applied to the AST of a term: just the rewritten term (of the given type), or nothing when it fails. */
public final class PrewriteWith {
	/**
	 * Demands the strategy and the term, runs the strategy on the term's reflected AST, and turns
	 * the outcome into a Maybe of the given type.
	 */
	public static NMaybe invoke(final OriginContext originCtx, final TypeRep type, final Object c_s, final Object c_term) {
		try {
			final NAST r = ((NStrategy) Util.demand(c_s)).apply(originCtx, Reflection.reflect(Util.demand(c_term)));
			// A null AST from the strategy means it failed and becomes nothing; otherwise the
			// rewritten AST is reified back at the requested type.
			return r == null ? Pnothing.singleton : new Pjust(false, Reflection.reify(ConsCell.nil, type, r));
		} catch (final Throwable t) {
			// Any throwable, including a reify type mismatch, is rewrapped so the trace names this
			// function.
			throw new TraceException("Error while evaluating function silver:rewrite:rewriteWith", t);
		}
	}
}
