/*
 * Sorts a list in ascending order using the compare member of an Ord dictionary. It copies the
 * list into an ArrayList, sorts that, then rebuilds a list.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;
import common.exceptions.TraceException;

/** Function silver:core:sort. The list in ascending order by the Ord instance; stable. */
public final class Psort {
	public static ConsCell invoke(final OriginContext originCtx, final COrd ord, final Object c_l) {
		try {
			final java.util.ArrayList<Object> xs = Init.toArray(c_l);
			// The result of compare is cast to Integer and read by its sign. ArrayList.sort is
			// stable, so equal elements keep their input order.
			xs.sort((a, b) -> (Integer) Init.call(originCtx, ord.getMember_compare(), a, b));
			return Init.fromArray(xs);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:sort", t);
		}
	}

	/**
	 * Each call builds a factory that captures the given Ord, so the returned [a] -> [a] always
	 * sorts with that one dictionary.
	 */
	public static NodeFactory<ConsCell> getFactory(final COrd ord) {
		return new NodeFactory<ConsCell>() {
			@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Psort.invoke(originCtx, ord, args[0]); }
			@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), a)); }
			@Override public String toString() { return "silver:core:sort"; }
		};
	}
}
