/*
 * Tests the implicit-monads extension against the grammar classes that silver.compiler.Main.init
 * registers. The tests check four things: that the declaration productions are registered, that
 * dropDecorated returns the inner type of a decorated type, that a restricted equation whose
 * attribute is unknown forwards to a plain attributeDef, and how a case with a Maybe scrutinee is
 * built. That last test chains PmonadicMatchTypesNames, PmonadCompileCaseExpr and PmcaseBindsApps,
 * feeding each result into the next call. Small helpers build cons lists and a Maybe type, walk a
 * tree by child indices, and read unparse strings. Ref gives a name with a fixed type and no env
 * lookup.
 */
package silver.compiler.extension.implicit_monads;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import common.Node;
import common.OriginContext;
import common.RTTIManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PintType;

/** Implicit monads: the attribute-declaration productions are registered; decoration is dropped from types; equations and a monadic case. */
class ImplicitMonadsTest {
	/**
	 * One origin context with no node and no parent, shared by every invoke call in the tests.
	 */
	private static final OriginContext CTX = new OriginContext((Node) null, null);

	/**
	 * Runs once before any test; RTTIManager lookups and the Init attribute indices used below
	 * depend on this registration.
	 */
	@BeforeAll
	static void init() { silver.compiler.Main.init(); }

	@Test
	void declarationsAreRegistered() {
		// Each short name is looked up under the extension's full grammar prefix, and the failing
		// name is passed as the assertion message.
		for (final String p : new String[] {"implicitInhDcl", "implicitSynDcl", "restrictedInhDcl", "restrictedSynDcl", "implicitAttributeDef", "emptyAttributeDef"})
			assertNotNull(RTTIManager.getProdleton("silver:compiler:extension:implicit_monads:" + p), p);
	}

	@Test
	void dropDecorated() {
		// The same instance t is reused as the inner type below, so assertSame shows that the
		// inner object itself is returned, not an equal copy.
		final NType t = new PintType(null, false);
		// The decorated type's third argument is t; its fourth argument is a different Integer
		// instance, and the result must not be that one.
		assertSame(t, PdropDecorated.invoke(CTX, new PdecoratedType(null, false, t, new PintType(null, false))));
		// A type that is not decorated comes back as the same instance.
		assertSame(t, PdropDecorated.invoke(CTX, t));
	}

