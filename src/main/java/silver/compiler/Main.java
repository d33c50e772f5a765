/*
 * Starts a compilation: main calls run, which gives perform the command-line entry. perform sets
 * up every grammar once through init, turns the arguments into a cons list, and on a separate
 * large-stack thread applies the entry, runs the IO it returns and forces the value. The value, or
 * any RuntimeException or Error thrown there, comes back to the calling thread. GRAMMARS holds
 * each grammar's three phase methods in the order init runs them, and parser supplies the source
 * parser that each entry receives.
 */
package silver.compiler;

import common.ConsCell;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * The start of the compiler: sets up every grammar of the program, hands the command-line entry
 * (silver:compiler:driver:cmdLineRun) the arguments and the parser, runs the IO it returns, and
 * exits with its code.
 */
public final class Main {
	/**
	 * Only static members; no instances.
	 */
	private Main() {}

	// ---- The grammars of the program: their Init phases, one line each. ----
	private static final Runnable[][] GRAMMARS = {
		{silver.core.Init::initAllStatics, silver.core.Init::init, silver.core.Init::postInit},
		{silver.langutil.Init::initAllStatics, silver.langutil.Init::init, silver.langutil.Init::postInit},
		{silver.langutil.lsp.Init::initAllStatics, silver.langutil.lsp.Init::init, silver.langutil.lsp.Init::postInit},
		{silver.langutil.pp.Init::initAllStatics, silver.langutil.pp.Init::init, silver.langutil.pp.Init::postInit},
		{silver.langutil.reflect.Init::initAllStatics, silver.langutil.reflect.Init::init, silver.langutil.reflect.Init::postInit},
		{silver.reflect.Init::initAllStatics, silver.reflect.Init::init, silver.reflect.Init::postInit},
		{silver.regex.Init::initAllStatics, silver.regex.Init::init, silver.regex.Init::postInit},
		{silver.regex.concrete_syntax.Init::initAllStatics, silver.regex.concrete_syntax.Init::init, silver.regex.concrete_syntax.Init::postInit},
		{silver.rewrite.Init::initAllStatics, silver.rewrite.Init::init, silver.rewrite.Init::postInit},
		{silver.util.cmdargs.Init::initAllStatics, silver.util.cmdargs.Init::init, silver.util.cmdargs.Init::postInit},
		{silver.util.graph.Init::initAllStatics, silver.util.graph.Init::init, silver.util.graph.Init::postInit},
		{silver.util.random.Init::initAllStatics, silver.util.random.Init::init, silver.util.random.Init::postInit},
		{silver.util.treemap.Init::initAllStatics, silver.util.treemap.Init::init, silver.util.treemap.Init::postInit},
		{silver.util.treeset.Init::initAllStatics, silver.util.treeset.Init::init, silver.util.treeset.Init::postInit},
		{silver.compiler.definition.type.Init::initAllStatics, silver.compiler.definition.type.Init::init, silver.compiler.definition.type.Init::postInit},
		{silver.compiler.definition.type.syntax.Init::initAllStatics, silver.compiler.definition.type.syntax.Init::init, silver.compiler.definition.type.syntax.Init::postInit},
		{silver.compiler.definition.env.Init::initAllStatics, silver.compiler.definition.env.Init::init, silver.compiler.definition.env.Init::postInit},
		{silver.compiler.definition.core.Init::initAllStatics, silver.compiler.definition.core.Init::init, silver.compiler.definition.core.Init::postInit},
		{silver.compiler.definition.flow.ast.Init::initAllStatics, silver.compiler.definition.flow.ast.Init::init, silver.compiler.definition.flow.ast.Init::postInit},
		{silver.compiler.definition.flow.env.Init::initAllStatics, silver.compiler.definition.flow.env.Init::init, silver.compiler.definition.flow.env.Init::postInit},
		{silver.compiler.definition.flow.driver.Init::initAllStatics, silver.compiler.definition.flow.driver.Init::init, silver.compiler.definition.flow.driver.Init::postInit},
		{silver.compiler.definition.flow.syntax.Init::initAllStatics, silver.compiler.definition.flow.syntax.Init::init, silver.compiler.definition.flow.syntax.Init::postInit},
		{silver.compiler.analysis.typechecking.core.Init::initAllStatics, silver.compiler.analysis.typechecking.core.Init::init, silver.compiler.analysis.typechecking.core.Init::postInit},
		{silver.compiler.analysis.uniqueness.Init::initAllStatics, silver.compiler.analysis.uniqueness.Init::init, silver.compiler.analysis.uniqueness.Init::postInit},
		{silver.compiler.analysis.warnings.flow.Init::initAllStatics, silver.compiler.analysis.warnings.flow.Init::init, silver.compiler.analysis.warnings.flow.Init::postInit},
		{silver.compiler.analysis.warnings.exporting.Init::initAllStatics, silver.compiler.analysis.warnings.exporting.Init::init, silver.compiler.analysis.warnings.exporting.Init::postInit},
		{silver.compiler.translation.java.Init::initAllStatics, silver.compiler.translation.java.Init::init, silver.compiler.translation.java.Init::postInit},
		{silver.compiler.translation.java.core.Init::initAllStatics, silver.compiler.translation.java.core.Init::init, silver.compiler.translation.java.core.Init::postInit},
		{silver.compiler.translation.java.driver.Init::initAllStatics, silver.compiler.translation.java.driver.Init::init, silver.compiler.translation.java.driver.Init::postInit},
		{silver.compiler.translation.java.type.Init::initAllStatics, silver.compiler.translation.java.type.Init::init, silver.compiler.translation.java.type.Init::postInit},
		{silver.compiler.langserver.Init::initAllStatics, silver.compiler.langserver.Init::init, silver.compiler.langserver.Init::postInit},
		{silver.compiler.refactor.Init::initAllStatics, silver.compiler.refactor.Init::init, silver.compiler.refactor.Init::postInit},
		{silver.compiler.driver.util.Init::initAllStatics, silver.compiler.driver.util.Init::init, silver.compiler.driver.util.Init::postInit},
		{silver.compiler.driver.Init::initAllStatics, silver.compiler.driver.Init::init, silver.compiler.driver.Init::postInit},
		{silver.compiler.metatranslation.Init::initAllStatics, silver.compiler.metatranslation.Init::init, silver.compiler.metatranslation.Init::postInit},
		{silver.compiler.definition.concrete_syntax.Init::initAllStatics, silver.compiler.definition.concrete_syntax.Init::init, silver.compiler.definition.concrete_syntax.Init::postInit},
		{silver.compiler.definition.concrete_syntax.ast.Init::initAllStatics, silver.compiler.definition.concrete_syntax.ast.Init::init, silver.compiler.definition.concrete_syntax.ast.Init::postInit},
		{silver.compiler.definition.concrete_syntax.copper.Init::initAllStatics, silver.compiler.definition.concrete_syntax.copper.Init::init, silver.compiler.definition.concrete_syntax.copper.Init::postInit},
		{silver.compiler.modification.collection.Init::initAllStatics, silver.compiler.modification.collection.Init::init, silver.compiler.modification.collection.Init::postInit},
		{silver.compiler.modification.collection.java.Init::initAllStatics, silver.compiler.modification.collection.java.Init::init, silver.compiler.modification.collection.java.Init::postInit},
		{silver.compiler.modification.concisefunctions.Init::initAllStatics, silver.compiler.modification.concisefunctions.Init::init, silver.compiler.modification.concisefunctions.Init::postInit},
		{silver.compiler.modification.concisefunctions.java.Init::initAllStatics, silver.compiler.modification.concisefunctions.java.Init::init, silver.compiler.modification.concisefunctions.java.Init::postInit},
		{silver.compiler.modification.copper.Init::initAllStatics, silver.compiler.modification.copper.Init::init, silver.compiler.modification.copper.Init::postInit},
		{silver.compiler.modification.copper_mda.Init::initAllStatics, silver.compiler.modification.copper_mda.Init::init, silver.compiler.modification.copper_mda.Init::postInit},
		{silver.compiler.modification.defaultattr.Init::initAllStatics, silver.compiler.modification.defaultattr.Init::init, silver.compiler.modification.defaultattr.Init::postInit},
		{silver.compiler.modification.ffi.Init::initAllStatics, silver.compiler.modification.ffi.Init::init, silver.compiler.modification.ffi.Init::postInit},
		{silver.compiler.modification.lambda_fn.Init::initAllStatics, silver.compiler.modification.lambda_fn.Init::init, silver.compiler.modification.lambda_fn.Init::postInit},
		{silver.compiler.modification.let_fix.Init::initAllStatics, silver.compiler.modification.let_fix.Init::init, silver.compiler.modification.let_fix.Init::postInit},
		{silver.compiler.modification.list.Init::initAllStatics, silver.compiler.modification.list.Init::init, silver.compiler.modification.list.Init::postInit},
		{silver.compiler.modification.list.java.Init::initAllStatics, silver.compiler.modification.list.java.Init::init, silver.compiler.modification.list.java.Init::postInit},
		{silver.compiler.modification.primitivepattern.Init::initAllStatics, silver.compiler.modification.primitivepattern.Init::init, silver.compiler.modification.primitivepattern.Init::postInit},
		{silver.compiler.extension.autoattr.Init::initAllStatics, silver.compiler.extension.autoattr.Init::init, silver.compiler.extension.autoattr.Init::postInit},
		{silver.compiler.extension.autoattr.convenience.Init::initAllStatics, silver.compiler.extension.autoattr.convenience.Init::init, silver.compiler.extension.autoattr.convenience.Init::postInit},
		{silver.compiler.extension.nanopass.Init::initAllStatics, silver.compiler.extension.nanopass.Init::init, silver.compiler.extension.nanopass.Init::postInit},
		{silver.compiler.extension.patternmatching.Init::initAllStatics, silver.compiler.extension.patternmatching.Init::init, silver.compiler.extension.patternmatching.Init::postInit},
		{silver.compiler.extension.tuple.Init::initAllStatics, silver.compiler.extension.tuple.Init::init, silver.compiler.extension.tuple.Init::postInit},
		{silver.compiler.extension.data.Init::initAllStatics, silver.compiler.extension.data.Init::init, silver.compiler.extension.data.Init::postInit},
		{silver.compiler.extension.convenienceaspects.Init::initAllStatics, silver.compiler.extension.convenienceaspects.Init::init, silver.compiler.extension.convenienceaspects.Init::postInit},
		{silver.compiler.extension.deriving.Init::initAllStatics, silver.compiler.extension.deriving.Init::init, silver.compiler.extension.deriving.Init::postInit},
		{silver.compiler.extension.treegen.Init::initAllStatics, silver.compiler.extension.treegen.Init::init, silver.compiler.extension.treegen.Init::postInit},
		{silver.compiler.extension.convenience.Init::initAllStatics, silver.compiler.extension.convenience.Init::init, silver.compiler.extension.convenience.Init::postInit},
		{silver.compiler.extension.strategyattr.Init::initAllStatics, silver.compiler.extension.strategyattr.Init::init, silver.compiler.extension.strategyattr.Init::postInit},
		{silver.compiler.extension.strategyattr.construction.Init::initAllStatics, silver.compiler.extension.strategyattr.construction.Init::init, silver.compiler.extension.strategyattr.construction.Init::postInit},
		{silver.compiler.extension.rewriting.Init::initAllStatics, silver.compiler.extension.rewriting.Init::init, silver.compiler.extension.rewriting.Init::postInit},
		{silver.compiler.extension.do_notation.Init::initAllStatics, silver.compiler.extension.do_notation.Init::init, silver.compiler.extension.do_notation.Init::postInit},
		{silver.compiler.extension.implicit_monads.Init::initAllStatics, silver.compiler.extension.implicit_monads.Init::init, silver.compiler.extension.implicit_monads.Init::postInit},
		{silver.compiler.extension.doc.core.doclang.Init::initAllStatics, silver.compiler.extension.doc.core.doclang.Init::init, silver.compiler.extension.doc.core.doclang.Init::postInit},
		{silver.compiler.extension.doc.core.Init::initAllStatics, silver.compiler.extension.doc.core.Init::init, silver.compiler.extension.doc.core.Init::postInit},
	};
	// ---- end of the grammars ----

