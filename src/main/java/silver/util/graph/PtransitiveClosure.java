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

import java.util.ArrayDeque;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/** The graph with an edge from each vertex to every vertex reachable from it. */
public final class PtransitiveClosure {
	public static TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final Object c_g) {
		try {
			final TreeMap<Object, TreeSet<Object>> m = Padd.copy(c_g);
			for (final Map.Entry<Object, TreeSet<Object>> e : m.entrySet()) {
				final ArrayDeque<Object> todo = new ArrayDeque<>(e.getValue());
				while (!todo.isEmpty()) {
					final TreeSet<Object> next = m.get(todo.pop());
					if (next != null) for (final Object w : next) if (e.getValue().add(w)) todo.push(w);
				}
			}
			return m;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:graph:transitiveClosure", t);
		}
	}

	public static final NodeFactory<TreeMap<Object, TreeSet<Object>>> factory = new Factory();

	public static final class Factory extends NodeFactory<TreeMap<Object, TreeSet<Object>>> {
		@Override public TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PtransitiveClosure.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:graph:transitiveClosure"; }
	}
}
