/*
 * Flattens a map from keys to lists of values into one cons list of (key, value) pairs, exposed
 * through a shared factory. Keys come in the map's comparator order and each key's values in their
 * list order, so {1:[a,b], 2:[c]} gives [(1,a),(1,b),(2,c)]. A key with an empty list adds
 * nothing.
 */
package silver.util.treemap;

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
import silver.core.Ppair;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/** Every (key, value) pair, by key order, then in the order of the values under the key. */
public final class PtoList {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_map) {
		try {
			final ArrayList<Object> ps = new ArrayList<>();
			for (final Map.Entry<Object, ConsCell> e : ((TreeMap<Object, ConsCell>) Util.demand(c_map)).entrySet())
				for (ConsCell v = e.getValue(); !v.nil(); v = v.tail()) ps.add(new Ppair(false, e.getKey(), v.headLazy()));
			ConsCell r = ConsCell.nil;
			// Consing from the last pair to the first keeps the gathered order; an empty map
			// yields nil.
			for (int i = ps.size() - 1; i >= 0; i--) r = new ConsCell(ps.get(i), r);
			return r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treemap:toList", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PtoList.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new VarTypeRep()), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new VarTypeRep()), new VarTypeRep()))); }
		@Override public String toString() { return "silver:util:treemap:toList"; }
	}
}
