/*
 * Folds a list with the Heyting algebra's disj, starting from bottom, so an empty list gives
 * bottom. Failures are rewrapped with the function's name. getFactory packages the fold as a
 * one-argument function value bound to a given algebra.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/** Function silver:core:any. The disjunction of the elements (bottom for none). */
public final class Pany {
	public static Object invoke(final OriginContext originCtx, final CHeytingAlgebra h, final Object c_l) {
		try {
			Object acc = h.getMember_bottom();
			// For [x, y] the result is disj(disj(bottom, x), y), with each head passed
			// unevaluated.
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail()) acc = Init.call(originCtx, h.getMember_disj(), acc, l.headLazy());
			return Util.demand(acc);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:any", t);
		}
	}

	public static NodeFactory<Object> getFactory(final CHeytingAlgebra h) {
		return new NodeFactory<Object>() {
			// Only the first positional argument is read; named arguments are ignored.
			@Override public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pany.invoke(originCtx, h, args[0]); }
			// The type is [a] -> a, with a fresh type variable on every call.
			@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), a)), a); }
			@Override public String toString() { return "silver:core:any"; }
		};
	}
}
