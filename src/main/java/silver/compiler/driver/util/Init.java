/*
 * Gives every attribute of this grammar a slot index on its nonterminal, then uses those indices
 * in three phases: name tables, equations and runtime registration. The indices come from static
 * initializers that post-increment per-nonterminal counters, so each is fixed when the class
 * initializes and is the same number in every phase. initAllStatics, init and postInit each guard
 * themselves with a flag and call the same phase of six dependency grammars. init fills the names,
 * lets the dependencies run, then installs defaults, the postOps collection and the per-production
 * equations; postInit registers nonterminals, productions and every attribute occurrence with
 * RTTIManager.
 */
package silver.compiler.driver.util;

import common.ConsCell;
import common.CollectionAttribute;
import common.RTTIManager;
import common.StringCatter;

/**
 * Registers the driver:util grammar with the runtime: its nonterminals (RootSpec, Compilation,
 * InterfaceItem(s), BuildEnv, RunError, DriverAction, Grammars), the attribute slots on them, and
 * its productions. Three guarded phases, each first run on the grammars this one depends on.
 */
public class Init {
	/**
	 * Set to true at the start of initAllStatics, before its dependencies run, so a call that
	 * comes back here through a dependency, or any later call, returns at once instead of
	 * repeating the work.
	 */
	private static boolean preInit = false;
	/**
	 * Guards init the same way; once it is set, a repeated call neither rewrites the name tables
	 * nor installs the equations again.
	 */
	private static boolean init = false;
	/**
	 * Guards postInit; without it a second call would invoke every register method on RTTIManager
	 * a second time.
	 */
	private static boolean postInit = false;

	/**
	 * Per-nonterminal counters of inherited and synthesized slots; they are public and not final,
	 * and each index initializer below reads and raises one of them. They must stay above the
	 * index fields: Java runs static initializers in textual order, so a counter declared after
	 * them would have its = 0 run last and be reset after the indices had been taken.
	 */
	public static int count_inh__ON__RootSpec = 0;
	public static int count_syn__ON__RootSpec = 0;
	public static int count_inh__ON__Compilation = 0;
	public static int count_syn__ON__Compilation = 0;
	public static int count_inh__ON__InterfaceItem = 0;
	public static int count_syn__ON__InterfaceItem = 0;
	public static int count_inh__ON__InterfaceItems = 0;
	public static int count_syn__ON__InterfaceItems = 0;
	public static int count_inh__ON__BuildEnv = 0;
	public static int count_syn__ON__BuildEnv = 0;
	/**
	 * RunError gets no slots in this class, so both of its counters stay at 0 here.
	 */
	public static int count_inh__ON__RunError = 0;
	public static int count_syn__ON__RunError = 0;
	public static int count_inh__ON__DriverAction = 0;
	public static int count_syn__ON__DriverAction = 0;
	public static int count_inh__ON__Grammars = 0;
	public static int count_syn__ON__Grammars = 0;
	/**
	 * Local-attribute counters, one per production; only writeInterface takes a slot below, which
	 * leaves its counter at 1 and every other one here at 0.
	 */
	public static int count_local__ON__silver_compiler_driver_util_allDepsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_compilation = 0;
	public static int count_local__ON__silver_compiler_driver_util_condBuildInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_declaredNameInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_defsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_exportedGrammarsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_grammarSourceInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_interfaceRootSpec = 0;
	public static int count_local__ON__silver_compiler_driver_util_moduleNamesInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_occursDefsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_optionalGrammarsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_packInterfaceItems = 0;
	public static int count_local__ON__silver_compiler_driver_util_writeInterface = 0;
	public static int count_local__ON__silver_compiler_driver_util_grammarRootSpec = 0;
	public static int count_local__ON__silver_compiler_driver_util_errorRootSpec = 0;
	public static int count_local__ON__silver_compiler_driver_util_consGrammars = 0;
	public static int count_local__ON__silver_compiler_driver_util_nilGrammars = 0;
	public static int count_local__ON__silver_compiler_driver_util_consInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_nilInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_driver_util_runError = 0;
	public static int count_local__ON__silver_compiler_driver_util_buildEnv = 0;

