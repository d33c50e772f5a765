/*
 * Exposes reflect both as a static call and, through factory, as a function value; any failure in
 * forcing the argument or reflecting it is rethrown wrapped in a TraceException that names the
 * function.
 */
package silver.reflect;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;
import silver.core.NAST;

/** The AST of a value. */
public final class Preflect {
	public static NAST invoke(final OriginContext originCtx, final Object c_x) {
		try {
			return Reflection.reflect(Util.demand(c_x));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:reflect:reflect", t);
		}
	}

	public static final NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST> {
		@Override public NAST invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Preflect.invoke(originCtx, args[0]); }
		/**
		 * A one-parameter function from a fresh type variable to AST, built by applying the
		 * function constructor to each type in turn.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:core:AST")); }
		@Override public String toString() { return "silver:reflect:reflect"; }
	}
}
