/*
 * Tests the generator declaration produced for a nonterminal by genNtLocalDecl. A spec environment
 * declares the type t:Expr and two productions: t:leaf with no children and t:node with two t:Expr
 * children. The test walks the produced local declaration's lambda body, checking which library
 * function heads each branch and that a child is generated recursively. A name with no type
 * declaration gives an empty production statement instead.
 */
package silver.compiler.extension.treegen;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.core.*;
import silver.compiler.definition.env.*;
import silver.compiler.definition.type.*;
import silver.compiler.modification.lambda_fn.Plambda_c;

/** The generator declared for a nonterminal: `local gen_t_Expr = \depth -> if gte(depth, maxDepth) then <leaf> else if lt(depth, minDepth) then <node> else <either>`. */
public class TreegenTest {
	static final OriginContext oc = new OriginContext((Node) null, null);

	@BeforeAll
	static void setup() { silver.compiler.Main.init(); }

	/**
	 * Builds the list from the last element back, so xs[0] is the head.
	 */
	static ConsCell list(final Object... xs) { ConsCell r = ConsCell.nil; for (int i = xs.length - 1; i >= 0; i--) r = new ConsCell(xs[i], r); return r; }
	static NType expr() { return new PnonterminalType(false, new StringCatter("t:Expr"), ConsCell.nil, false, false); }
	/**
	 * Builds children c1 to cn of type t:Expr, consing from n downward so that they come out in
	 * order; for example, elems(2) gives c1, c2.
	 */
	static NNamedSignatureElements elems(final int n) {
		NNamedSignatureElements r = new PnilNamedSignatureElement(false);
		for (int i = n; i > 0; i--) r = new PconsNamedSignatureElement(false, new PnamedSignatureElement(false, new StringCatter("c" + i), expr(), false), r);
		return r;
	}
	/**
	 * A production declaration in grammar t with the given number of t:Expr children and output
	 * top::t:Expr. The Pnothing argument fills its optional part with no value.
	 */
	static NDef prod(final String name, final int children) {
		return new PprodDclDef(false, new PprodDcl(false, new PnamedSignature(false, new StringCatter(name), new PnilContext(false), elems(children),
			new PnamedSignatureElement(false, new StringCatter("top"), expr(), false), new PnilNamedSignatureElement(false)), new silver.core.Pnothing(false), false, new StringCatter("t"), silver.core.PbogusLoc.invoke(oc)));
	}
	static NEnv specEnv() {
		final NTypeDclInfo nt = new PntDcl(false, new StringCatter("t:Expr"), ConsCell.nil, false, false, false, new StringCatter("t"), silver.core.PbogusLoc.invoke(oc));
		final NEnvItem item = PdefaultEnvItem.invoke(oc, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, nt);
		// The spec environment holds the type declaration for t:Expr plus t:leaf (0 children) and
		// t:node (2 children).
		return new PnewScopeEnv(false, list(new PtypeDef(false, item), prod("t:leaf", 0), prod("t:node", 2)), PemptyEnv.singleton);
	}
	/**
	 * Returns the name of the function applied in app. It casts app to an application of a base
	 * expression, so it suits only that shape.
	 */
	static String fn(final NExpr app) { return ((NQName) ((PbaseExpr) ((PapplicationExpr) app).getChild_e()).getChild_q()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString(); }

	@Test
	void nonterminalGeneratorIsBoundedByDepth() {
		// The empty environment comes first and the spec environment second; the generator is
		// looked up by the name t:Expr.
		final NProductionStmt s = PgenNtLocalDecl.invoke(oc, PemptyEnv.singleton, specEnv(), new StringCatter("t:Expr"));
		final PlocalAttributeDcl l = assertInstanceOf(PlocalAttributeDcl.class, s);
		assertEquals("gen_t_Expr", l.getChild_a().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString());
		// The local's value must be a lambda whose body is the outer if on depth.
		final PifThenElse top = assertInstanceOf(PifThenElse.class, assertInstanceOf(Plambda_c.class, l.getChild_e()).getChild_e());
		assertEquals("silver:core:gte", fn(top.getChild_e1()));
		assertEquals("silver:core:pure", fn(top.getChild_e2()));   // at maxDepth: only the leaf, t:leaf()
		final PifThenElse below = assertInstanceOf(PifThenElse.class, top.getChild_e3());
		assertEquals("silver:core:lt", fn(below.getChild_e1()));
		assertEquals("silver:core:bind", fn(below.getChild_e2()));  // below minDepth: t:node(c0, c1), children generated first
		assertEquals("silver:core:bind", fn(below.getChild_e3()));  // otherwise a random choice of either
		// Reaches the first argument of the node-building bind. The application's snoc list is
		// stripped to its one-element part, and the present argument's expression is taken.
		final NExpr child = ((PpresentAppExpr) ((PoneAppExprs) ((PsnocAppExprs) ((PapplicationExpr) below.getChild_e2()).getChild_es()).getChild_es()).getChild_e()).getChild_e();
		assertEquals("gen_t_Expr", fn(child));  // a child comes from the same generator, one level deeper
	}

	@Test
	void missingTypeDeclarationGivesNoGenerator() {
		// t:Other has no type declaration in either environment, so no generator is made and an
		// empty statement comes back.
		assertInstanceOf(PemptyProductionStmt.class, PgenNtLocalDecl.invoke(oc, PemptyEnv.singleton, PemptyEnv.singleton, new StringCatter("t:Other")));
	}
}
