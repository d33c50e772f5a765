/*
 * Lists a tree set's elements as a cons list in the set's own ascending order, for
 * silver:util:treeset:toList, with a factory that exposes the call and its type.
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

/** The elements in order. */
public final class PtoList {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_s) {
		try {
			ConsCell r = ConsCell.nil;
			// Walking the set from largest to smallest and prepending each element leaves the list
			// ascending. For {1, 2, 3} the walk meets 3, 2, 1 and builds [1, 2, 3]. An empty set
			// yields nil.
			for (final Object x : ((TreeSet<Object>) Util.demand(c_s)).descendingSet()) r = new ConsCell(x, r);
			return r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treeset:toList", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PtoList.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:treeset:toList"; }
	}
}
