/*
 * Checks the flow-type solver of production graphs. Each graph is built from a list of edges for a
 * production of nonterminal T, with one child e of type T as its stitch point. The tests check
 * four things: updating one graph against known flow types, solving two mutually dependent
 * productions to a fixed point, building an anonymous graph from local equations, and reading the
 * inherited dependencies of a synthesized attribute off a nonterminal or a type variable. Every
 * call shares the null origin context, and the runtime must be set up once before any test runs.
 */
package silver.compiler.definition.flow.driver;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import java.util.TreeMap;
import java.util.TreeSet;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.flow.ast.*;

/** Production graphs, stitching and solving flow types to a fixed point. */
public class FlowTypesTest {
	/**
	 * One origin context with a null node, shared by every invoke in the class.
	 */
	static final OriginContext oc = new OriginContext((Node) null, null);

	/**
	 * Main.init must run before any test, as every P* call and Init index below relies on it.
	 */
	@BeforeAll
	static void setup() { silver.compiler.Main.init(); }

	static StringCatter s(final String x) { return new StringCatter(x); }
	/**
	 * Builds the cons list from the last argument backwards, so element order is kept: list(a, b)
	 * first makes (b . nil), then (a . (b . nil)). With no arguments it returns ConsCell.nil.
	 */
	static ConsCell list(final Object... xs) { ConsCell r = ConsCell.nil; for (int i = xs.length - 1; i >= 0; i--) r = new ConsCell(xs[i], r); return r; }
	/**
	 * An edge is a pair of source vertex and target vertex, in that order.
	 */
	static Object edge(final Object a, final Object b) { return new silver.core.Ppair(false, a, b); }
	/**
	 * The right-hand-side vertex type for child e, used as the single stitch point of every graph
	 * built here.
	 */
	static final NVertexType e = new PrhsVertexType(false, s("e"));

	/** A production of nonterminal T with one child e of type T, whose equations give the edges. */
	static NProductionGraph graph(final String prod, final Object... edges) {
		// The flow graph of the given edges is used twice in the production graph below, in the
		// graph slot and as the last argument.
		final Object g = PcreateFlowGraph.invoke(oc, list(edges));
		// The lhs has one synthesized vertex s, the nonterminal is T, the production name is prod,
		// and there is one nonterminal stitch point for child e of type T.
		return new PproductionGraph(false, list(new PlhsSynVertex(false, s("s"))), g, s("T"), s(prod), ConsCell.nil, list(new PnonterminalStitchPoint(false, s("T"), e)), ConsCell.nil, g);
	}
	/**
	 * Maps each production name to a one-element list holding its graph, ordered by String, which
	 * is the shape PupdateGraph and PfullySolveFlowTypes take.
	 */
	static TreeMap<Object, ConsCell> prods(final NProductionGraph... gs) {
		TreeMap<Object, ConsCell> m = silver.util.treemap.Pempty.invoke(oc, new silver.core.Isilver_core_Ord_String());
		for (final NProductionGraph g : gs) m = silver.util.treemap.Pupdate.invoke(oc, g.getAnno_silver_compiler_definition_flow_driver_prod(), list(g), m);
		return m;
	}

	@Test
	void graphIsClosedAndStitchPointsAddFlowTypes() {
		// Edges: lhs s depends on e.s, and e's inherited j depends on lhs inherited i.
		final NProductionGraph g = graph("p", edge(new PlhsSynVertex(false, s("s")), new PrhsSynVertex(false, s("e"), s("s"))), edge(new PrhsInhVertex(false, s("e"), s("j")), new PlhsInhVertex(false, s("i"))));
		final TreeMap<Object, ConsCell> noTypes = silver.util.treemap.Pempty.invoke(oc, new silver.core.Isilver_core_Ord_String());
		// With no flow type known for T the stitch point adds nothing, and the test expects
		// Pnothing, meaning no change.
		assertTrue(PupdateGraph.invoke(oc, g, prods(g), noTypes) instanceof silver.core.Pnothing);
		// T's flow type says s depends on j, with plain names as vertices.
		final Object ft = PcreateFlowGraph.invoke(oc, list(edge(s("s"), s("j"))));
		// Flow types are keyed by nonterminal name and hold a one-element list with the flow
		// graph.
		final TreeMap<Object, ConsCell> types = silver.util.treemap.Pupdate.invoke(oc, s("T"), list(ft), noTypes);
		// With T's flow type known, stitching adds e.s -> e.j, so the graph changes and a Pjust is
		// expected.
		final silver.core.NMaybe upd = PupdateGraph.invoke(oc, g, prods(g), types);
		assertTrue(upd instanceof silver.core.Pjust);
		// Unwraps the changed production graph and reads its graph as an adjacency map from vertex
		// to set of targets.
		final TreeMap<Object, TreeSet<Object>> gr = (TreeMap<Object, TreeSet<Object>>) ((NProductionGraph) ((silver.core.Pjust) upd).getChild__G_0()).getAnno_silver_compiler_definition_flow_driver_graph();
		// s -> e.s -> e.j (stitched flow type) -> i, closed
		assertTrue(PcreateFlowGraph.contains(gr, new PlhsSynVertex(false, s("s")), new PlhsInhVertex(false, s("i"))));
		// Reads T's own flow type for s back, so the result is [j], not the production's i.
		assertEquals("[j]", PinhDepsForSyn.invoke(oc, s("s"), s("T"), types).toString());
	}

