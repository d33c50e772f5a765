/*
 * A State step that folds one production's graph into the flow types. Its input state is a pair of
 * the production graphs and the flow-type map. stateOut leaves the graphs as they were and stores,
 * under the production's left-hand nonterminal, the old flow type plus the newly found edges;
 * stateVal is unit. Edges run from each flow-type vertex of the graph to the lhs inherited
 * attributes it has an edge to, keyed by the synthesized attribute name or by "forward". Nothing
 * is read until a State run supplies stateIn.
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
 * Production silver:compiler:definition:flow:driver:updateFlowType. Adds to the flow type of prod's nonterminal what its production graph now says: for each of its flow-type vertices, the inherited attributes of the left-hand side it reaches.
 */
public final class PupdateFlowType extends silver.core.NState {
	public static final int i_prod = 0;
	public static final String[] childNames = {"prod"};
	public static final String[] childTypes = {null};
	/**
	 * Filled for stateOut and stateVal by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final RTTIManager.Prodleton<PupdateFlowType> prodleton = new Prodleton();
	public static final NodeFactory<silver.core.NState> factory = new Factory();
	private Object child_prod;

	public PupdateFlowType(final boolean isUnique, final Object c_prod) {
		super(isUnique);
		child_prod = c_prod;
	}
	public PupdateFlowType(final Object c_prod) { this(false, c_prod); }
	/**
	 * Forces the production name and caches it over the lazy child.
	 */
	public final StringCatter getChild_prod() {
		final StringCatter result = (StringCatter)Util.demand(child_prod);
		child_prod = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:driver:updateFlowType"; }
	@Override public int getNumberOfChildren() { return 1; }
	/**
	 * Index 0 forces the production name; any other index answers null.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_prod(); default: return null; } }
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_prod; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:core:State"); }
	@Override public PupdateFlowType updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PupdateFlowType> getProdleton() { return prodleton; }

	/**
	 * stateOut does all the work in updated; stateVal carries no information.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_State] = context -> updated(context);
		synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_State] = context -> silver.core.Punit.singleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PupdateFlowType> {
		@Override
		public PupdateFlowType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:core:State");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:updateFlowType AST.");
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:flow:driver:updateFlowType expected 1 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:driver:updateFlowType expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[1];
			final TypeRep[] types = {new BaseTypeRep("String")};
			// The only child is reified as a String; a failure is wrapped with the child name and
			// index 0.
			for (int i = 0; i < 1; i++) {
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:updateFlowType", childNames[i], 1, i, e); }
			}
			return constructDirect(c, null);
		}
		@Override public PupdateFlowType constructDirect(final Object[] children, final Object[] annos) { return new PupdateFlowType(false, children[0]); }
		@Override public String getName() { return "silver:compiler:definition:flow:driver:updateFlowType"; }
		@Override public RTTIManager.Nonterminalton<silver.core.NState> getNonterminalton() { return silver.core.NState.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:core:State ::= String)"; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<silver.core.NState> {
		/**
		 * The child is stored unforced; the origin context and annotations are ignored.
		 */
		@Override public silver.core.NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PupdateFlowType(false, children[0]); }
		/**
		 * Runtime type String -> State.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:State")); }
		@Override public String toString() { return "silver:compiler:definition:flow:driver:updateFlowType"; }
	}
	/**
	 * Reads stateIn from the decorated node, so it only works inside a State run that supplies it.
	 * It returns the pair (graphs unchanged, updated flow types).
	 */
	static silver.core.NPair updated(final DecoratedNode context) {
		final Object in = context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State);
		// The state is read through its fst and snd annotations: fst is the production graphs and
		// snd the flow-type map, keyed by nonterminal name.
		final Object prodGraphs = ((silver.core.Afst)in).getAnno_silver_core_fst(), flowTypes = ((silver.core.Asnd)in).getAnno_silver_core_snd();
		// Finds this production's graph by its name among the production graphs; the child is
		// handed over lazily.
		final NProductionGraph g = PfindProductionGraph.invoke(context.originCtx, context.childAsIsLazy(0), prodGraphs);
		final java.util.TreeMap<Object, java.util.TreeSet<Object>> gr = (java.util.TreeMap<Object, java.util.TreeSet<Object>>)g.getAnno_silver_compiler_definition_flow_driver_graph();
		final java.util.ArrayList<Object> es = new java.util.ArrayList<>();
		// Each flow-type vertex gives a key. A left-hand-side synthesized vertex gives its
		// attribute name, and every other vertex is keyed as "forward".
		for (ConsCell c = g.getAnno_silver_compiler_definition_flow_driver_flowTypeVertexes(); !c.nil(); c = c.tail()) {
			final Object v = c.head();
			final Object key = v instanceof silver.compiler.definition.flow.ast.PlhsSynVertex ? ((silver.compiler.definition.flow.ast.PlhsSynVertex)v).getChild_attrName() : new StringCatter("forward");
			// Only edges that reach a left-hand-side inherited vertex become a (key, inherited
			// name) pair. For example, vertices for synthesized pp and for forward, with edges
			// pp→env, forward→env and forward→frame, give (pp, env), (forward, env) and (forward,
			// frame).
			for (final Object u : PcreateFlowGraph.edgesFrom(gr, v))
				if (u instanceof silver.compiler.definition.flow.ast.PlhsInhVertex) es.add(new silver.core.Ppair(false, key, ((silver.compiler.definition.flow.ast.PlhsInhVertex)u).getChild_attrName()));
		}
		// Lookup answers a list: an empty list means the nonterminal has no flow type yet, and
		// otherwise its head is taken as the current graph.
		final ConsCell old = silver.util.treemap.Plookup.invoke(context.originCtx, g.getAnno_silver_compiler_definition_flow_driver_lhsNt(), flowTypes);
		// A missing flow type starts as an empty TreeMap ordered by PcreateFlowGraph.BY_NAME; the
		// found pairs are then merged in with addEdges, and no closure is taken here.
		final java.util.TreeMap<Object, java.util.TreeSet<Object>> ft = PcreateFlowGraph.addEdges(old.nil() ? new java.util.TreeMap<>(PcreateFlowGraph.BY_NAME) : (java.util.TreeMap<Object, java.util.TreeSet<Object>>)old.head(), PnonterminalStitchPoint.list(es));
		// The new graph is stored under the same nonterminal as a one-element list, the shape
		// whose head the lookup above reads back.
		return new silver.core.Ppair(false, prodGraphs, silver.util.treemap.Pupdate.invoke(context.originCtx, g.getAnno_silver_compiler_definition_flow_driver_lhsNt(), new ConsCell(ft, ConsCell.nil), flowTypes));
	}
}
