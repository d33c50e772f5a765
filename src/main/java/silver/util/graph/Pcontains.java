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

/** Whether the graph has the edge (a pair from, to). */
public final class Pcontains {
	public static Boolean invoke(final OriginContext originCtx, final Object c_edge, final Object c_g) {
		try {
			final Object e = Util.demand(c_edge);
			final TreeSet<Object> s = ((TreeMap<Object, TreeSet<Object>>) Util.demand(c_g)).get(Util.demand(((Afst) e).getAnno_silver_core_fst()));
			return s != null && s.contains(Util.demand(((Asnd) e).getAnno_silver_core_snd()));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:graph:contains", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pcontains.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new VarTypeRep()), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new VarTypeRep())), new BaseTypeRep("Boolean")); }
		@Override public String toString() { return "silver:util:graph:contains"; }
	}
}
