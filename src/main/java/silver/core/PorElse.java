/*
 * Returns the first Maybe if it is a just and otherwise the second. The first argument is always
 * demanded, and the second only when the first is not a Pjust. Factory offers the same call as a
 * function value with a curried type.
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

/** Function silver:core:orElse. m1 if it is a just, else m2. */
public final class PorElse {
	public static NMaybe invoke(final OriginContext originCtx, final Object c_m1, final Object c_m2) {
		try {
			final NMaybe m1 = Util.demand(c_m1);
			// Because of this check, orElse(just(x), m2) returns just(x) without ever demanding
			// c_m2, so an m2 that would fail is never run.
			return m1 instanceof Pjust ? m1 : (NMaybe) Util.demand(c_m2);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:orElse", t);
		}
	}

	public static final NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybe> {
		@Override public NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PorElse.invoke(originCtx, args[0], args[1]); }
		/**
		 * Builds Maybe a -> Maybe a -> Maybe a with one shared variable a, so both inputs and the
		 * result must agree on the element type.
		 */
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)); }
		@Override public String toString() { return "silver:core:orElse"; }
	}
}
