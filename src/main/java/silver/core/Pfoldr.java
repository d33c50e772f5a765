/*
 * A right fold that applies f to the head and to a thunk for the fold of the tail, so a lazy f
 * forces only what it needs. Factory exposes the fold as a three-argument function value with the
 * type (a to b to b) to b to list of a to b.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/** Function silver:core:foldr. f(x1, f(x2, ... z)): each fold of the rest is a thunk handed to f, so a lazy f forces only what it needs. */
public final class Pfoldr {
	public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_z, final Object c_l) {
		try {
			final ConsCell l = Init.list(c_l);
			// Only on reaching the end of the list is z forced.
			if (l.nil()) return Util.demand(c_z);
			// The recursion is deferred in a thunk. With an f that returns its first argument and
			// ignores the rest, the list [1, 2, 3] yields 1 without visiting the tail.
			return Init.call(originCtx, c_f, l.headLazy(), new Thunk<Object>(() -> invoke(originCtx, c_f, c_z, l.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:foldr", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		/**
		 * The arguments arrive in the order f, z, list; named arguments are not used.
		 */
		@Override public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pfoldr.invoke(originCtx, args[0], args[1], args[2]); }
		/**
		 * Fresh type variables a and b are made on each call.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); final VarTypeRep b = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), a), b), b)), b), new AppTypeRep(new BaseTypeRep("[]"), a)), b); }
		@Override public String toString() { return "silver:core:foldr"; }
	}
}
