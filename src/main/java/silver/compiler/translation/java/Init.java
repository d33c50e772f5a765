/*
 * Bundles the core, driver and type parts of the Java translation. Each phase is guarded by its
 * own flag, which is set before delegating so a repeated call returns at once, and forwards to the
 * same phase of those three grammars in that fixed order.
 */
package silver.compiler.translation.java;

import common.ConsCell;
import common.DecoratedNode;
import common.RTTIManager;
import common.StringCatter;
import common.Util;

/**
 * Registers the Java translation grammar: the grammars that make it up.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) {
			return;
		}
		preInit = true;
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.compiler.translation.java.driver.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
	}

	public static void init() {
		if(init) {
			return;
		}
		init = true;
		silver.compiler.translation.java.core.Init.init();
		silver.compiler.translation.java.driver.Init.init();
		silver.compiler.translation.java.type.Init.init();
	}

	/**
	 * This postInit registers nothing itself; all registration happens in the three grammars it
	 * calls.
	 */
	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;
		silver.compiler.translation.java.core.Init.postInit();
		silver.compiler.translation.java.driver.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
	}

}
