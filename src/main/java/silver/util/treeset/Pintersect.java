/*
 * Returns the elements found in both of two sets, leaving both inputs as they were; for example,
 * {1,2,3} and {2,3,4} give {2,3}.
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

/** The elements of both sets. */
public final class Pintersect {
	public static TreeSet<Object> invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
		try {
			// The copy keeps the first set's comparator, so the result is in the first set's
			// order.
			final TreeSet<Object> s = new TreeSet<Object>((TreeSet<Object>) Util.demand(c_a));
			// retainAll asks the second set whether it holds each element, so membership there
			// follows the second set's comparator; an empty second set empties the result.
			s.retainAll((TreeSet<Object>) Util.demand(c_b));
			return s;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treeset:intersect", t);
		}
	}

	public static final NodeFactory<TreeSet<Object>> factory = new Factory();

	public static final class Factory extends NodeFactory<TreeSet<Object>> {
		@Override public TreeSet<Object> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pintersect.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:treeset:intersect"; }
	}
}
