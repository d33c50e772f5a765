/*
 * Sets up the runtime tables for one grammar's nonterminals and productions in three guarded
 * phases. Static fields number every attribute slot per nonterminal and every local per production
 * as the class loads. initAllStatics, init and postInit each run the same phase of five dependency
 * grammars first and then do their own work. init fills the name tables and installs each
 * production's attribute definitions, and postInit registers nonterminals, productions, terminals
 * and attribute occurrences with RTTIManager.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;

/** Counters, attribute slots and the three initialisation phases of the grammar silver:compiler:extension:doc:core:doclang. */
public class Init {
	/**
	 * One guard per phase, so each phase runs at most once; the flag is set before the dependency
	 * calls, so a cyclic call back into the same phase returns at once instead of recursing.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Running totals of slots per nonterminal and kind. They must be declared above the index
	 * constants, because Java runs static initialisers in text order and each constant reads and
	 * then bumps one of these counters.
	 */
	public static int count_inh__ON__DclComment = 0;
	public static int count_syn__ON__DclComment = 0;
	public static int count_inh__ON__DclCommentBlocks = 0;
	public static int count_syn__ON__DclCommentBlocks = 0;
	public static int count_inh__ON__DclCommentPart = 0;
	public static int count_syn__ON__DclCommentPart = 0;
	public static int count_inh__ON__ConfigValue = 0;
	public static int count_syn__ON__ConfigValue = 0;
	/**
	 * Per-production counters for local attribute slots, kept apart from the nonterminal counters,
	 * so each production numbers its locals from 0.
	 */
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_errorDclComment = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = 0;

	/**
	 * Post-increment gives each attribute the counter value before the bump: the four synthesized
	 * attributes on DclComment get 0, 1, 2 and 3 in declaration order, and the counter ends at 4.
	 */
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	/**
	 * Inherited slots on DclComment use their own counter, which starts again at 0: docEnv is 0
	 * through paramNames at 5, and the total ends at 6.
	 */
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	/**
	 * DclCommentPart gets body 0 and errors 1 for synthesized, and docEnv 0 and offsetLocation 1
	 * for inherited, from separate counters.
	 */
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_syn__ON__DclCommentPart++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_syn__ON__DclCommentPart++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_inh__ON__DclCommentPart++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_inh__ON__DclCommentPart++;
	/**
	 * DclCommentBlocks gets otherBlocks 0, paramBlocks 1, configArgs 2 and errors 3. None of its
	 * attributes are inherited, so its inherited counter stays 0. These are the indexes that
	 * PcommentBlocks fills in its synthesized table.
	 */
	public static final int silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	/**
	 * ConfigValue has a single synthesized slot, 0, which leaves its counter at 1.
	 */
	public static final int silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue = count_syn__ON__ConfigValue++;
	/**
	 * The nine locals of normalDclComment take 0 through 8 in declaration order, and its counter
	 * ends at 9. errorDclComment and linkCommentPart each get slot 0, and processConfigOptions
	 * gets 0 and 1.
	 */
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_82_10_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_83_10_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_84_10_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_85_10_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_86_10_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_88_10_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_90_10_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_96_10_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_120_10_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_194_10_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_errorDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_396_10_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart = count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_141_10_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_156_10_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions++;

