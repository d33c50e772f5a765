/*
 * Checks core type-class instances through their member functions. Ord on lists compares element
 * by element and must not demand anything past the first difference, while Ord on Maybe orders
 * nothing before just. MaybeT's bind skips its continuation after empty, and alt falls back to the
 * second branch. IO's mfix lets a value lazily depend on the action's own result.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.*;

import common.ConsCell;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Type-class instances: Ord on lists, MaybeT stopping and falling back, mfix over IO. */
class StdlibInstTest {
	static final OriginContext ctx = new OriginContext((Node) null, null);

	@BeforeAll static void start() { silver.compiler.Main.init(); }

	static ConsCell strings(final Object... xs) {
		ConsCell l = ConsCell.nil;
		// Walks the arguments backwards so the list keeps their order, wrapping Java strings as
		// StringCatter and leaving other values, such as thunks, as they are.
		for (int i = xs.length - 1; i >= 0; i--) l = new ConsCell(xs[i] instanceof String ? new StringCatter((String) xs[i]) : xs[i], l);
		return l;
	}

	@Test void ordOnListsIsLexicographicAndStopsAtFirstDifference() {
		final NodeFactory<Integer> compare = new Isilver_core_Ord_List_a0(new Isilver_core_Ord_String()).getMember_compare();
		// Placed after the first difference in both lists; if compare demanded it, the test fails
		// with this error.
		final Thunk<Object> boom = new Thunk<Object>(() -> { throw new AssertionError("element after the first difference was demanded"); });
		assertEquals(-1, compare.invoke(ctx, new Object[] {strings("a", "b", boom), strings("a", "c", boom)}, null));
		// b is greater than a, so the longer second list does not matter; a list that is a proper
		// prefix of the other compares less.
		assertEquals(1, compare.invoke(ctx, new Object[] {strings("b"), strings("a", "z")}, null));
		assertEquals(-1, compare.invoke(ctx, new Object[] {strings("a"), strings("a", "b")}, null));
		assertEquals(0, compare.invoke(ctx, new Object[] {strings("a", "b"), strings("a", "b")}, null));
		// nil is less than any non-empty list.
		assertTrue(new Isilver_core_Ord_List_a0(new Isilver_core_Ord_String()).getMember_lt().invoke(ctx, new Object[] {ConsCell.nil, strings("a")}, null));
		final NodeFactory<Integer> maybe = new Isilver_core_Ord_silver_core_Maybe_a0(new Isilver_core_Ord_String()).getMember_compare();
		// nothing orders below any just, and two justs compare their contents.
		assertEquals(-1, maybe.invoke(ctx, new Object[] {Pnothing.singleton, new Pjust(false, new StringCatter("a"))}, null));
		assertEquals(1, maybe.invoke(ctx, new Object[] {new Pjust(false, new StringCatter("b")), new Pjust(false, new StringCatter("a"))}, null));
	}

	@Test void maybeTStopsAtNothingAndAltFallsBack() {
		final CMonad io = new Isilver_core_Monad_silver_core_IO();
		final List<String> log = new ArrayList<>();
		final NodeFactory<?> lift = new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(io);
		final Object empty = new Isilver_core_Plus_silver_core_MaybeT_a0(io).getMember_empty();
		// empty is MaybeT's nothing, so binding on it skips the continuation and never logs after
		// empty.
		final Object chain = new Isilver_core_Bind_silver_core_MaybeT_a0(io).getMember_bind().invoke(ctx, new Object[] {empty, Init.fun(1, a -> { log.add("after empty"); return lift.invoke(ctx, new Object[] {new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(ctx, new Object[] {1}, null)}, null); })}, null);
		// pure 41, then a continuation that logs the value and returns 42.
		final Object fallback = new Isilver_core_Bind_silver_core_MaybeT_a0(io).getMember_bind().invoke(ctx, new Object[] {
			new Isilver_core_Applicative_silver_core_MaybeT_a0(io).getMember_pure().invoke(ctx, new Object[] {41}, null),
			Init.fun(1, a -> { log.add("got " + Util.demand(a[0])); return new Isilver_core_Applicative_silver_core_MaybeT_a0(io).getMember_pure().invoke(ctx, new Object[] {(Integer) Util.demand(a[0]) + 1}, null); })}, null);
		// alt tries chain first; it yields nothing, so fallback runs and gives just 42.
		final Object alt = new Isilver_core_Alt_silver_core_MaybeT_a0(io).getMember_alt().invoke(ctx, new Object[] {chain, fallback}, null);
		final NMaybe r = (NMaybe) Util.demand(NIO.run(((NMaybeT) alt).synthesized(Init.silver_core_run__ON__silver_core_MaybeT)));
		assertTrue(r instanceof Pjust);
		assertEquals(42, ((Pjust) r).getChild__G_0());
		assertEquals(List.of("got 41"), log);
	}

	@Test void mfixFeedsTheResultBackLazily() {
		final NodeFactory<?> pure = new Isilver_core_Applicative_silver_core_IO().getMember_pure();
		// The function receives its own result x as a lazy value; the pair's first field is fixed
		// at 10, and the second is a thunk that reads x's first field only when demanded.
		final Object io = new Isilver_core_MonadFix_silver_core_IO().getMember_mfix().invoke(ctx, new Object[] {Init.fun(1, x -> pure.invoke(ctx, new Object[] {
			new Ppair(false, 10, new Thunk<Object>(() -> (Integer) ((NPair) Util.demand(x[0])).getAnno_silver_core_fst() + 1))}, null))}, null);
		final NPair p = (NPair) Util.demand(NIO.run(io));
		// Demanding the second field reads the first, 10, and adds 1.
		assertEquals(11, Util.<Integer>demand(p.getAnno_silver_core_snd()));
	}
}
