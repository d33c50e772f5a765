/*
 * Hooks the refactor grammar into the runtime in three phases that callers run in order:
 * initAllStatics, then init, then postInit. Each phase sets its own flag before doing anything
 * else, so a repeated or re-entrant call returns at once. It then runs the same phase in the core,
 * definition-core and driver-util grammars. The transformedFiles slot is fixed when the class
 * loads; init names it and installs its equations, and postInit registers it with RTTIManager
 * along with the doRefactor production.
 */
package silver.compiler.refactor;

import common.ConsCell;
import common.DecoratedNode;
import common.RTTIManager;
import common.StringCatter;
import common.Util;

/**
 * Registers the refactoring grammar: the rewritten source files of each grammar and the action writing them.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static int count_local__ON__silver_compiler_refactor_doRefactor = 0;
	/**
	 * The post-increment gives this field the RootSpec counter's current value and then advances
	 * the counter, so each attribute claimed this way gets its own slot on RootSpec.
	 */
	public static final int silver_compiler_refactor_transformedFiles__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;

	public static void initAllStatics() {
		if(preInit) {
			return;
		}
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
	}

	public static void init() {
		if(init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.driver.util.Init.init();
		// Runs only after every dependency's init has returned.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		RTTIManager.registerProduction(PdoRefactor.prodleton);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:refactor:transformedFiles", false, silver_compiler_refactor_transformedFiles__ON__silver_compiler_driver_util_RootSpec);
	}

	private static void setupInheritedAttributes() {
		silver.compiler.driver.util.NRootSpec.occurs_syn[silver_compiler_refactor_transformedFiles__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:refactor:transformedFiles";
	}

	private static void initProductionAttributeDefinitions() {
		// Grammars read from interfaces or that failed to parse have no sources to rewrite.
		silver.compiler.driver.util.PinterfaceRootSpec.synthesizedAttributes[silver_compiler_refactor_transformedFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[silver_compiler_refactor_transformedFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		PdoRefactor.initProductionAttributeDefinitions();
	}

}
