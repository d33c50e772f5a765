/*
 * Allocates the attribute slot numbers this grammar needs, both on its own nonterminals and on
 * nonterminals of other grammars, and then wires them up in three phases. Each slot constant is
 * taken by post-incrementing a counter while the class initializes, so a slot's number is the
 * count of slots already handed out on that nonterminal at that moment. initAllStatics, init and
 * postInit each first run the same phase of the grammars this one builds on, and a guard flag
 * makes each phase run at most once. init records attribute names and installs definitions,
 * including the docs and doc-config collections over declaration lists and the naming of
 * documented members; postInit registers types and attribute occurrences with RTTIManager.
 */
package silver.compiler.extension.doc.core;

import common.RTTIManager;

/** Counters, attribute slots and the three initialisation phases of the grammar silver:compiler:extension:doc:core. */
public class Init {
	/**
	 * Phase guards, each set before that phase's calls, so a repeated or re-entrant call returns
	 * at once instead of running the phase again.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Counters for this grammar's own nonterminals. Each slot constant below reads a counter and
	 * then raises it, so the final value equals the number of slots on that nonterminal; within
	 * this class, CommentItem ends with 2 synthesized slots and 0 inherited ones.
	 */
	public static int count_inh__ON__CommentItem = 0;
	public static int count_syn__ON__CommentItem = 0;
	public static int count_inh__ON__DocConfigSetting = 0;
	public static int count_syn__ON__DocConfigSetting = 0;
	public static int count_inh__ON__DocDclInfo = 0;
	public static int count_syn__ON__DocDclInfo = 0;
	/**
	 * Local-attribute counters for four productions, each raised three times by the constants
	 * below.
	 */
	public static int count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_documentedConstructor = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_formatFile = 0;

	/**
	 * body takes synthesized slot 0 and stub takes slot 1 on CommentItem, because each constant
	 * reads the counter before incrementing it.
	 */
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	/**
	 * Slots on ClassBodyItem come from the core grammar's counters. Reading such a counter first
	 * initializes that grammar's Init class, so its own slots are numbered before these: with k
	 * inherited slots already taken there, docEnv, downDocConfig and scopeName get k, k+1 and k+2.
	 */
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
	/**
	 * The five synthesized attributes on ClassBodyItem follow the same rule on its synthesized
	 * counter, and this declaration order fixes their relative numbers.
	 */
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	/**
	 * InstanceBodyItem gets the same three inherited and five synthesized attributes as
	 * ClassBodyItem, numbered from its own counters, so the indexes need not agree with
	 * ClassBodyItem's.
	 */
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem = silver.compiler.definition.core.Init.count_syn__ON__InstanceBodyItem++;
	/**
	 * DataConstructor, from the data grammar, takes two inherited and five synthesized slots;
	 * unlike the body items, it gets no scopeName.
	 */
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_inh__ON__DataConstructor++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_inh__ON__DataConstructor++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_syn__ON__DataConstructor++;
	public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_syn__ON__DataConstructor++;
	public static final int silver_compiler_extension_doc_core_docForName__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_syn__ON__DataConstructor++;
	public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_syn__ON__DataConstructor++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor = silver.compiler.extension.data.Init.count_syn__ON__DataConstructor++;
	/**
	 * File gets docs and localDocConfig as synthesized slots, and initFileDocs defines both on the
	 * root production.
	 */
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_File = silver.compiler.definition.core.Init.count_syn__ON__File++;
	public static final int silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_File = silver.compiler.definition.core.Init.count_syn__ON__File++;
	/**
	 * AGDcls and AGDcl each get docs and upDocConfig, the pair that initFileDocs gathers along
	 * declaration lists.
	 */
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	/**
	 * Local slots of documentedClassBodyItem, numbered 0, 1 and 2 in this order;
	 * setupInheritedAttributes records their names and makes only the parsed one decorable.
	 */
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_77_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_78_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;
	/**
	 * documentedInstanceBodyItem's three locals, also numbered 0 to 2 on their own counter.
	 */
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_156_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_157_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem++;
	/**
	 * documentedConstructor's three locals, likewise 0 to 2.
	 */
	public static final int silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor = count_local__ON__silver_compiler_extension_doc_core_documentedConstructor++;
	public static final int silver_compiler_extension_doc_core_DataDcl_sv_63_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedConstructor = count_local__ON__silver_compiler_extension_doc_core_documentedConstructor++;
	public static final int silver_compiler_extension_doc_core_DataDcl_sv_64_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedConstructor = count_local__ON__silver_compiler_extension_doc_core_documentedConstructor++;
	/**
	 * formatFile's three locals, 0 to 2; PformatFile.initProductionAttributeDefinitions installs
	 * their definitions at the end of init.
	 */
	public static final int silver_compiler_extension_doc_core_RootSpec_sv_66_8_realDocs__ON__silver_compiler_extension_doc_core_formatFile = count_local__ON__silver_compiler_extension_doc_core_formatFile++;
	public static final int silver_compiler_extension_doc_core_RootSpec_sv_67_8_stubDocs__ON__silver_compiler_extension_doc_core_formatFile = count_local__ON__silver_compiler_extension_doc_core_formatFile++;
	public static final int silver_compiler_extension_doc_core_RootSpec_sv_68_8_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile = count_local__ON__silver_compiler_extension_doc_core_formatFile++;
	/**
	 * Declared after the slot constants and raised by none of them, so within this class it keeps
	 * the value 0.
	 */
	public static int count_local__ON__silver_compiler_extension_doc_core_documentedConsDataConstructor = 0;

