/*
 * Builds Silver abstract syntax nodes by hand, decorates them at the top of a tree and reads
 * synthesized attributes through their numeric slots in Init. decorate forces a possibly lazy tree
 * and decorates it under TopNode.singleton with the given inherited array, or with none; results
 * that are themselves trees are decorated again so their own attributes can be read. The shared
 * ctx carries no node, and colon builds a colon terminal at a fixed location in T.sv.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import silver.core.Ploc;

/** Names as type names, signature unparsing and the final type of expressions. */
class NamesAndTypesTest {
	@BeforeAll
	static void init() { silver.compiler.Main.init(); }

	/**
	 * An origin context with no node, shared by every invoke call in these tests.
	 */
	static final OriginContext ctx = new OriginContext((common.Node) null, null);

	/**
	 * Util.demand forces tree when it is still a thunk; most tests pass null for inhs when they
	 * supply no inherited attribute.
	 */
	static DecoratedNode decorate(final Object tree, final Lazy[] inhs) {
		return ((Decorable) Util.demand(tree)).decorate(TopNode.singleton, inhs, null);
	}

	static TColon_t colon() { return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("T.sv"), 1, 0, 1, 1, 0, 1)); }

	@Nested
	class QNames {
		@Test
		void qualifiedNameAsTypeNameKeepsEveryPart() {
			// Builds a:b:T as two cons cells ending in an id, each pair of names joined by a colon
			// terminal.
			final NQName q = new PqNameCons(Pname.invoke(ctx, "a"), colon(), new PqNameCons(Pname.invoke(ctx, "b"), colon(), new PqNameId(Pname.invoke(ctx, "T"))));
			// qNameType is itself a tree, so it is decorated again before its unparse is read.
			final DecoratedNode t = decorate(decorate(q, null).synthesized(Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), null);
			assertEquals("a:b:T", t.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType).toString());
		}
	}

	@Nested
	class Signatures {
		@Test
		void functionSignatureUnparsesAsWritten() {
			// Builds Integer ::= s::String with no constraint list (null); the rhs is one
			// non-shared element followed by the empty list.
			final NFunctionSignature sig = new PfunctionSignatureNoCL(new PfunctionLHS(new silver.compiler.definition.type.syntax.PintegerTypeExpr((Object) null)), null,
				new PproductionRHSCons(new PproductionRHSElem(new PelemNotShared(false), Pname.invoke(ctx, "s"), null, new silver.compiler.definition.type.syntax.PstringTypeExpr((Object) null)), new PproductionRHSNil(false)));
			assertEquals("Integer ::= s::String ", // the rhs list leaves a space after each element
				decorate(sig, null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionSignature).toString());
		}

		@Test
		void aspectSignatureNamesTheAspectedProductionWithItsOwnNames() {
			final NAspectProductionSignature sig = new PaspectProductionSignature(new PaspectProductionLHSFull(Pname.invoke(ctx, "top"), new silver.compiler.definition.type.PintType(false)), null,
				new PaspectRHSElemCons(new PaspectRHSElemFull(Boolean.FALSE, Pname.invoke(ctx, "c"), new silver.compiler.definition.type.PintType(false)), new PaspectRHSElemNil(false)));
			// Supplies only signatureName, as g:prod, among the num_inh_attrs inherited slots of
			// the signature.
			final Lazy[] inhs = Util.populateInh(NAspectProductionSignature.num_inh_attrs, new int[] { Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_AspectProductionSignature }, new Lazy[] { c -> new StringCatter("g:prod") });
			// Unparsing uses no inherited values, so here the same signature is decorated with
			// none.
			assertEquals("top::Integer ::= c::Integer ", decorate(sig, null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionSignature).toString());
			// namedSignature takes its full name from the inherited signatureName rather than from
			// the names written in the signature, as the assertion on g:prod shows.
			final DecoratedNode ns = decorate(decorate(sig, inhs).synthesized(Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_AspectProductionSignature), null);
			assertEquals("g:prod", ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature).toString());
			assertEquals("c", ((common.ConsCell) ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature)).head().toString());
			// The output element keeps the lhs name top from the aspect signature.
			assertEquals("top", decorate(ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature), null)
				.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString());
		}
	}

	@Nested
	class FinalTypes {
		@Test
		void literalHasItsTypeUnderTheFinalSubstitution() {
			// finalSubst is the only inherited value set, and it is the empty substitution, so the
			// literal's type has no variable to resolve.
			final Lazy[] inhs = Util.populateInh(NExpr.num_inh_attrs, new int[] { silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr },
				new Lazy[] { c -> silver.compiler.definition.type.PemptySubst.invoke(ctx) });
			// An integer literal token with text 1 and no location.
			final Object t = decorate(new PintConst(new TInt_t(new StringCatter("1"), null)), inhs).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr);
			assertTrue(t instanceof silver.compiler.definition.type.PintType);
		}
	}
}