	/**
	 * Each initializer takes the counter's current value and then raises it, so the first
	 * synthesized attribute on RootSpec, declaredName, gets slot 0 and the thirteenth,
	 * serInterface, gets 12, leaving count_syn__ON__RootSpec at 13 as far as this class goes.
	 * Reordering these lines renumbers the slots, so other code must refer to these constants and
	 * never to literal numbers.
	 */
	public static final int silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	/**
	 * grammarErrors belongs to the definition core grammar, not env, yet it still takes the next
	 * RootSpec slot, 9: slots are counted per nonterminal, whatever grammar declares the
	 * attribute.
	 */
	public static final int silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	/**
	 * The three driver util attributes on RootSpec, grammarTime, dirtyGrammars and serInterface,
	 * take slots 10, 11 and 12.
	 */
	public static final int silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	public static final int silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
	/**
	 * Inherited slots come from separate counters. The RootSpec and Grammars lines alternate, but
	 * each counter moves only for its own nonterminal, so compiledGrammars, config,
	 * grammarFlowTypes and productionFlowGraphs get 0 to 3 on both, and within this class each
	 * inherited counter ends at 4.
	 */
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars = count_inh__ON__Grammars++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars = count_inh__ON__Grammars++;
	public static final int silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
	public static final int silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars = count_inh__ON__Grammars++;
	public static final int silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
	public static final int silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars = count_inh__ON__Grammars++;
	/**
	 * Compilation has seven synthesized slots, from postOps at 0 through initialChecks at 6.
	 */
	public static final int silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
	public static final int silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
	public static final int silver_compiler_driver_util_reGrammarList__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
	public static final int silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
	public static final int silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
	public static final int silver_compiler_driver_util_initDirtyGrammars__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
	public static final int silver_compiler_driver_util_initialChecks__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
	/**
	 * grammarList also occurs on Compilation, at slot 1, but on Grammars it draws from the
	 * Grammars counter and gets 0; a constant is valid only on the nonterminal named after __ON__.
	 */
	public static final int silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars = count_syn__ON__Grammars++;
	/**
	 * InterfaceItem's synthesized slots run from isEqual at 0 to maybeGrammarSource at 16, a count
	 * of 17, with each list attribute followed by its has flag, for example defs at 1 and hasDefs
	 * at 2.
	 */
	public static final int silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	/**
	 * compareTo sits among the synthesized lines but raises the inherited counter, so it gets
	 * inherited slot 0 and leaves the synthesized numbering alone: defs, the next line, still
	 * takes 1 right after isEqual's 0.
	 */
	public static final int silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem = count_inh__ON__InterfaceItem++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
	/**
	 * InterfaceItems reuses env attribute names with its own numbering: defs is 0 here, 1 on
	 * InterfaceItem and 2 on RootSpec. interfaceErrors comes last at 9, so the count ends at 10.
	 */
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
	/**
	 * run and order take DriverAction slots 0 and 1.
	 */
	public static final int silver_core_run__ON__silver_compiler_driver_util_DriverAction = count_syn__ON__DriverAction++;
	public static final int silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction = count_syn__ON__DriverAction++;
	/**
	 * defaultSilverGen is the only BuildEnv slot, 0.
	 */
	public static final int silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
	/**
	 * The single local slot, on the writeInterface production, is 0; its name is stored in
	 * setupInheritedAttributes and its equation in initProductionAttributeDefinitions.
	 */
	public static final int silver_compiler_driver_util_RootSpec_sv_469_8_srcPath__ON__silver_compiler_driver_util_writeInterface = count_local__ON__silver_compiler_driver_util_writeInterface++;

	/** The extensions of source files of a grammar: plain and literate (Markdown). */
	public static final ConsCell global_allowedSilverFileExtensions = new ConsCell(new StringCatter(".sv"), new ConsCell(new StringCatter(".sv.md"), ConsCell.nil));

	/**
	 * Only calls the same phase on the dependencies, in a fixed order; this grammar's own statics
	 * were already set by the field initializers above when the class initialized.
	 */
	public static void initAllStatics() {
		if(preInit) {
			return;
		}
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
	}

