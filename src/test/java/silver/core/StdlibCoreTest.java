/*
 * Exercises standard library functions through their generated Java entry points: folds, flatMap
 * and filter over an endless list built from thunks, common list functions, global function
 * values, EitherT and MaybeT over IO, IO on real temporary files, interleaved IO and State. The
 * static counter forced records how far the endless list has been built, so each laziness test
 * resets it to 0 and then bounds it. IO values are only descriptions until NIO.run executes them,
 * which several tests check by logging from inside each step.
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The standard library's lists stay lazy, EitherT stops at its first failure, IO really touches files. */
class StdlibCoreTest {
	static final OriginContext ctx = new OriginContext((Node) null, null);
	/**
	 * Highest number of naturals cells built since the last reset; the laziness tests set it to 0
	 * first.
	 */
	static int forced;

	@BeforeAll static void start() { silver.compiler.Main.init(); }

	/** 0, 1, 2, ... without end; each cell counts itself in {@code forced} when its tail is built. */
	static ConsCell naturals(final int from) {
		// Building the cell for from means from + 1 cells exist, so from = 3 gives 4; max keeps
		// the count from dropping if an earlier cell is rebuilt.
		forced = Math.max(forced, from + 1);
		// The tail is a Thunk, so the next cell is built only when something demands it.
		return new ConsCell(from, new Thunk<ConsCell>(() -> naturals(from + 1)));
	}

	static List<Object> toList(final Object l) {
		final List<Object> r = new ArrayList<>();
		// Demands the argument first, since it may be a thunk, then walks cells until nil, adding
		// each head as it stands without demanding it.
		for (ConsCell c = (ConsCell) Util.demand(l); !c.nil(); c = c.tail()) r.add(c.head());
		return r;
	}

	// Lazy lists

	@Test void foldrOverInfiniteListStopsWhereFStops() {
		forced = 0;
		// takeWhile (< 3) as a foldr: f never looks at the rest once it sees 3
		final Object r = Pfoldr.invoke(ctx, Init.fun(2, a -> (Integer) Util.demand(a[0]) < 3 ? new ConsCell(a[0], a[1]) : ConsCell.nil), ConsCell.nil, naturals(0));
		assertEquals(List.of(0, 1, 2), toList(r));
		// Reaching 3 needs cells 0 through 3, so forced stays at most 4.
		assertTrue(forced <= 4, "forced " + forced + " cells");
	}