	/** The parser of the source language: (text, file name) to ParseResult of File. */
	static NodeFactory<silver.core.NParseResult> parser() {
		// The parse production's factory, handed to the cmdLineRun entry in run and to the
		// code-prober entry alike.
		return silver.compiler.definition.core.Pparse.factory;
	}

	/**
	 * Read and written only under the class lock that init holds.
	 */
	private static boolean initialized = false;

	/** Runs the phases of the grammars: all first phases, then all second, then all third. */
	public static synchronized void init() {
		// A thread that calls during setup waits on the lock and then returns here, after all
		// phases have run.
		if (initialized) return;
		// Set before the phases run, so a phase that calls init again on the same thread (the lock
		// is reentrant) returns at once instead of rerunning them.
		initialized = true;
		// Phase-major order: every grammar's first phase runs before any second phase, so each
		// grammar's statics exist before any grammar's init or postInit runs; within a phase,
		// grammars go in array order.
		for (int phase = 0; phase < 3; phase++) {
			// Indexes 0, 1 and 2 of each row are initAllStatics, init and postInit.
			for (final Runnable[] grammar : GRAMMARS) grammar[phase].run();
		}
	}

	/** Compiles as the command line asks, and yields the exit code. */
	public static int run(final String[] args) {
		// The IO's value is cast to Integer and unboxed as the exit code.
		return ((Integer) perform(args, argv -> silver.compiler.driver.PcmdLineRun.invoke(new OriginContext((Node) null, null), argv, parser()))).intValue();
	}

