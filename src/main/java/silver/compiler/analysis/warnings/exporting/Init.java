package silver.compiler.analysis.warnings.exporting;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

/**
 * Start-up wiring of grammar silver:compiler:analysis:warnings:exporting: attribute slots, production equations and RTTI registration.
 */
public class Init {
	public static int count_local__ON__silver_compiler_analysis_warnings_exporting_dumpExportGraphAction = 0;
	public static void initAllStatics() {
		if (initAllStatics_done) return;
		initAllStatics_done = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
	}
	public static void init() {
		if (init_done) return;
		init_done = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.driver.util.Init.init();
		PdumpExportGraphAction.initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if (postInit_done) return;
		postInit_done = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		RTTIManager.registerProduction(PdumpExportGraphAction.prodleton);
	}
	private static void setupInheritedAttributes() {
	}
	static final DecoratedNode context = TopNode.singleton;
	private static boolean initAllStatics_done = false;
	private static boolean init_done = false;
	private static boolean postInit_done = false;
}
