/*
 * Keeps the elements of l1 that contains, using the given Eq instance, finds in l2, by handing
 * filter a one-argument predicate. Because the Eq instance is a parameter, there is no static
 * factory field, and getFactory builds one per instance with the type [a] -> [a] -> [a]. l2 is
 * searched once for each element of l1, so duplicates in l1 survive: [1,1,2] with [1] gives [1,1].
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

/** Function silver:core:intersect. The elements of l1 that are also in l2, in order; built lazily. */
public final class Pintersect {
	public static ConsCell invoke(final OriginContext originCtx, final CEq eq, final Object c_l1, final Object c_l2) {
		try {
			return Pfilter.invoke(originCtx, Init.fun(1, args -> Pcontains.invoke(originCtx, eq, args[0], c_l2)), c_l1);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:intersect", t);
		}
	}

	public static NodeFactory<ConsCell> getFactory(final CEq eq) {
		return new NodeFactory<ConsCell>() {
			@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pintersect.invoke(originCtx, eq, args[0], args[1]); }
			@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), a)); }
			@Override public String toString() { return "silver:core:intersect"; }
		};
	}
}
