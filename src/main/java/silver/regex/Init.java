/*
 * Runs each of the grammar's three phases once, running silver.core's phase first: init sets up
 * Pempty's attribute definitions and postInit registers its prodleton.
 */
package silver.regex;

import common.RTTIManager;

/** Grammar silver:regex: regular expressions. */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static int count_inh__ON__Regex = 0;
	public static int count_syn__ON__Regex = 0;

	public static void initAllStatics() {
		// Because the flag is set first, a repeated call returns at once.
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		silver.core.Init.init();
		Pempty.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		RTTIManager.registerProduction(Pempty.prodleton);
	}
}
