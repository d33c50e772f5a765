/*
 * Starts up the list grammar in three phases, each guarded by its own static flag so that repeated
 * calls return at once. Every phase runs the same phase of the dependency grammars in a fixed
 * order. init then installs the attribute equations of the two list productions, and postInit
 * registers those two productions with RTTIManager after the dependencies have finished their
 * postInit.
 */
package silver.compiler.modification.list;

import common.*;

/** Start-up of grammar silver:compiler:modification:list: slots, equations, registrations. */
public class Init {
	private static boolean preInit = false, init = false, postInit = false;
	public static void initAllStatics() {
		// The flag is set before any dependency is called, so a cycle that leads back into this
		// method returns instead of recursing.
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
	}
	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.driver.util.Init.init();
		// Runs after the dependency grammars' init. PlistCtrType fills its slots at indices read
		// from the Init classes of definition.type and definition.env.
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		// Registration happens only here, after every dependency postInit has run.
		RTTIManager.registerProduction(PlistType.prodleton);
		RTTIManager.registerProduction(PlistCtrType.prodleton);
	}
	private static void setupInheritedAttributes() {
	}
	private static void initProductionAttributeDefinitions() {
		PlistType.initProductionAttributeDefinitions();
		PlistCtrType.initProductionAttributeDefinitions();
	}
}
