/*
 * The single production of ProductionGraph. It takes no children and carries all eight parts of a
 * production's flow graph as annotations, held by NProductionGraph in the order flowTypeVertexes,
 * graph, lhsNt, prod, sigNtStitchPoints, stitchPoints, suspectEdges, tileGraph. Its one attribute,
 * tileEdges, filters tileGraph down to edges between signature vertices. The Prodleton rebuilds a
 * node from an AST by reifying each annotation at its declared type, and the Factory builds one
 * from an annotation array. Both rely on the same eight-slot order.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.flow.ast.*;
import silver.core.NAST;

/**
 * The production graph: no children, its parts are annotations (see NProductionGraph).
 */
public final class PproductionGraph extends NProductionGraph {
	/**
	 * Filled by initProductionAttributeDefinitions, which must run before tileEdges is read.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final String[] childNames = {};
	public static final String[] childTypes = {};
	/**
	 * Empty, as there are no children, so getChildInheritedAttributes has no valid index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

	/**
	 * The argument order must match the annotation order used by updateAnnos, constructDirect and
	 * Factory.invoke.
	 */
	public PproductionGraph(final boolean isUnique, final Object flowTypeVertexes, final Object graph, final Object lhsNt, final Object prod, final Object sigNtStitchPoints, final Object stitchPoints, final Object suspectEdges, final Object tileGraph) {
		super(isUnique, flowTypeVertexes, graph, lhsNt, prod, sigNtStitchPoints, stitchPoints, suspectEdges, tileGraph);
	}
	public PproductionGraph(final Object flowTypeVertexes, final Object graph, final Object lhsNt, final Object prod, final Object sigNtStitchPoints, final Object stitchPoints, final Object suspectEdges, final Object tileGraph) {
		this(false, flowTypeVertexes, graph, lhsNt, prod, sigNtStitchPoints, stitchPoints, suspectEdges, tileGraph);
	}
	@Override public final PproductionGraph updateAnnos(final Object[] annos) {
		// Only nodes that are not unique may be rebuilt with new annotations.
		assert(!isUnique);
		// null means no change. Otherwise a new node is built from all eight values in annotation
		// order, and that node is not unique.
		if (annos == null) return this;
		return new PproductionGraph(annos[0], annos[1], annos[2], annos[3], annos[4], annos[5], annos[6], annos[7]);
	}
	@Override public String getName() { return "silver:compiler:definition:flow:driver:productionGraph"; }
	@Override public int getNumberOfChildren() { return 0; }
	@Override public Object getChild(final int i) { return null; }
	@Override public Object getChildLazy(final int i) { return null; }
	@Override public String getNameOfChild(final int i) { return null; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"); }

	/** A vertex of the signature: one of the left-hand side or of a child. */
	static boolean isSigVertex(final Object v) {
		// Exactly the six vertex kinds that fromSigEdge's tile rewrites; any other vertex kind
		// gives false.
		return v instanceof PlhsSynVertex || v instanceof PlhsInhVertex || v instanceof PlhsEqVertex || v instanceof PrhsSynVertex || v instanceof PrhsInhVertex || v instanceof PrhsEqVertex;
	}

	static void initProductionAttributeDefinitions() {
		// The edges of tileGraph between signature vertices: what a parent learns by tiling this production in.
		synthesizedAttributes[Init.silver_compiler_definition_flow_driver_tileEdges__ON__silver_compiler_definition_flow_driver_ProductionGraph] = context -> {
			final java.util.ArrayList<Object> es = new java.util.ArrayList<>();
			// Both ends of each edge are forced to test their kind. Example: an edge from
			// lhsSynVertex "a" to rhsInhVertex "c", "b" is kept, while an edge with either end
			// outside the six signature kinds is dropped.
			for (ConsCell c = silver.util.graph.PtoList.invoke(context.originCtx, ((NProductionGraph)context.getNode()).getAnno_silver_compiler_definition_flow_driver_tileGraph()); !c.nil(); c = c.tail()) {
				final Object e = c.head();
				if (isSigVertex(Util.demand(((silver.core.Afst)e).getAnno_silver_core_fst())) && isSigVertex(Util.demand(((silver.core.Asnd)e).getAnno_silver_core_snd()))) es.add(e);
			}
			ConsCell r = ConsCell.nil;
			// Rebuilt from the back so the kept edges stay in the order toList gave them; if no
			// edge is kept the result is nil.
			for (int i = es.size() - 1; i >= 0; i--) r = new ConsCell(es.get(i), r);
			return r;
		};
	}

	public static final RTTIManager.Prodleton<PproductionGraph> prodleton = new Prodleton();
	@Override public RTTIManager.Prodleton<PproductionGraph> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionGraph> {
		/**
		 * Reify types for the eight annotations, in the same order as annoNames and the
		 * constructor.
		 */
		private static final TypeRep[] annoTypes = {
			new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")),
			new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")),
			new BaseTypeRep("String"), new BaseTypeRep("String"),
			new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")),
			new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")),
			new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))),
			new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))};
		@Override public PproductionGraph reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:productionGraph AST.");
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:definition:flow:driver:productionGraph expected 0 child(ren), but got " + childASTs.length + ".");
			// Names must equal annoNames exactly and in the same order, since annotationASTs are
			// read by position below.
			if (!Arrays.equals(annotationNames, annoNames))
				throw new SilverError("Production silver:compiler:definition:flow:driver:productionGraph expected " + Util.namesToString(annoNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] a = new Object[8];
			for (int i = 0; i < 8; i++) {
				try {
					// Each annotation AST is reified at its type, and a failure is reported with
					// that annotation's name.
					a[i] = Reflection.reify(rules, annoTypes[i], annotationASTs[i]);
				} catch (SilverException e) {
					throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:flow:driver:productionGraph", annoNames[i], e);
				}
			}
			// There are no children, so an empty array is passed; constructDirect reads only the
			// annotations.
			return constructDirect(new Object[0], a);
		}
		@Override public PproductionGraph constructDirect(final Object[] children, final Object[] annos) { return new PproductionGraph(annos[0], annos[1], annos[2], annos[3], annos[4], annos[5], annos[6], annos[7]); }
		@Override public String getName() { return "silver:compiler:definition:flow:driver:productionGraph"; }
		@Override public RTTIManager.Nonterminalton<NProductionGraph> getNonterminalton() { return NProductionGraph.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:driver:ProductionGraph ::= )"; }
		@Override public int getChildCount() { return 0; }
		@Override public int getAnnoCount() { return 8; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final NodeFactory<NProductionGraph> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionGraph> {
		@Override public NProductionGraph invoke(final OriginContext originCtx, final Object[] children, final Object[] annos) { return new PproductionGraph(annos[0], annos[1], annos[2], annos[3], annos[4], annos[5], annos[6], annos[7]); }
		/**
		 * A function of no positional arguments whose named arguments are the annotations.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, annoNames), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")); }
		@Override public String toString() { return "silver:compiler:definition:flow:driver:productionGraph"; }
	}
}
