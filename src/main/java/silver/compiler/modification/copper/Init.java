/*
 * Starts up the copper grammar in three phases, initAllStatics, init and postInit, each guarded by
 * its own flag and each calling the same phase of the same dependency grammars in a fixed order.
 * When the class is initialized, its static fields reserve attribute slots by post-incrementing
 * counters, some of them its own and some belonging to other grammars. The init phase first writes
 * slot-to-name tables, then runs each dependency's init, and only afterwards installs this
 * grammar's equations. The postInit phase runs each dependency's postInit and then registers this
 * grammar's nonterminal, productions, terminals and attribute occurrences with RTTIManager.
 */
package silver.compiler.modification.copper;

import common.*;

/** Start-up of grammar silver:compiler:modification:copper: slots, equations, registrations. */
public class Init {
	/**
	 * Each flag is set before any dependency is called, so a call that loops back here through
	 * another grammar returns at once instead of recursing.
	 */
	private static boolean preInit = false, init = false, postInit = false;
	/**
	 * Slot counts for LexerClassModifier; they start at 0 and grow as the index fields below claim
	 * slots, so any array sized from them must be allocated after those increments.
	 */
	public static int count_inh__ON__LexerClassModifier = 0;
	public static int count_syn__ON__LexerClassModifier = 0;
	/**
	 * Local-slot counts for each production; this class increments only the count for
	 * buildParserAction, so the others stay at 0 unless code elsewhere raises them.
	 */
	public static int count_local__ON__silver_compiler_modification_copper_actionChildDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_buildParserAction = 0;
	public static int count_local__ON__silver_compiler_modification_copper_hackTransformLocals = 0;
	public static int count_local__ON__silver_compiler_modification_copper_hacklocaldeclarations = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassModifierPrefixSeperator = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lxrClsDef = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserLocalDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termAttrValueDcl = 0;
	/**
	 * Static initializers run in textual order, so grammarName takes inherited slot 0 on
	 * LexerClassModifier, and the count becomes 1.
	 */
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier = Init.count_inh__ON__LexerClassModifier++;
	/**
	 * The five buildParserAction locals take slots 0 to 4 in the order written (specCstAst 0,
	 * outDir 1, parserName 2, dumpFile 3, buildGrammar 4), leaving the count at 5.
	 */
	public static final int silver_compiler_modification_copper_BuildProcess_sv_115_8_specCstAst__ON__silver_compiler_modification_copper_buildParserAction = Init.count_local__ON__silver_compiler_modification_copper_buildParserAction++;
	public static final int silver_compiler_modification_copper_BuildProcess_sv_116_8_outDir__ON__silver_compiler_modification_copper_buildParserAction = Init.count_local__ON__silver_compiler_modification_copper_buildParserAction++;
	public static final int silver_compiler_modification_copper_BuildProcess_sv_117_8_parserName__ON__silver_compiler_modification_copper_buildParserAction = Init.count_local__ON__silver_compiler_modification_copper_buildParserAction++;
	public static final int silver_compiler_modification_copper_BuildProcess_sv_118_8_dumpFile__ON__silver_compiler_modification_copper_buildParserAction = Init.count_local__ON__silver_compiler_modification_copper_buildParserAction++;
	public static final int silver_compiler_modification_copper_BuildProcess_sv_120_21_buildGrammar__ON__silver_compiler_modification_copper_buildParserAction = Init.count_local__ON__silver_compiler_modification_copper_buildParserAction++;
	/**
	 * This slot is taken from another grammar's counter, so its number depends on how many slots
	 * that counter had handed out when this class was initialized.
	 */
	public static final int silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmt++;
	/**
	 * CmdArgs slots come from the cmdargs grammar's counter, so their numbers are fixed only at
	 * run time.
	 */
	public static final int silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def = silver.compiler.definition.env.Init.count_syn__ON__Def++;
	/**
	 * lexerClassModifiers takes synthesized slot 0 on LexerClassModifier and unparse takes slot 1,
	 * leaving the count at 2.
	 */
	public static final int silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier = Init.count_syn__ON__LexerClassModifier++;
	public static final int silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier = Init.count_syn__ON__LexerClassModifier++;
	/**
	 * Calling each dependency's method also initializes that dependency's Init class if it has not
	 * run yet, in the order listed.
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
		silver.util.cmdargs.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
	}
	/**
	 * Name tables are written first and this grammar's own equations last, so equations are
	 * installed only after every dependency's init has returned.
	 */
	public static void init() {
		if (init) return;
		init = true;
		// This writes into occurs arrays owned by other classes, so those classes are initialized
		// here, before any of the dependency init calls.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.util.cmdargs.Init.init();
		silver.compiler.definition.concrete_syntax.ast.Init.init();
		initProductionAttributeDefinitions();
	}
	/**
	 * Registration happens only after every dependency has finished its own postInit.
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
		silver.util.cmdargs.Init.postInit();
		silver.compiler.definition.concrete_syntax.ast.Init.postInit();
		// The nonterminal is registered before the productions that build it.
		RTTIManager.registerNonterminal(NLexerClassModifier.nonterminalton);
		RTTIManager.registerProduction(PactionChildDcl.prodleton);
		RTTIManager.registerProduction(PlexerClassDcl.prodleton);
		RTTIManager.registerProduction(PparserLocalDcl.prodleton);
		RTTIManager.registerProduction(PtermAttrValueDcl.prodleton);
		RTTIManager.registerProduction(PlxrClsDef.prodleton);
		RTTIManager.registerProduction(PlexerClassModifierPrefixSeperator.prodleton);
		RTTIManager.registerProduction(PbuildParserAction.prodleton);
		RTTIManager.registerProduction(PactionChildReference.prodleton);
		RTTIManager.registerProduction(PlexerClassReference.prodleton);
		RTTIManager.registerProduction(PparserAttributeReference.prodleton);
		RTTIManager.registerProduction(PtermAttrValueReference.prodleton);
		RTTIManager.registerProduction(PparserAttributeDefLHS.prodleton);
		RTTIManager.registerProduction(PparserAttributeTransAttrDefLHS.prodleton);
		RTTIManager.registerProduction(PparserAttributeValueDef.prodleton);
		RTTIManager.registerProduction(PtermAttrValueValueDef.prodleton);
		// Terminals are registered by their terminalton, just as productions are by their
		// prodleton.
		RTTIManager.registerTerminal(TPrefix_t.terminalton);
		RTTIManager.registerTerminal(TSeparator_kwd.terminalton);
		// registerOccurs takes the nonterminal name, the attribute name, a flag and the slot
		// index; the flag is true only for grammarName, the one inherited attribute here, and
		// false for the synthesized ones.
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:definition:core:grammarName", true, silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:modification:copper:containsPluck", false, silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:modification:copper:copperXmlDump", false, silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:modification:copper:forceCopperDump", false, silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:modification:copper:lexerClassList", false, silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:modification:copper:lexerClassModifiers", false, silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:modification:copper:superClasses", false, silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier);
	}
	/**
	 * Records the full name stored at each slot index claimed above, so a slot can be mapped back
	 * to its attribute or local name.
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.modification.copper.NLexerClassModifier.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:definition:core:grammarName";
		// A local's name joins the production name, the word local, and the local's own qualified
		// name.
		silver.compiler.modification.copper.PbuildParserAction.occurs_local[silver_compiler_modification_copper_BuildProcess_sv_115_8_specCstAst__ON__silver_compiler_modification_copper_buildParserAction] = "silver:compiler:modification:copper:buildParserAction:local:silver:compiler:modification:copper:BuildProcess_sv:115:8:specCstAst";
		silver.compiler.modification.copper.PbuildParserAction.occurs_local[silver_compiler_modification_copper_BuildProcess_sv_116_8_outDir__ON__silver_compiler_modification_copper_buildParserAction] = "silver:compiler:modification:copper:buildParserAction:local:silver:compiler:modification:copper:BuildProcess_sv:116:8:outDir";
		silver.compiler.modification.copper.PbuildParserAction.occurs_local[silver_compiler_modification_copper_BuildProcess_sv_117_8_parserName__ON__silver_compiler_modification_copper_buildParserAction] = "silver:compiler:modification:copper:buildParserAction:local:silver:compiler:modification:copper:BuildProcess_sv:117:8:parserName";
		silver.compiler.modification.copper.PbuildParserAction.occurs_local[silver_compiler_modification_copper_BuildProcess_sv_118_8_dumpFile__ON__silver_compiler_modification_copper_buildParserAction] = "silver:compiler:modification:copper:buildParserAction:local:silver:compiler:modification:copper:BuildProcess_sv:118:8:dumpFile";
		silver.compiler.modification.copper.PbuildParserAction.occurs_local[silver_compiler_modification_copper_BuildProcess_sv_120_21_buildGrammar__ON__silver_compiler_modification_copper_buildParserAction] = "silver:compiler:modification:copper:buildParserAction:local:silver:compiler:modification:copper:BuildProcess_sv:120:21:buildGrammar";
		// Synthesized slots on nonterminals from other grammars are named in those nonterminals'
		// own occurs_syn arrays.
		silver.compiler.definition.core.NProductionStmt.occurs_syn[silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:modification:copper:containsPluck";
		silver.util.cmdargs.NCmdArgs.occurs_syn[silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:modification:copper:copperXmlDump";
		silver.util.cmdargs.NCmdArgs.occurs_syn[silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:modification:copper:forceCopperDump";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def] = "silver:compiler:modification:copper:lexerClassList";
		silver.compiler.modification.copper.NLexerClassModifier.occurs_syn[silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:modification:copper:lexerClassModifiers";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:copper:superClasses";
		silver.compiler.modification.copper.NLexerClassModifier.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:langutil:unparse";
		// specCstAst is the only local of buildParserAction marked decorable and given an
		// inherited-attribute array, sized for SyntaxRoot; the other four locals keep the array
		// defaults, false and null.
		PbuildParserAction.localInheritedAttributes[silver_compiler_modification_copper_BuildProcess_sv_115_8_specCstAst__ON__silver_compiler_modification_copper_buildParserAction] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.num_inh_attrs];
		PbuildParserAction.localDecorable[silver_compiler_modification_copper_BuildProcess_sv_115_8_specCstAst__ON__silver_compiler_modification_copper_buildParserAction] = true;
	}
	/**
	 * Installs equations after all dependencies have been set up: first two equations on a
	 * production of the cmdargs grammar, then each of this grammar's productions in turn.
	 */
	private static void initProductionAttributeDefinitions() {
		// endCmdArgs closes the argument chain: neither parser dump is asked for.
		silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs] = context -> Boolean.FALSE;
		silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs] = context -> Boolean.FALSE;
		// Each production fills its own static tables, so the order of these calls only has to
		// match the list of productions, not any dependency between them.
		PactionChildDcl.initProductionAttributeDefinitions();
		PlexerClassDcl.initProductionAttributeDefinitions();
		PparserLocalDcl.initProductionAttributeDefinitions();
		PtermAttrValueDcl.initProductionAttributeDefinitions();
		PlxrClsDef.initProductionAttributeDefinitions();
		PlexerClassModifierPrefixSeperator.initProductionAttributeDefinitions();
		PbuildParserAction.initProductionAttributeDefinitions();
		PactionChildReference.initProductionAttributeDefinitions();
		PlexerClassReference.initProductionAttributeDefinitions();
		PparserAttributeReference.initProductionAttributeDefinitions();
		PtermAttrValueReference.initProductionAttributeDefinitions();
		PparserAttributeDefLHS.initProductionAttributeDefinitions();
		PparserAttributeTransAttrDefLHS.initProductionAttributeDefinitions();
		PparserAttributeValueDef.initProductionAttributeDefinitions();
		PtermAttrValueValueDef.initProductionAttributeDefinitions();
	}
}
