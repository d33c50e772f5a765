/*
 * Looks up the production graph stored under a production name in a map of production graphs. When
 * there is none it fails with a SilverError that names the production.
 */
package silver.compiler.definition.flow.driver;

import common.*;

/**
 * The production graph of prod in prodGraphs.
 */
public final class PfindProductionGraph {
	public static NProductionGraph invoke(final OriginContext originCtx, final Object prod, final Object prodGraphs) {
		try {
			// lookup yields every value stored under prod as a list, and only its head is used
			// below.
			final ConsCell gs = silver.util.treemap.Plookup.invoke(originCtx, prod, prodGraphs);
			if (gs.nil()) throw new common.exceptions.SilverError("Flow graph of production " + Util.demand(prod) + " not found");
			return (NProductionGraph)gs.head();
		} catch (Throwable t) {
			// Any failure, including the not-found error above, reaches the caller wrapped in a
			// TraceException naming this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:findProductionGraph", t);
		}
	}
	public static final NodeFactory<NProductionGraph> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionGraph> {
		@Override
		public final NProductionGraph invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children are prod and prodGraphs, in that order.
			return PfindProductionGraph.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final TypeRep getType() {
			// Type String -> Map<String, ProductionGraph> -> ProductionGraph, matching the
			// argument order of invoke.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:findProductionGraph";
		}
	}
}
