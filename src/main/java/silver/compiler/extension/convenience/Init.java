/*
 * Starts up the convenience grammar in three phases, each guarded by its own flag and each running
 * the core grammars' same phase first.
 */
package silver.compiler.extension.convenience;

import common.RTTIManager;

/** Initialization of grammar silver:compiler:extension:convenience. */
public class Init {
	private static boolean preInit = false, init = false, postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		// Installs the production's attribute equations after the grammars they refer to have run
		// their own init.
		PshortForwardProductionDecl.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		// Registers the production's prodleton with the runtime type registry.
		RTTIManager.registerProduction(PshortForwardProductionDecl.prodleton);
	}
}
