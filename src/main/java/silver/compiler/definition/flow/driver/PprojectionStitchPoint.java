/*
 * Builds one kind of stitch point: a node whose stitchEdges attribute is a function from the flow
 * types and the production graphs to a list of vertex pairs. The node holds five children as
 * possibly unevaluated values, and the typed getters force them and cache the result. When
 * stitchEdges is called, projectionEdges finds prod's graph among the production graphs. It
 * follows the edges out of each listed inherited attribute of projected, keeps those that reach an
 * inherited attribute of the left-hand side, and moves both ends onto vt and prodType. The
 * Prodleton builds the same node from an AST and the Factory builds it from an argument array.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.core.NAST;

/**
 * Production silver:compiler:definition:flow:driver:projectionStitchPoint. Projects the dependencies of vertex type projected in production prod onto this production: when, in prod, inherited attribute a of projected depends on inherited attribute b of prod's left-hand side, a on vt depends on b on prodType, for each a in attrs.
 */
public final class PprojectionStitchPoint extends NStitchPoint {
	/**
	 * Child positions; they match the order of childNames, childTypes, the constructor parameters
	 * and the getChild switch.
	 */
	public static final int i_prod = 0;
	public static final int i_vt = 1;
	public static final int i_prodType = 2;
	public static final int i_projected = 3;
	public static final int i_attrs = 4;
	public static final String[] childNames = {"prod", "vt", "prodType", "projected", "attrs"};
	/**
	 * Only the three vertex-type children carry a nonterminal type name; the String child and the
	 * [String] child have null here.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:VertexType", null};
	/**
	 * Equations indexed by synthesized-attribute slot of the StitchPoint nonterminal;
	 * initProductionAttributeDefinitions fills the stitchEdges and showStitchPoint entries.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, for the inherited-attribute equations that getChildInheritedAttributes
	 * hands back by child index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final RTTIManager.Prodleton<PprojectionStitchPoint> prodleton = new Prodleton();
	public static final NodeFactory<NStitchPoint> factory = new Factory();
	/**
	 * Each child field starts as whatever the constructor received, possibly an unevaluated value.
	 * Its getter overwrites it with the forced value, so every later getter call forces a value
	 * that is already evaluated.
	 */
	private Object child_prod;
	private Object child_vt;
	private Object child_prodType;
	private Object child_projected;
	private Object child_attrs;

