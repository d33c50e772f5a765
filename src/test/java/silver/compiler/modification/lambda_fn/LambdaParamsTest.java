/*
 * Builds a three-parameter lambda right-hand side by hand, decorates it with a starting parameter
 * index, a lambda id and a grammar name, and checks the defs it synthesizes. The defs list is
 * walked in step with the expected names. Each def must carry its parameter's name, its position
 * counted from zero and the shared lambda id, and the list must end right after the last
 * parameter.
 */
package silver.compiler.modification.lambda_fn;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.TIdLower_t;

/** A lambda's parameters are declared in order, each with its position and the lambda's id. */
public class LambdaParamsTest {
	/**
	 * Initializes the compiler runtime once, before any test builds nodes or reads attribute slots
	 * from Init.
	 */
	@BeforeAll static void start() { silver.compiler.Main.init(); }

	/**
	 * Wraps a lowercase identifier token at a fixed location in a lambda parameter element; the
	 * remaining parts are left null, since only the declared name and its attributes are read
	 * back.
	 */
	static NLambdaRHSElem param(final String n) {
		final silver.core.NLocation loc = new silver.core.Ploc(false, new StringCatter("t.sv"), 1, 0, 1, 1, 0, 1);
		return new PlambdaRHSElemIdTy(null, false, new PnameIdLower(null, false, new TIdLower_t(new StringCatter(n), loc)), null, null);
	}

	@Test void parametersDeclaredWithTheirPositions() {
		// The list is right-nested as a, then b, then c, ending in nil, so the defs are expected
		// back in that same order.
		final NLambdaRHS rhs = new PlambdaRHSCons(null, false, param("a"), new PlambdaRHSCons(null, false, param("b"), new PlambdaRHSCons(null, false, param("c"), new PlambdaRHSNil(null, false))));
		// Supplies only three inherited attributes: the index starts at 0, the lambda id is 42 and
		// the grammar name is g. populateInh puts each lazy value at the slot given at the same
		// position in the index array.
		final Lazy[] inhs = Util.populateInh(NLambdaRHS.num_inh_attrs,
			new int[] { Init.silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHS, Init.silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHS, Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHS },
			new Lazy[] { ctx -> 0, ctx -> 42, ctx -> new StringCatter("g") });
		// Decorating at the top yields the defs attribute, a cons list expected to hold one entry
		// per parameter.
		ConsCell defs = (ConsCell) rhs.decorate(TopNode.singleton, inhs, null).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
		final String[] names = { "a", "b", "c" };
		for (int i = 0; i < names.length; i++, defs = defs.tail()) {
			// Child 0 of each def is taken as the environment item, and child 1 of that item as
			// its declaration, which is decorated with no inherited attributes before its
			// synthesized attributes are read.
			final Node item = (Node) ((Node) Util.demand(defs.head())).getChild(0);
			final DecoratedNode dcl = ((Node) Util.demand(item.getChild(1))).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
			assertEquals(names[i], Util.demand(dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo)).toString());
			// Iteration i expects index 0, 1 and 2 for a, b and c, counting up from the inherited
			// start of 0, while the id stays 42 for every parameter.
			assertEquals(i, ((Integer) Util.demand(dcl.synthesized(Init.silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_definition_env_ValueDclInfo))).intValue());
			assertEquals(42, ((Integer) Util.demand(dcl.synthesized(Init.silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_definition_env_ValueDclInfo))).intValue());
		}
		// After three steps the list must be empty, so no extra defs were produced.
		assertTrue(defs.nil());
	}
}
