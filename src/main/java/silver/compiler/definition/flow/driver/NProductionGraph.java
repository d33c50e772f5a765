/*
 * Defines the abstract flow-graph node for one production, holding eight annotations, each in a
 * plain Object field that may start out unevaluated. Each getter forces its field with Util.demand
 * and writes the result back, so later reads return the stored value. getAnno maps a full
 * annotation name to the matching getter. The attribute counts, attribute names and default
 * synthesized attributes come from static arrays sized by the Init counts.
 */
package silver.compiler.definition.flow.driver;

import common.ConsCell;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.Util;

/**
 * The flow graph of one production: its edges (graph), the edges it contributes when tiled into a
 * parent (tileGraph), the points where flow types and other productions' graphs are stitched in,
 * and the left-hand side vertices whose dependencies give the flow type of lhsNt.
 */
public abstract class NProductionGraph extends Node implements Agraph, Aprod, AsigNtStitchPoints, AstitchPoints, AsuspectEdges, AtileGraph {
	/**
	 * Both counts are read from Init once, at class initialization, and size the three arrays
	 * below.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionGraph;
	public static final int num_syn_attrs = Init.count_syn__ON__ProductionGraph;
	/**
	 * These arrays start with every entry null, and the final accessors index them directly, so an
	 * index at or past the count throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NProductionGraph> nonterminalton = new Nonterminalton();
	/**
	 * Listed in alphabetical order, the same order as the case labels in getAnno. A new annotation
	 * needs an entry here, a field, a constructor parameter, a getter and a case.
	 */
	public static final String[] annoNames = {"silver:compiler:definition:flow:driver:flowTypeVertexes", "silver:compiler:definition:flow:driver:graph", "silver:compiler:definition:flow:driver:lhsNt", "silver:compiler:definition:flow:driver:prod", "silver:compiler:definition:flow:driver:sigNtStitchPoints", "silver:compiler:definition:flow:driver:stitchPoints", "silver:compiler:definition:flow:driver:suspectEdges", "silver:compiler:definition:flow:driver:tileGraph"};
	/**
	 * Each field holds either a finished value or something Util.demand still has to force. The
	 * getters replace it with the forced result.
	 */
	protected Object anno_flowTypeVertexes, anno_graph, anno_lhsNt, anno_prod, anno_sigNtStitchPoints, anno_stitchPoints, anno_suspectEdges, anno_tileGraph;

	/**
	 * Stores every annotation exactly as passed, without forcing it, so evaluation waits until a
	 * getter is first called.
	 */
	protected NProductionGraph(final boolean isUnique, final Object flowTypeVertexes, final Object graph, final Object lhsNt, final Object prod, final Object sigNtStitchPoints, final Object stitchPoints, final Object suspectEdges, final Object tileGraph) {
		super(null, isUnique);
		anno_flowTypeVertexes = flowTypeVertexes;
		anno_graph = graph;
		anno_lhsNt = lhsNt;
		anno_prod = prod;
		anno_sigNtStitchPoints = sigNtStitchPoints;
		anno_stitchPoints = stitchPoints;
		anno_suspectEdges = suspectEdges;
		anno_tileGraph = tileGraph;
	}
	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
	@Override public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }

	/**
	 * The forced value is cast to ConsCell, so a value of any other type fails here with
	 * ClassCastException, not at construction.
	 */
	public final ConsCell getAnno_silver_compiler_definition_flow_driver_flowTypeVertexes() { return (ConsCell)(anno_flowTypeVertexes = Util.demand(anno_flowTypeVertexes)); }
	/**
	 * graph and tileGraph are returned as Object without a cast, unlike the list and string
	 * annotations.
	 */
	@Override public final Object getAnno_silver_compiler_definition_flow_driver_graph() { return anno_graph = Util.demand(anno_graph); }
	public final StringCatter getAnno_silver_compiler_definition_flow_driver_lhsNt() { return (StringCatter)(anno_lhsNt = Util.demand(anno_lhsNt)); }
	@Override public final StringCatter getAnno_silver_compiler_definition_flow_driver_prod() { return (StringCatter)(anno_prod = Util.demand(anno_prod)); }
	@Override public final ConsCell getAnno_silver_compiler_definition_flow_driver_sigNtStitchPoints() { return (ConsCell)(anno_sigNtStitchPoints = Util.demand(anno_sigNtStitchPoints)); }
	@Override public final ConsCell getAnno_silver_compiler_definition_flow_driver_stitchPoints() { return (ConsCell)(anno_stitchPoints = Util.demand(anno_stitchPoints)); }
	@Override public final ConsCell getAnno_silver_compiler_definition_flow_driver_suspectEdges() { return (ConsCell)(anno_suspectEdges = Util.demand(anno_suspectEdges)); }
	@Override public final Object getAnno_silver_compiler_definition_flow_driver_tileGraph() { return anno_tileGraph = Util.demand(anno_tileGraph); }

	@Override public String[] getAnnoNames() { return annoNames; }
	/**
	 * The switch compares the whole qualified name with String.equals, so a short name such as
	 * "graph" matches no case and goes to Node.getAnno.
	 */
	@Override public Object getAnno(final String name) {
		switch (name) {
			case "silver:compiler:definition:flow:driver:flowTypeVertexes": return getAnno_silver_compiler_definition_flow_driver_flowTypeVertexes();
			case "silver:compiler:definition:flow:driver:graph": return getAnno_silver_compiler_definition_flow_driver_graph();
			case "silver:compiler:definition:flow:driver:lhsNt": return getAnno_silver_compiler_definition_flow_driver_lhsNt();
			case "silver:compiler:definition:flow:driver:prod": return getAnno_silver_compiler_definition_flow_driver_prod();
			case "silver:compiler:definition:flow:driver:sigNtStitchPoints": return getAnno_silver_compiler_definition_flow_driver_sigNtStitchPoints();
			case "silver:compiler:definition:flow:driver:stitchPoints": return getAnno_silver_compiler_definition_flow_driver_stitchPoints();
			case "silver:compiler:definition:flow:driver:suspectEdges": return getAnno_silver_compiler_definition_flow_driver_suspectEdges();
			case "silver:compiler:definition:flow:driver:tileGraph": return getAnno_silver_compiler_definition_flow_driver_tileGraph();
			default: return super.getAnno(name);
		}
	}

	/**
	 * Gives the runtime type name of this nonterminal, using the same qualified form as the
	 * annotation names.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionGraph> {
		@Override public String getName() { return "silver:compiler:definition:flow:driver:ProductionGraph"; }
	}
}
