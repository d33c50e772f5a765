/*
 * One round of stitching for a production graph. Each stitch point is asked for its edges, given
 * the current flow types and production graphs, and the edges the graph lacks are added. The full
 * graph and the tile graph are each extended and re-closed when they gain edges, and the result is
 * wrapped in Just. Nothing means no stitch point offered a missing edge, so neither graph would
 * change in this round.
 */
package silver.compiler.definition.flow.driver;

import common.*;

/**
 * The production graph with the edges its stitch points now give added (and closed), or nothing if they give no new edge. The stitch points of signature nonterminals go into graph only, the others into graph and tileGraph.
 */
public final class PupdateGraph {
	/**
	 * Parameter order is graph, prodGraphs, flowTypes, while the stitch-point functions take
	 * flowTypes first; any failure is rethrown as a TraceException naming updateGraph.
	 */
	public static silver.core.NMaybe invoke(final OriginContext originCtx, final Object graph, final Object prodGraphs, final Object flowTypes) {
		try {
			final NProductionGraph g = (NProductionGraph)Util.demand(graph);
			final java.util.TreeMap<Object, java.util.TreeSet<Object>> gr = (java.util.TreeMap<Object, java.util.TreeSet<Object>>)g.getAnno_silver_compiler_definition_flow_driver_graph(), tile = (java.util.TreeMap<Object, java.util.TreeSet<Object>>)g.getAnno_silver_compiler_definition_flow_driver_tileGraph();
			// The tile graph only takes edges from the ordinary stitch points, checked against the
			// tile graph itself.
			final ConsCell tileNew = newEdges(tile, g.getAnno_silver_compiler_definition_flow_driver_stitchPoints(), flowTypes, prodGraphs);
			// The full graph takes edges from both stitch-point lists, each checked against the
			// graph before anything is added, so an edge that two stitch points give can appear
			// twice in allNew.
			final ConsCell allNew = AppendCell.append(newEdges(gr, g.getAnno_silver_compiler_definition_flow_driver_stitchPoints(), flowTypes, prodGraphs), newEdges(gr, g.getAnno_silver_compiler_definition_flow_driver_sigNtStitchPoints(), flowTypes, prodGraphs));
			// Both lists empty: neither graph gains an edge.
			if (tileNew.nil() && allNew.nil()) return silver.core.Pnothing.singleton;
			// All other annotations are copied over. The full graph is closed again after its
			// additions, and the tile graph is kept as it is when tileNew is empty.
			return new silver.core.Pjust(false, new PproductionGraph(false, g.getAnno_silver_compiler_definition_flow_driver_flowTypeVertexes(), PcreateFlowGraph.close(PcreateFlowGraph.addEdges(gr, allNew)), g.getAnno_silver_compiler_definition_flow_driver_lhsNt(), g.getAnno_silver_compiler_definition_flow_driver_prod(), g.getAnno_silver_compiler_definition_flow_driver_sigNtStitchPoints(), g.getAnno_silver_compiler_definition_flow_driver_stitchPoints(), g.getAnno_silver_compiler_definition_flow_driver_suspectEdges(), tileNew.nil() ? tile : PcreateFlowGraph.close(PcreateFlowGraph.addEdges(tile, tileNew))));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:updateGraph", t);
		}
	}
	/** The edges the stitch points give that g does not have yet. */
	static ConsCell newEdges(final java.util.TreeMap<Object, java.util.TreeSet<Object>> g, final ConsCell points, final Object flowTypes, final Object prodGraphs) {
		// Each stitch point's stitchEdges function is invoked with {flowTypes, prodGraphs} and an
		// empty origin context, and both ends of every pair are forced before the contains check.
		final java.util.ArrayList<Object> es = new java.util.ArrayList<>();
		for (ConsCell p = points; !p.nil(); p = p.tail())
			for (ConsCell e = (ConsCell)((NodeFactory<?>)((NStitchPoint)p.head()).synthesized(Init.silver_compiler_definition_flow_driver_stitchEdges__ON__silver_compiler_definition_flow_driver_StitchPoint)).invoke(new OriginContext((Node)null, null), new Object[] {flowTypes, prodGraphs}, null); !e.nil(); e = e.tail())
				if (!PcreateFlowGraph.contains(g, Util.demand(((silver.core.Afst)e.head()).getAnno_silver_core_fst()), Util.demand(((silver.core.Asnd)e.head()).getAnno_silver_core_snd()))) es.add(e.head());
		return PnonterminalStitchPoint.list(es);
	}
	public static final NodeFactory<silver.core.NMaybe> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NMaybe> {
		@Override
		public final silver.core.NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PupdateGraph.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:updateGraph";
		}
	}
}
