/*
 * Registers this grammar's two synthesized attributes on InterfaceItem and its sharedRefs
 * production with the runtime. Three phases each run at most once, guarded by flags.
 * initAllStatics and postInit run the same phase of core, env and driver.util first. init names
 * the attribute slots before the dependencies' init and installs production equations after it.
 * The slot indices are fixed when this class loads, by bumping driver.util's InterfaceItem
 * synthesized counter.
 */
package silver.compiler.analysis.uniqueness;

import common.*;

public class Init {
	/**
	 * One flag per phase, so repeated calls from several grammars that depend on this one do
	 * nothing after the first.
	 */
	private static boolean preInit = false, init = false, postInit = false;
	public static int count_local__ON__silver_compiler_analysis_uniqueness_sharedRefs = 0;
	/**
	 * The post-increment reserves a distinct slot in InterfaceItem's synthesized tables; which
	 * number it gets depends on the order in which classes load.
	 */
	public static final int silver_compiler_analysis_uniqueness_hasSharedRefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_analysis_uniqueness_sharedRefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// Fills this grammar's entries of NInterfaceItem.occurs_syn before any dependency's init
		// runs.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.driver.util.Init.init();
		// Production equations go in only after all three dependencies have finished their init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.driver.util.Init.postInit();

		// RTTI registration is left to postInit, after every init phase, so the production and
		// both occurrences are known by name and slot.
		RTTIManager.registerProduction(PsharedRefs.prodleton);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:analysis:uniqueness:hasSharedRefs", false, silver_compiler_analysis_uniqueness_hasSharedRefs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:analysis:uniqueness:sharedRefs", false, silver_compiler_analysis_uniqueness_sharedRefs__ON__silver_compiler_driver_util_InterfaceItem);
	}

	private static void setupInheritedAttributes() {
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_analysis_uniqueness_hasSharedRefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:analysis:uniqueness:hasSharedRefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_analysis_uniqueness_sharedRefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:analysis:uniqueness:sharedRefs";

	}

	private static void initProductionAttributeDefinitions() {
		PsharedRefs.initProductionAttributeDefinitions();

	}
}
