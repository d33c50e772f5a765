/*
 * Builds a flow environment from a list of flow definitions and checks its lookups. Synthesized
 * and inherited equations are found by production and attribute, implementing productions by
 * signature, and every definition by production. It then checks that the missing-equation warning
 * is raised only for an attribute with no equation in the production.
 */
package silver.compiler.definition.flow.env;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.analysis.warnings.flow.PraiseMissingProds;
import silver.compiler.definition.flow.ast.*;

/** The flow environment's tables, and the missing-equation warning built on them. */
public class MissingEquationTest {
	static final OriginContext oc = new OriginContext((Node) null, null);

	@BeforeAll
	static void setup() { silver.compiler.Main.init(); }

	static StringCatter s(final String x) { return new StringCatter(x); }
	static ConsCell list(final Object... xs) { ConsCell r = ConsCell.nil; for (int i = xs.length - 1; i >= 0; i--) r = new ConsCell(xs[i], r); return r; }
	/**
	 * The first two lists are empty, so only the given definitions fill the tables.
	 */
	static NFlowEnv env(final Object... defs) { return PfromFlowDefs.invoke(oc, ConsCell.nil, ConsCell.nil, list(defs)); }

	@Test
	void lookupsFindTheirEquations() {
		final NFlowDef syn = new PsynEq(false, s("g:p"), s("g:s"), ConsCell.nil);
		final NFlowDef inh = new PtransInhEq(false, s("g:p"), s("e"), s("g:t"), s("g:i"), ConsCell.nil, ConsCell.nil, ConsCell.nil);
		// An impl definition saying production g:p implements signature g:sig, with names a and b.
		final NFlowEnv e = env(syn, inh, new PimplFlowDef(false, s("g:sig"), s("g:p"), list(s("a"), s("b")), ConsCell.nil));
		assertSame(syn, PlookupSyn.invoke(oc, s("g:p"), s("g:s"), e).head());
		// A production with no equations gives an empty list, not an error.
		assertTrue(PlookupSyn.invoke(oc, s("g:q"), s("g:s"), e).nil());
		// The inherited equation on a translation attribute is keyed by the translation attribute
		// and the inherited attribute joined with a dot.
		assertSame(inh, PlookupInh.invoke(oc, s("g:p"), s("e"), s("g:t.g:i"), e).head());
		// Each implementing entry is a pair whose fst is the production name.
		assertEquals("g:p", ((silver.core.Afst) PgetImplementingProds.invoke(oc, s("g:sig"), e).head()).getAnno_silver_core_fst().toString());
		// The production tree holds all three definitions under g:p, whatever their kind.
		assertEquals(3, silver.compiler.definition.env.PsearchEnvTree.invoke(oc, s("g:p"), ((PflowEnv) e).getChild_prodTree()).length());
	}

	@Test
	void missingSynthesizedEquationGivesOneWarning() {
		final NFlowEnv e = env(new PsynEq(false, s("g:p"), s("g:s"), ConsCell.nil));
		// g:s has an equation in g:p, so there is no warning.
		assertTrue(PraiseMissingProds.invoke(oc, null, s("g:s"), s("g:p"), e).nil());
		final ConsCell ws = PraiseMissingProds.invoke(oc, null, s("g:t"), s("g:p"), e);
		assertEquals(1, ws.length());
		final Object msg = ws.head();
		assertTrue(msg instanceof silver.langutil.Pwrn);
		// The message names the attribute by its short name t, then the production by its full
		// name.
		assertEquals("attribute t missing equation for production g:p", ((silver.langutil.Pwrn) msg).getChild_m().toString());
	}
}
