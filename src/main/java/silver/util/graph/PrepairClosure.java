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

/** A transitively closed graph with the edges added, closed again. */
public final class PrepairClosure {
	public static TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final Object c_edges, final Object c_g) {
		try {
			final TreeMap<Object, TreeSet<Object>> m = Padd.copy(c_g);
			for (ConsCell l = (ConsCell) Util.demand(c_edges); !l.nil(); l = l.tail()) {
				final Object e = l.head();
				final Object from = Util.demand(((Afst) e).getAnno_silver_core_fst()), to = Util.demand(((Asnd) e).getAnno_silver_core_snd());
				// to and all it reaches, now reached by from and by all that reaches from
				final TreeSet<Object> targets = new TreeSet<Object>(m.comparator());
				targets.add(to);
				if (m.containsKey(to)) targets.addAll(m.get(to));
				for (final Map.Entry<Object, TreeSet<Object>> x : m.entrySet()) if (x.getValue().contains(from)) x.getValue().addAll(targets);
				m.computeIfAbsent(from, k -> new TreeSet<Object>(m.comparator())).addAll(targets);
			}
			return m;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:graph:repairClosure", t);
		}
	}

	public static final NodeFactory<TreeMap<Object, TreeSet<Object>>> factory = new Factory();

	public static final class Factory extends NodeFactory<TreeMap<Object, TreeSet<Object>>> {
		@Override public TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PrepairClosure.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new VarTypeRep()), new VarTypeRep()))), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:graph:repairClosure"; }
	}
}
