/*
 * A StitchPoint node pairing a nonterminal name with a vertex type. Its stitchEdges attribute
 * turns that nonterminal's flow-type edges into edges between the vertices of the vertex type, and
 * showStitchPoint describes it as text. Children are stored lazily and cached on first forced
 * access. initProductionAttributeDefinitions must run before either attribute is read, since it
 * fills the shared synthesizedAttributes table. vtAttr and list are also called from fromSigEdge
 * and nonterminalStitchPoints.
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
 * Production silver:compiler:definition:flow:driver:nonterminalStitchPoint. Stitches the flow type of nonterminal nt onto vertex type vt: each flow-type edge syn -> inh of nt gives an edge from vt's syn vertex to vt's inh vertex.
 */
public final class PnonterminalStitchPoint extends NStitchPoint {
	/**
	 * Child indices, matching the order of childNames and of the constructor's arguments.
	 */
	public static final int i_nt = 0;
	public static final int i_vt = 1;
	public static final String[] childNames = {"nt", "vt"};
	public static final String[] childTypes = {null, "silver:compiler:definition:flow:ast:VertexType"};
	/**
	 * Shared by every instance and indexed by attribute slot. This production's two slots are
	 * filled by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One entry per child, and none is set here, as neither child is decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final RTTIManager.Prodleton<PnonterminalStitchPoint> prodleton = new Prodleton();
	public static final NodeFactory<NStitchPoint> factory = new Factory();
	private Object child_nt;
	private Object child_vt;

	/**
	 * Children may be thunks and are not forced here.
	 */
	public PnonterminalStitchPoint(final boolean isUnique, final Object c_nt, final Object c_vt) {
		super(isUnique);
		child_nt = c_nt;
		child_vt = c_vt;
	}
	public PnonterminalStitchPoint(final Object c_nt, final Object c_vt) { this(false, c_nt, c_vt); }
	public final StringCatter getChild_nt() {
		// Forces the child and stores the result back, so later reads skip the thunk; getChild_vt
		// does the same for the vertex type.
		final StringCatter result = (StringCatter)Util.demand(child_nt);
		child_nt = result;
		return result;
	}
	public final silver.compiler.definition.flow.ast.NVertexType getChild_vt() {
		final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType)Util.demand(child_vt);
		child_vt = result;
		return result;
	}

	@Override public String getName() { return "silver:compiler:definition:flow:driver:nonterminalStitchPoint"; }
	@Override public int getNumberOfChildren() { return 2; }
	/**
	 * Indices other than 0 and 1 give null rather than an exception.
	 */
	@Override public Object getChild(final int i) { switch (i) { case 0: return getChild_nt(); case 1: return getChild_vt(); default: return null; } }
	/**
	 * Returns the stored value without forcing, which stays the thunk until a getter has cached
	 * the result.
	 */
	@Override public Object getChildLazy(final int i) { switch (i) { case 0: return child_nt; case 1: return child_vt; default: return null; } }
	@Override public String getNameOfChild(final int i) { return childNames[i]; }
	@Override public boolean isChildDecorable(final int i) { return false; }
	@Override public Lazy getChildDecSite(final int i) { return null; }
	@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	@Override public TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint"); }
	/**
	 * There are no annotations, so the node is returned unchanged.
	 */
	@Override public PnonterminalStitchPoint updateAnnos(final Object[] annos) { return this; }
	@Override public RTTIManager.Prodleton<PnonterminalStitchPoint> getProdleton() { return prodleton; }

	static void initProductionAttributeDefinitions() {
		// stitchEdges is a function value. Calling it with a flow-type map and a production-graph
		// map yields the edges flowTypeEdges builds from the two children. Only the first argument
		// is read by this production.
		synthesizedAttributes[Init.silver_compiler_definition_flow_driver_stitchEdges__ON__silver_compiler_definition_flow_driver_StitchPoint] = context -> new NodeFactory<ConsCell>() {
					@Override
					public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return flowTypeEdges(context.childAsIs(0), context.childAsIs(1), args[0]);
					}
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))));
					}
				};
		// Example: nt "Expr" on a vertex type whose vertexName is "e" shows as "flow type of Expr
		// on e" followed by a newline.
		synthesizedAttributes[Init.silver_compiler_definition_flow_driver_showStitchPoint__ON__silver_compiler_definition_flow_driver_StitchPoint] = context -> new StringCatter(new StringCatter("flow type of "), new StringCatter(((StringCatter)context.childAsIs(0)), new StringCatter(new StringCatter(" on "), new StringCatter(((StringCatter)((silver.compiler.definition.flow.ast.NVertexType)context.childAsIs(1)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType)), new StringCatter("\n")))));
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalStitchPoint> {
		@Override
		public PnonterminalStitchPoint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint");
			// Rejects a request for any type that does not unify with StitchPoint. It then checks
			// for exactly two children and no annotations before reifying anything.
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:nonterminalStitchPoint AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:flow:driver:nonterminalStitchPoint expected 2 child(ren), but got " + childASTs.length + ".");
			if (annotationNames.length != 0) throw new SilverError("Production silver:compiler:definition:flow:driver:nonterminalStitchPoint expected no annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			final Object[] c = new Object[2];
			final TypeRep[] types = {new BaseTypeRep("String"), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")};
			for (int i = 0; i < 2; i++) {
				// Children are reified at String and VertexType in turn, and a failure names the
				// child and its position.
				try { c[i] = Reflection.reify(rules, types[i], childASTs[i]); }
				catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:nonterminalStitchPoint", childNames[i], 2, i, e); }
			}
			// constructDirect ignores annotations, so null is enough here.
			return constructDirect(c, null);
		}
		@Override public PnonterminalStitchPoint constructDirect(final Object[] children, final Object[] annos) { return new PnonterminalStitchPoint(false, children[0], children[1]); }
		@Override public String getName() { return "silver:compiler:definition:flow:driver:nonterminalStitchPoint"; }
		@Override public RTTIManager.Nonterminalton<NStitchPoint> getNonterminalton() { return NStitchPoint.nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:compiler:definition:flow:driver:StitchPoint ::= String silver:compiler:definition:flow:ast:VertexType)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NStitchPoint> {
		@Override public NStitchPoint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PnonterminalStitchPoint(false, children[0], children[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")); }
		@Override public String toString() { return "silver:compiler:definition:flow:driver:nonterminalStitchPoint"; }
	}
	/** The edges the flow type of nt (in flowTypes) gives on vt; a "forward" entry stands for vt's equation. */
	static ConsCell flowTypeEdges(final Object nt, final Object vt, final Object flowTypes) {
		// A nonterminal with no flow type yields no edges. Otherwise each edge of its first stored
		// graph, a pair from a synthesized attribute name to an inherited one, becomes an edge
		// between vertices of vt with those names.
		final ConsCell gs = silver.util.treemap.Plookup.invoke(new OriginContext((Node)null, null), nt, flowTypes);
		final java.util.ArrayList<Object> es = new java.util.ArrayList<>();
		if (!gs.nil()) for (ConsCell c = silver.util.graph.PtoList.invoke(new OriginContext((Node)null, null), gs.head()); !c.nil(); c = c.tail()) {
			final Object syn = Util.demand(((silver.core.Afst)c.head()).getAnno_silver_core_fst()), inh = Util.demand(((silver.core.Asnd)c.head()).getAnno_silver_core_snd());
			// Example: flow-type edges ("value", "env") and ("forward", "env") become vt's syn
			// vertex for value -> vt's inh vertex for env, and vt's eq vertex -> vt's inh vertex
			// for env. The target is always an inh vertex.
			es.add(new silver.core.Ppair(false, syn.toString().equals("forward") ? ((silver.compiler.definition.flow.ast.NVertexType)vt).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType) : vtAttr(vt, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType, syn), vtAttr(vt, silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType, inh)));
		}
		return list(es);
	}
	static Object vtAttr(final Object vt, final int slot, final Object arg) {
		// The synVertex or inhVertex slot of a VertexType holds a function of one argument. It is
		// called with the attribute name to get the vertex, after vt is forced.
		return ((NodeFactory<?>)((silver.compiler.definition.flow.ast.NVertexType)Util.demand(vt)).synthesized(slot)).invoke(new OriginContext((Node)null, null), new Object[] {arg}, null);
	}
	static ConsCell list(final java.util.ArrayList<Object> xs) {
		ConsCell r = ConsCell.nil;
		// Builds from the back so the cons list keeps the ArrayList's order; no elements gives
		// nil.
		for (int i = xs.size() - 1; i >= 0; i--) r = new ConsCell(xs.get(i), r);
		return r;
	}
}
