/*
 * Tests for strategy attribute expressions. They cover production registration, unparsing of
 * sequence, choice and traversal, and the containsTraversal and isTotal flags of allTraversal.
 * They also build the total and partial translations of all, some and one traversals, and the
 * asPartial and asTotal wrappers. For translations, helpers build a small environment in which t:a
 * occurs on t:Expr, and a frame for production t:node. The strategy is decorated with only those
 * two inherited attributes, and the resulting Expr is unparsed for comparison.
 */
package silver.compiler.extension.strategyattr;

import static org.junit.jupiter.api.Assertions.*;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.env.*;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PnonterminalType;

class StrategyAttrTest {
	/**
	 * Shared origin context with no node, passed to every function invocation in the helpers.
	 */
	static final OriginContext CTX = new OriginContext((Node) null, null);

	@BeforeAll static void init() { silver.compiler.Main.init(); }

	/**
	 * A partial reference to attribute a, whose generated name is "g_" followed by a; for example,
	 * ref("a") carries genName g_a.
	 */
	static NStrategyExpr ref(final String a) { return new PpartialRef(null, false, new PqNameAttrOccur(null, false, PqName.invoke(CTX, new StringCatter(a))), new StringCatter("g_" + a)); }
	/**
	 * Decorates with no inherited attributes, which is enough for the StrategyExpr unparse
	 * attribute read here.
	 */
	static String unparse(final Node n) { return n.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr).toString(); }

	@Test void registryFindsStrategyProductions() {
		assertSame(Psequence.prodleton, RTTIManager.getProdleton("silver:compiler:extension:strategyattr:sequence"));
		assertSame(PallTraversal.prodleton, RTTIManager.getProdleton("silver:compiler:extension:strategyattr:allTraversal"));
		assertSame(PpropagateStrategy.prodleton, RTTIManager.getProdleton("silver:compiler:extension:strategyattr:propagateStrategy"));
		// The production's nonterminal is found through its prodleton, and must be StrategyExpr.
		assertEquals("silver:compiler:extension:strategyattr:StrategyExpr", Psequence.prodleton.getNonterminalton().getName());
	}

	@Test void unparseOfStrategyExpressions() {
		// The genName annotation "g" takes no part in the unparsed text.
		assertEquals("(a <* b)", unparse(new Psequence(null, false, ref("a"), ref("b"), new StringCatter("g"))));
		assertEquals("(a < b + c)", unparse(new PguardedChoice(null, false, ref("a"), ref("b"), ref("c"), new StringCatter("g"))));
		// The genName annotation returns exactly the string given to the constructor.
		assertEquals("genName", new Psequence(null, false, ref("a"), ref("b"), new StringCatter("genName")).getAnno_silver_compiler_extension_strategyattr_genName().toString());
	}

	@Test void allTraversalAttributes() {
		final DecoratedNode d = new PallTraversal(null, false, ref("a"), new StringCatter("g")).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		assertEquals("all(a)", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr).toString());
		assertEquals(Boolean.TRUE, d.synthesized(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr));
		// The inner reference is partial, and allTraversal over it is reported as not total.
		assertEquals(Boolean.FALSE, d.synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr));
	}

	/**
	 * Builds the list from the last element back, so xs[0] ends up as the head; with no arguments
	 * it is nil.
	 */
	static common.ConsCell list(final Object... xs) { common.ConsCell r = common.ConsCell.nil; for (int i = xs.length - 1; i >= 0; i--) r = new common.ConsCell(xs[i], r); return r; }
	/**
	 * A nonterminal type with the given name and no type arguments.
	 */
	static NType ty(final String n) { return new PnonterminalType(false, new StringCatter(n), common.ConsCell.nil, false, false); }
	static NNamedSignatureElement elem(final String n, final NType t) { return new PnamedSignatureElement(false, new StringCatter(n), t, false); }
	/** An env where the strategy attribute t:a (total or partial) occurs on t:Expr. */
	static NEnv env(final boolean total) {
		final Object loc = silver.core.PbogusLoc.invoke(CTX);
		// Wraps a strategy declaration of t:a as an environment item, keyed by the
		// AttributeDclInfo fullName, compareTo and isEqual indices; the total flag is passed
		// straight through.
		final NEnvItem a = PdefaultEnvItem.invoke(CTX, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo,
			new PstrategyDcl(false, new StringCatter("t:a"), total, false, common.ConsCell.nil, common.ConsCell.nil, common.ConsCell.nil, common.ConsCell.nil, common.ConsCell.nil, false, null, new StringCatter("t"), loc));
		// The outer layer records that t:a occurs on t:Expr with type t:Expr. The inner scope
		// holds the attribute declaration that lookups of t:a find.
		return new PoccursEnv(false, list(new PoccursInstConstraintDcl(false, new StringCatter("t:a"), ty("t:Expr"), ty("t:Expr"), new StringCatter("t"), loc)),
			new PnewScopeEnv(false, list(new PattrDef(false, a)), PemptyEnv.singleton));
	}
	/** The translation of a traversal over t:a inside production t:node(e::t:Expr, n::Integer). */
	static String translation(final NStrategyExpr s, final boolean total, final int attr) {
		// Signature of t:node with no context, inputs e::t:Expr and n::Integer, output top::t:Expr
		// and no annotations.
		final Object sig = new PnamedSignature(false, new StringCatter("t:node"), new PnilContext(false),
			new PconsNamedSignatureElement(false, elem("e", ty("t:Expr")), new PconsNamedSignatureElement(false, elem("n", new silver.compiler.definition.type.PintType(false)), new PnilNamedSignatureElement(false))),
			elem("top", ty("t:Expr")), new PnilNamedSignatureElement(false));
		// populateInh fills just the env and frame slots. The frame is an aspect production
		// context over sig in grammar t, which gives the translation its children.
		final DecoratedNode d = s.decorate(TopNode.singleton, common.Util.populateInh(NStrategyExpr.num_inh_attrs,
			new int[] {Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr, Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr},
			new Lazy[] {c -> env(total), c -> new silver.compiler.definition.core.PaspectProductionContext(false, sig, null, new StringCatter("t"))}), null);
		// attr picks the total or partial translation. Either is an Expr node, so it is decorated
		// again to be unparsed.
		return ((Node) d.synthesized(attr)).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test void traversalsTranslateToARebuiltProduction() {
		final int tot = Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr;
		final int par = Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr;
		// t:a occurs on child e (t:Expr) but not on n (Integer): only e is rewritten; a total t:a is
		// applied directly, a partial one is matched on.
		assertEquals("t:node(e.t:a, n)", translation(new PallTraversal(null, false, ref("t:a"), new StringCatter("g")), true, tot));
		// A partial all traversal cases on e.t:a, rebuilding t:node from the unwrapped value e_a
		// on success and yielding nothing otherwise. The result is ascribed the type
		// Maybe<t:Expr>.
		assertEquals("(case e.t:a of silver:core:just(e_a) -> silver:core:just(t:node(e_a, n)) | _ -> silver:core:nothing() end :: silver:core:Maybe<t:Expr>)", translation(new PallTraversal(null, false, ref("t:a"), new StringCatter("g")), false, par));
		// With a total t:a, some cannot fail, so the partial translation is the rebuilt node
		// wrapped in just.
		assertEquals("silver:core:just(t:node(e.t:a, n))", translation(new PsomeTraversal(null, false, ref("t:a"), new StringCatter("g")), true, par));
		// A partial some succeeds when any child's attribute isJust; here the disjunction has one
		// term followed by false. A child whose attribute failed is replaced by new(e), an
		// undecorated copy of the original, through fromMaybe.
		assertEquals("if e.t:a.silver:core:isJust || false then silver:core:just(t:node(silver:core:fromMaybe(silver:core:new(e), e.t:a), n)) else silver:core:nothing()", translation(new PsomeTraversal(null, false, ref("t:a"), new StringCatter("g")), false, par));
		assertEquals("silver:core:just(t:node(e.t:a, n))", translation(new PoneTraversal(null, false, ref("t:a"), new StringCatter("g")), true, par));
		// With a single rewritable child, a partial one gives the same case expression as a
		// partial all.
		assertEquals("(case e.t:a of silver:core:just(e_a) -> silver:core:just(t:node(e_a, n)) | _ -> silver:core:nothing() end :: silver:core:Maybe<t:Expr>)", translation(new PoneTraversal(null, false, ref("t:a"), new StringCatter("g")), false, par));
	}

	@Test void asPartialAndAsTotalBuildTheWrappingCalls() {
		final silver.compiler.definition.core.NExpr e = new silver.compiler.definition.core.PbaseExpr(null, false, PqName.invoke(CTX, new StringCatter("x")));
		final String u = PasPartial.invoke(CTX, e).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		// asPartial wraps the expression in just.
		assertEquals("silver:core:just(x)", u);
		final String t = PasTotal.invoke(CTX, null, e).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
		// asTotal unwraps with fromMaybe, whose default raises the "Total strategy failed" error.
		assertEquals("silver:core:fromMaybe(silver:core:error(\"Total strategy failed\"), x)", t);
	}
}