	@Test
	void mutuallyDependentProductionsReachAFixedPoint() {
		// p1: s = e.s; e.j = i      p2: s = j ++ e.s; e.j = j
		final NProductionGraph p1 = graph("p1", edge(new PlhsSynVertex(false, s("s")), new PrhsSynVertex(false, s("e"), s("s"))), edge(new PrhsInhVertex(false, s("e"), s("j")), new PlhsInhVertex(false, s("i"))));
		// p2 has s depending on its own j and on e.s, and e.j depending on lhs j.
		final NProductionGraph p2 = graph("p2", edge(new PlhsSynVertex(false, s("s")), new PlhsInhVertex(false, s("j"))), edge(new PlhsSynVertex(false, s("s")), new PrhsSynVertex(false, s("e"), s("s"))), edge(new PrhsInhVertex(false, s("e"), s("j")), new PlhsInhVertex(false, s("j"))));
		// The solver state is a pair of the production map and the flow-type map, which starts
		// empty.
		final Object start = new silver.core.Ppair(false, prods(p1, p2), silver.util.treemap.Pempty.invoke(oc, new silver.core.Isilver_core_Ord_String()));
		// Runs the stateful solver over both productions from start. The fst of the result is the
		// final state pair.
		final silver.core.NPair result = silver.core.PrunState.invoke(oc, PfullySolveFlowTypes.invoke(oc, list(s("p1"), s("p2"))), start);
		// The fst annotation is lazy, so it is demanded before the cast.
		final silver.core.NPair state = (silver.core.NPair) Util.demand(((silver.core.Afst) result).getAnno_silver_core_fst());
		final Object flowTypes = ((silver.core.Asnd) state).getAnno_silver_core_snd();
		// p1's s depends on i only through e's flow type, which p2 gives (s -> j)
		assertEquals("[i, j]", PinhDepsForSyn.invoke(oc, s("s"), s("T"), flowTypes).toString());
		// solving again from the result changes nothing
		final silver.core.NPair again = silver.core.PrunState.invoke(oc, PfullySolveFlowTypes.invoke(oc, list(s("p1"), s("p2"))), state);
		// Reruns the solver from the solved state. A fixed point must give the same flow types.
		final Object flowTypes2 = ((silver.core.Asnd) Util.demand(((silver.core.Afst) again).getAnno_silver_core_fst())).getAnno_silver_core_snd();
		assertEquals("[i, j]", PinhDepsForSyn.invoke(oc, s("s"), s("T"), flowTypes2).toString());
		// Looks p1 up in the solved production map, which is the fst of the state.
		final NProductionGraph g1 = PfindProductionGraph.invoke(oc, s("p1"), ((silver.core.Afst) state).getAnno_silver_core_fst());
		// After solving, p1's graph holds s -> i directly, reached through the stitched e.s ->
		// e.j.
		assertTrue(PcreateFlowGraph.contains((TreeMap<Object, TreeSet<Object>>) g1.getAnno_silver_compiler_definition_flow_driver_graph(), new PlhsSynVertex(false, s("s")), new PlhsInhVertex(false, s("i"))));
		// The dump starts with the production name, then a line naming the flow type of T at child
		// e.
		assertTrue(PdumpGraphStitchPoints.invoke(oc, g1).toString().startsWith("p1\nflow type of T on e"));
	}

	@Test
	void anonymousGraphFromFlowDefs() {
		// local x = e.s; local y = x  (an expression's locals, outside any production)
		final NFlowDef x = new PlocalEq(false, s("::anon"), s("x"), s("T"), false, list(new PrhsSynVertex(false, s("e"), s("s"))));
		// y's equation refers to local x, not to e.s directly.
		final NFlowDef y = new PlocalEq(false, s("::anon"), s("y"), s("T"), false, list(new PlocalEqVertex(false, s("x"))));
		final TreeMap<Object, ConsCell> empty = silver.util.treemap.Pempty.invoke(oc, new silver.core.Isilver_core_Ord_String());
		// Builds the graph with no production, with null and two empty maps for the other inputs.
		final NProductionGraph g = PconstructAnonymousGraph.invoke(oc, list(x, y), null, empty, empty);
		final TreeMap<Object, TreeSet<Object>> gr = (TreeMap<Object, TreeSet<Object>>) g.getAnno_silver_compiler_definition_flow_driver_graph();
		// The graph is closed: y reaches e.s through x.
		assertTrue(PcreateFlowGraph.contains(gr, new PlocalEqVertex(false, s("y")), new PrhsSynVertex(false, s("e"), s("s"))));
		// Edges run from a dependent to what it depends on, so there is no x -> y edge.
		assertFalse(PcreateFlowGraph.contains(gr, new PlocalEqVertex(false, s("x")), new PlocalEqVertex(false, s("y"))));
		// The expected arrow quotes each vertex prefixed by the production name and a slash,
		// writes source then target, and appends the given attribute string and ";\n", e.g. "p/y"
		// -> "p/x" [style=dotted];.
		assertEquals("\"p/y\" -> \"p/x\" [style=dotted];\n", PmakeDotArrow.invoke(oc, s("p"), edge(new PlocalEqVertex(false, s("y")), new PlocalEqVertex(false, s("x"))), s(" [style=dotted]")).toString());
	}

