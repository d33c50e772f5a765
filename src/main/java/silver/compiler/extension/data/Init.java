/*
 * Initializes the data grammar in three phases, each run once: initAllStatics reaches the static
 * setup of the grammars it builds on, init fills the attribute name tables and installs the
 * production equations, and postInit registers the productions, terminal, nonterminals and
 * attribute occurrences with RTTIManager. Each static int below is an index into a per-nonterminal
 * attribute array, numbered in declaration order from a counter. The productions store and read
 * their equations at these same indices.
 */
package silver.compiler.extension.data;

import common.RTTIManager;

/** Initialization of grammar silver:compiler:extension:data. */
public class Init {
	/**
	 * One guard per phase. Each is set before the phase calls into other grammars, so a call that
	 * loops back into the same phase returns at once instead of recursing.
	 */
	private static boolean preInit = false, init = false, postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		// All three phases visit the same six grammars in the same order.
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
	}
	public static void init() {
		if (init) return;
		init = true;
		// Needs only the index constants, which class initialization has already fixed, so it can
		// run before any dependency is initialized.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		// Runs last in init, after every dependency grammar's init, and installs each production's
		// equations.
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		// Registration happens only in postInit, after init has filled the tables it refers to.
		RTTIManager.registerProduction(PconsDataConstructor.prodleton);
		RTTIManager.registerProduction(PdataConstructor.prodleton);
		RTTIManager.registerProduction(PnilDataConstructor.prodleton);
		RTTIManager.registerProduction(PoneDataConstructor.prodleton);
		RTTIManager.registerTerminal(TDataConstructorOr_t.terminalton);
		RTTIManager.registerNonterminal(NDataConstructor.nonterminalton);
		RTTIManager.registerNonterminal(NDataConstructors.nonterminalton);
		// The flag is true for each occurrence whose index comes from an inherited counter and
		// false for each synthesized one, matching the tables filled in setupInheritedAttributes.
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:data:ctorDcls_inhs", true, silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_inhs);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:data:ctorDcls_dec_site", true, silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_dec_site);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:data:ntName", true, silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructor);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:data:ntTypeArgs", true, silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructor);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:compiler:extension:data:ctorDcls", false, silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructor", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:compiler:extension:data:ntName", true, silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:compiler:extension:data:ntTypeArgs", true, silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:compiler:extension:data:ctorDcls", false, silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors);
		RTTIManager.registerOccurs("silver:compiler:extension:data:DataConstructors", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors);

	}

	/**
	 * Each index constant below takes a counter's current value and then bumps it. After class
	 * initialization a counter equals the number of slots it handed out, for example four
	 * inherited and two synthesized on DataConstructor.
	 */
	public static int count_inh__ON__DataConstructor = 0;
	public static int count_syn__ON__DataConstructor = 0;
	public static int count_inh__ON__DataConstructors = 0;
	public static int count_syn__ON__DataConstructors = 0;
	public static int count_local__ON__silver_compiler_extension_data_dataConstructor = 0;
	/**
	 * On DataConstructor the inherited slots are ctorDcls_inhs 0, ctorDcls_dec_site 1, ntName 2
	 * and ntTypeArgs 3. The synthesized slots are ctorDcls 0 and unparse 1. Reordering these lines
	 * renumbers every slot after the move.
	 */
	public static final int silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_inhs = count_inh__ON__DataConstructor++;
	public static final int silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_dec_site = count_inh__ON__DataConstructor++;
	public static final int silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructor = count_inh__ON__DataConstructor++;
	public static final int silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructor = count_inh__ON__DataConstructor++;
	public static final int silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor = count_syn__ON__DataConstructor++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor = count_syn__ON__DataConstructor++;
	/**
	 * DataConstructors has its own counters, so here ntName is inherited slot 0 and ntTypeArgs
	 * slot 1, not 2 and 3 as on DataConstructor. Code must use the constant for the right
	 * nonterminal.
	 */
	public static final int silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors = count_inh__ON__DataConstructors++;
	public static final int silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors = count_inh__ON__DataConstructors++;
	public static final int silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors = count_syn__ON__DataConstructors++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors = count_syn__ON__DataConstructors++;
	/**
	 * Local slots on the dataConstructor production: ntBaseType 0 and ntType 1.
	 */
	public static final int silver_compiler_extension_data_DataDcl_sv_66_21_ntBaseType__ON__silver_compiler_extension_data_dataConstructor = count_local__ON__silver_compiler_extension_data_dataConstructor++;
	public static final int silver_compiler_extension_data_DataDcl_sv_69_21_ntType__ON__silver_compiler_extension_data_dataConstructor = count_local__ON__silver_compiler_extension_data_dataConstructor++;


	/**
	 * Maps each index to its full attribute name in occurs_inh, occurs_syn or occurs_local.
	 * Inherited and synthesized indices overlap in value, so writing to the wrong table would
	 * overwrite another attribute's name.
	 */
	private static void setupInheritedAttributes() {
		NDataConstructor.occurs_inh[silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_inhs] = "silver:compiler:extension:data:ctorDcls_inhs";
		NDataConstructor.occurs_inh[silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor_dec_site] = "silver:compiler:extension:data:ctorDcls_dec_site";
		NDataConstructor.occurs_inh[silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:data:ntName";
		NDataConstructor.occurs_inh[silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:data:ntTypeArgs";
		NDataConstructor.occurs_syn[silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor] = "silver:compiler:extension:data:ctorDcls";
		NDataConstructor.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor] = "silver:langutil:unparse";
		NDataConstructors.occurs_inh[silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors] = "silver:compiler:extension:data:ntName";
		NDataConstructors.occurs_inh[silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors] = "silver:compiler:extension:data:ntTypeArgs";
		NDataConstructors.occurs_syn[silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors] = "silver:compiler:extension:data:ctorDcls";
		NDataConstructors.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors] = "silver:langutil:unparse";
		PdataConstructor.occurs_local[silver_compiler_extension_data_DataDcl_sv_66_21_ntBaseType__ON__silver_compiler_extension_data_dataConstructor] = "silver:compiler:extension:data:dataConstructor:local:silver:compiler:extension:data:DataDcl_sv_66_21_ntBaseType";
		PdataConstructor.occurs_local[silver_compiler_extension_data_DataDcl_sv_69_21_ntType__ON__silver_compiler_extension_data_dataConstructor] = "silver:compiler:extension:data:dataConstructor:local:silver:compiler:extension:data:DataDcl_sv_69_21_ntType";
	}

	/**
	 * Each call installs that production's equations into its own static arrays. All four run
	 * once, from init.
	 */
	private static void initProductionAttributeDefinitions() {
		PconsDataConstructor.initProductionAttributeDefinitions();
		PdataConstructor.initProductionAttributeDefinitions();
		PnilDataConstructor.initProductionAttributeDefinitions();
		PoneDataConstructor.initProductionAttributeDefinitions();
	}
}