	/**
	 * This phase only forwards to the dependency grammars, because this grammar's own statics are
	 * already set when the class loads.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		// Every phase calls the same five dependency grammars in the same order.
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
	}

	/**
	 * The guard flag is set first, so re-entry during the dependency calls returns at once.
	 */
	public static void init() {
		if (init) return;
		init = true;
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.util.treemap.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		// The name tables are filled before any production installs its attribute definitions, and
		// both steps index the arrays with the same constants.
		setupInheritedAttributes();
		initProductionAttributeDefinitions();
		// PprocessConfigOptions installs its definitions in a separate step, after the five
		// productions handled by the helper. It is not among the productions registered in
		// postInit.
		PprocessConfigOptions.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treemap.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		// Registration order is nonterminals, then productions, then terminals, then attribute
		// occurrences. All of it runs after the dependency grammars have finished their own
		// postInit.
		RTTIManager.registerNonterminal(NDclComment.nonterminalton);
		RTTIManager.registerNonterminal(NDclCommentBlocks.nonterminalton);
		RTTIManager.registerNonterminal(NDclCommentPart.nonterminalton);
		RTTIManager.registerNonterminal(NConfigValue.nonterminalton);
		RTTIManager.registerProduction(PnormalDclComment.prodleton);
		RTTIManager.registerProduction(PerrorDclComment.prodleton);
		RTTIManager.registerProduction(PlinkCommentPart.prodleton);
		RTTIManager.registerProduction(PcommentBlocks.prodleton);
		RTTIManager.registerProduction(PkwdValue.prodleton);
		RTTIManager.registerTerminal(TCloseBracket_t.terminalton);
		RTTIManager.registerTerminal(TConfigValueKeyword_t.terminalton);
		RTTIManager.registerTerminal(TFinalIgnore_t.terminalton);
		RTTIManager.registerTerminal(TId_t.terminalton);
		RTTIManager.registerTerminal(TInitialIgnore_t.terminalton);
		RTTIManager.registerTerminal(TLink_t.terminalton);
		RTTIManager.registerTerminal(TOpenBracket_t.terminalton);
		// Each occurrence pairs a nonterminal name, an attribute name, a flag that is true for
		// exactly the inherited attributes, and the slot index defined above. A wrong index would
		// bind the name to another attribute's slot.
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:body", false, silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:doEmit", false, silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:langutil:errors", false, silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:upDocConfig", false, silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:docEnv", true, silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:downDocConfig", true, silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:indentBy", true, silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:isForWhat", true, silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:offsetLocation", true, silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:paramNames", true, silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:body", false, silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:langutil:errors", false, silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:docEnv", true, silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:doclang:offsetLocation", true, silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:otherBlocks", false, silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:paramBlocks", false, silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:configArgs", false, silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:langutil:errors", false, silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:ConfigValue", "silver:compiler:extension:doc:core:doclang:asBool", false, silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
	}

	/**
	 * Fills the name tables for synthesized, inherited and local slots, indexed by the constants
	 * above. Each table must be long enough for its highest index; for example,
	 * NDclComment.occurs_inh needs at least 6 entries for paramNames at index 5.
	 */
	private static void setupInheritedAttributes() {
		NDclComment.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:body";
		NDclComment.occurs_syn[silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:doEmit";
		NDclComment.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:langutil:errors";
		NDclComment.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:upDocConfig";
		NDclComment.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:docEnv";
		NDclComment.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:downDocConfig";
		NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:indentBy";
		NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:isForWhat";
		NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:paramNames";
		NDclCommentPart.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:body";
		NDclCommentPart.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:langutil:errors";
		NDclCommentPart.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:docEnv";
		NDclCommentPart.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		NDclCommentBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:otherBlocks";
		NDclCommentBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:paramBlocks";
		NDclCommentBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:configArgs";
		NDclCommentBlocks.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:langutil:errors";
		NConfigValue.occurs_syn[silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = "silver:compiler:extension:doc:core:doclang:asBool";
		// Local attributes are stored under their full qualified names, in the slot order assigned
		// by the counters.
		PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_82_10_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:82:10:warningBlocks";
		PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_83_10_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:83:10:prodAttrBlocks";
		PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_84_10_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:84:10:returnBlocks";
		PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_85_10_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:85:10:forwardBlocks";
		PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_86_10_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:86:10:normalBlocks";
		PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_88_10_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:88:10:paramNamesOrEmpty";
		PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_90_10_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:90:10:paramBlocks";
		PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_96_10_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:96:10:errs";
		PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_120_10_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:120:10:confResult";
		PerrorDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_194_10_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:194:10:errorMessage";
		PlinkCommentPart.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_396_10_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:396:10:res";
		PprocessConfigOptions.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_141_10_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:141:10:err";
		PprocessConfigOptions.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_156_10_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = "silver:compiler:extension:doc:core:doclang:DclComment.sv:156:10:boundConf";
	}

	/**
	 * Installs the attribute definitions of the five productions that postInit also registers, one
	 * production after another.
	 */
	private static void initProductionAttributeDefinitions() {
		PnormalDclComment.initProductionAttributeDefinitions();
		PerrorDclComment.initProductionAttributeDefinitions();
		PlinkCommentPart.initProductionAttributeDefinitions();
		PcommentBlocks.initProductionAttributeDefinitions();
		PkwdValue.initProductionAttributeDefinitions();
	}
}
