/*
 * Sets up the flow driver grammar at start-up in three phases, initAllStatics, init and postInit,
 * each guarded by a flag so it runs at most once. Static int fields reserve attribute slot indexes
 * at class load by post-incrementing counters for each nonterminal and each production. init first
 * fills its own occurs names and equations in setupInheritedAttributes, then runs the dependency
 * grammars' init, then each production's initProductionAttributeDefinitions. The equations are the
 * locals of constructAnonymousGraph, constructDefaultProductionGraph, constructDispatchGraph and
 * unList, plus a default showStitchPoint. postInit runs the dependencies' postInit and then
 * registers this grammar's nonterminals, productions and attribute occurrences with RTTIManager.
 * The static helpers at the end hold work shared by several of these equations.
 */
package silver.compiler.definition.flow.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.AppendCell;
import common.Node;

/**
 * Start-up wiring of grammar silver:compiler:definition:flow:driver: attribute slots, production equations and RTTI registration.
 */
public class Init {
	/**
	 * Counters start at 0 and are bumped by the field initializers below; Java runs static
	 * initializers in text order, so each counter must be declared above the fields that increment
	 * it.
	 */
	public static int count_inh__ON__ProductionGraph = 0;
	public static int count_syn__ON__ProductionGraph = 0;
	public static int count_inh__ON__StitchPoint = 0;
	public static int count_syn__ON__StitchPoint = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_nonterminalStitchPoint = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_productionGraph = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_projectionStitchPoint = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_tileStitchPoint = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_updateFlowType = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_updateProdGraph = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_unList = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph = 0;
	public static int count_local__ON__silver_compiler_definition_flow_driver_constructDispatchGraph = 0;
	/**
	 * tileEdges takes slot 0 of ProductionGraph's synthesized attributes.
	 */
	public static final int silver_compiler_definition_flow_driver_tileEdges__ON__silver_compiler_definition_flow_driver_ProductionGraph = count_syn__ON__ProductionGraph++;
	/**
	 * On StitchPoint, stitchEdges takes synthesized slot 0 and showStitchPoint takes slot 1, in
	 * declaration order.
	 */
	public static final int silver_compiler_definition_flow_driver_stitchEdges__ON__silver_compiler_definition_flow_driver_StitchPoint = count_syn__ON__StitchPoint++;
	public static final int silver_compiler_definition_flow_driver_showStitchPoint__ON__silver_compiler_definition_flow_driver_StitchPoint = count_syn__ON__StitchPoint++;
	/**
	 * unList's only local, recurse, is at local slot 0.
	 */
	public static final int silver_compiler_definition_flow_driver_DumpGraph_sv_67_8_recurse__ON__silver_compiler_definition_flow_driver_unList = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_unList++;
	/**
	 * On updateProdGraph, graph is local 0 and updatedGraph is local 1.
	 */
	public static final int silver_compiler_definition_flow_driver_FlowTypes_sv_80_8_graph__ON__silver_compiler_definition_flow_driver_updateProdGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_updateProdGraph++;
	public static final int silver_compiler_definition_flow_driver_FlowTypes_sv_81_8_updatedGraph__ON__silver_compiler_definition_flow_driver_updateProdGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_updateProdGraph++;
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_321_8_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph++;
	/**
	 * On constructDefaultProductionGraph, defs is local 0 and g is local 1; g reads defs through
	 * this index.
	 */
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_340_8_defs__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph++;
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_365_8_g__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph++;
	/**
	 * On constructDispatchGraph the locals are dispatch 0, nt 1, stitchPoints 2, sigNtStitchPoints
	 * 3, flowTypeAttrs 4, initialGraph 5 and suspectEdges 6; reordering these lines renumbers them
	 * all.
	 */
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_423_8_dispatch__ON__silver_compiler_definition_flow_driver_constructDispatchGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructDispatchGraph++;
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_424_8_nt__ON__silver_compiler_definition_flow_driver_constructDispatchGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructDispatchGraph++;
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_430_8_stitchPoints__ON__silver_compiler_definition_flow_driver_constructDispatchGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructDispatchGraph++;
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_433_8_sigNtStitchPoints__ON__silver_compiler_definition_flow_driver_constructDispatchGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructDispatchGraph++;
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_435_8_flowTypeAttrs__ON__silver_compiler_definition_flow_driver_constructDispatchGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructDispatchGraph++;
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_436_8_initialGraph__ON__silver_compiler_definition_flow_driver_constructDispatchGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructDispatchGraph++;
	public static final int silver_compiler_definition_flow_driver_ProductionGraph_sv_437_8_suspectEdges__ON__silver_compiler_definition_flow_driver_constructDispatchGraph = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_constructDispatchGraph++;
	public static void initAllStatics() {
		// The flag is set before the dependencies are called, so a dependency cycle that calls
		// back here returns at once instead of recursing without end.
		if (initAllStatics_done) return;
		initAllStatics_done = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		silver.util.graph.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
	}
	public static void init() {
		if (init_done) return;
		init_done = true;
		// This grammar's occurs tables and local equations are stored before any dependency
		// grammar's init runs.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.util.treemap.Init.init();
		silver.util.graph.Init.init();
		silver.util.treeset.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		// Each production's equations are indexed by the slot numbers fixed when this class was
		// loaded.
		PnonterminalStitchPoint.initProductionAttributeDefinitions();
		PproductionGraph.initProductionAttributeDefinitions();
		PprojectionStitchPoint.initProductionAttributeDefinitions();
		PtileStitchPoint.initProductionAttributeDefinitions();
		PupdateFlowType.initProductionAttributeDefinitions();
		PupdateProdGraph.initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if (postInit_done) return;
		postInit_done = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treemap.Init.postInit();
		silver.util.graph.Init.postInit();
		silver.util.treeset.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		// Registration happens only after every dependency's postInit; nonterminals are registered
		// before the productions that build them.
		RTTIManager.registerNonterminal(NProductionGraph.nonterminalton);
		RTTIManager.registerNonterminal(NStitchPoint.nonterminalton);
		RTTIManager.registerProduction(PnonterminalStitchPoint.prodleton);
		RTTIManager.registerProduction(PproductionGraph.prodleton);
		RTTIManager.registerProduction(PprojectionStitchPoint.prodleton);
		RTTIManager.registerProduction(PtileStitchPoint.prodleton);
		RTTIManager.registerProduction(PupdateFlowType.prodleton);
		RTTIManager.registerProduction(PupdateProdGraph.prodleton);
		// Each occurrence links a nonterminal name and an attribute name to the slot index
		// assigned above.
		RTTIManager.registerOccurs("silver:compiler:definition:flow:driver:ProductionGraph", "silver:compiler:definition:flow:driver:tileEdges", false, silver_compiler_definition_flow_driver_tileEdges__ON__silver_compiler_definition_flow_driver_ProductionGraph);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:driver:StitchPoint", "silver:compiler:definition:flow:driver:stitchEdges", false, silver_compiler_definition_flow_driver_stitchEdges__ON__silver_compiler_definition_flow_driver_StitchPoint);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:driver:StitchPoint", "silver:compiler:definition:flow:driver:showStitchPoint", false, silver_compiler_definition_flow_driver_showStitchPoint__ON__silver_compiler_definition_flow_driver_StitchPoint);
	}
	private static void setupInheritedAttributes() {
		// occurs_syn and occurs_local map each slot index to the attribute's full name, and must
		// line up with the same indexes used in localAttributes and synthesizedAttributes.
		NProductionGraph.occurs_syn[silver_compiler_definition_flow_driver_tileEdges__ON__silver_compiler_definition_flow_driver_ProductionGraph] = "silver:compiler:definition:flow:driver:tileEdges";
		NStitchPoint.occurs_syn[silver_compiler_definition_flow_driver_stitchEdges__ON__silver_compiler_definition_flow_driver_StitchPoint] = "silver:compiler:definition:flow:driver:stitchEdges";
		NStitchPoint.occurs_syn[silver_compiler_definition_flow_driver_showStitchPoint__ON__silver_compiler_definition_flow_driver_StitchPoint] = "silver:compiler:definition:flow:driver:showStitchPoint";
		silver.compiler.definition.flow.driver.PunList.occurs_local[silver_compiler_definition_flow_driver_DumpGraph_sv_67_8_recurse__ON__silver_compiler_definition_flow_driver_unList] = "silver:compiler:definition:flow:driver:unList:local:silver:compiler:definition:flow:driver:DumpGraph_sv:67:8:recurse";
		silver.compiler.definition.flow.driver.PupdateProdGraph.occurs_local[silver_compiler_definition_flow_driver_FlowTypes_sv_80_8_graph__ON__silver_compiler_definition_flow_driver_updateProdGraph] = "silver:compiler:definition:flow:driver:updateProdGraph:local:silver:compiler:definition:flow:driver:FlowTypes_sv:80:8:graph";
		silver.compiler.definition.flow.driver.PupdateProdGraph.occurs_local[silver_compiler_definition_flow_driver_FlowTypes_sv_81_8_updatedGraph__ON__silver_compiler_definition_flow_driver_updateProdGraph] = "silver:compiler:definition:flow:driver:updateProdGraph:local:silver:compiler:definition:flow:driver:FlowTypes_sv:81:8:updatedGraph";
		silver.compiler.definition.flow.driver.PconstructAnonymousGraph.occurs_local[silver_compiler_definition_flow_driver_ProductionGraph_sv_321_8_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph] = "silver:compiler:definition:flow:driver:constructAnonymousGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:321:8:g";
		silver.compiler.definition.flow.driver.PconstructDefaultProductionGraph.occurs_local[silver_compiler_definition_flow_driver_ProductionGraph_sv_340_8_defs__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph] = "silver:compiler:definition:flow:driver:constructDefaultProductionGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:340:8:defs";
		silver.compiler.definition.flow.driver.PconstructDefaultProductionGraph.occurs_local[silver_compiler_definition_flow_driver_ProductionGraph_sv_365_8_g__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph] = "silver:compiler:definition:flow:driver:constructDefaultProductionGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:365:8:g";
		silver.compiler.definition.flow.driver.PconstructDispatchGraph.occurs_local[silver_compiler_definition_flow_driver_ProductionGraph_sv_423_8_dispatch__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = "silver:compiler:definition:flow:driver:constructDispatchGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:423:8:dispatch";
		silver.compiler.definition.flow.driver.PconstructDispatchGraph.occurs_local[silver_compiler_definition_flow_driver_ProductionGraph_sv_424_8_nt__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = "silver:compiler:definition:flow:driver:constructDispatchGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:424:8:nt";
		silver.compiler.definition.flow.driver.PconstructDispatchGraph.occurs_local[silver_compiler_definition_flow_driver_ProductionGraph_sv_430_8_stitchPoints__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = "silver:compiler:definition:flow:driver:constructDispatchGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:430:8:stitchPoints";
		silver.compiler.definition.flow.driver.PconstructDispatchGraph.occurs_local[silver_compiler_definition_flow_driver_ProductionGraph_sv_433_8_sigNtStitchPoints__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = "silver:compiler:definition:flow:driver:constructDispatchGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:433:8:sigNtStitchPoints";
		silver.compiler.definition.flow.driver.PconstructDispatchGraph.occurs_local[silver_compiler_definition_flow_driver_ProductionGraph_sv_435_8_flowTypeAttrs__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = "silver:compiler:definition:flow:driver:constructDispatchGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:435:8:flowTypeAttrs";
		silver.compiler.definition.flow.driver.PconstructDispatchGraph.occurs_local[silver_compiler_definition_flow_driver_ProductionGraph_sv_436_8_initialGraph__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = "silver:compiler:definition:flow:driver:constructDispatchGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:436:8:initialGraph";
		silver.compiler.definition.flow.driver.PconstructDispatchGraph.occurs_local[silver_compiler_definition_flow_driver_ProductionGraph_sv_437_8_suspectEdges__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = "silver:compiler:definition:flow:driver:constructDispatchGraph:local:silver:compiler:definition:flow:driver:ProductionGraph_sv:437:8:suspectEdges";
		// recurse is unList applied to the tail of child 0; it is evaluated only when demanded, so
		// each demand moves one element further down the list.
		PunList.localAttributes[silver_compiler_definition_flow_driver_DumpGraph_sv_67_8_recurse__ON__silver_compiler_definition_flow_driver_unList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PunList.invoke(context.originCtx, ((ConsCell)context.childAsIs(0)).tail());
			}
		};
		// The graph of an anonymous flow context (an expression outside a production): its equations' edges, closed, with the stitch points of its locals, shared children and subterms.
		PconstructAnonymousGraph.localAttributes[silver_compiler_definition_flow_driver_ProductionGraph_sv_321_8_g__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph] = context -> {
			// Child 0 is the list of flow definitions, and child 1 is the environment given lazily
			// to defStitchPoints.
			final ConsCell defs = (ConsCell)context.childAsIs(0);
			// The graph is built once and the same object fills both graph positions of the
			// result.
			final Object graph = PcreateFlowGraph.invoke(context.originCtx, flowEdges(defs));
			// The fixed strings ::nolhs and ::anonymous fill the two name positions, and the other
			// list positions are empty because there is no left-hand side or production signature.
			return new PproductionGraph(false, ConsCell.nil, graph, new StringCatter("::nolhs"), new StringCatter("::anonymous"), ConsCell.nil, defStitchPoints(context.originCtx, context.childAsIsLazy(1), defs), ConsCell.nil, graph);
		};
		// Looks up the default equations in the flow environment's production tree under the key
		// "<nt>:default"; for nt "a:Expr" the key is "a:Expr:default".
		PconstructDefaultProductionGraph.localAttributes[silver_compiler_definition_flow_driver_ProductionGraph_sv_340_8_defs__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph] = context -> silver.compiler.definition.env.PsearchEnvTree.invoke(context.originCtx, new StringCatter((StringCatter)context.childAsIs(0), new StringCatter(":default")), ((silver.compiler.definition.flow.env.PflowEnv)context.childAsIs(1)).getChild_prodTree());
		// The graph of nonterminal nt's default production: the edges of its default equations, whose synthesized attributes give flow-type vertices.
		PconstructDefaultProductionGraph.localAttributes[silver_compiler_definition_flow_driver_ProductionGraph_sv_365_8_g__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph] = context -> {
			// Reuses the defs local instead of searching the tree again, and computes edges once
			// for both the vertex scan and the graph.
			final ConsCell defs = (ConsCell)context.localAsIs(silver_compiler_definition_flow_driver_ProductionGraph_sv_340_8_defs__ON__silver_compiler_definition_flow_driver_constructDefaultProductionGraph), edges = flowEdges(defs);
			final java.util.ArrayList<Object> syns = new java.util.ArrayList<>();
			// The TreeSet uses the BY_NAME comparator only to detect repeats, while the ArrayList
			// keeps first-seen order; for source vertices lhs.a, lhs.b, lhs.a the list becomes
			// [lhs.a, lhs.b].
			final java.util.TreeSet<Object> seen = new java.util.TreeSet<>(PcreateFlowGraph.BY_NAME);
			for (ConsCell e = edges; !e.nil(); e = e.tail()) {
				// Only each edge's source vertex (the fst of the pair) is examined, and demanding
				// it forces the annotation's value.
				final Object v = Util.demand(((silver.core.Afst)e.head()).getAnno_silver_core_fst());
				// The instanceof test runs first, so vertices that are not PlhsSynVertex never
				// enter seen.
				if (v instanceof silver.compiler.definition.flow.ast.PlhsSynVertex && seen.add(v)) syns.add(v);
			}
			final Object graph = PcreateFlowGraph.invoke(context.originCtx, edges);
			// Child 0 is the nonterminal name and gives the production name "<nt>:default"; child
			// 2 is the environment used for stitch points.
			return new PproductionGraph(false, PnonterminalStitchPoint.list(syns), graph, context.childAsIs(0), new StringCatter((StringCatter)context.childAsIs(0), new StringCatter(":default")), ConsCell.nil, defStitchPoints(context.originCtx, context.childAsIsLazy(2), defs), ConsCell.nil, graph);
		};
		// The graph of a dispatch signature ns: its implementing productions tiled in, and the flow types of its inputs.
		PconstructDispatchGraph.localAttributes[silver_compiler_definition_flow_driver_ProductionGraph_sv_423_8_dispatch__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = context -> ((Node)context.childAsIs(0)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
		// nt is the type name of the signature's output element, used to find the synthesized
		// attributes in flowTypeAttrs.
		PconstructDispatchGraph.localAttributes[silver_compiler_definition_flow_driver_ProductionGraph_sv_424_8_nt__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = context -> typeName(((Node)((Node)context.childAsIs(0)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)));
		// Children 1, 2 and 0 are passed lazily together with the implementations that implDefs
		// finds.
		PconstructDispatchGraph.localAttributes[silver_compiler_definition_flow_driver_ProductionGraph_sv_430_8_stitchPoints__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = context -> PdispatchStitchPoints.invoke(context.originCtx, context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(0), implDefs(context));
		// For each input element in order, this adds the stitch points of its type at the rhs
		// vertex named after the element; inputs a:A then b:B give A's points at rhs a followed by
		// B's at rhs b.
		PconstructDispatchGraph.localAttributes[silver_compiler_definition_flow_driver_ProductionGraph_sv_433_8_sigNtStitchPoints__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = context -> {
			final java.util.ArrayList<Object> ps = new java.util.ArrayList<>();
			for (ConsCell c = (ConsCell)((Node)context.childAsIs(0)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); !c.nil(); c = c.tail())
				for (ConsCell p = PnonterminalStitchPoints.invoke(context.originCtx, context.childAsIsLazy(2), typeName((Node)c.head()), new silver.compiler.definition.flow.ast.PrhsVertexType(false, ((Node)c.head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement))); !p.nil(); p = p.tail()) ps.add(p.head());
			return PnonterminalStitchPoint.list(ps);
		};
		PconstructDispatchGraph.localAttributes[silver_compiler_definition_flow_driver_ProductionGraph_sv_435_8_flowTypeAttrs__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = context -> {
			final java.util.ArrayList<Object> vs = new java.util.ArrayList<>();
			// Each synthesized attribute on nt becomes a PlhsSynVertex; headLazy hands the
			// attribute over without forcing it.
			for (ConsCell a = (ConsCell)silver.compiler.definition.env.PgetSynAttrsOn.invoke(context.originCtx, context.localAsIsLazy(silver_compiler_definition_flow_driver_ProductionGraph_sv_424_8_nt__ON__silver_compiler_definition_flow_driver_constructDispatchGraph), context.childAsIsLazy(2)); !a.nil(); a = a.tail()) vs.add(new silver.compiler.definition.flow.ast.PlhsSynVertex(false, a.headLazy()));
			return PnonterminalStitchPoint.list(vs);
		};
		// Gathers the dispatch equations of every implementation in order, then builds a single
		// graph from all of them.
		PconstructDispatchGraph.localAttributes[silver_compiler_definition_flow_driver_ProductionGraph_sv_436_8_initialGraph__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = context -> {
			final java.util.ArrayList<Object> es = new java.util.ArrayList<>();
			for (ConsCell d = implDefs(context); !d.nil(); d = d.tail())
				for (ConsCell e = PaddDispatchEqs.invoke(context.originCtx, context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(0), d.head()); !e.nil(); e = e.tail()) es.add(e.head());
			return PcreateFlowGraph.invoke(context.originCtx, PnonterminalStitchPoint.list(es));
		};
		// This local is always the empty list.
		PconstructDispatchGraph.localAttributes[silver_compiler_definition_flow_driver_ProductionGraph_sv_437_8_suspectEdges__ON__silver_compiler_definition_flow_driver_constructDispatchGraph] = context -> ConsCell.nil;
		// Prints the node's production name followed by each child separated by spaces, ending
		// with a newline. VertexType children appear as their vertexName and any other child
		// through StringBuilder.append, so a node p with a vertex named lhs and a child x prints
		// "p lhs x\n". getChild forces every child.
		NStitchPoint.defaultSynthesizedAttributes[silver_compiler_definition_flow_driver_showStitchPoint__ON__silver_compiler_definition_flow_driver_StitchPoint] = context -> {
			final Node n = context.getNode();
			final StringBuilder sb = new StringBuilder(n.getName());
			for (int i = 0; i < n.getNumberOfChildren(); i++) {
				final Object c = n.getChild(i);
				sb.append(" ").append(c instanceof silver.compiler.definition.flow.ast.NVertexType ? ((silver.compiler.definition.flow.ast.NVertexType)c).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType) : c);
			}
			return new StringCatter(sb.append("\n").toString());
		};
	}
	/** The edges of the flow definitions, in order. */
	static ConsCell flowEdges(final ConsCell defs) {
		// Flattens the flowEdges of each definition, keeping definition order and then edge order;
		// an empty defs list gives an empty result.
		final java.util.ArrayList<Object> es = new java.util.ArrayList<>();
		for (ConsCell d = defs; !d.nil(); d = d.tail())
			for (ConsCell e = (ConsCell)((Node)d.head()).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef); !e.nil(); e = e.tail()) es.add(e.head());
		// Packs the collected edges into the ConsCell that the callers expect.
		return PnonterminalStitchPoint.list(es);
	}
	/** The stitch points the flow definitions give: their locals and anonymous scrutinees, shared children and decorated subterms. */
	static ConsCell defStitchPoints(final common.OriginContext originCtx, final Object realEnv, final ConsCell defs) {
		// The result lists local stitch points first, then signature-sharing ones, then subterm
		// decoration-site ones; only the first two use the environment.
		return AppendCell.append(PlocalStitchPoints.invoke(originCtx, realEnv, defs), AppendCell.append(PsigSharingStitchPoints.invoke(originCtx, realEnv, defs), PsubtermDecSiteStitchPoints.invoke(originCtx, defs)));
	}
	/** The implementations of the dispatch signature a constructDispatchGraph is for. */
	static ConsCell implDefs(final DecoratedNode context) {
		// Searches the flow environment's implementation tree, from child 1, using the dispatch
		// local as the key. Both the stitchPoints and initialGraph locals call this, so the search
		// runs once per call.
		return silver.compiler.definition.env.PsearchEnvTree.invoke(context.originCtx, context.localAsIs(silver_compiler_definition_flow_driver_ProductionGraph_sv_423_8_dispatch__ON__silver_compiler_definition_flow_driver_constructDispatchGraph), ((silver.compiler.definition.flow.env.PflowEnv)context.childAsIs(1)).getChild_implTree());
	}
	/** The name of the type of a signature element. */
	static Object typeName(final Node elem) {
		// Takes the element's typerep first and then asks that Type for its typeName.
		return ((Node)elem.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
	}
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * A separate flag for each phase lets the phases run independently, each at most once.
	 */
	private static boolean initAllStatics_done = false;
	private static boolean init_done = false;
	private static boolean postInit_done = false;
}
