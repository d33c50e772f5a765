/*
 * Starts grammar copper_mda in three guarded phases, each of which first runs the same phase for
 * the thirteen grammars it depends on. The static int fields allocate attribute slot numbers on
 * the MdaSpec nonterminal and local slot numbers on the runMdaAction production. init writes
 * attribute names into those slots and installs equations, and postInit registers the nonterminal,
 * production and occurrences using the same numbers. The slot constants are shared by every class
 * that indexes these arrays.
 */
package silver.compiler.modification.copper_mda;

import common.*;

/** Start-up of grammar silver:compiler:modification:copper_mda: slots, equations, registrations. */
public class Init {
	/**
	 * One flag per phase; each is set before the phase does any work, so a re-entrant call during
	 * that work returns at once and each phase body runs at most once.
	 */
	private static boolean preInit = false, init = false, postInit = false;
	/**
	 * Running counters: each slot constant below takes the current value and increments it, so
	 * each counter ends equal to the number of slots of its kind.
	 */
	public static int count_inh__ON__MdaSpec = 0;
	public static int count_syn__ON__MdaSpec = 0;
	public static int count_local__ON__silver_compiler_modification_copper_mda_runMdaAction = 0;
	/**
	 * Values follow declaration order: cstAst is synthesized slot 0, compiledGrammars inherited
	 * slot 0, fullName synthesized slot 1, and the five locals take 0 through 4; reordering these
	 * lines renumbers the slots.
	 */
	public static final int silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_modification_copper_mda_MdaSpec = Init.count_syn__ON__MdaSpec++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_mda_MdaSpec = Init.count_inh__ON__MdaSpec++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec = Init.count_syn__ON__MdaSpec++;
	public static final int silver_compiler_modification_copper_mda_BuildProcess_sv_25_8_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction = Init.count_local__ON__silver_compiler_modification_copper_mda_runMdaAction++;
	public static final int silver_compiler_modification_copper_mda_BuildProcess_sv_26_8_outDir__ON__silver_compiler_modification_copper_mda_runMdaAction = Init.count_local__ON__silver_compiler_modification_copper_mda_runMdaAction++;
	public static final int silver_compiler_modification_copper_mda_BuildProcess_sv_27_8_parserName__ON__silver_compiler_modification_copper_mda_runMdaAction = Init.count_local__ON__silver_compiler_modification_copper_mda_runMdaAction++;
	public static final int silver_compiler_modification_copper_mda_BuildProcess_sv_28_8_dumpFile__ON__silver_compiler_modification_copper_mda_runMdaAction = Init.count_local__ON__silver_compiler_modification_copper_mda_runMdaAction++;
	public static final int silver_compiler_modification_copper_mda_BuildProcess_sv_30_21_buildGrammar__ON__silver_compiler_modification_copper_mda_runMdaAction = Init.count_local__ON__silver_compiler_modification_copper_mda_runMdaAction++;
	/**
	 * Only forwards to dependencies; this grammar's own slot constants are set by class
	 * initialization, which calling this method triggers.
	 */
	public static void initAllStatics() {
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
		silver.compiler.driver.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
		silver.compiler.modification.copper.Init.initAllStatics();
	}
	/**
	 * Names go into the slot arrays before any dependency's init is called, and production
	 * equations are installed last, after every dependency's init call.
	 */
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
		silver.compiler.driver.Init.init();
		silver.util.cmdargs.Init.init();
		silver.compiler.definition.concrete_syntax.Init.init();
		silver.compiler.definition.concrete_syntax.ast.Init.init();
		silver.compiler.modification.copper.Init.init();
		initProductionAttributeDefinitions();
	}
	/**
	 * Registration comes after every dependency's postInit call, so those grammars register first.
	 */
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
		silver.compiler.driver.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		silver.compiler.definition.concrete_syntax.Init.postInit();
		silver.compiler.definition.concrete_syntax.ast.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		RTTIManager.registerNonterminal(NMdaSpec.nonterminalton);
		RTTIManager.registerProduction(PrunMdaAction.prodleton);
		// The boolean is true only for compiledGrammars, the one attribute counted as inherited;
		// cstAst and fullName are synthesized and pass false.
		RTTIManager.registerOccurs("silver:compiler:modification:copper_mda:MdaSpec", "silver:compiler:definition:concrete_syntax:cstAst", false, silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_modification_copper_mda_MdaSpec);
		RTTIManager.registerOccurs("silver:compiler:modification:copper_mda:MdaSpec", "silver:compiler:definition:env:compiledGrammars", true, silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_mda_MdaSpec);
		RTTIManager.registerOccurs("silver:compiler:modification:copper_mda:MdaSpec", "silver:compiler:definition:env:fullName", false, silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec);
	}
	/**
	 * Fills inherited, synthesized and local name slots alike, each at the index allocated for it
	 * above.
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.modification.copper_mda.NMdaSpec.occurs_syn[silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_modification_copper_mda_MdaSpec] = "silver:compiler:definition:concrete_syntax:cstAst";
		silver.compiler.modification.copper_mda.NMdaSpec.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_mda_MdaSpec] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper_mda.NMdaSpec.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec] = "silver:compiler:definition:env:fullName";
		silver.compiler.modification.copper_mda.PrunMdaAction.occurs_local[silver_compiler_modification_copper_mda_BuildProcess_sv_25_8_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction] = "silver:compiler:modification:copper_mda:runMdaAction:local:silver:compiler:modification:copper_mda:BuildProcess_sv:25:8:specCstAst";
		silver.compiler.modification.copper_mda.PrunMdaAction.occurs_local[silver_compiler_modification_copper_mda_BuildProcess_sv_26_8_outDir__ON__silver_compiler_modification_copper_mda_runMdaAction] = "silver:compiler:modification:copper_mda:runMdaAction:local:silver:compiler:modification:copper_mda:BuildProcess_sv:26:8:outDir";
		silver.compiler.modification.copper_mda.PrunMdaAction.occurs_local[silver_compiler_modification_copper_mda_BuildProcess_sv_27_8_parserName__ON__silver_compiler_modification_copper_mda_runMdaAction] = "silver:compiler:modification:copper_mda:runMdaAction:local:silver:compiler:modification:copper_mda:BuildProcess_sv:27:8:parserName";
		silver.compiler.modification.copper_mda.PrunMdaAction.occurs_local[silver_compiler_modification_copper_mda_BuildProcess_sv_28_8_dumpFile__ON__silver_compiler_modification_copper_mda_runMdaAction] = "silver:compiler:modification:copper_mda:runMdaAction:local:silver:compiler:modification:copper_mda:BuildProcess_sv:28:8:dumpFile";
		silver.compiler.modification.copper_mda.PrunMdaAction.occurs_local[silver_compiler_modification_copper_mda_BuildProcess_sv_30_21_buildGrammar__ON__silver_compiler_modification_copper_mda_runMdaAction] = "silver:compiler:modification:copper_mda:runMdaAction:local:silver:compiler:modification:copper_mda:BuildProcess_sv:30:21:buildGrammar";
		// Only the specCstAst local gets a row of inherited-attribute thunks, sized for the
		// SyntaxRoot nonterminal, and is marked decorable; the other four locals are not touched
		// here.
		PrunMdaAction.localInheritedAttributes[silver_compiler_modification_copper_mda_BuildProcess_sv_25_8_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.num_inh_attrs];
		PrunMdaAction.localDecorable[silver_compiler_modification_copper_mda_BuildProcess_sv_25_8_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction] = true;
	}
	/**
	 * Installs the equations of runMdaAction, the one production this grammar registers.
	 */
	private static void initProductionAttributeDefinitions() {
		PrunMdaAction.initProductionAttributeDefinitions();
	}
}
