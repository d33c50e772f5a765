/*
 * Runs this grammar's three start-up phases, each guarded by its own static flag so that repeat
 * calls return at once, and each first calls silver.core's matching phase. init installs
 * PcompileParserBean's attribute equations and postInit registers its prodleton with RTTIManager.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.*;

/** Start-up of grammar silver:compiler:definition:concrete_syntax:copper: slots, equations, registrations. */
public class Init {
	private static boolean preInit = false, init = false, postInit = false;
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
	}
	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		RTTIManager.registerProduction(PcompileParserBean.prodleton);
	}
	private static void setupInheritedAttributes() {
	}
	private static void initProductionAttributeDefinitions() {
		PcompileParserBean.initProductionAttributeDefinitions();
	}
}
