/*
 * Runs the cmdargs grammar's start-up in three phases, each guarded by its own flag so that a
 * second call returns at once. initAllStatics only triggers silver.core's; init names the cmdError
 * attribute slot and installs each production's attribute definitions; postInit registers the five
 * productions and the cmdError occurrence with RTTIManager. The attribute slot index is fixed
 * during class initialization and shared by the occurs table, the production definitions and the
 * registration.
 */
package silver.util.cmdargs;

import common.RTTIManager;

/** Grammar silver:util:cmdargs: command-line flags and their interpretation. */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static int count_inh__ON__CmdArgs = 0;
	public static int count_syn__ON__CmdArgs = 0;
	public static int count_inh__ON__Flag = 0;
	public static int count_syn__ON__Flag = 0;
	public static int count_inh__ON__FlagSpec = 0;
	public static int count_syn__ON__FlagSpec = 0;
	/**
	 * Static fields initialize in textual order, so this field takes the counter's current value 0
	 * and leaves count_syn__ON__CmdArgs at 1.
	 */
	public static final int silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs = count_syn__ON__CmdArgs++;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		NCmdArgs.occurs_syn[silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs] = "silver:util:cmdargs:cmdError";
		silver.core.Init.init();
		PendCmdArgs.initProductionAttributeDefinitions();
		PerrorCmdArgs.initProductionAttributeDefinitions();
		Pflag.initProductionAttributeDefinitions();
		Poption.initProductionAttributeDefinitions();
		PflagSpec.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		RTTIManager.registerProduction(PendCmdArgs.prodleton);
		RTTIManager.registerProduction(PerrorCmdArgs.prodleton);
		RTTIManager.registerProduction(Pflag.prodleton);
		RTTIManager.registerProduction(Poption.prodleton);
		RTTIManager.registerProduction(PflagSpec.prodleton);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:util:cmdargs:cmdError", false, silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs);
	}
}