	/**
	 * Runs setupInheritedAttributes before any dependency's init and
	 * initProductionAttributeDefinitions after all of them have returned, so this grammar's name
	 * tables are filled first and its equations last.
	 */
	public static void init() {
		if(init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		// The dependencies run in the same order in all three phases: core, langutil, reflect,
		// cmdargs, definition core, then definition env.
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.reflect.Init.init();
		silver.util.cmdargs.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Unlike init, every dependency's postInit finishes before this grammar registers anything;
	 * then come the eight nonterminals, the nineteen productions and the sixty occurrence entries,
	 * in that order.
	 */
	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.reflect.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		RTTIManager.registerNonterminal(NRootSpec.nonterminalton);
		RTTIManager.registerNonterminal(NCompilation.nonterminalton);
		RTTIManager.registerNonterminal(NInterfaceItem.nonterminalton);
		RTTIManager.registerNonterminal(NInterfaceItems.nonterminalton);
		RTTIManager.registerNonterminal(NBuildEnv.nonterminalton);
		RTTIManager.registerNonterminal(NRunError.nonterminalton);
		RTTIManager.registerNonterminal(NDriverAction.nonterminalton);
		RTTIManager.registerNonterminal(NGrammars.nonterminalton);
		// The nineteen productions are registered in the same order in which
		// initProductionAttributeDefinitions calls their equation setup.
		RTTIManager.registerProduction(PallDepsInterfaceItem.prodleton);
		RTTIManager.registerProduction(PcondBuildInterfaceItem.prodleton);
		RTTIManager.registerProduction(PdeclaredNameInterfaceItem.prodleton);
		RTTIManager.registerProduction(PdefsInterfaceItem.prodleton);
		RTTIManager.registerProduction(PexportedGrammarsInterfaceItem.prodleton);
		RTTIManager.registerProduction(PgrammarSourceInterfaceItem.prodleton);
		RTTIManager.registerProduction(PmoduleNamesInterfaceItem.prodleton);
		RTTIManager.registerProduction(PoccursDefsInterfaceItem.prodleton);
		RTTIManager.registerProduction(PoptionalGrammarsInterfaceItem.prodleton);
		RTTIManager.registerProduction(PconsInterfaceItem.prodleton);
		RTTIManager.registerProduction(PnilInterfaceItem.prodleton);
		RTTIManager.registerProduction(PgrammarRootSpec.prodleton);
		RTTIManager.registerProduction(PerrorRootSpec.prodleton);
		RTTIManager.registerProduction(PinterfaceRootSpec.prodleton);
		RTTIManager.registerProduction(Pcompilation.prodleton);
		RTTIManager.registerProduction(PconsGrammars.prodleton);
		RTTIManager.registerProduction(PnilGrammars.prodleton);
		RTTIManager.registerProduction(PrunError.prodleton);
		RTTIManager.registerProduction(PbuildEnv.prodleton);
		// Each occurrence gives the nonterminal, the full attribute name, whether it is inherited,
		// and its slot. The boolean is true for exactly the nine entries of the five attributes
		// whose slots came from an inherited counter: compiledGrammars, config, grammarFlowTypes,
		// productionFlowGraphs and compareTo. Moving an attribute between kinds means changing its
		// counter and this flag together.
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:declaredName", false, silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:grammarSource", false, silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:defs", false, silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:occursDefs", false, silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:moduleNames", false, silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:allGrammarDependencies", false, silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:exportedGrammars", false, silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:optionalGrammars", false, silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:condBuild", false, silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:core:grammarErrors", false, silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:grammarTime", false, silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:dirtyGrammars", false, silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:serInterface", false, silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec);
		// The four inherited attributes are registered on both RootSpec and Grammars, each with
		// the slot from its own nonterminal's counter; on the two nonterminals these come out
		// equal, 0 to 3.
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:compiledGrammars", true, silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Grammars", "silver:compiler:definition:env:compiledGrammars", true, silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:config", true, silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Grammars", "silver:compiler:definition:env:config", true, silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:grammarFlowTypes", true, silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Grammars", "silver:compiler:definition:env:grammarFlowTypes", true, silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:productionFlowGraphs", true, silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Grammars", "silver:compiler:definition:env:productionFlowGraphs", true, silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars);
		// The Compilation entries cover all seven of its synthesized slots, in slot order.
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:postOps", false, silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:grammarList", false, silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:reGrammarList", false, silver_compiler_driver_util_reGrammarList__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:allGrammars", false, silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:recompiledGrammars", false, silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:initDirtyGrammars", false, silver_compiler_driver_util_initDirtyGrammars__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:initialChecks", false, silver_compiler_driver_util_initialChecks__ON__silver_compiler_driver_util_Compilation);
		RTTIManager.registerOccurs("silver:compiler:driver:util:Grammars", "silver:compiler:driver:util:grammarList", false, silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars);
		// InterfaceItem gets eighteen entries: its seventeen synthesized attributes plus
		// compareTo, the only one flagged true.
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:env:defs", false, silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:hasDefs", false, silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:env:occursDefs", false, silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:hasOccursDefs", false, silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:env:moduleNames", false, silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:hasModuleNames", false, silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:env:allGrammarDependencies", false, silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:hasAllGrammarDependencies", false, silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:env:exportedGrammars", false, silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:hasExportedGrammars", false, silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:env:optionalGrammars", false, silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:hasOptionalGrammars", false, silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:env:condBuild", false, silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:hasCondBuild", false, silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:maybeDeclaredName", false, silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:maybeGrammarSource", false, silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem);
		// InterfaceItems registers ten attributes, including the two maybe attributes and
		// interfaceErrors, but none of the has flags, which occur only on InterfaceItem.
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:definition:env:defs", false, silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:definition:env:occursDefs", false, silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:definition:env:moduleNames", false, silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:definition:env:allGrammarDependencies", false, silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:definition:env:exportedGrammars", false, silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:definition:env:optionalGrammars", false, silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:definition:env:condBuild", false, silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:maybeDeclaredName", false, silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:maybeGrammarSource", false, silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:interfaceErrors", false, silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		// DriverAction and BuildEnv close the list; RunError has no occurrences registered here.
		RTTIManager.registerOccurs("silver:compiler:driver:util:DriverAction", "silver:core:run", false, silver_core_run__ON__silver_compiler_driver_util_DriverAction);
		RTTIManager.registerOccurs("silver:compiler:driver:util:DriverAction", "silver:compiler:driver:util:order", false, silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction);
		RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:defaultSilverGen", false, silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv);
	}

	/**
	 * Fills each nonterminal's name tables for synthesized and inherited attributes alike, plus
	 * the one writeInterface local, writing the full attribute name at the slot chosen above. It
	 * runs at the start of init, before any equation of this grammar is installed.
	 */
	private static void setupInheritedAttributes() {
		// Each store pairs a slot constant with the same full name that postInit passes to
		// registerOccurs, so a name looked up by slot agrees with the registered one.
		// NRootSpec.occurs_syn must hold at least 13 entries for slot 12 to fit.
		NRootSpec.occurs_syn[silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:declaredName";
		NRootSpec.occurs_syn[silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:grammarSource";
		NRootSpec.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:defs";
		NRootSpec.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:occursDefs";
		NRootSpec.occurs_syn[silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:moduleNames";
		NRootSpec.occurs_syn[silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:allGrammarDependencies";
		NRootSpec.occurs_syn[silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:exportedGrammars";
		NRootSpec.occurs_syn[silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:optionalGrammars";
		NRootSpec.occurs_syn[silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:condBuild";
		NRootSpec.occurs_syn[silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:core:grammarErrors";
		NRootSpec.occurs_syn[silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:grammarTime";
		NRootSpec.occurs_syn[silver_compiler_driver_util_dirtyGrammars__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:dirtyGrammars";
		NRootSpec.occurs_syn[silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:serInterface";
		// Inherited names go to the separate occurs_inh tables, so RootSpec's inherited slot 0,
		// compiledGrammars, and its synthesized slot 0, declaredName, do not collide.
		NRootSpec.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:compiledGrammars";
		NGrammars.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_Grammars] = "silver:compiler:definition:env:compiledGrammars";
		NRootSpec.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:config";
		NGrammars.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_driver_util_Grammars] = "silver:compiler:definition:env:config";
		NRootSpec.occurs_inh[silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:grammarFlowTypes";
		NGrammars.occurs_inh[silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_Grammars] = "silver:compiler:definition:env:grammarFlowTypes";
		NRootSpec.occurs_inh[silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:productionFlowGraphs";
		NGrammars.occurs_inh[silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_Grammars] = "silver:compiler:definition:env:productionFlowGraphs";
		NCompilation.occurs_syn[silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:postOps";
		NCompilation.occurs_syn[silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:grammarList";
		NCompilation.occurs_syn[silver_compiler_driver_util_reGrammarList__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:reGrammarList";
		NCompilation.occurs_syn[silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:allGrammars";
		NCompilation.occurs_syn[silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:recompiledGrammars";
		NCompilation.occurs_syn[silver_compiler_driver_util_initDirtyGrammars__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:initDirtyGrammars";
		NCompilation.occurs_syn[silver_compiler_driver_util_initialChecks__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:initialChecks";
		// grammarList is written twice under the same name: into Compilation's table at slot 1 and
		// into Grammars' table at slot 0.
		NGrammars.occurs_syn[silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars] = "silver:compiler:driver:util:grammarList";
		// isEqual goes into occurs_syn but compareTo into occurs_inh, following the counters their
		// slots came from.
		NInterfaceItem.occurs_syn[silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = "silver:core:isEqual";
		NInterfaceItem.occurs_inh[silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem] = "silver:core:compareTo";
		NInterfaceItem.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:env:defs";
		NInterfaceItem.occurs_syn[silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:hasDefs";
		NInterfaceItem.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:env:occursDefs";
		NInterfaceItem.occurs_syn[silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:hasOccursDefs";
		NInterfaceItem.occurs_syn[silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:env:moduleNames";
		NInterfaceItem.occurs_syn[silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:hasModuleNames";
		NInterfaceItem.occurs_syn[silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:env:allGrammarDependencies";
		NInterfaceItem.occurs_syn[silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:hasAllGrammarDependencies";
		NInterfaceItem.occurs_syn[silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:env:exportedGrammars";
		NInterfaceItem.occurs_syn[silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:hasExportedGrammars";
		NInterfaceItem.occurs_syn[silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:env:optionalGrammars";
		NInterfaceItem.occurs_syn[silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:hasOptionalGrammars";
		NInterfaceItem.occurs_syn[silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:env:condBuild";
		NInterfaceItem.occurs_syn[silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:hasCondBuild";
		NInterfaceItem.occurs_syn[silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:maybeDeclaredName";
		NInterfaceItem.occurs_syn[silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:maybeGrammarSource";
		// InterfaceItems' ten names fill slots 0 to 9, so its table needs at least 10 entries for
		// the interfaceErrors store to fit.
		NInterfaceItems.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:definition:env:defs";
		NInterfaceItems.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:definition:env:occursDefs";
		NInterfaceItems.occurs_syn[silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:definition:env:moduleNames";
		NInterfaceItems.occurs_syn[silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:definition:env:allGrammarDependencies";
		NInterfaceItems.occurs_syn[silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:definition:env:exportedGrammars";
		NInterfaceItems.occurs_syn[silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:definition:env:optionalGrammars";
		NInterfaceItems.occurs_syn[silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:definition:env:condBuild";
		NInterfaceItems.occurs_syn[silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:maybeDeclaredName";
		NInterfaceItems.occurs_syn[silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:maybeGrammarSource";
		NInterfaceItems.occurs_syn[silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:interfaceErrors";
		NDriverAction.occurs_syn[silver_core_run__ON__silver_compiler_driver_util_DriverAction] = "silver:core:run";
		NDriverAction.occurs_syn[silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = "silver:compiler:driver:util:order";
		NBuildEnv.occurs_syn[silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:defaultSilverGen";
		// The only local-name entry: slot 0 of writeInterface's local name table gets the local's
		// full qualified name.
		PwriteInterface.occurs_local[silver_compiler_driver_util_RootSpec_sv_469_8_srcPath__ON__silver_compiler_driver_util_writeInterface] = "silver:compiler:driver:util:writeInterface:local:silver:compiler:driver:util:RootSpec_sv:469:8:srcPath";
	}

	/**
	 * Installs equations in a fixed order: InterfaceItem defaults, the postOps collection on
	 * compilation, each production's own equations, the srcPath local of writeInterface, and
	 * interfaceErrors on both InterfaceItems productions. For postOps, an entry already in the
	 * slot is kept and cast to CollectionAttribute, and only its base is replaced with the empty
	 * list, so pieces added earlier survive. srcPath is silverGen's text, then src/, then the path
	 * of the declared name of the RootSpec child, with no separator added: silverGen gen/ gives
	 * gen/src/ followed by that path, while gen would give gensrc/.
	 */
	private static void initProductionAttributeDefinitions() {
		// Items without an equation of their own have none of these: nothing, false or [].
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] = context -> silver.core.Pnothing.singleton;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem] = context -> silver.core.Pnothing.singleton;
		// Each has flag defaults to false beside its list defaulting to the empty list, so the two
		// agree: with both defaults, hasDefs is false and defs is [].
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem] = context -> Boolean.FALSE;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem] = context -> ConsCell.nil;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem] = context -> Boolean.FALSE;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem] = context -> ConsCell.nil;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItem] = context -> Boolean.FALSE;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_InterfaceItem] = context -> ConsCell.nil;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem] = context -> Boolean.FALSE;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_env_allGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItem] = context -> ConsCell.nil;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = context -> Boolean.FALSE;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = context -> ConsCell.nil;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] = context -> Boolean.FALSE;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] = context -> ConsCell.nil;
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItem] = context -> Boolean.FALSE;
		// condBuild and hasCondBuild, slots 13 and 14, are the last pair; isEqual, slot 0, gets no
		// default here.
		NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_InterfaceItem] = context -> ConsCell.nil;
		// A build does nothing after compiling unless some grammar adds an action.
		if (Pcompilation.synthesizedAttributes[silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] == null) { Pcompilation.synthesizedAttributes[silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new CApostOps(silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation); }
		((CollectionAttribute) Pcompilation.synthesizedAttributes[silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).setBase(context -> ConsCell.nil);

		// The productions' own equations are installed after the defaults and after postOps has
		// its collection and base.
		PallDepsInterfaceItem.initProductionAttributeDefinitions();
		PcondBuildInterfaceItem.initProductionAttributeDefinitions();
		PdeclaredNameInterfaceItem.initProductionAttributeDefinitions();
		PdefsInterfaceItem.initProductionAttributeDefinitions();
		PexportedGrammarsInterfaceItem.initProductionAttributeDefinitions();
		PgrammarSourceInterfaceItem.initProductionAttributeDefinitions();
		PmoduleNamesInterfaceItem.initProductionAttributeDefinitions();
		PoccursDefsInterfaceItem.initProductionAttributeDefinitions();
		PoptionalGrammarsInterfaceItem.initProductionAttributeDefinitions();
		PconsInterfaceItem.initProductionAttributeDefinitions();
		PnilInterfaceItem.initProductionAttributeDefinitions();
		PgrammarRootSpec.initProductionAttributeDefinitions();
		PerrorRootSpec.initProductionAttributeDefinitions();
		PinterfaceRootSpec.initProductionAttributeDefinitions();
		Pcompilation.initProductionAttributeDefinitions();
		PconsGrammars.initProductionAttributeDefinitions();
		PnilGrammars.initProductionAttributeDefinitions();
		PrunError.initProductionAttributeDefinitions();
		PbuildEnv.initProductionAttributeDefinitions();
		// The interface of a grammar is written under the generated-files location: src/a/b/c/.
		PwriteInterface.localAttributes[silver_compiler_driver_util_RootSpec_sv_469_8_srcPath__ON__silver_compiler_driver_util_writeInterface] = context -> new StringCatter(context.childAsIs(PwriteInterface.i_silverGen).toString() + "src/" + PgrammarToPath.invoke(context.originCtx, ((common.DecoratedNode) context.childAsIs(PwriteInterface.i_r)).synthesized(silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec)));
		// The items of an interface must name the grammar and where its sources are.
		PconsInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = Init::interfaceErrors;
		// The same check is installed on both list productions, so a list whose two maybe
		// attributes are not just, an empty one among them if its values are nothing, reports both
		// messages.
		PnilInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = Init::interfaceErrors;
	}

	/**
	 * Reads the two maybe attributes of the InterfaceItems node; any value that is not a
	 * silver.core.Pjust, nothing included, counts as missing. Errors are consed onto the front,
	 * grammarSource first, so with both missing the result reads [Missing item declaredName,
	 * Missing item grammarSource], and with both present it stays the empty list.
	 */
	private static Object interfaceErrors(final common.DecoratedNode context) {
		ConsCell errors = ConsCell.nil;
		if(!(context.synthesized(silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems) instanceof silver.core.Pjust)) { errors = new ConsCell(new StringCatter("Missing item grammarSource"), errors); }
		if(!(context.synthesized(silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems) instanceof silver.core.Pjust)) { errors = new ConsCell(new StringCatter("Missing item declaredName"), errors); }
		return errors;
	}
}
