/*
 * Runs start-up for this grammar in three phases, each forwarding to the same phase of the core,
 * definition-core and Java-translation grammars. This grammar adds no attributes or equations of
 * its own, since both private hooks are empty.
 */
package silver.compiler.modification.ffi;

import common.*;

/** Start-up of grammar silver:compiler:modification:ffi: slots, equations, registrations. */
public class Init {
	/**
	 * Each flag is set before its phase does any work, so a repeated or re-entrant call returns at
	 * once.
	 */
	private static boolean preInit = false, init = false, postInit = false;
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
	}
	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.translation.java.core.Init.init();
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
	}
	private static void setupInheritedAttributes() {
	}
	private static void initProductionAttributeDefinitions() {
	}
}
