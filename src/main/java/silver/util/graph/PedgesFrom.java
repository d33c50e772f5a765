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

import java.util.TreeMap;
import java.util.TreeSet;

/** The set of vertices an edge goes to from the vertex. */
public final class PedgesFrom {
	public static TreeSet<Object> invoke(final OriginContext originCtx, final Object c_v, final Object c_g) {
		try {
			final TreeMap<Object, TreeSet<Object>> m = (TreeMap<Object, TreeSet<Object>>) Util.demand(c_g);
			final TreeSet<Object> s = m.get(Util.demand(c_v));
			return s != null ? new TreeSet<Object>(s) : new TreeSet<Object>(m.comparator());
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:graph:edgesFrom", t);
		}
	}

	public static final NodeFactory<TreeSet<Object>> factory = new Factory();

	public static final class Factory extends NodeFactory<TreeSet<Object>> {
		@Override public TreeSet<Object> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PedgesFrom.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:graph:edgesFrom"; }
	}
}
