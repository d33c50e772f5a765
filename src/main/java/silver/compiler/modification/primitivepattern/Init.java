/*
 * Starts up the primitive-pattern grammar in three phases, each guarded by a static flag set
 * before any work, so repeated or re-entrant calls return at once. initAllStatics, init and
 * postInit each run the matching phase of eight dependency grammars in the same fixed order. init
 * then installs the equations of thirteen productions. postInit, after all dependencies have
 * finished their postInit, registers four nonterminals and then those same thirteen productions
 * with RTTIManager.
 */
package silver.compiler.modification.primitivepattern;

import common.*;

/** Start-up of grammar silver:compiler:modification:primitivepattern: slots, equations, registrations. */
public class Init {
	private static boolean preInit = false, init = false, postInit = false;
	/**
	 * These counters start at 0, and no method in this class changes them.
	 */
	public static int count_inh__ON__PrimPattern = 0;
	public static int count_syn__ON__PrimPattern = 0;
	public static int count_inh__ON__PrimPatterns = 0;
	public static int count_syn__ON__PrimPatterns = 0;
	public static int count_inh__ON__VarBinder = 0;
	public static int count_syn__ON__VarBinder = 0;
	public static int count_inh__ON__VarBinders = 0;
	public static int count_syn__ON__VarBinders = 0;
	/**
	 * One local counter for each of five productions. Each starts at 0 and is left unchanged here.
	 */
	public static int count_local__ON__silver_compiler_modification_primitivepattern_annoPatternConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_inhSubsetPatternConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_instPatternConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_occursPatternConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_typeablePatternConstraintDcl = 0;
	public static void initAllStatics() {
		// Setting the flag before calling dependencies stops a cycle of initAllStatics calls from
		// recursing back into this grammar.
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
		// Runs before any dependency's init, but it is empty here.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.driver.util.Init.init();
		// Runs only after all eight dependency inits have returned.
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
		// The four nonterminals are registered before any production, and everything is registered
		// only in this last phase.
		RTTIManager.registerNonterminal(NPrimPattern.nonterminalton);
		RTTIManager.registerNonterminal(NPrimPatterns.nonterminalton);
		RTTIManager.registerNonterminal(NVarBinder.nonterminalton);
		RTTIManager.registerNonterminal(NVarBinders.nonterminalton);
		RTTIManager.registerProduction(PannoPatternConstraintDcl.prodleton);
		RTTIManager.registerProduction(PinhSubsetPatternConstraintDcl.prodleton);
		RTTIManager.registerProduction(PinstPatternConstraintDcl.prodleton);
		RTTIManager.registerProduction(PoccursPatternConstraintDcl.prodleton);
		RTTIManager.registerProduction(PtypeablePatternConstraintDcl.prodleton);
		RTTIManager.registerProduction(PmatchPrimitive.prodleton);
		RTTIManager.registerProduction(PonePattern.prodleton);
		RTTIManager.registerProduction(PconsPattern.prodleton);
		RTTIManager.registerProduction(PprodPattern.prodleton);
		RTTIManager.registerProduction(PconsVarBinder.prodleton);
		RTTIManager.registerProduction(PnilVarBinder.prodleton);
		RTTIManager.registerProduction(PvarVarBinder.prodleton);
		RTTIManager.registerProduction(PignoreVarBinder.prodleton);
	}
	private static void setupInheritedAttributes() {
	}
	private static void initProductionAttributeDefinitions() {
		// Calls the same thirteen productions, in the same order, that postInit registers.
		PannoPatternConstraintDcl.initProductionAttributeDefinitions();
		PinhSubsetPatternConstraintDcl.initProductionAttributeDefinitions();
		PinstPatternConstraintDcl.initProductionAttributeDefinitions();
		PoccursPatternConstraintDcl.initProductionAttributeDefinitions();
		PtypeablePatternConstraintDcl.initProductionAttributeDefinitions();
		PmatchPrimitive.initProductionAttributeDefinitions();
		PonePattern.initProductionAttributeDefinitions();
		PconsPattern.initProductionAttributeDefinitions();
		PprodPattern.initProductionAttributeDefinitions();
		PconsVarBinder.initProductionAttributeDefinitions();
		PnilVarBinder.initProductionAttributeDefinitions();
		PvarVarBinder.initProductionAttributeDefinitions();
		PignoreVarBinder.initProductionAttributeDefinitions();
	}
}