	/**
	 * isUnique is handed to the base class; the five children are stored unforced, so building the
	 * node evaluates none of them.
	 */
	public PprojectionStitchPoint(final boolean isUnique, final Object c_prod, final Object c_vt, final Object c_prodType, final Object c_projected, final Object c_attrs) {
		super(isUnique);
		child_prod = c_prod;
		child_vt = c_vt;
		child_prodType = c_prodType;
		child_projected = c_projected;
		child_attrs = c_attrs;
	}
	/**
	 * Convenience form with isUnique false, the same value the Prodleton and the Factory pass.
	 */
	public PprojectionStitchPoint(final Object c_prod, final Object c_vt, final Object c_prodType, final Object c_projected, final Object c_attrs) { this(false, c_prod, c_vt, c_prodType, c_projected, c_attrs); }
	/**
	 * Forces the production name, stores it back over the lazy value and returns it; a value that
	 * is not a StringCatter fails the cast with ClassCastException.
	 */
	public final StringCatter getChild_prod() {
		final StringCatter result = (StringCatter)Util.demand(child_prod);
		child_prod = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern, for the vertex type that the first vertex of each produced
	 * pair belongs to.
	 */
	public final silver.compiler.definition.flow.ast.NVertexType getChild_vt() {
		final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType)Util.demand(child_vt);
		child_vt = result;
		return result;
	}
	/**
	 * Same pattern, for the vertex type that the second vertex of each produced pair belongs to.
	 */
	public final silver.compiler.definition.flow.ast.NVertexType getChild_prodType() {
		final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType)Util.demand(child_prodType);
		child_prodType = result;
		return result;
	}
	/**
	 * Same pattern, for the vertex type whose inherited-attribute vertices are looked up in prod's
	 * graph.
	 */
	public final silver.compiler.definition.flow.ast.NVertexType getChild_projected() {
		final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType)Util.demand(child_projected);
		child_projected = result;
		return result;
	}
	/**
	 * The inherited attribute names to project; with an empty list projectionEdges adds no pair.
	 */
	public final ConsCell getChild_attrs() {
		final ConsCell result = (ConsCell)Util.demand(child_attrs);
		child_attrs = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:driver:projectionStitchPoint"; }
	@Override public int getNumberOfChildren() { return 5; }
	/**
	 * Indexes 0 to 4 force the child through its getter and any other index answers null.
	 * getChildLazy instead returns the stored field as it is, forced or not.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_prod(); case 1: return getChild_vt(); case 2: return getChild_prodType(); case 3: return getChild_projected(); case 4: return getChild_attrs(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_prod; case 1: return child_vt; case 2: return child_prodType; case 3: return child_projected; case 4: return child_attrs; default: return null; } }
	/**
	 * An index outside 0 to 4 throws ArrayIndexOutOfBoundsException here, unlike getChild, which
	 * answers null.
	 */
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	/**
	 * No child of this production is decorated, so no child has a decoration site either.
	 */
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	/**
	 * Every node of this production has the plain StitchPoint type, which takes no type arguments.
	 */
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint"); }
	/**
	 * The production has no annotations, so there is nothing to replace and the same node comes
	 * back.
	 */
	@Override public PprojectionStitchPoint updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PprojectionStitchPoint> getProdleton() { return prodleton; }

	/**
	 * Until this runs, both synthesized slots of this production read back null from
	 * getSynthesized.
	 */
	static void initProductionAttributeDefinitions() {
		// stitchEdges is a function value: each demand builds a NodeFactory that closes over this
		// decorated node, so edges are computed only when that function is invoked.
		synthesizedAttributes[Init.silver_compiler_definition_flow_driver_stitchEdges__ON__silver_compiler_definition_flow_driver_StitchPoint] = context -> new NodeFactory<ConsCell>() {
					@Override
					public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// Only args[1], the production graphs, feeds the computation; it comes
						// second in the {flowTypes, prodGraphs} order that PupdateGraph.newEdges
						// passes.
						return projectionEdges(context.getNode(), args[1]);
					}
					@Override
					public final TypeRep getType() {
						// Runtime type: Map String (Graph String) -> Map String ProductionGraph ->
						// [Pair FlowVertex FlowVertex].
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))));
					}
				};
		// Renders "projection of X in p onto Y from Z" plus a newline. X, Y and Z are the
		// vertexName of projected, vt and prodType, and p is the production name; children are
		// read as is, without decoration.
		synthesizedAttributes[Init.silver_compiler_definition_flow_driver_showStitchPoint__ON__silver_compiler_definition_flow_driver_StitchPoint] = context -> new StringCatter(new StringCatter("projection of "), new StringCatter(((StringCatter)((silver.compiler.definition.flow.ast.NVertexType)context.childAsIs(3)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType)), new StringCatter(new StringCatter(" in "), new StringCatter((StringCatter)context.childAsIs(0), new StringCatter(new StringCatter(" onto "), new StringCatter(((StringCatter)((silver.compiler.definition.flow.ast.NVertexType)context.childAsIs(1)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType)), new StringCatter(new StringCatter(" from "), new StringCatter(((StringCatter)((silver.compiler.definition.flow.ast.NVertexType)context.childAsIs(2)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType)), new StringCatter("\n")))))))));
	}

	/**
	 * Runtime reflection hook: it checks the requested type, the child count and the absence of
	 * annotations before it reifies any child.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PprojectionStitchPoint> {
		@Override
		public PprojectionStitchPoint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint");
			// resultType may hold type variables; if it does not unify with StitchPoint, reify
			// stops with a SilverError before looking at children.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:projectionStitchPoint AST.");
			// Exactly five child ASTs are needed, one per constructor argument.
			if (childASTs.length != 5) throw new SilverError("Production silver:compiler:definition:flow:driver:projectionStitchPoint expected 5 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:driver:projectionStitchPoint expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[5];
			// Expected type of each child, in child order: String, then VertexType three times,
			// then a list of String.
			final TypeRep[] types = {new BaseTypeRep("String"), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))};
			// Each child is reified against its expected type. A failure is rethrown as
			// ChildReifyTraceException with the production name, the child's name, the child count
			// and the failing index, so the error shows where in the AST it arose.
			for (int i = 0; i < 5; i++) {
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:projectionStitchPoint", childNames[i], 5, i, e); }
			}
			// Annotations are passed as null because the production has none.
			return constructDirect(c, null);
		}
		@Override public PprojectionStitchPoint constructDirect(final Object[] children, final Object[] annos) { return new PprojectionStitchPoint(false, children[0], children[1], children[2], children[3], children[4]); }
		@Override public String getName() { return "silver:compiler:definition:flow:driver:projectionStitchPoint"; }
		@Override public RTTIManager.Nonterminalton<NStitchPoint> getNonterminalton() { return NStitchPoint.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:driver:StitchPoint ::= String silver:compiler:definition:flow:ast:VertexType silver:compiler:definition:flow:ast:VertexType silver:compiler:definition:flow:ast:VertexType [String])"; }
		@Override public int getChildCount() { return 5; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Builds the node from an argument array, ignoring the origin context and the annotations; the
	 * children stay unforced.
	 */
	public static final class Factory extends NodeFactory<NStitchPoint> {
		@Override public NStitchPoint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PprojectionStitchPoint(false, children[0], children[1], children[2], children[3], children[4]); }
		/**
		 * Curried type String -> VertexType -> VertexType -> VertexType -> [String] ->
		 * StitchPoint.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")); }
		@Override public String toString() { return "silver:compiler:definition:flow:driver:projectionStitchPoint"; }
	}
	/**
	 * Takes the node itself and the production graphs. The graph for prod comes from
	 * PfindProductionGraph with an empty origin context, and its adjacency map is then read
	 * directly.
	 */
	static ConsCell projectionEdges(final Node self, final Object prodGraphs) {
		final PprojectionStitchPoint p = (PprojectionStitchPoint)self;
		// g maps each vertex to the set of vertices it has edges to, which is the form
		// PcreateFlowGraph.edgesFrom reads.
		final java.util.TreeMap<Object, java.util.TreeSet<Object>> g = (java.util.TreeMap<Object, java.util.TreeSet<Object>>)PfindProductionGraph.invoke(new OriginContext((Node)null, null), p.getChild_prod(), prodGraphs).getAnno_silver_compiler_definition_flow_driver_graph();
		// es collects pairs in the order found: by attribute in attrs order, then in the iteration
		// order of each vertex's edge targets.
		final java.util.ArrayList<Object> es = new java.util.ArrayList<>();
		// Walks attrs to its nil end; each name a becomes an inherited-attribute vertex on
		// projected through vtAttr and the inhVertex slot of VertexType.
		for (ConsCell a = p.getChild_attrs(); !a.nil(); a = a.tail()) {
			// Only targets that are left-hand-side inherited vertices give a pair, (a on vt, that
			// attribute on prodType), and edges to any other kind of vertex are dropped. For
			// example, if projected's env vertex reaches the lhs env and a local, one pair
			// results: (vt's env, prodType's env).
			for (final Object u : PcreateFlowGraph.edgesFrom(g, PnonterminalStitchPoint.vtAttr(p.getChild_projected(), silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType, a.head())))
				if (u instanceof silver.compiler.definition.flow.ast.PlhsInhVertex)
					es.add(new silver.core.Ppair(false, PnonterminalStitchPoint.vtAttr(p.getChild_vt(), silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType, a.head()), PnonterminalStitchPoint.vtAttr(p.getChild_prodType(), silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType, ((silver.compiler.definition.flow.ast.PlhsInhVertex)u).getChild_attrName())));
		}
		// Hands es to PnonterminalStitchPoint.list to get the ConsCell that the stitchEdges type
		// promises.
		return PnonterminalStitchPoint.list(es);
	}
}
