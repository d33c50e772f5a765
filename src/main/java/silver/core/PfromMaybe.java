/*
 * Takes the value out of a Maybe, or gives a default for nothing. Factory exposes this as a
 * two-argument function value with the type a to Maybe a to a.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/** Function silver:core:fromMaybe. The value in m, or dflt for nothing. */
public final class PfromMaybe {
	public static Object invoke(final OriginContext originCtx, final Object c_dflt, final Object c_m) {
		try {
			// m must be forced to test its constructor. The default is forced only when m is not a
			// just: fromMaybe(0, just(5)) gives 5, and fromMaybe(0, nothing) gives 0.
			final Object m = Util.demand(c_m);
			// Any value that is not a Pjust is treated as nothing.
			return m instanceof Pjust ? ((Pjust) m).getChild__G_0() : Util.demand(c_dflt);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:fromMaybe", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		/**
		 * The arguments arrive in the order dflt, m.
		 */
		@Override public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PfromMaybe.invoke(originCtx, args[0], args[1]); }
		/**
		 * A fresh type variable a is made on each call.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)), a); }
		@Override public String toString() { return "silver:core:fromMaybe"; }
	}
}