	@Test
	void restrictedEquationForwardsToAttributeDefWhenAttributeIsUnknown() {
		// Builds the concrete statement `restricted top.val = x;` from its tokens and subtrees.
		final silver.compiler.definition.core.NProductionStmt st = new PrestrictedAttributeDef(null, false, new TRestricted_kwd(new common.StringCatter("restricted"), null),
			new silver.compiler.definition.core.PconcreteDefLHS(silver.compiler.definition.core.PqName.invoke(CTX, new common.StringCatter("top"))),
			new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), null),
			new silver.compiler.definition.core.PqNameAttrOccur(null, false, silver.compiler.definition.core.PqName.invoke(CTX, new common.StringCatter("val"))),
			new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), null),
			new silver.compiler.definition.core.PbaseExpr(null, false, silver.compiler.definition.core.PqName.invoke(CTX, new common.StringCatter("x"))),
			new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), null));
		// Only the env slot of the statement's inherited attributes is filled, with the empty env,
		// so the attribute val cannot be found.
		final common.DecoratedNode d = st.decorate(common.TopNode.singleton, common.Util.populateInh(silver.compiler.definition.core.NProductionStmt.num_inh_attrs,
			new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt},
			new common.Lazy[] {c -> silver.compiler.definition.env.PemptyEnv.singleton}), null);
		// Because val is unknown, the forward is expected to be the ordinary attribute equation.
		final common.DecoratedNode f = d.forward();
		org.junit.jupiter.api.Assertions.assertEquals("silver:compiler:definition:core:attributeDef", f.getNode().getName());
		// The forward's unparse keeps the equation but not the restricted keyword: "top.val = x;".
		org.junit.jupiter.api.Assertions.assertEquals("top.val = x;", f.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString());
	}

	/**
	 * Conses from the last argument back to the first, so xs[0] ends up at the head; with no
	 * arguments it returns nil.
	 */
	static common.ConsCell list(final Object... xs) { common.ConsCell r = common.ConsCell.nil; for (int i = xs.length - 1; i >= 0; i--) r = new common.ConsCell(xs[i], r); return r; }
	/**
	 * Applies the nonterminal type silver:core:Maybe, whose kind list holds one star kind, to a;
	 * maybe(Integer) is Maybe Integer.
	 */
	static NType maybe(final NType a) { return new silver.compiler.definition.type.PappType(new silver.compiler.definition.type.PnonterminalType(false, new common.StringCatter("silver:core:Maybe"), list(new silver.compiler.definition.type.PstarKind(false)), false, false), a); }
	/**
	 * Follows a path of child indices and demands each child so lazy children are forced; at(e, 2,
	 * 0) is child 0 of child 2, and an empty path returns n.
	 */
	static Object at(Object n, final int... path) { for (final int i : path) n = common.Util.demand(((Node) n).getChild(i)); return n; }
	/**
	 * Decorates with no inherited attributes, so it can only read synthesized attributes that need
	 * none.
	 */
	static String syn(final Object n, final int attr) { return ((Node) n).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy) null).synthesized(attr).toString(); }
	/**
	 * Reads the Expr unparse attribute through syn.
	 */
	static String unparse(final Object e) { return syn(e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr); }

	/** A reference to a name of a given type, standing in for a name looked up in an env; its mtyperep and monadRewritten are the Expr defaults. */
	static final class Ref extends silver.compiler.definition.core.NExpr {
		/**
		 * Returned as the unparse string.
		 */
		private final String name;
		/**
		 * Returned as the typerep.
		 */
		private final NType ty;
		/**
		 * Calls super with no origin and the flag false.
		 */
		Ref(final String name, final NType ty) { super(null, false); this.name = name; this.ty = ty; }
		@Override public String getName() { return "test:ref"; }
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public common.Lazy getChildDecSite(final int i) { return null; }
		@Override public common.Lazy[] getChildInheritedAttributes(final int i) { return null; }
		/**
		 * Answers only the typerep and unparse indices; any other index gets null.
		 */
		@Override public common.Lazy getSynthesized(final int i) {
			if (i == silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr) return c -> ty;
			if (i == silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) return c -> new common.StringCatter(name);
			return null;
		}
		/**
		 * Copies keep the same name and type.
		 */
		@Override public silver.compiler.definition.core.NExpr duplicate(final Node redex, final common.ConsCell notes) { return new Ref(name, ty); }
		/**
		 * Origin information is ignored and the same node is returned.
		 */
		@Override public silver.compiler.definition.core.NExpr updateOriginInfo(final silver.core.NOriginInfo oi) { return this; }
	}

	@Test
	void monadicCaseBindsTheMonadicScrutineeAroundTheCompiledCase() {
		// Serves both as the type of m and as the expected monad type for the case below.
		final NType maybeInt = maybe(new PintType(null, false));
		// The env has a new scope over the empty env, holding one instance of silver:core:Monad
		// for Maybe, so the monadic code can find Maybe's Monad instance.
		final silver.compiler.definition.env.NEnv env = new silver.compiler.definition.env.PnewScopeEnv(false, list(silver.compiler.definition.env.PcurrentInstDef.invoke(CTX, new common.StringCatter("test"),
			silver.core.PbogusLoc.invoke(CTX), new common.StringCatter("silver:core:Monad"), new silver.compiler.definition.type.PnonterminalType(false, new common.StringCatter("silver:core:Maybe"), list(new silver.compiler.definition.type.PstarKind(false)), false, false))),
			silver.compiler.definition.env.PemptyEnv.singleton);
		// Starts with an empty type substitution.
		final Object sub = silver.compiler.definition.type.PemptySubst.invoke(CTX);
		// case 7, m of ... : the literal 7 (no monadic part: mtyperep is its typerep Integer) stays itself; m :: Maybe Integer is in the expected monad and gets the name at its index
		final silver.core.NPair matched = PmonadicMatchTypesNames.invoke(CTX, list(new silver.compiler.definition.core.PintConst(new silver.compiler.definition.core.TInt_t(new common.StringCatter("7"), null)).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy) null),
			new Ref("m", maybeInt).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy) null)), list(new PintType(null, false), maybeInt), list(new common.StringCatter("__match_expr_1"), new common.StringCatter("__match_expr_2")), env, sub, maybeInt, 0);
		// The first component lists one bind per scrutinee in the expected monad; only m
		// qualifies, so its length is 1.
		final common.ConsCell binds = (common.ConsCell) common.Util.demand(((silver.core.Afst) matched).getAnno_silver_core_fst());
		// The second component holds the scrutinees as the case will see them, in their original
		// order.
		final common.ConsCell scrutinees = (common.ConsCell) common.Util.demand(((silver.core.Asnd) matched).getAnno_silver_core_snd());
		org.junit.jupiter.api.Assertions.assertEquals(1, binds.length());
		// The literal is not monadic, so it is kept as it is.
		org.junit.jupiter.api.Assertions.assertEquals("7", unparse(scrutinees.head()));
		// m is replaced by the second of the given names because it is the second scrutinee.
		org.junit.jupiter.api.Assertions.assertEquals("__match_expr_2", unparse(scrutinees.tail().head()));
		// The bind entry's second component is itself a pair; its two parts are passed below as
		// one-element lists.
		final silver.core.NPair bound = (silver.core.NPair) common.Util.demand(((silver.core.Asnd) common.Util.demand(binds.head())).getAnno_silver_core_snd());
		// no rules left: the compiled case is its fail expression, which the bind then wraps
		final silver.compiler.definition.core.NExpr compiled = PmonadCompileCaseExpr.invoke(CTX, scrutinees, common.ConsCell.nil,
			new silver.compiler.definition.core.PbaseExpr(null, false, silver.compiler.definition.core.PqName.invoke(CTX, new common.StringCatter("r"))), maybeInt, env);
		// Wraps the compiled case in the bind. It uses a global context named test:f, an empty
		// TreeMap and a final false flag.
		final silver.compiler.definition.core.NExpr e = PmcaseBindsApps.invoke(CTX, list(((silver.core.Afst) bound).getAnno_silver_core_fst()), list(((silver.core.Asnd) bound).getAnno_silver_core_snd()), compiled, env, sub,
			new silver.compiler.definition.core.PglobalExprContext(new common.StringCatter("test:f"), common.ConsCell.nil, null, null, new common.StringCatter("test")),
			new common.StringCatter("test"), new java.util.TreeMap<Object, common.ConsCell>(), null, null, maybeInt, false);
		// silver:core:bind(m, \ __match_expr_2::Integer -> r), read part by part: lambdas have no unparse
		org.junit.jupiter.api.Assertions.assertEquals("silver:core:bind", unparse(at(e, 0)));
		// Path 2, 0, 0, 0 from the application reaches its first argument, the monadic scrutinee
		// m.
		org.junit.jupiter.api.Assertions.assertEquals("m", unparse(at(e, 2, 0, 0, 0)));
		// Path 2, 2, 0, 0, 0 reaches the lambda's single parameter, whose child 0 is its name and
		// child 2 its type expression.
		final Object param = at(e, 2, 2, 0, 0, 0);
		// The lambda binds the name that the compiled case refers to.
		org.junit.jupiter.api.Assertions.assertEquals("__match_expr_2", syn(at(param, 0), silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name));
		// The parameter is typed with the inner type of Maybe Integer.
		org.junit.jupiter.api.Assertions.assertEquals("Integer", syn(at(param, 2), silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr));
		// The lambda body, at child 1 of the lambda node, is the fail expression r.
		org.junit.jupiter.api.Assertions.assertEquals("r", unparse(at(e, 2, 2, 0, 1)));
		// case 7, __match_expr_2 of 1, _ -> a | x, _ -> x: the literal's group fails to the later group, which binds x to 7
		final silver.compiler.definition.core.NExpr c = PmonadCompileCaseExpr.invoke(CTX, scrutinees, list(rule(new silver.compiler.extension.patternmatching.PintPattern(null, false, new silver.compiler.definition.core.TInt_t(new common.StringCatter("1"), null)), "a"),
			rule(new silver.compiler.extension.patternmatching.PvarPattern(null, false, silver.compiler.definition.core.Pname.invoke(CTX, new common.StringCatter("x"))), "x")), compiled, maybeInt, env);
		// if 7 == 1 then a else let x = 7 in x end, read part by part: lets have no unparse
		org.junit.jupiter.api.Assertions.assertEquals("7 == 1", unparse(at(c, 1)));
		// Child 3 is the then-branch, which holds the first rule's body a.
		org.junit.jupiter.api.Assertions.assertEquals("a", unparse(at(c, 3)));
		// Child 5 is the else-branch let; path 1, 0, 0 within it reaches the bound name x.
		org.junit.jupiter.api.Assertions.assertEquals("x", syn(at(c, 5, 1, 0, 0), silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name));
		// x is bound to the first scrutinee, the literal 7.
		org.junit.jupiter.api.Assertions.assertEquals("7", unparse(at(c, 5, 1, 0, 4)));
		// The let body is the second rule's body x.
		org.junit.jupiter.api.Assertions.assertEquals("x", unparse(at(c, 5, 3)));
	}

	/** A rule `p, _ -> v`, its patterns decorated. */
	static silver.compiler.extension.patternmatching.NAbstractMatchRule rule(final silver.compiler.extension.patternmatching.NPattern p, final String v) {
		// A wildcard fills the second column so that each rule has one pattern per scrutinee: two
		// for `7, __match_expr_2`.
		final common.DecoratedNode w = new silver.compiler.extension.patternmatching.PwildcPattern(null, false, new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), null)).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy) null);
		// Pnothing means the rule has no condition; its body is the name v.
		return new silver.compiler.extension.patternmatching.PmatchRule(null, false, list(p.decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy) null), w), silver.core.Pnothing.singleton,
			new silver.compiler.definition.core.PbaseExpr(null, false, silver.compiler.definition.core.PqName.invoke(CTX, new common.StringCatter(v))));
	}
}
