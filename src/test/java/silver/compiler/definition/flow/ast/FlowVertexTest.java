/*
 * Checks how flow-analysis vertices are named, compared and ordered, and how decoration-site trees
 * compare, combine and print. The helpers build the Eq, Ord and Semiring instance dictionaries for
 * FlowVertex and DecSiteTree, invoke their members with the shared origin context and unbox the
 * results. Expected names such as e.a:x and lhs[p:e].a:x show the shape of each vertex kind's
 * name.
 */
package silver.compiler.definition.flow.ast;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Names, equality and order of flow vertices, vertex types and decoration-site trees. */
public class FlowVertexTest {
	static final OriginContext oc = new OriginContext((Node) null, null);

	@BeforeAll
	static void setup() { silver.compiler.Main.init(); }

	static StringCatter s(final String x) { return new StringCatter(x); }
	static String name(final NFlowVertex v) { return v.synthesized(Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex).toString(); }
	static boolean eq(final Object a, final Object b) { return (Boolean) new Isilver_core_Eq_silver_compiler_definition_flow_ast_FlowVertex().getMember_eq().invoke(oc, new Object[] {a, b}, null); }
	static int cmp(final Object a, final Object b) { return (Integer) new Isilver_core_Ord_silver_compiler_definition_flow_ast_FlowVertex().getMember_compare().invoke(oc, new Object[] {a, b}, null); }
	static boolean decEq(final Object a, final Object b) { return (Boolean) new Isilver_core_Eq_silver_compiler_definition_flow_ast_DecSiteTree().getMember_eq().invoke(oc, new Object[] {a, b}, null); }
	static int decCmp(final Object a, final Object b) { return (Integer) new Isilver_core_Ord_silver_compiler_definition_flow_ast_DecSiteTree().getMember_compare().invoke(oc, new Object[] {a, b}, null); }

	@Test
	void vertexNamesFollowTheirVertexType() {
		assertEquals("a:x", name(new PlhsSynVertex(false, s("a:x"))));
		assertEquals("e.a:x", name(new PrhsInhVertex(false, s("e"), s("a:x"))));
		assertEquals("lhs[p:e].a:x", name(new PsubtermSynVertex(false, PlhsVertexType.singleton, s("p"), s("e"), s("a:x"))));
		final NVertexType rhs = new PrhsVertexType(false, s("e"));
		// inhVertex is a function from an attribute name to a vertex; for child e and attribute
		// a:i it yields e.a:i.
		final NodeFactory<?> inh = (NodeFactory<?>) rhs.synthesized(Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType);
		assertEquals("e.a:i", name((NFlowVertex) inh.invoke(oc, new Object[] {s("a:i")}, null)));
		// The global forward equation vertex is named forward.
		assertEquals("forward", name((NFlowVertex) Init.global_forwardEqVertex.eval()));
	}

	@Test
	void verticesAreEqualAndOrderedByName() {
		assertTrue(eq(new PlhsSynVertex(false, s("a")), new PlhsSynVertex(false, s("a"))));
		assertFalse(eq(new PlhsSynVertex(false, s("a")), new PlhsSynVertex(false, s("b"))));
		// The same attribute on different vertex kinds gives unequal vertices.
		assertFalse(eq(new PrhsSynVertex(false, s("e"), s("a")), new PlhsSynVertex(false, s("a"))));
		assertTrue(cmp(new PlhsSynVertex(false, s("a")), new PlhsSynVertex(false, s("b"))) < 0);
		// A child equation vertex for e sorts after the lhs inherited vertex for a.
		assertTrue(cmp(new PrhsEqVertex(false, s("e")), new PlhsInhVertex(false, s("a"))) > 0);
		// A local equation vertex named forward compares equal to the global forward vertex.
		assertEquals(0, cmp(new PlocalEqVertex(false, s("forward")), Init.global_forwardEqVertex.eval()));
	}

	@Test
	void decSiteTreesCompareStructurally() {
		final NDecSiteTree d1 = new PdirectDec(false, s("p"), new PrhsVertexType(false, s("e")));
		final NDecSiteTree d2 = new PdirectDec(false, s("p"), new PrhsVertexType(false, s("e")));
		final NDecSiteTree d3 = new PdirectDec(false, s("p"), new PrhsVertexType(false, s("f")));
		assertTrue(decEq(d1, d2));
		assertFalse(decEq(d1, d3));
		assertTrue(decEq(new PaltDec(false, d1, PneverDec.singleton), new PaltDec(false, d2, PneverDec.singleton)));
		// alt and both built from the same children are different trees.
		assertFalse(decEq(new PaltDec(false, d1, d3), new PbothDec(false, d1, d3)));
		assertEquals(0, decCmp(d1, d2));
		// Trees that differ only in the child name sort e before f, and the comparison reverses
		// when the operands are swapped.
		assertTrue(decCmp(d1, d3) < 0 && decCmp(d3, d1) > 0);
		assertTrue(decEq(new PtransAttrDec(false, s("t"), d1), new PtransAttrDec(false, s("t"), d2)));
	}

	@Test
	void decSiteSemiringAndPrinting() {
		final Isilver_core_Semiring_silver_compiler_definition_flow_ast_DecSiteTree sr = new Isilver_core_Semiring_silver_compiler_definition_flow_ast_DecSiteTree();
		final NDecSiteTree d1 = new PdirectDec(false, s("p"), new PrhsVertexType(false, s("e"))), d2 = new PdirectDec(false, s("q"), new PlocalVertexType(false, s("x")));
		// never is the identity of add and always is the identity of mul: the very same object
		// comes back.
		assertSame(d1, sr.getMember_add().invoke(oc, new Object[] {PneverDec.singleton, d1}, null));
		assertSame(d1, sr.getMember_mul().invoke(oc, new Object[] {d1, PalwaysDec.singleton}, null));
		// Adding two trees that are neither never nor always gives an alt with two alternatives.
		final NDecSiteTree alt = (NDecSiteTree) sr.getMember_add().invoke(oc, new Object[] {d1, d2}, null);
		assertTrue(alt instanceof PaltDec);
		assertEquals(2, ((ConsCell) alt.synthesized(Init.silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree)).length());
		// The alternatives print in order, joined by a vertical bar.
		assertEquals("child e in production p | local x in production q", alt.synthesized(Init.silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree).toString());
		// A tree for the same production and child as the ones asked about prints as this tree.
		assertEquals("this tree", PprettyDecSitesOn.invoke(oc, d1, s("p"), new PrhsVertexType(false, s("e"))).toString());
	}
}
