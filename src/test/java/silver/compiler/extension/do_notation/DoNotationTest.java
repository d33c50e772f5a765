/*
 * Builds a do-notation body by hand and decorates it with three empty string sets as its inherited
 * attributes. It then checks the body's unparse, whether it counts as applicative, and the shape
 * of the expression it is transformed into. The show helper renders that expression as nested text
 * so the whole tree can be compared as one string.
 */
package silver.compiler.extension.do_notation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;
import common.Util;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.PbogusLoc;

/** do-notation: the body's productions are registered; a body of two bindings is translated to binds. */
class DoNotationTest {
	/**
	 * Shared origin context with a null node for every invoke call.
	 */
	private static final OriginContext CTX = new OriginContext((Node) null, null);

	@BeforeAll
	static void init() { silver.compiler.Main.init(); }

	/**
	 * Every terminal here carries the bogus location; positions play no part in the checks.
	 */
	private static NLocation loc() { return PbogusLoc.invoke(CTX); }
	/**
	 * A bare name used as an expression, e.g. var("a") for the name a.
	 */
	private static NExpr var(final String n) { return new PbaseExpr(false, PqName.invoke(CTX, new StringCatter(n))); }
	/**
	 * Builds the binding `n::Integer <- e;`, so bind("x", var("a")) is `x::Integer <- a;`.
	 */
	private static NDoBinding bind(final String n, final NExpr e) {
		return new PbindDoBindingTy(false, Pname.invoke(CTX, new StringCatter(n)), new TDoDoubleColon_t(new StringCatter("::"), loc()),
			new PintegerTypeExpr(null, false, new TInteger_tkwd(new StringCatter("Integer"), loc())), new TLArrow_t(new StringCatter("<-"), loc()), e, new TSemi_t(new StringCatter(";"), loc()));
	}

	/** The tree as text: leaves are terminal lexemes and strings, applications "name(children)". */
	private static String show(final Object o) {
		// Children may be lazy, so each one is demanded before its kind is tested.
		final Object v = Util.demand(o);
		// Terminals show only their lexeme, e.g. "Integer" or "::".
		if (v instanceof common.Terminal) return ((common.Terminal) v).lexeme.toString();
		// Plain values such as strings print as they are.
		if (!(v instanceof Node)) return String.valueOf(v);
		final Node n = (Node) v;
		// Keeps only the text after the last ':' of the production name, so "a:b:foo" with a
		// terminal child "x" becomes "foo(x)".
		final StringBuilder b = new StringBuilder(n.getName().substring(n.getName().lastIndexOf(':') + 1)).append('(');
		for (int i = 0; i < n.getNumberOfChildren(); i++) b.append(i > 0 ? " " : "").append(show(n.getChild(i)));
		return b.append(')').toString();
	}

	@Test
	void productionsAreRegistered() {
		// Each production the body uses must be registered under its full name.
		assertNotNull(RTTIManager.getProdleton("silver:compiler:extension:do_notation:consDoBody"));
		assertNotNull(RTTIManager.getProdleton("silver:compiler:extension:do_notation:bindDoBindingTy"));
		assertNotNull(RTTIManager.getProdleton("silver:compiler:extension:do_notation:finalReturnDoBody"));
	}

	@Test
	void twoDependentBindingsTranslateToNestedBinds() {
		// do { x::Integer <- a; y::Integer <- x; return y; }: the second binding uses x, so the body is not applicative
		final NDoBody body = new PconsDoBody(false, bind("x", var("a")), new PconsDoBody(false, bind("y", var("x")),
			new PfinalReturnDoBody(false, new TReturn_kwd(new StringCatter("return"), loc()), var("y"), new TSemi_t(new StringCatter(";"), loc()))));
		// An empty string tree set built from nil with the String Ord instance. The same lazy
		// fills all three set-valued inherited attributes.
		final Lazy empty = ctx -> silver.util.treeset.PfromList.invoke(CTX, new silver.core.Isilver_core_Ord_String(), ConsCell.nil);
		final DecoratedNode d = body.decorate(TopNode.singleton, Util.populateInh(NDoBody.num_inh_attrs,
			new int[] {Init.silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody,
				Init.silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody,
				Init.silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody},
			new Lazy[] {empty, empty, empty}), (Lazy) null);
		assertEquals("x::Integer <- a; y::Integer <- x; return y;",
			d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody).toString());
		// The second binding reads x, which the first binds, so the body is not applicative and
		// the translation uses bind, not a combined applicative form.
		assertFalse((Boolean) d.synthesized(Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody));
		final NExpr t = (NExpr) d.synthesized(Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody);
		// bind(a, \\x::Integer -> bind(x, \\y::Integer -> pure(y)))
		final String pure = "applicationExpr(baseExpr(qNameId(nameIdLower(silver:core:pure))) ( oneAppExprs(presentAppExpr(baseExpr(qNameId(nameIdLower(y))))) ))";
		// The inner bind passes x into a lambda binding y, whose body is the pure(y) above; the
		// outer assertion nests this inside a bind on a that binds x.
		final String inner = "applicationExpr(baseExpr(qNameId(nameIdLower(silver:core:bind))) ( snocAppExprs(oneAppExprs(presentAppExpr(baseExpr(qNameId(nameIdLower(x))))) , presentAppExpr(lambdap(lambdaRHSCons(lambdaRHSElemIdTy(nameIdLower(y) :: integerTypeExpr(Integer)) lambdaRHSNil()) " + pure + "))) ))";
		assertEquals("applicationExpr(baseExpr(qNameId(nameIdLower(silver:core:bind))) ( snocAppExprs(oneAppExprs(presentAppExpr(baseExpr(qNameId(nameIdLower(a))))) , presentAppExpr(lambdap(lambdaRHSCons(lambdaRHSElemIdTy(nameIdLower(x) :: integerTypeExpr(Integer)) lambdaRHSNil()) " + inner + "))) ))", show(t));
	}
}
