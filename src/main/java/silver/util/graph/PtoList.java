/*
 * Flattens a graph into a cons list of (source, target) pairs and exposes this as a callable
 * function through a shared factory. The graph is held as a TreeMap from each source to a TreeSet
 * of its targets. The map's key order and each set's own order fix the list order, so {1:{2,3},
 * 2:{}} gives [(1,2),(1,3)]. A source with no targets adds nothing.
 */
package silver.util.graph;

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
import java.util.TreeSet;

/** Every edge (from, to) of the graph, by source, then by target. */
public final class PtoList {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_g) {
		try {
			// Pairs are gathered in an ArrayList first so that the cons list can be built back to
			// front below.
			final ArrayList<Object> es = new ArrayList<>();
			for (final Map.Entry<Object, TreeSet<Object>> e : ((TreeMap<Object, TreeSet<Object>>) Util.demand(c_g)).entrySet())
				for (final Object t : e.getValue()) es.add(new Ppair(false, e.getKey(), t));
			ConsCell r = ConsCell.nil;
			// Consing from the last pair to the first keeps the gathered order; an empty graph
			// yields nil.
			for (int i = es.size() - 1; i >= 0; i--) r = new ConsCell(es.get(i), r);
			return r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:graph:toList", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PtoList.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new VarTypeRep()), new VarTypeRep()))); }
		@Override public String toString() { return "silver:util:graph:toList"; }
	}
}
