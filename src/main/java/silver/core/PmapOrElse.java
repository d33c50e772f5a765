/*
 * Applies f to the value inside a just node, or demands and returns dflt for any other Maybe. The
 * factory passes positional arguments in the order dflt, f, m.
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

/** Function silver:core:mapOrElse. f of the value in m, or dflt for nothing. */
public final class PmapOrElse {
	public static Object invoke(final OriginContext originCtx, final Object c_dflt, final Object c_f, final Object c_m) {
		try {
			// m is forced first to choose the branch. Any value that is not a Pjust takes the
			// default.
			final Object m = Util.demand(c_m);
			// f gets the just's child lazily, and dflt is demanded only when chosen. For example,
			// with m as nothing, the result is dflt and f is never called.
			return m instanceof Pjust ? Init.call(originCtx, c_f, ((Pjust) m).getChildLazy(0)) : Util.demand(c_dflt);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:mapOrElse", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		@Override public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PmapOrElse.invoke(originCtx, args[0], args[1], args[2]); }
		/**
		 * The type is b -> (a -> b) -> Maybe<a> -> b.
		 */
		@Override public TypeRep getType() { final VarTypeRep b = new VarTypeRep(); final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), b), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)), b); }
		@Override public String toString() { return "silver:core:mapOrElse"; }
	}
}
