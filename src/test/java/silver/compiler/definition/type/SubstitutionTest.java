/*
 * Checks substitutions: composing two of them, applying the result to a type, minting fresh type
 * variables, and unification with its occurs check. Type variables come from the global freshTyVar
 * function so their ids are distinct, and failure is read from the failure attribute of the
 * Substitution.
 */
package silver.compiler.definition.type;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Substitutions: composition, and fresh type variables. */
public class SubstitutionTest {
	static final OriginContext oc = new OriginContext((Node) null, null);

	@BeforeAll
	static void setup() { silver.compiler.Main.init(); }

	/**
	 * Evaluates the global freshTyVar function and calls it with the kind, so each call gives a
	 * variable with a new id.
	 */
	static NTyVar tv(final NKind k) { return (NTyVar) ((NodeFactory<?>) Init.global_freshTyVar.eval()).invoke(oc, new Object[] {k}, null); }
	static int id(final Object tv) { return ((AvarId) tv).getAnno_silver_compiler_definition_type_varId(); }
	/**
	 * Reads the failure attribute directly off the substitution node, without decorating it.
	 */
	static boolean failed(final NSubstitution s) { return (Boolean) s.synthesized(Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution); }

	@Test
	void composeKeepsBothInOrderAndFailureOfEither() {
		final NTyVar a = tv(new PstarKind(false)), b = tv(new PstarKind(false));
		// s1 binds a to Integer, and s2 binds b to Boolean.
		final NSubstitution s1 = Psubst.invoke(oc, a, new PintType(false)), s2 = Psubst.invoke(oc, b, new PboolType(false));
		final NSubstitution good = PcomposeSubst.invoke(oc, s1, s2);
		assertTrue(good instanceof PgoodSubst);
		assertFalse(failed(good));
		// The composed binding list keeps s1's pair first and s2's second, as the next two
		// assertions check.
		final ConsCell pairs = ((PgoodSubst) good).getChild_sublst();
		assertEquals(2, pairs.length());
		assertEquals(id(a), id(((silver.core.Afst) pairs.head()).getAnno_silver_core_fst()));
		assertEquals(id(b), id(((silver.core.Afst) pairs.tail().head()).getAnno_silver_core_fst()));
		// Composing a failed substitution that has error e1 and no bindings with s2 stays failed,
		// keeps e1, and holds only s2's one binding.
		final NSubstitution bad = PcomposeSubst.invoke(oc, new PbadSubst(false, ConsCell.nil, new ConsCell(new StringCatter("e1"), ConsCell.nil)), s2);
		assertTrue(failed(bad));
		assertEquals("[e1]", ((PbadSubst) bad).getChild_errs().toString());
		assertEquals(1, ((PbadSubst) bad).getChild_sublst().length());
		// applying the composition replaces both variables
		final NType t = (NType) ((NodeFactory<?>) Init.global_appTypes.eval()).invoke(oc, new Object[] {new PvarType(false, a), new ConsCell(new PvarType(false, b), ConsCell.nil)}, null);
		final NType r = PperformSubstitution.invoke(oc, t, good);
		assertTrue(((PappType) r).getChild_c() instanceof PintType);
		assertTrue(((PappType) r).getChild_a() instanceof PboolType);
	}

	@Test
	void freshTyVarsGivesOneNewVariablePerInputInOrder() {
		// Two variables of different kinds, to check that each fresh variable keeps the kind of
		// its input.
		final NTyVar a = tv(new PstarKind(false)), b = tv(new PinhSetKind(false));
		final ConsCell fresh = PfreshTyVars.invoke(oc, new ConsCell(a, new ConsCell(b, ConsCell.nil)));
		assertEquals(2, fresh.length());
		final NTyVar fa = (NTyVar) fresh.head(), fb = (NTyVar) fresh.tail().head();
		assertTrue(fa.getAnno_silver_compiler_definition_type_kind() instanceof PstarKind);
		assertTrue(fb.getAnno_silver_compiler_definition_type_kind() instanceof PinhSetKind);
		// Each fresh id differs from its input and from the other fresh id.
		assertNotEquals(id(a), id(fa));
		assertNotEquals(id(b), id(fb));
		assertNotEquals(id(fa), id(fb));
		// An empty input gives an empty list.
		assertTrue(PfreshTyVars.invoke(oc, ConsCell.nil).nil());
	}

	@Test
	void unifyBindsVariablesAndFailsOnConflicts() {
		final NTyVar a = tv(new PstarKind(false));
		final NSubstitution s = Punify.invoke(oc, new PvarType(false, a), new PintType(false));
		assertFalse(failed(s));
		assertTrue(PperformSubstitution.invoke(oc, new PvarType(false, a), s) instanceof PintType);
		assertTrue(failed(Punify.invoke(oc, new PintType(false), new PboolType(false))));
		// Integer prints as "Integer".
		assertEquals("Integer", PprettyType.invoke(oc, new PintType(false)).toString());
		// a variable unifies with itself, but not with a type that holds it
		final NType maybeA = new PappType(new PnonterminalType(false, new StringCatter("silver:core:Maybe"), new ConsCell(new PstarKind(false), ConsCell.nil), false, false), new PvarType(false, a));
		assertFalse(failed(Punify.invoke(oc, new PvarType(false, a), new PvarType(false, a))));
		// Binding a to a type that contains a fails in both argument orders.
		assertTrue(failed(Punify.invoke(oc, new PvarType(false, a), maybeA)));
		assertTrue(failed(Punify.invoke(oc, maybeA, new PvarType(false, a))));
	}
}
