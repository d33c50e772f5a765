/*
 * Initializes the tuple grammar in three phases, each guarded by its own flag, so repeated calls
 * from other grammars run it once. Every phase first drives the same phase of the core,
 * definition-core and type grammars. init installs the attribute definitions for select and
 * tupleType after its dependencies. postInit registers both productions with RTTIManager.
 */
package silver.compiler.extension.tuple;

import common.RTTIManager;

/** Initialization of grammar silver:compiler:extension:tuple. */
public class Init {
	private static boolean preInit = false, init = false, postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
	}
	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.Init.init();
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		RTTIManager.registerProduction(Pselect.prodleton);
		RTTIManager.registerProduction(PtupleType.prodleton);

	}

	public static int count_local__ON__silver_compiler_extension_tuple_tupleType = 0;


	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
		Pselect.initProductionAttributeDefinitions();
		PtupleType.initProductionAttributeDefinitions();
	}
}