	@Test void flatMapOverInfiniteListIsLazy() {
		forced = 0;
		// List monoid built on the Plus instance for lists; flatMap combines each element's result
		// through it.
		final CMonoid listMonoid = new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List());
		final Object r = PflatMap.invoke(ctx, listMonoid, Init.fun(1, a -> new ConsCell(a[0], new ConsCell(a[0], ConsCell.nil))), naturals(0));
		// Each n maps to [n, n], so the first five items are 0, 0, 1, 1, 2, which need only the
		// first three elements.
		assertEquals(List.of(0, 0, 1, 1, 2), toList(Ptake.invoke(ctx, 5, r)));
		assertTrue(forced <= 4, "forced " + forced + " cells");
		// a long run of empty results does not nest a call per element
		assertEquals(List.of(99999), toList(PflatMap.invoke(ctx, listMonoid, Init.fun(1, a -> (Integer) Util.demand(a[0]) == 99999 ? new ConsCell(a[0], ConsCell.nil) : ConsCell.nil), Prange.invoke(ctx, 0, 100000))));
		// filter keeps values above 1 from the endless list, and take 3 stops after 2, 3 and 4.
		assertEquals(List.of(2, 3, 4), toList(Ptake.invoke(ctx, 3, Pfilter.invoke(ctx, Init.fun(1, a -> (Integer) Util.demand(a[0]) > 1), naturals(0)))));
	}

	@Test void listFunctions() {
		final ConsCell l = Init.fromArray(List.of(new StringCatter("b"), new StringCatter("a"), new StringCatter("b")));
		// nub keeps the first b and drops the later one, removeAll drops every b, and sort gives
		// a, b, b.
		assertEquals(List.of(new StringCatter("b"), new StringCatter("a")), toList(Pnub.invoke(ctx, new Isilver_core_Eq_String(), l)));
		assertEquals(List.of(new StringCatter("a")), toList(PremoveAll.invoke(ctx, new Isilver_core_Eq_String(), new ConsCell(new StringCatter("b"), ConsCell.nil), l)));
		assertEquals(List.of(new StringCatter("a"), new StringCatter("b"), new StringCatter("b")), toList(Psort.invoke(ctx, new Isilver_core_Ord_String(), l)));
		assertEquals(new StringCatter("b, a, b"), Pimplode.invoke(ctx, new StringCatter(", "), l));
		// Splitting x::y on a colon leaves an empty piece between the two colons.
		assertEquals(List.of(new StringCatter("x"), new StringCatter(""), new StringCatter("y")), toList(Pexplode.invoke(ctx, new StringCatter(":"), new StringCatter("x::y"))));
	}

	@Test void globalFunctionValues() {
		final ConsCell ab = Init.fromArray(List.of(new StringCatter("a"), new StringCatter("b")));
		// Global function values are thunks whose eval gives a NodeFactory; enumerate pairs each
		// element with its index from 0, so the second pair is (1, b).
		final List<Object> pairs = toList(((NodeFactory<?>) Init.global_enumerate.eval()).invoke(ctx, new Object[] {ab}, null));
		assertEquals(1, ((NPair) pairs.get(1)).getAnno_silver_core_fst());
		assertEquals(new StringCatter("b"), ((NPair) pairs.get(1)).getAnno_silver_core_snd());
		// Two by two gives four pairs; the one at index 2 is (b, 1), so the first list varies
		// slowest.
		final List<Object> prod = toList(((NodeFactory<?>) Init.global_cartProd.eval()).invoke(ctx, new Object[] {ab, Init.fromArray(List.of(1, 2))}, null));
		assertEquals(4, prod.size());
		assertEquals(new StringCatter("b"), ((NodeFactory<?>) Init.global_fst.eval()).invoke(ctx, new Object[] {prod.get(2)}, null));
		assertEquals(1, ((NodeFactory<?>) Init.global_snd.eval()).invoke(ctx, new Object[] {prod.get(2)}, null));
	}

	// EitherT over IO

	static NEitherT step(final List<String> log, final String name, final boolean ok) {
		// Each step is a state IO that logs its name when run and yields Right with the name, or
		// Left with a failure message when ok is false; the token argument is not used.
		return new PeitherT(false, new PstateIO(false, Init.fun(1, tok -> {
			log.add(name);
			return ok ? new Pright(false, new StringCatter(name)) : new Pleft(false, new StringCatter("failed at " + name));
		})));
	}

	@Test void eitherTStopsAtFirstFailureAndGivesItsError() {
		final List<String> log = new ArrayList<>();
		// bind for EitherT over the IO monad, called as a two-argument function value: the
		// computation, then the continuation.
		final NodeFactory<?> bind = new Isilver_core_Bind_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()).getMember_bind();
		// The chain is one, then two, then three, with the second bind nested inside the first
		// continuation.
		final Object chain = bind.invoke(ctx, new Object[] {step(log, "one", true), Init.fun(1, a ->
			bind.invoke(ctx, new Object[] {step(log, "two", false), Init.fun(1, b -> step(log, "three", true))}, null))}, null);
		// run unwraps the EitherT into the IO it stands for; nothing has executed yet.
		final Object io = ((NEitherT) chain).synthesized(Init.silver_core_run__ON__silver_core_EitherT);
		assertTrue(log.isEmpty(), "building the chain runs nothing");
		final Object result = Util.demand(NIO.run(io));
		// two fails, so its Left becomes the result and the continuation that builds three is
		// never called.
		assertEquals(List.of("one", "two"), log);
		assertTrue(result instanceof Pleft);
		assertEquals(new StringCatter("failed at two"), ((Pleft) result).getChild_value());
	}

	// IO

	@Test void readFileOfMissingFileIsAnErrorNamingIt(@TempDir final Path dir) {
		// Path inside the fresh temporary directory, so no file exists there.
		final String missing = dir.resolve("nope.sv").toString();
		final NIO read = new PreadFile(false, new StringCatter(missing));
		assertFalse((Boolean) NIO.run(new PisFile(false, new StringCatter(missing))));
		// Building the readFile action does not fail; running it throws, and the message must
		// contain the path.
		final RuntimeException e = assertThrows(RuntimeException.class, () -> NIO.run(read));
		assertTrue(e.getMessage().contains(missing), e.getMessage());
	}

	@Test void ioRunsItsStepsInOrder(@TempDir final Path dir) throws Exception {
		final StringCatter file = new StringCatter(dir.resolve("a.txt").toString());
		// traverse_ in IO turns each string into an appendFile action and sequences them,
		// discarding their results.
		final NIO steps = (NIO) Ptraverse_.invoke(ctx, new Isilver_core_Applicative_silver_core_IO(), Init.fun(1, a -> new PappendFile(false, file, a[0])),
			Init.fromArray(List.of(new StringCatter("x"), new StringCatter("y"), new StringCatter("z"))));
		assertFalse(Files.exists(dir.resolve("a.txt")), "nothing happens before the IO runs");
		// Writing > first means the final content shows the steps ran after it and in list order:
		// > then x, y, z.
		NIO.run(new PwriteFile(false, file, new StringCatter(">")));
		NIO.run(steps);
		assertEquals(new StringCatter(">xyz"), NIO.run(new PreadFile(false, file)));
	}

	@Test void interleavedTraversalFeedsItsOwnInput() {
		// As the build loop: the list traversed is 0 followed by the first results of the traversal itself.
		final List<Object> log = new ArrayList<>();
		// Each step logs its demanded input when the IO runs and returns input + 1.
		final NodeFactory<?> step = Init.fun(1, a -> new PstateIO(false, Init.fun(1, t -> { log.add(Util.demand(a[0])); return (Integer) Util.demand(a[0]) + 1; })));
		// fixIO hands the loop its own eventual result as dirty, and the traversed list is 0
		// followed lazily by the first three of those results, so result n becomes input n + 1.
		// unsafeInterleaveIO delays the traversal until its result is demanded, and bindIO returns
		// it unchanged.
		final NIO loop = new PfixIO(false, Init.fun(1, dirty -> new PbindIO(false,
			new PunsafeInterleaveIO(false, PtraverseA.invoke(ctx, new Isilver_core_Applicative_silver_core_IO(), step, new ConsCell(0, new Thunk<ConsCell>(() -> Ptake.invoke(ctx, 3, dirty[0]))))),
			Init.fun(1, d -> new PpureIO(false, d[0])))));
		final Object result = NIO.run(loop);
		assertTrue(log.isEmpty(), "the interleaved traversal runs only when its results are demanded");
		// Demanding the list runs the steps: inputs 0, 1, 2 and 3 give 1, 2, 3 and 4, each result
		// feeding the next input.
		assertEquals(List.of(1, 2, 3, 4), toList(result));
		assertEquals(List.of(0, 1, 2, 3), log);
	}

	@Test void interleavedMaybeTPerformsAnEarlierEffect() {
		// As compileGrammar: applySecond(lift(eprintln(..)), later step) in MaybeT IO, under unsafeInterleaveIO.
		final List<Object> log = new ArrayList<>();
		final CMonad io = new Isilver_core_Monad_silver_core_IO();
		// lift turns an IO action into a MaybeT over IO whose result is wrapped in just.
		final NodeFactory<?> lift = new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(io);
		// applySecond runs the printing step, then the pure 5, and keeps only the second result.
		final NMaybeT m = (NMaybeT) PapplySecond.invoke(ctx, new Isilver_core_Apply_silver_core_MaybeT_a0(io),
			lift.invoke(ctx, new Object[] {new PstateIO(false, Init.fun(1, t -> log.add("printed")))}, null), lift.invoke(ctx, new Object[] {new PpureIO(false, 5)}, null));
		final Object r = NIO.run(new PunsafeInterleaveIO(false, m.synthesized(Init.silver_core_run__ON__silver_core_MaybeT)));
		// Demanding the interleaved result runs the whole MaybeT, so the earlier print happens
		// even though only the final value is read.
		assertEquals(5, ((Pjust) Util.demand(r)).getChild__G_0());
		assertEquals(List.of("printed"), log);
	}

	// State

	@Test void stateBindThreadsTheState() {
		// incr reads the state s, sets it to s + 1 and returns the old s.
		final NState incr = new PbindState(false, PgetState.singleton, Init.fun(1, s -> new PbindState(false, new PsetState(false, (Integer) Util.demand(s[0]) + 1), Init.fun(1, u -> new PpureState(false, s[0])))));
		final NState twice = new PbindState(false, incr, Init.fun(1, a -> incr));
		// From 10, the first incr returns 10 and leaves 11, and the second returns 11 and leaves
		// 12; the pair holds the final state first and the last returned value second.
		final NPair r = PrunState.invoke(ctx, twice, 10);
		assertEquals(12, r.getAnno_silver_core_fst());
		assertEquals(11, r.getAnno_silver_core_snd());
	}
}
