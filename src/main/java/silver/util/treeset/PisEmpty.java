/*
 * Answers whether a tree set has no elements, as the function silver:util:treeset:isEmpty. invoke
 * passes its argument through Util.demand, casts it to TreeSet and asks it. The factory exposes
 * that call, with its type, to generic callers.
 */
package silver.util.treeset;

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

import java.util.TreeSet;

/** Whether the set has no elements. */
public final class PisEmpty {
	public static Boolean invoke(final OriginContext originCtx, final Object c_s) {
		try {
			return ((TreeSet<Object>) Util.demand(c_s)).isEmpty();
		} catch (final Throwable t) {
			// Any failure is rethrown wrapped with the function's name, including a
			// ClassCastException when the argument is not a TreeSet.
			throw new TraceException("Error while evaluating function silver:util:treeset:isEmpty", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PisEmpty.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new VarTypeRep())), new BaseTypeRep("Boolean")); }
		@Override public String toString() { return "silver:util:treeset:isEmpty"; }
	}
}
