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
import silver.core.Afst;
import silver.core.Asnd;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/** The graph with the edges (pairs from, to) added. */
public final class Padd {
	public static TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final Object c_edges, final Object c_g) {
		try {
			final TreeMap<Object, TreeSet<Object>> m = copy(c_g);
			for (ConsCell l = (ConsCell) Util.demand(c_edges); !l.nil(); l = l.tail()) {
				final Object e = l.head();
				m.computeIfAbsent(Util.demand(((Afst) e).getAnno_silver_core_fst()), k -> new TreeSet<Object>(m.comparator())).add(Util.demand(((Asnd) e).getAnno_silver_core_snd()));
			}
			return m;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:graph:add", t);
		}
	}

	/** A copy of g whose successor sets are copies too. */
	static TreeMap<Object, TreeSet<Object>> copy(final Object g) {
		final TreeMap<Object, TreeSet<Object>> m = new TreeMap<>((TreeMap<Object, TreeSet<Object>>) Util.demand(g));
		for (final Map.Entry<Object, TreeSet<Object>> e : m.entrySet()) e.setValue(new TreeSet<Object>(e.getValue()));
		return m;
	}

	public static final NodeFactory<TreeMap<Object, TreeSet<Object>>> factory = new Factory();

	public static final class Factory extends NodeFactory<TreeMap<Object, TreeSet<Object>>> {
		@Override public TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Padd.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new VarTypeRep()), new VarTypeRep()))), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:graph:add"; }
	}
}
