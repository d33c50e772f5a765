/*
 * Gives the vertices that a synthesized attribute points to in a nonterminal's flow-type graph, as
 * a new set ordered by PcreateFlowGraph.BY_NAME. A nonterminal with no flow type in the map gives
 * an empty set rather than an error.
 */
package silver.compiler.definition.flow.driver;

import common.*;

/**
 * The inherited attributes that synthesized attribute syn of nonterminal nt depends on, by the flow type of nt in flowTypes.
 */
public final class PinhDepsForSyn {
	public static java.util.TreeSet<Object> invoke(final OriginContext originCtx, final Object syn, final Object nt, final Object flowTypes) {
		try {
			// The result is a set created on every call and filled by copying, so the caller never
			// receives a set held inside the flow-type graph.
			final java.util.TreeSet<Object> r = new java.util.TreeSet<>(PcreateFlowGraph.BY_NAME);
			final ConsCell gs = silver.util.treemap.Plookup.invoke(originCtx, nt, flowTypes);
			// The flow-type graph is held as a map from each vertex to the set of its successors.
			// Only the first graph stored for nt is read, and syn is forced before it is used as
			// the key.
			if (!gs.nil()) r.addAll(PcreateFlowGraph.edgesFrom((java.util.TreeMap<Object, java.util.TreeSet<Object>>)gs.head(), Util.demand(syn)));
			return r;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:inhDepsForSyn", t);
		}
	}
	public static final NodeFactory<java.util.TreeSet<Object>> factory = new Factory();
	public static final class Factory extends NodeFactory<java.util.TreeSet<Object>> {
		@Override
		public final java.util.TreeSet<Object> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children are syn, nt and flowTypes, in that order.
			return PinhDepsForSyn.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new BaseTypeRep("String")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:inhDepsForSyn";
		}
	}
}
