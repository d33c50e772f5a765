/*
 * Starts up the let_fix grammar in three phases, each guarded by its own flag so that repeated
 * calls do nothing. initAllStatics and postInit cascade to the grammars this one depends on. init
 * sets up inherited attributes, initializes those same grammars, and then installs this grammar's
 * three production equation sets. postInit finally registers the AssignExpr nonterminal, its three
 * productions and two terminals with RTTIManager.
 */
package silver.compiler.modification.let_fix;

import common.*;

/** Start-up of grammar silver:compiler:modification:let_fix: slots, equations, registrations. */
public class Init {
	private static boolean preInit = false, init = false, postInit = false;
	public static int count_inh__ON__AssignExpr = 0;
	public static int count_syn__ON__AssignExpr = 0;
	public static void initAllStatics() {
		// The flag is set before the dependency calls, so a cyclic call back into this method
		// returns at once instead of recursing.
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
		// As in the other phases, the guard is raised first so that re-entry through a dependency
		// stops here.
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
		// Registration happens last, after every dependency's postInit has returned.
		RTTIManager.registerNonterminal(NAssignExpr.nonterminalton);
		RTTIManager.registerProduction(Pletp_c.prodleton);
		RTTIManager.registerProduction(PassignListSingle.prodleton);
		RTTIManager.registerProduction(PassignExpr.prodleton);
		RTTIManager.registerTerminal(TLet_kwd.terminalton);
		RTTIManager.registerTerminal(TIn_kwd.terminalton);
	}
	private static void setupInheritedAttributes() {
	}
	private static void initProductionAttributeDefinitions() {
		Pletp_c.initProductionAttributeDefinitions();
		PassignListSingle.initProductionAttributeDefinitions();
		PassignExpr.initProductionAttributeDefinitions();
	}
}
