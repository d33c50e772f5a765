package silver.compiler;

import common.Node;
import common.OriginContext;

/**
 * The start of a code-prober run (silver:compiler:driver:codeProberRun), doing the host's part: the
 * arguments are the compiler's, then the probed file. It compiles through Main's init chain and
 * parser and marks the probed file's trees as in the main file; a run error exits with its code.
 */
public final class CodeProber {
	private CodeProber() {}

	/** The compilation, with the probed file's trees marked as in the main file. */
	public static silver.compiler.driver.util.NCompilation run(final String[] args) {
		// Uses the same argument handling, big-stack thread and parser as the command line;
		// perform yields Object, hence the cast.
		return (silver.compiler.driver.util.NCompilation) Main.perform(args, argv -> silver.compiler.driver.PcodeProberRun.invoke(new OriginContext((Node) null, null), argv, Main.parser()));
	}

	/** Prints the file name of each tree marked as in the main file. */
	public static void main(final String[] args) {
		run(args);
		// The set of marked trees is filled during the run, so run must come first.
		for (final Object tree : silver.core.PsetTreeIsInMainFile.treesInMainFile()) {
			final silver.core.NMaybe location = silver.core.PgetParsedOriginLocation.invoke(new OriginContext((Node) null, null), tree);
			System.out.println((Object) ((silver.core.NLocation) location.synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location));
		}
		// Exits explicitly, ending the JVM even if other threads are still running.
		System.exit(0);
	}
}