	@Test
	void inhDepsForSynOnTypeOfNonterminalAndTypeVariable() {
		// One flow type: on g:T, g:s depends on g:j.
		final TreeMap<Object, ConsCell> types = silver.util.treemap.Pupdate.invoke(oc, s("g:T"), list(PcreateFlowGraph.invoke(oc, list(edge(s("g:s"), s("g:j"))))), silver.util.treemap.Pempty.invoke(oc, new silver.core.Isilver_core_Ord_String()));
		// A nonterminal type g:T with no type arguments.
		final silver.compiler.definition.type.NType nt = new silver.compiler.definition.type.PnonterminalType(false, s("g:T"), ConsCell.nil, false, false);
		final silver.compiler.definition.env.NEnv env = silver.compiler.definition.env.PemptyEnv.singleton;
		// A signature with an empty context list, so no occurs-on constraints apply.
		final silver.compiler.definition.env.NNamedSignature noContexts = new silver.compiler.definition.env.PnamedSignature(false, s("g:f"), new silver.compiler.definition.env.PnilContext(false), ConsCell.nil, null, ConsCell.nil);
		// a nonterminal: the flow type of g:T for g:s, and no inherited-set variables
		final silver.core.NPair ofNt = silver.compiler.analysis.warnings.flow.PinhDepsForSynOnType.invoke(oc, s("g:s"), nt, types, noContexts, env);
		// The fst is a Maybe whose Just holds the set of inherited attributes.
		assertEquals("[g:j]", ((silver.core.Pjust) Util.demand(((silver.core.Afst) ofNt).getAnno_silver_core_fst())).getChild__G_0().toString());
		// The snd is the list of inherited-set variables, which is empty for a nonterminal.
		assertTrue(((ConsCell) Util.demand(((silver.core.Asnd) ofNt).getAnno_silver_core_snd())).nil());
		// a type variable a, under  attribute g:s {g:i} occurs on a,  attribute g:s i occurs on a  (i an inherited-set variable)
		final silver.compiler.definition.type.NTyVar a = new silver.compiler.definition.type.PtyVar(false, new silver.compiler.definition.type.PstarKind(false), Integer.valueOf(901));
		final silver.compiler.definition.type.NTyVar i = new silver.compiler.definition.type.PtyVar(false, new silver.compiler.definition.type.PinhSetKind(false), Integer.valueOf(902));
		final silver.compiler.definition.type.NType ta = new silver.compiler.definition.type.PskolemType(false, a);
		// Constraint c1: g:s occurs on a with the fixed inherited set {g:i}.
		final Object c1 = new silver.compiler.definition.type.PsynOccursContext(false, s("g:s"), ConsCell.nil, new silver.compiler.definition.type.PintType(false), new silver.compiler.definition.type.PinhSetType(false, list(s("g:i"))), ta);
		// Constraint c2: g:s occurs on a with the set variable i.
		final Object c2 = new silver.compiler.definition.type.PsynOccursContext(false, s("g:s"), ConsCell.nil, new silver.compiler.definition.type.PintType(false), new silver.compiler.definition.type.PskolemType(false, i), ta);
		final silver.compiler.definition.env.NNamedSignature ns = new silver.compiler.definition.env.PnamedSignature(false, s("g:f"), new silver.compiler.definition.env.PconsContext(false, c1, new silver.compiler.definition.env.PconsContext(false, c2, new silver.compiler.definition.env.PnilContext(false))), ConsCell.nil, null, ConsCell.nil);
		final silver.core.NPair ofVar = silver.compiler.analysis.warnings.flow.PinhDepsForSynOnType.invoke(oc, s("g:s"), ta, types, ns, env);
		// Only c1's fixed set counts toward the known attributes.
		assertEquals("[g:i]", ((silver.core.Pjust) Util.demand(((silver.core.Afst) ofVar).getAnno_silver_core_fst())).getChild__G_0().toString());
		final ConsCell vars = (ConsCell) Util.demand(((silver.core.Asnd) ofVar).getAnno_silver_core_snd());
		// c2's variable comes back as the only set variable, and as the same object.
		assertEquals(1, vars.length());
		assertSame(i, vars.head());
		// no occurs-on context for another attribute
		final silver.core.NPair other = silver.compiler.analysis.warnings.flow.PinhDepsForSynOnType.invoke(oc, s("g:t"), ta, types, ns, env);
		// With no occurs-on constraint for g:t on a, the result is Pnothing.
		assertTrue(Util.demand(((silver.core.Afst) other).getAnno_silver_core_fst()) instanceof silver.core.Pnothing);
	}
}