	/**
	 * First phase: sets the guard, then forwards to each dependency's initAllStatics in a fixed
	 * order and does nothing else itself.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.extension.data.Init.initAllStatics();
		silver.compiler.extension.doc.core.doclang.Init.initAllStatics();
	}

	/**
	 * Second phase: runs the dependencies' init first, then records attribute names and allocates
	 * local tables, then installs definitions.
	 */
	public static void init() {
		if (init) return;
		init = true;
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.util.treemap.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.extension.data.Init.init();
		silver.compiler.extension.doc.core.doclang.Init.init();
		// Names and the inherited-attribute tables of decorable locals are set up before any
		// definition is installed.
		setupInheritedAttributes();
		initProductionAttributeDefinitions();
		// formatFile's definitions go in last, after those of every other production in this
		// grammar.
		PformatFile.initProductionAttributeDefinitions();
	}

	/**
	 * Third phase: after the dependencies' postInit, registers this grammar's three nonterminals,
	 * fourteen productions and one terminal, and then every attribute occurrence, with
	 * RTTIManager.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treemap.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.extension.data.Init.postInit();
		silver.compiler.extension.doc.core.doclang.Init.postInit();
		// Nonterminals are registered before the productions and occurrences that refer to them.
		RTTIManager.registerNonterminal(NCommentItem.nonterminalton);
		RTTIManager.registerNonterminal(NDocConfigSetting.nonterminalton);
		RTTIManager.registerNonterminal(NDocDclInfo.nonterminalton);
		RTTIManager.registerProduction(PdocumentedClassBodyItem.prodleton);
		RTTIManager.registerProduction(PdocumentedInstanceBodyItem.prodleton);
		RTTIManager.registerProduction(PdocumentedConstructor.prodleton);
		RTTIManager.registerProduction(PdocumentedConsDataConstructor.prodleton);
		RTTIManager.registerProduction(PdclCommentItem.prodleton);
		RTTIManager.registerProduction(PstandaloneDclCommentItem.prodleton);
		RTTIManager.registerProduction(PtitleConfig.prodleton);
		RTTIManager.registerProduction(PweightConfig.prodleton);
		RTTIManager.registerProduction(PtocConfig.prodleton);
		RTTIManager.registerProduction(PsplitConfig.prodleton);
		RTTIManager.registerProduction(PfileSplitConfig.prodleton);
		RTTIManager.registerProduction(PgrammarTitleConfig.prodleton);
		RTTIManager.registerProduction(PgrammarWeightConfig.prodleton);
		RTTIManager.registerProduction(PexcludeFileConfig.prodleton);
		// The doc-comment terminal is the only terminal this grammar registers.
		RTTIManager.registerTerminal(TDocComment_t.terminalton);
		// Each occurrence gives the nonterminal, the attribute and its slot. The flag is true for
		// exactly the slots that setupInheritedAttributes writes into occurs_inh arrays, and false
		// for the occurs_syn ones.
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:body", false, silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:stub", false, silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem);
		// ClassBodyItem's three inherited and then five synthesized attributes, matching the slot
		// constants one for one.
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docEnv", true, silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:downDocConfig", true, silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:scopeName", true, silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docs", false, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docErrors", false, silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docForName", false, silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docUnparse", false, silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:upDocConfig", false, silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
		// The same eight occurrences on InstanceBodyItem, with that nonterminal's own slot
		// numbers.
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docEnv", true, silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:downDocConfig", true, silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:scopeName", true, silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docs", false, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docErrors", false, silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docForName", false, silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:docUnparse", false, silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:extension:doc:core:upDocConfig", false, silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem);
		// DataConstructor's two inherited and five synthesized occurrences.
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:docEnv", true, silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructor);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:downDocConfig", true, silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructor);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:docs", false, silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:docErrors", false, silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:docForName", false, silver_compiler_extension_doc_core_docForName__ON__silver_compiler_extension_data_DataConstructor);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:docUnparse", false, silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_extension_data_DataConstructor);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:doc:core:upDocConfig", false, silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor);
		// The File, AGDcls and AGDcl occurrences are all synthesized.
		RTTIManager.registerOccurs("silver:compiler:definition:core:File", "silver:compiler:extension:doc:core:docs", false, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_File);
		RTTIManager.registerOccurs("silver:compiler:definition:core:File", "silver:compiler:extension:doc:core:localDocConfig", false, silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_File);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:extension:doc:core:docs", false, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:extension:doc:core:upDocConfig", false, silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docs", false, silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:upDocConfig", false, silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl);
	}

	/**
	 * Writes each attribute's full name into the occurs array of the nonterminal it lives on, at
	 * its slot index, so a slot number maps back to a name. Locals go into each production's
	 * occurs_local array, and the decorable locals also get their tables here.
	 */
	private static void setupInheritedAttributes() {
		// CommentItem is this grammar's own nonterminal, so its two synthesized names land at 0
		// and 1.
		NCommentItem.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:body";
		NCommentItem.occurs_syn[silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:stub";
		// Names on other grammars' nonterminals land at slot numbers taken from those grammars'
		// counters, so docEnv can sit at different indexes on ClassBodyItem, InstanceBodyItem and
		// DataConstructor.
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:scopeName";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docs";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docErrors";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docForName";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docUnparse";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:upDocConfig";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:scopeName";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docs";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docErrors";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docForName";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:docUnparse";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:extension:doc:core:upDocConfig";
		silver.compiler.extension.data.NDataConstructor.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.extension.data.NDataConstructor.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.extension.data.NDataConstructor.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:docs";
		silver.compiler.extension.data.NDataConstructor.occurs_syn[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:docErrors";
		silver.compiler.extension.data.NDataConstructor.occurs_syn[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:docForName";
		silver.compiler.extension.data.NDataConstructor.occurs_syn[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:docUnparse";
		silver.compiler.extension.data.NDataConstructor.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:doc:core:upDocConfig";
		// File, AGDcls and AGDcl receive only synthesized names.
		silver.compiler.definition.core.NFile.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_File] = "silver:compiler:extension:doc:core:docs";
		silver.compiler.definition.core.NFile.occurs_syn[silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_File] = "silver:compiler:extension:doc:core:localDocConfig";
		silver.compiler.definition.core.NAGDcls.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:extension:doc:core:docs";
		silver.compiler.definition.core.NAGDcls.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:extension:doc:core:upDocConfig";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docs";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:upDocConfig";
		// Local names are recorded per production under their slot, and the strings are stored
		// exactly as given.
		PdocumentedClassBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:TypeClassDcls.sv:65:8:parsed";
		PdocumentedClassBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_77_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:TypeClassDcls.sv:77:8:realDclDocs";
		PdocumentedClassBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_78_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:TypeClassDcls.sv:78:8:isDoubleComment";
		PdocumentedInstanceBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:TypeClassDcls.sv:144:8:parsed";
		PdocumentedInstanceBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_156_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:TypeClassDcls.sv:156:8:realDclDocs";
		PdocumentedInstanceBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_157_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = "silver:compiler:extension:doc:core:TypeClassDcls.sv:157:8:isDoubleComment";
		PdocumentedConstructor.occurs_local[silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor] = "silver:compiler:extension:doc:core:DataDcl.sv:51:8:parsed";
		PdocumentedConstructor.occurs_local[silver_compiler_extension_doc_core_DataDcl_sv_63_8_realDclDocs__ON__silver_compiler_extension_doc_core_documentedConstructor] = "silver:compiler:extension:doc:core:DataDcl.sv:63:8:realDclDocs";
		PdocumentedConstructor.occurs_local[silver_compiler_extension_doc_core_DataDcl_sv_64_8_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedConstructor] = "silver:compiler:extension:doc:core:DataDcl.sv:64:8:isDoubleComment";
		// formatFile's three locals are named here, but none of them is made decorable.
		PformatFile.occurs_local[silver_compiler_extension_doc_core_RootSpec_sv_66_8_realDocs__ON__silver_compiler_extension_doc_core_formatFile] = "silver:compiler:extension:doc:core:RootSpec.sv:66:8:realDocs";
		PformatFile.occurs_local[silver_compiler_extension_doc_core_RootSpec_sv_67_8_stubDocs__ON__silver_compiler_extension_doc_core_formatFile] = "silver:compiler:extension:doc:core:RootSpec.sv:67:8:stubDocs";
		PformatFile.occurs_local[silver_compiler_extension_doc_core_RootSpec_sv_68_8_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile] = "silver:compiler:extension:doc:core:RootSpec.sv:68:8:nonStubDocs";
		// Each of the three parsed locals is decorable: it gets its own inherited-attribute table
		// sized for DclComment, and its localDecorable flag is set. The realDclDocs,
		// isDoubleComment and formatFile locals get neither.
		PdocumentedClassBodyItem.localInheritedAttributes[silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		PdocumentedClassBodyItem.localDecorable[silver_compiler_extension_doc_core_TypeClassDcls_sv_65_8_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = true;
		PdocumentedInstanceBodyItem.localInheritedAttributes[silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		PdocumentedInstanceBodyItem.localDecorable[silver_compiler_extension_doc_core_TypeClassDcls_sv_144_8_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = true;
		PdocumentedConstructor.localInheritedAttributes[silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor] = new common.Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		PdocumentedConstructor.localDecorable[silver_compiler_extension_doc_core_DataDcl_sv_51_8_parsed__ON__silver_compiler_extension_doc_core_documentedConstructor] = true;
	}

	/**
	 * Definitions for this grammar's own productions come first, followed by those it adds to core
	 * and data productions.
	 */
	private static void initProductionAttributeDefinitions() {
		PdocumentedClassBodyItem.initProductionAttributeDefinitions();
		PdocumentedInstanceBodyItem.initProductionAttributeDefinitions();
		PdocumentedConstructor.initProductionAttributeDefinitions();
		PdocumentedConsDataConstructor.initProductionAttributeDefinitions();
		PdclCommentItem.initProductionAttributeDefinitions();
		PstandaloneDclCommentItem.initProductionAttributeDefinitions();
		PtitleConfig.initProductionAttributeDefinitions();
		PweightConfig.initProductionAttributeDefinitions();
		PtocConfig.initProductionAttributeDefinitions();
		PsplitConfig.initProductionAttributeDefinitions();
		PfileSplitConfig.initProductionAttributeDefinitions();
		PgrammarTitleConfig.initProductionAttributeDefinitions();
		PgrammarWeightConfig.initProductionAttributeDefinitions();
		PexcludeFileConfig.initProductionAttributeDefinitions();
		// initFileDocs and initMemberDocs write to different nonterminals' tables, so their
		// relative order does not change which definition any slot ends up with.
		initFileDocs();
		initMemberDocs();
	}

	/** The name and the source text under which a class member, an instance member and a data constructor are documented: the declared name and the declaration's unparse. */
	private static void initMemberDocs() {
		// The slot of the name attribute on core Name, captured by several lambdas below.
		final int nameOfName = silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name;
		// docForName of a constraint class member is the name string of its id child; that child
		// is decorated through the context before the attribute is read.
		silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = context -> context.childDecorated(silver.compiler.definition.core.PconstraintClassBodyItem.i_id).synthesized(nameOfName);
		// docUnparse reads the member's own unparse attribute from the same context.
		silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = context -> context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem);
		// A default-constraint member is named and unparsed in the same way.
		silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = context -> context.childDecorated(silver.compiler.definition.core.PdefaultConstraintClassBodyItem.i_id).synthesized(nameOfName);
		silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = context -> context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem);
		// An instance member's id is a qualified name, so QName's name attribute is read instead
		// of Name's.
		silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> context.childDecorated(silver.compiler.definition.core.PinstanceBodyItem.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
		silver.compiler.definition.core.PinstanceBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem);
		// A data constructor's name comes from its id child, and its text from the data grammar's
		// unparse.
		silver.compiler.extension.data.PdataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_extension_data_DataConstructor] = context -> context.childDecorated(silver.compiler.extension.data.PdataConstructor.i_id).synthesized(nameOfName);
		silver.compiler.extension.data.PdataConstructor.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_extension_data_DataConstructor] = context -> context.synthesized(silver.compiler.extension.data.Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor);
		// a member without a doc comment has no docs of its own (what a documented member's realDclDocs reads of its forward)
		silver.compiler.definition.core.NClassBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = context -> common.ConsCell.nil;
		// The same empty default for instance members and data constructors.
		silver.compiler.definition.core.NInstanceBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] = context -> common.ConsCell.nil;
		silver.compiler.extension.data.NDataConstructor.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_extension_data_DataConstructor] = context -> common.ConsCell.nil;
	}

	/** A file's docs and its own doc config settings: those of its declarations, in order (a declaration without a doc comment has none). */
	private static void initFileDocs() {
		// Slot numbers are read once into locals, which the lambdas below capture.
		final int fileDocs = silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_File, fileConf = silver_compiler_extension_doc_core_localDocConfig__ON__silver_compiler_definition_core_File;
		final int agsDocs = silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls, agsConf = silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcls;
		final int agDocs = silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl, agConf = silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl;
		// A file's docs and config are those of its declaration list, child 2 of the root
		// production.
		silver.compiler.definition.core.Proot.synthesizedAttributes[fileDocs] = context -> context.childDecorated(2).synthesized(agsDocs);
		silver.compiler.definition.core.Proot.synthesizedAttributes[fileConf] = context -> context.childDecorated(2).synthesized(agsConf);
		// Each list production's docs and config are collection attributes. The definition given
		// here is the base, and the CAdocs or CAupDocConfig evaluation appends any pieces
		// contributed elsewhere after it. For the empty list the base is nil.
		silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[agsDocs] = new CAdocs(agsDocs);
		((common.CollectionAttribute) silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[agsDocs]).setBase(context -> common.ConsCell.nil);
		silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[agsConf] = new CAupDocConfig(agsConf);
		((common.CollectionAttribute) silver.compiler.definition.core.PnilAGDcls.synthesizedAttributes[agsConf]).setBase(context -> common.ConsCell.nil);
		// For a non-empty list, the base is the head declaration's list followed by the tail's, so
		// order follows the source: declarations with docs [a] and [b] give [a, b].
		silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[agsDocs] = new CAdocs(agsDocs);
		((common.CollectionAttribute) silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[agsDocs]).setBase(context -> common.AppendCell.append((common.ConsCell) context.childDecorated(0).synthesized(agDocs), (common.ConsCell) context.childDecorated(1).synthesized(agsDocs)));
		// Config settings are gathered along the list in the same order.
		silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[agsConf] = new CAupDocConfig(agsConf);
		((common.CollectionAttribute) silver.compiler.definition.core.PconsAGDcls.synthesizedAttributes[agsConf]).setBase(context -> common.AppendCell.append((common.ConsCell) context.childDecorated(0).synthesized(agConf), (common.ConsCell) context.childDecorated(1).synthesized(agsConf)));
		// An appended pair of declarations concatenates its left child's list before its right
		// child's, for both docs and config.
		silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[agDocs] = new CAdocs(agDocs);
		((common.CollectionAttribute) silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[agDocs]).setBase(context -> common.AppendCell.append((common.ConsCell) context.childDecorated(0).synthesized(agDocs), (common.ConsCell) context.childDecorated(1).synthesized(agDocs)));
		silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[agConf] = new CAupDocConfig(agConf);
		((common.CollectionAttribute) silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[agConf]).setBase(context -> common.AppendCell.append((common.ConsCell) context.childDecorated(0).synthesized(agConf), (common.ConsCell) context.childDecorated(1).synthesized(agConf)));
		// The AGDcl defaults are empty lists for both docs and config.
		silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[agDocs] = context -> common.ConsCell.nil;
		silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[agConf] = context -> common.ConsCell.nil;
	}
}
