/*
 * Tests whether a set holds an element, forcing both and searching with the set's own comparator.
 * An element that compares as 0 with a stored one counts as present, even if it is a different
 * object. The result comes back as a boxed Boolean, and any failure is rethrown with the
 * function's name.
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

/** Whether the set has the element. */
public final class Pcontains {
	public static Boolean invoke(final OriginContext originCtx, final Object c_x, final Object c_s) {
		try {
			return ((TreeSet<Object>) Util.demand(c_s)).contains(Util.demand(c_x));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treeset:contains", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		/**
		 * args[0] is the element and args[1] the set.
		 */
		@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pcontains.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new VarTypeRep())), new BaseTypeRep("Boolean")); }
		@Override public String toString() { return "silver:util:treeset:contains"; }
	}
}
