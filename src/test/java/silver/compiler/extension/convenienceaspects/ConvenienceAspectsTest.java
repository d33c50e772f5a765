/*
 * Builds a match rule with two patterns, a variable x and a wildcard, and checks two helpers on
 * it. The first turns the rule's patterns into wildcards, and the second makes one generated name
 * per pattern.
 */
package silver.compiler.extension.convenienceaspects;

import static org.junit.jupiter.api.Assertions.*;

import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.extension.patternmatching.*;

/** The helpers that turn a match rule's patterns into wildcards and generated names. */
class ConvenienceAspectsTest {
	/**
	 * Shared origin context with a null node for every invoke call.
	 */
	static final OriginContext CTX = new OriginContext((Node) null, null);

	@BeforeAll static void init() { silver.compiler.Main.init(); }

	@Test void aRuleWithTwoPatternsGivesTwoWildcardsAndTwoGeneratedNames() {
		final NPattern x = new PvarPattern(null, false, Pname.invoke(CTX, new StringCatter("x")));
		final NPattern w = new PwildcPattern(null, false, new silver.compiler.definition.core.TUnderScore_t(new StringCatter("_"), null));
		// The pattern list is x followed by _, so both helpers should see two patterns; the
		// right-hand side is just the name e.
		final NMatchRule mr = new PmatchRule_c(null, false, new PpatternList_more(null, false, x, null, new PpatternList_one(null, false, w)),
			new TArrow_kwd(new StringCatter("->"), null), new PbaseExpr(null, false, new PqNameId(null, false, Pname.invoke(CTX, new StringCatter("e")))));
		// The wildcard pattern list is flattened into a ConsCell, starting from an empty
		// accumulator, before it is counted.
		final ConsCell wildcards = PcollectPatternsFromPatternList.invoke(CTX, PmakeWildcardsFromMatchRule.invoke(CTX, mr), ConsCell.nil);
		assertEquals(2, wildcards.length());
		for (ConsCell c = wildcards; !c.nil(); c = c.tail()) assertInstanceOf(PwildcPattern.class, c.head());
		final ConsCell names = PmakeGeneratedNamesFromMatchRule.invoke(CTX, mr);
		assertEquals(2, names.length());
		for (ConsCell c = names; !c.nil(); c = c.tail())
			assertTrue(((Node) c.head()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString().startsWith("__generated_"));
	}
}
