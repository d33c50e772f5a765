/*
 * Runs the three start-up phases for a grammar with no declarations of its own by handing each
 * phase to the autoattr grammar's matching phase.
 */
package silver.compiler.extension.autoattr.convenience;

/** Grammar silver:compiler:extension:autoattr:convenience: no files of its own; it builds on autoattr. */
public class Init {
	/**
	 * Each flag is set before delegating, so repeated or reentrant calls return at once.
	 */
	private static boolean preInit = false, init = false, postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.extension.autoattr.Init.initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		silver.compiler.extension.autoattr.Init.init();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.extension.autoattr.Init.postInit();
	}
}
