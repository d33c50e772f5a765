/*
 * Sets up grammar silver:compiler:extension:strategyattr:construction in three idempotent phases,
 * each running the same phase of strategyattr and metatranslation first. init installs the
 * quoteStrategyExpr production's attribute definitions. postInit registers that production and the
 * SilverStrategyExpr_t terminal with the runtime.
 */
package silver.compiler.extension.strategyattr.construction;

import common.RTTIManager;

/** Initialization of grammar silver:compiler:extension:strategyattr:construction. */
public class Init {
	/**
	 * Each flag is set before the dependencies run, so a cycle that calls back into this phase
	 * returns at once.
	 */
	private static boolean preInit = false, init = false, postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.extension.strategyattr.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		silver.compiler.extension.strategyattr.Init.init();
		silver.compiler.metatranslation.Init.init();
		PquoteStrategyExpr.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.extension.strategyattr.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		RTTIManager.registerProduction(PquoteStrategyExpr.prodleton);
		RTTIManager.registerTerminal(TSilverStrategyExpr_t.terminalton);
	}

	/**
	 * quoteStrategyExpr declares no local attributes, so the count stays 0.
	 */
	public static int count_local__ON__silver_compiler_extension_strategyattr_construction_quoteStrategyExpr = 0;
}