	/**
	 * Sets up the grammars, hands the entry the arguments as a list, runs the IO it returns and
	 * yields its value. Evaluation recurses deeply (lazy lists, chains of IO), so it runs on a
	 * thread with a large stack.
	 */
	static Object perform(final String[] args, final java.util.function.Function<ConsCell, silver.core.NIO> entry) {
		// Cheap after the first call, since init returns at once.
		init();
		// Empty args leave the empty list.
		ConsCell argList = ConsCell.nil;
		// Built back to front so the list keeps the array's order: for args {"a", "b"}, i=1 gives
		// ["b"], then i=0 gives ["a", "b"], each wrapped in a new StringCatter.
		for (int i = args.length - 1; i >= 0; i--) argList = new ConsCell(new StringCatter(args[i]), argList);
		// A final copy, since the thread's lambda may capture only effectively final locals.
		final ConsCell argv = argList;
		// One-slot holder the thread writes its value or its throwable into; join makes that write
		// visible here.
		final Object[] result = new Object[1];
		// No thread group is given; the last argument asks for a stack of 2^30 bytes (1 GiB),
		// which the JVM may treat as a hint.
		final Thread t = new Thread(null, () -> {
			try {
				// NIO.run performs the IO chain; demand then forces the value, which may still be
				// a thunk, on this thread so its deep recursion also uses the large stack.
				result[0] = Util.demand(silver.core.NIO.run(entry.apply(argv)));
			} catch (final Throwable e) {
				// Any throwable, Errors such as StackOverflowError included, is kept rather than
				// lost with the thread.
				result[0] = e;
			}
		}, "main", 1L << 30);
		t.start();
		try {
			// The calling thread blocks until the worker ends, so perform returns only after the
			// whole run.
			t.join();
		} catch (final InterruptedException e) {
			// An interrupt while waiting is rethrown unchecked; the worker thread is not
			// interrupted and keeps running.
			throw new IllegalStateException(e);
		}
		// Unchecked exceptions are rethrown on the calling thread, so callers see the entry's
		// failure as if it ran there.
		if (result[0] instanceof RuntimeException) throw (RuntimeException) result[0];
		// Errors likewise, keeping their type.
		if (result[0] instanceof Error) throw (Error) result[0];
		// Otherwise the forced value of the IO.
		return result[0];
	}

	/**
	 * The exit status is whatever run yields; an exception from run propagates out of main before
	 * System.exit is reached.
	 */
	public static void main(final String[] args) {
		// Exits the JVM even if other non-daemon threads remain.
		System.exit(run(args));
	}
}
