/*
 * Sets up the runtime tables for grammar silver:compiler:extension:strategyattr. Class
 * initialization numbers every attribute and local slot the grammar adds, and it draws each number
 * from a counter for the nonterminal or production the slot lives on; some of those counters
 * belong to the core and env grammars. Each of the three public phases first runs the matching
 * phase of the grammars this one depends on, then adds its own work. init records slot names,
 * sizes the arrays for decorable locals and installs equations. postInit registers nonterminals,
 * productions and occurrences with RTTIManager by full name.
 */
package silver.compiler.extension.strategyattr;

import common.Lazy;
import common.RTTIManager;

/** Initialization of grammar silver:compiler:extension:strategyattr: slots, equations, registration. */
public class Init {
	/**
	 * One guard per phase. Each method checks and sets its flag before calling into any other
	 * grammar, so a second call returns at once. When grammars' Init classes reach each other in a
	 * cycle, the re-entrant call stops there instead of recursing without end; moving an
	 * assignment below the dependency calls would lose that.
	 */
	private static boolean preInit = false, init = false, postInit = false;

	/**
	 * Calling any static method here first runs this class's static initializer, which assigns all
	 * the slot constants at the bottom; the calls then do the same for every grammar this one
	 * uses. Several constants increment counters owned by env's and core's Init, so those counters
	 * reach their totals only after every grammar that adds to them has been initialized. An array
	 * sized from such a counter before then would be too short for the slots allocated later.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.modification.collection.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.extension.convenience.Init.initAllStatics();
		silver.compiler.extension.autoattr.Init.initAllStatics();
	}

	/**
	 * Second phase, in a fixed order: this grammar's own name and local tables first, then each
	 * dependency's whole init, then this grammar's equations. If a dependency's init writes an
	 * equation entry that initProductionAttributeDefinitions also writes, this grammar's value is
	 * the one left in place, never the reverse. The aspect on core's qNameAttrOccur is installed
	 * only after core's init has returned.
	 */
	public static void init() {
		if (init) return;
		// Setting the flag before the calls below means a dependency whose init calls back here
		// sees it and returns, so the tables are filled and the equations installed only once, by
		// this call.
		init = true;
		// Runs before any dependency init. It writes into NAttributeDclInfo and NQNameAttrOccur
		// tables of the env and core grammars, whose own init may not have run yet at this point.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.modification.collection.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.extension.convenience.Init.init();
		silver.compiler.extension.autoattr.Init.init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Third phase: once every dependency has done its own registration, this grammar registers
	 * three nonterminals, thirteen productions and 45 attribute occurrences with RTTIManager under
	 * their full names.
	 */
	public static void postInit() {
		if (postInit) return;
		// A second call returns here before anything is registered again.
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.modification.collection.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.extension.convenience.Init.postInit();
		silver.compiler.extension.autoattr.Init.postInit();
		// Reading each nonterminalton field initializes its nonterminal class if no earlier code
		// has; the three nonterminals are registered before the productions and occurrences that
		// name them.
		RTTIManager.registerNonterminal(NStrategyExpr.nonterminalton);
		RTTIManager.registerNonterminal(NStrategyExprs.nonterminalton);
		RTTIManager.registerNonterminal(NStrategyExpr_c.nonterminalton);
		// Each prodleton is a static field of its production class, so reading it here also
		// initializes that class first if nothing has done so yet.
		RTTIManager.registerProduction(PallTraversal.prodleton);
		RTTIManager.registerProduction(PguardedChoice.prodleton);
		RTTIManager.registerProduction(PhackLHSExprType.prodleton);
		RTTIManager.registerProduction(PoneTraversal.prodleton);
		RTTIManager.registerProduction(PpartialRef.prodleton);
		RTTIManager.registerProduction(PprodTraversal.prodleton);
		RTTIManager.registerProduction(Psequence.prodleton);
		RTTIManager.registerProduction(PsomeTraversal.prodleton);
		RTTIManager.registerProduction(PstrategyAttributeDcl.prodleton);
		RTTIManager.registerProduction(PstrategyAttributionDcl.prodleton);
		RTTIManager.registerProduction(PstrategyDcl.prodleton);
		RTTIManager.registerProduction(PtotalRef.prodleton);
		RTTIManager.registerProduction(PpropagateStrategy.prodleton);
		// registerOccurs takes the nonterminal's full name, the attribute's full name, a flag and
		// the slot constant. Checked entry by entry, the flag is true for exactly the twelve
		// occurrences that setupInheritedAttributes records in an occurs_inh table, and false for
		// the thirty-three synthesized ones. Switching an attribute between inherited and
		// synthesized therefore means changing three things together: this flag, the occurs table
		// written, and the counter its slot is drawn from.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:core:frame", true, silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:core:grammarName", true, silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:compiledGrammars", true, silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:config", true, silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:env", true, silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:flow:env:flowEnv", true, silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// StrategyExprs occurrences use the StrategyExprs counters, which are separate from
		// StrategyExpr's, so one attribute can sit at different slots on the two nonterminals:
		// liftedStrategies is synthesized slot 8 on StrategyExpr but 2 on StrategyExprs.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:allTotal", false, silver_compiler_extension_strategyattr_allTotal__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:attrRefName", false, silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:attrRefNames", false, silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		// The ten occurrences on AttributeDclInfo are on a nonterminal owned by the env grammar.
		// Their slot numbers come from env's count_syn__ON__AttributeDclInfo, so they follow
		// whatever env, and any grammar initialized before this one, had already allocated there.
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:containsErrors", false, silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:containsTraversal", false, silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:containsTraversal", false, silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// StrategyExpr_c has one inherited attribute, givenGenName at slot 0, and two synthesized
		// ones, ast at 0 and unparse at 1.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr_c", "silver:compiler:extension:strategyattr:givenGenName", true, silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:givenInputElements", true, silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:givenRecVarNameEnv", false, silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:givenRecVarTotalEnv", false, silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo);
		// isOutermost and outerAttr here, and recVarNameEnv and recVarTotalEnv below, are the
		// inherited attributes this grammar itself adds to StrategyExpr, alongside the six from
		// core, env and flow env.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isOutermost", true, silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isSimple", false, silver_compiler_extension_strategyattr_isSimple__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:isStrategy", false, silver_compiler_extension_strategyattr_isStrategy__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isSuccessTranslation", false, silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isTotalInProd", false, silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isTotalInf", false, silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:isTotal", false, silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo);
		// isTotal is registered twice, once on AttributeDclInfo and once on StrategyExpr, each
		// with the slot constant counted for that nonterminal. Pairing one nonterminal's constant
		// with the other's name would point at an unrelated slot.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isTotal", false, silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:liftedProdStmts", false, silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:liftedStrategies", false, silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:liftedStrategies", false, silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:liftedStrategyNames", false, silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo);
		// Like AttributeDclInfo, QNameAttrOccur is core's nonterminal, and its matchesFrame slot
		// comes from core's counter; the equation for it is the aspect on qNameAttrOccur set at
		// the end of initProductionAttributeDefinitions.
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:extension:strategyattr:matchesFrame", false, silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:matchesFrame", false, silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:outerAttr", true, silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:partialRefs", false, silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:partialRefs", false, silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:partialTranslation", false, silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:recVarNameEnv", true, silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:recVarTotalEnv", true, silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:strategyExpr", false, silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:totalRefs", false, silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:totalRefs", false, silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:totalTranslation", false, silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// ast is registered only on StrategyExpr_c, errors only on StrategyExpr, and unparse on
		// all three of this grammar's nonterminals.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr_c", "silver:langutil:ast", false, silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:langutil:errors", false, silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr_c", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs);
	}

	/**
	 * For every slot this grammar allocates, stores the full name tied to that slot. Attribute
	 * names go into the occurs_inh or occurs_syn table of the nonterminal the attribute occurs on,
	 * and local names into the owning production's occurs_local. Five locals are also marked
	 * localDecorable and given a fresh inherited-attribute array sized to the num_inh_attrs of a
	 * nonterminal: the two attrTypeScheme locals, the two attrDcl locals and liftedStrategyDecls.
	 * The other locals get neither. Each statement writes its own table entry, so their order
	 * among themselves is free.
	 */
	private static void setupInheritedAttributes() {
		// The six attributes defined by core, env and flow env occur on StrategyExpr under their
		// own full names; only the slot index belongs to this grammar, taken from StrategyExpr's
		// inherited counter.
		NStrategyExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:core:frame";
		NStrategyExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:core:grammarName";
		NStrategyExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:compiledGrammars";
		NStrategyExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:config";
		NStrategyExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:env";
		NStrategyExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:flow:env:flowEnv";
		// A local's stored name is the owning production's full name, then ':local:', then the
		// local's own full name. This keeps locals with the same short name on different
		// productions distinct, as the attrDcl locals of partialRef and totalRef show.
		PpartialRef.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_1273_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef] = "silver:compiler:extension:strategyattr:partialRef:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:1273:8:attrTypeScheme";
		PpartialRef.localDecorable[silver_compiler_extension_strategyattr_StrategyExpr_sv_1273_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef] = true;
		// The array has one entry per inherited slot of NPolyType. The attrDcl locals below use
		// NAttributeDclInfo's count and liftedStrategyDecls uses NAGDcl's, so each array matches
		// the nonterminal whose inherited count sizes it.
		PpartialRef.localInheritedAttributes[silver_compiler_extension_strategyattr_StrategyExpr_sv_1273_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];
		PtotalRef.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_1315_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef] = "silver:compiler:extension:strategyattr:totalRef:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:1315:8:attrTypeScheme";
		PtotalRef.localDecorable[silver_compiler_extension_strategyattr_StrategyExpr_sv_1315_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef] = true;
		PtotalRef.localInheritedAttributes[silver_compiler_extension_strategyattr_StrategyExpr_sv_1315_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef] = new Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];
		// attrIsTotal's only local, dcls, gets a name here but is not decorable; its equation is
		// written directly in initProductionAttributeDefinitions.
		PattrIsTotal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_1401_8_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal] = "silver:compiler:extension:strategyattr:attrIsTotal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:1401:8:dcls";
		Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:257:8:s1Name";
		Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:258:8:s2Name";
		Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_259_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:259:8:s2AttrTotal";
		Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_318_21_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:318:21:totalTrans";
		PguardedChoice.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice] = "silver:compiler:extension:strategyattr:guardedChoice:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:357:8:s1Name";
		PguardedChoice.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice] = "silver:compiler:extension:strategyattr:guardedChoice:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:358:8:s2Name";
		PguardedChoice.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_359_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_guardedChoice] = "silver:compiler:extension:strategyattr:guardedChoice:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:359:8:s2AttrTotal";
		PguardedChoice.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_415_21_s2AsTotal__ON__silver_compiler_extension_strategyattr_guardedChoice] = "silver:compiler:extension:strategyattr:guardedChoice:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:415:21:s2AsTotal";
		PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_492_8_sName__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:492:8:sName";
		PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_493_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:493:8:sAttrTotal";
		PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_508_8_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:508:8:sBaseName";
		PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_510_8_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:510:8:childAccesses";
		PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_598_8_sName__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:598:8:sName";
		PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_599_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:599:8:sAttrTotal";
		PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_613_8_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:613:8:childAccesses";
		PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_618_8_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:618:8:matchingChildren";
		PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_690_8_sName__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:690:8:sName";
		PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_691_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:691:8:sAttrTotal";
		PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_704_8_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:704:8:sBaseName";
		PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_706_8_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:706:8:childAccesses";
		PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:711:8:matchingChildren";
		PprodTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_809_8_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal] = "silver:compiler:extension:strategyattr:prodTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:809:8:numParams";
		PprodTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_810_8_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal] = "silver:compiler:extension:strategyattr:prodTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:810:8:numArgs";
		PprodTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_830_8_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal] = "silver:compiler:extension:strategyattr:prodTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:830:8:childAccesses";
		// strategyAttributeDcl has three locals: liftedStrategyDecls, which is decorable and has
		// an array sized for NAGDcl, and fwrd and fName, which are only named.
		PstrategyAttributeDcl.occurs_local[silver_compiler_extension_strategyattr_Strategy_sv_40_8_liftedStrategyDecls__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = "silver:compiler:extension:strategyattr:strategyAttributeDcl:local:silver:compiler:extension:strategyattr:Strategy_sv:40:8:liftedStrategyDecls";
		PstrategyAttributeDcl.localDecorable[silver_compiler_extension_strategyattr_Strategy_sv_40_8_liftedStrategyDecls__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = true;
		PstrategyAttributeDcl.localInheritedAttributes[silver_compiler_extension_strategyattr_Strategy_sv_40_8_liftedStrategyDecls__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = new Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
		PstrategyAttributeDcl.occurs_local[silver_compiler_extension_strategyattr_Strategy_sv_55_21_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = "silver:compiler:extension:strategyattr:strategyAttributeDcl:local:silver:compiler:extension:strategyattr:Strategy_sv:55:21:fwrd";
		// allTotal and attrRefNames are synthesized on StrategyExprs, while attrRefName below is
		// StrategyExpr's own entry in its own table.
		NStrategyExprs.occurs_syn[silver_compiler_extension_strategyattr_allTotal__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:allTotal";
		// attrDclFound and attrDcl are locals of both partialRef and totalRef; only attrDcl is
		// decorable, with an inherited array sized from NAttributeDclInfo.
		PpartialRef.occurs_local[silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef] = "silver:compiler:extension:strategyattr:partialRef:local:silver:compiler:extension:strategyattr:attrDclFound";
		PtotalRef.occurs_local[silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_totalRef] = "silver:compiler:extension:strategyattr:totalRef:local:silver:compiler:extension:strategyattr:attrDclFound";
		PpartialRef.occurs_local[silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef] = "silver:compiler:extension:strategyattr:partialRef:local:silver:compiler:extension:strategyattr:attrDcl";
		PpartialRef.localDecorable[silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef] = true;
		PpartialRef.localInheritedAttributes[silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
		PtotalRef.occurs_local[silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef] = "silver:compiler:extension:strategyattr:totalRef:local:silver:compiler:extension:strategyattr:attrDcl";
		PtotalRef.localDecorable[silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef] = true;
		PtotalRef.localInheritedAttributes[silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef] = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:attrRefName";
		NStrategyExprs.occurs_syn[silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:attrRefNames";
		// Slots counted on env's AttributeDclInfo counter are written into
		// NAttributeDclInfo.occurs_syn, a table the env grammar owns. The write stays in bounds
		// only if that table's length was taken from the counter after this class's constants were
		// assigned.
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:containsErrors";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:containsTraversal";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:containsTraversal";
		// fName is strategyAttributeDcl's slot 2 even though it appears apart from that
		// production's other two locals; only the slot index, not the statement's position, ties a
		// name to its local.
		PstrategyAttributeDcl.occurs_local[silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = "silver:compiler:extension:strategyattr:strategyAttributeDcl:local:silver:compiler:extension:strategyattr:fName";
		// givenGenName is the only inherited attribute on StrategyExpr_c, and givenInputElements
		// the only one on StrategyExprs.
		NStrategyExpr_c.occurs_inh[silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = "silver:compiler:extension:strategyattr:givenGenName";
		NStrategyExprs.occurs_inh[silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:givenInputElements";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:givenRecVarNameEnv";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:givenRecVarTotalEnv";
		NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isOutermost";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isSimple__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isSimple";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_isStrategy__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:isStrategy";
		// isSuccessTranslation, isTotalInProd and isTotalInf take StrategyExpr's synthesized slots
		// 3, 4 and 5.
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isSuccessTranslation";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotalInProd";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotalInf";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:isTotal";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotal";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:liftedProdStmts";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:liftedStrategies";
		NStrategyExprs.occurs_syn[silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:liftedStrategies";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:liftedStrategyNames";
		PstrategyAttributionDcl.occurs_local[silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl] = "silver:compiler:extension:strategyattr:strategyAttributionDcl:local:silver:compiler:extension:strategyattr:localErrors";
		// localErrors is the one local here with a localAttributes entry: a CAerrors collection
		// created with the local's own slot index, so contributions to it are gathered by that
		// collection rather than set by a single equation. Its slot is 0, the only one on
		// strategyAttributionDcl's counter.
		PstrategyAttributionDcl.localAttributes[silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl] = new silver.langutil.CAerrors(silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl);
		silver.compiler.definition.core.NQNameAttrOccur.occurs_syn[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:extension:strategyattr:matchesFrame";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:matchesFrame";
		NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:outerAttr";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:partialRefs";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:partialRefs";
		// partialTranslation and totalTranslation are synthesized on StrategyExpr only, at slots
		// 11 and 13.
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:partialTranslation";
		NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:recVarNameEnv";
		NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:recVarTotalEnv";
		// strategyExpr here is an attribute on AttributeDclInfo, which is distinct from the
		// StrategyExpr nonterminal despite the similar name.
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:strategyExpr";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:totalRefs";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:totalRefs";
		NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:totalTranslation";
		// tyVar is strategyDcl's only local, slot 0, and is not decorable.
		PstrategyDcl.occurs_local[silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl] = "silver:compiler:extension:strategyattr:strategyDcl:local:silver:compiler:extension:strategyattr:tyVar";
		// The langutil attributes ast, errors and unparse occur on this grammar's nonterminals,
		// with slots taken from this grammar's counters.
		NStrategyExpr_c.occurs_syn[silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = "silver:langutil:ast";
		NStrategyExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:langutil:errors";
		NStrategyExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:langutil:unparse";
		NStrategyExpr_c.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = "silver:langutil:unparse";
		NStrategyExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:langutil:unparse";
	}

	/**
	 * Installs the equations of the thirteen production classes, then two equations written
	 * inline. The matchesFrame aspect relies on && short-circuiting: when found is false, neither
	 * attrDcl nor attrFor is decorated and PgetOccursDcl is never called. Otherwise the two Thunks
	 * defer decorating attrDcl for its fullName and attrFor for its typeName until getOccursDcl
	 * demands them. Each is decorated with this context and a null inherited array, and the result
	 * is true when the list returned is not nil.
	 */
	private static void initProductionAttributeDefinitions() {
		// These are the same thirteen productions registered in postInit. attrIsTotal's dcls
		// equation is stored straight into PattrIsTotal.localAttributes further down and hands the
		// attrName and env children to PgetAttrDcl through childAsIsLazy.
		PallTraversal.initProductionAttributeDefinitions();
		PguardedChoice.initProductionAttributeDefinitions();
		PhackLHSExprType.initProductionAttributeDefinitions();
		PoneTraversal.initProductionAttributeDefinitions();
		PpartialRef.initProductionAttributeDefinitions();
		PprodTraversal.initProductionAttributeDefinitions();
		Psequence.initProductionAttributeDefinitions();
		PsomeTraversal.initProductionAttributeDefinitions();
		PstrategyAttributeDcl.initProductionAttributeDefinitions();
		PstrategyAttributionDcl.initProductionAttributeDefinitions();
		PstrategyDcl.initProductionAttributeDefinitions();
		PtotalRef.initProductionAttributeDefinitions();
		PpropagateStrategy.initProductionAttributeDefinitions();
		// attrIsTotal decides on the head of its local dcls: the attribute declarations found for
		// attrName in env.
		PattrIsTotal.localAttributes[silver_compiler_extension_strategyattr_StrategyExpr_sv_1401_8_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal] = context ->
			silver.compiler.definition.env.PgetAttrDcl.invoke(context.originCtx, context.childAsIsLazy(PattrIsTotal.i_attrName), context.childAsIsLazy(PattrIsTotal.i_env));
		// Aspect on qNameAttrOccur: the attribute is found and occurs on attrFor, the type it would
		// be accessed on (attrMatchesFrame asks it for a child's type, partialRef/totalRef for the
		// frame's output type).
		silver.compiler.definition.core.PqNameAttrOccur.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur] = context ->
			((Boolean) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()
			&& !silver.compiler.definition.env.PgetOccursDcl.invoke(context.originCtx,
				new common.Thunk<Object>(() -> ((common.Decorable) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null, (Lazy) null)
					.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo)),
				new common.Thunk<Object>(() -> ((common.Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null, (Lazy) null)
					.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type)),
				context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur)).nil();
	}

	/**
	 * Slot counters: one per nonterminal for inherited and synthesized slots, and one per
	 * production for locals. They are declared with their = 0 initializers above every constant
	 * that increments them, because static initializers run in textual order; declared below, a
	 * counter would be reset to 0 after the constants had counted. Once this class is initialized
	 * they hold its totals, for example 10 inherited and 16 synthesized on StrategyExpr. The
	 * attrMatchesChild, hackLHSExprType and propagateStrategy counters are not incremented here
	 * and stay 0.
	 */
	public static int count_inh__ON__StrategyExpr = 0, count_syn__ON__StrategyExpr = 0, count_inh__ON__StrategyExprs = 0, count_syn__ON__StrategyExprs = 0, count_inh__ON__StrategyExpr_c = 0, count_syn__ON__StrategyExpr_c = 0, count_local__ON__silver_compiler_extension_strategyattr_allTraversal = 0, count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal = 0, count_local__ON__silver_compiler_extension_strategyattr_attrMatchesChild = 0, count_local__ON__silver_compiler_extension_strategyattr_guardedChoice = 0, count_local__ON__silver_compiler_extension_strategyattr_hackLHSExprType = 0, count_local__ON__silver_compiler_extension_strategyattr_oneTraversal = 0, count_local__ON__silver_compiler_extension_strategyattr_partialRef = 0, count_local__ON__silver_compiler_extension_strategyattr_prodTraversal = 0, count_local__ON__silver_compiler_extension_strategyattr_sequence = 0, count_local__ON__silver_compiler_extension_strategyattr_someTraversal = 0, count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = 0, count_local__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl = 0, count_local__ON__silver_compiler_extension_strategyattr_strategyDcl = 0, count_local__ON__silver_compiler_extension_strategyattr_totalRef = 0, count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy = 0;
	/**
	 * Each constant takes the counter's current value and then increments it, so StrategyExpr's
	 * inherited slots follow declaration order: frame 0, grammarName 1, compiledGrammars 2, config
	 * 3, env 4, flowEnv 5. isOutermost, outerAttr, recVarNameEnv and recVarTotalEnv further down
	 * take 6 to 9.
	 */
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	/**
	 * partialRef's locals are numbered on its own counter: attrTypeScheme 0, attrDclFound 1,
	 * attrDcl 2. totalRef's three locals take the same numbers on totalRef's counter, and equal
	 * values never collide because each production has its own tables.
	 */
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_1273_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_partialRef = count_local__ON__silver_compiler_extension_strategyattr_partialRef++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_1315_8_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef = count_local__ON__silver_compiler_extension_strategyattr_totalRef++;
	/**
	 * dcls is slot 0, the only local counted for attrIsTotal.
	 */
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_1401_8_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal = count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal++;
	/**
	 * sequence's locals: s1Name 0, s2Name 1, s2AttrTotal 2, totalTrans 3.
	 */
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_257_8_s1Name__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_258_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_259_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_318_21_totalTrans__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	/**
	 * guardedChoice's locals: s1Name 0, s2Name 1, s2AttrTotal 2, s2AsTotal 3.
	 */
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_357_8_s1Name__ON__silver_compiler_extension_strategyattr_guardedChoice = count_local__ON__silver_compiler_extension_strategyattr_guardedChoice++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_358_8_s2Name__ON__silver_compiler_extension_strategyattr_guardedChoice = count_local__ON__silver_compiler_extension_strategyattr_guardedChoice++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_359_8_s2AttrTotal__ON__silver_compiler_extension_strategyattr_guardedChoice = count_local__ON__silver_compiler_extension_strategyattr_guardedChoice++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_415_21_s2AsTotal__ON__silver_compiler_extension_strategyattr_guardedChoice = count_local__ON__silver_compiler_extension_strategyattr_guardedChoice++;
	/**
	 * Traversal locals, each on its own production counter: allTraversal's sName, sAttrTotal,
	 * sBaseName and childAccesses are 0 to 3; someTraversal has four, 0 to 3; oneTraversal has
	 * five, 0 to 4; prodTraversal has three, 0 to 2.
	 */
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_492_8_sName__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_493_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_508_8_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_510_8_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_598_8_sName__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_599_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_613_8_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_618_8_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_690_8_sName__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_691_8_sAttrTotal__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_704_8_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_706_8_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_711_8_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_809_8_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal = count_local__ON__silver_compiler_extension_strategyattr_prodTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_810_8_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal = count_local__ON__silver_compiler_extension_strategyattr_prodTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_830_8_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal = count_local__ON__silver_compiler_extension_strategyattr_prodTraversal++;
	/**
	 * strategyAttributeDcl's locals: liftedStrategyDecls 0, fwrd 1, and fName, declared further
	 * down, 2.
	 */
	public static final int silver_compiler_extension_strategyattr_Strategy_sv_40_8_liftedStrategyDecls__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl++;
	public static final int silver_compiler_extension_strategyattr_Strategy_sv_55_21_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl++;
	/**
	 * StrategyExprs synthesized slots: allTotal 0, attrRefNames 1, liftedStrategies 2, unparse 3.
	 * They are interleaved with other counters' constants, and only the order within one counter
	 * decides the numbers.
	 */
	public static final int silver_compiler_extension_strategyattr_allTotal__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_partialRef = count_local__ON__silver_compiler_extension_strategyattr_partialRef++;
	public static final int silver_compiler_extension_strategyattr_attrDclFound__ON__silver_compiler_extension_strategyattr_totalRef = count_local__ON__silver_compiler_extension_strategyattr_totalRef++;
	public static final int silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef = count_local__ON__silver_compiler_extension_strategyattr_partialRef++;
	public static final int silver_compiler_extension_strategyattr_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef = count_local__ON__silver_compiler_extension_strategyattr_totalRef++;
	/**
	 * StrategyExpr's synthesized slots start here with attrRefName at 0; containsTraversal is 1,
	 * isSimple 2, and so on in declaration order.
	 */
	public static final int silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	/**
	 * The first read of env's counter runs silver.compiler.definition.env.Init's static
	 * initializer if it has not run yet, so env's own AttributeDclInfo slots are numbered before
	 * this increment. The ten AttributeDclInfo constants here take whatever values env's counter
	 * holds at that point, so this class alone does not fix their numbers.
	 */
	public static final int silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	/**
	 * This containsTraversal constant is StrategyExpr's synthesized slot 1; the one just above
	 * belongs to AttributeDclInfo and advanced env's counter instead.
	 */
	public static final int silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl++;
	/**
	 * givenGenName is slot 0 on StrategyExpr_c's inherited counter.
	 */
	public static final int silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c = count_inh__ON__StrategyExpr_c++;
	public static final int silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	/**
	 * isOutermost takes inherited slot 6 on StrategyExpr, after the six imported attributes at the
	 * top.
	 */
	public static final int silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isSimple__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isStrategy__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_isSuccessTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	/**
	 * isTotalInProd is 4 and isTotalInf 5. isTotal on StrategyExpr follows at 6, because the
	 * AttributeDclInfo constant between them advances env's counter, not this one.
	 */
	public static final int silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isTotalInf__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	/**
	 * liftedProdStmts is StrategyExpr's synthesized slot 7 and liftedStrategies slot 8.
	 */
	public static final int silver_compiler_extension_strategyattr_liftedProdStmts__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl++;
	/**
	 * Drawn from core's count_syn__ON__QNameAttrOccur; as with AttributeDclInfo, the value depends
	 * on what core and earlier grammars had already allocated there.
	 */
	public static final int silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur = silver.compiler.definition.core.Init.count_syn__ON__QNameAttrOccur++;
	/**
	 * matchesFrame on StrategyExpr is synthesized slot 9.
	 */
	public static final int silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	/**
	 * outerAttr takes inherited slot 7; recVarNameEnv and recVarTotalEnv below take 8 and 9.
	 */
	public static final int silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	/**
	 * partialRefs is StrategyExpr's slot 10 and partialTranslation slot 11.
	 */
	public static final int silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	/**
	 * totalRefs is slot 12 and totalTranslation slot 13 on StrategyExpr.
	 */
	public static final int silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	/**
	 * tyVar is slot 0 on strategyDcl's local counter.
	 */
	public static final int silver_compiler_extension_strategyattr_tyVar__ON__silver_compiler_extension_strategyattr_strategyDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyDcl++;
	/**
	 * ast takes synthesized slot 0 on StrategyExpr_c, and unparse below takes 1.
	 */
	public static final int silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c = count_syn__ON__StrategyExpr_c++;
	/**
	 * errors and unparse are StrategyExpr's last synthesized slots, 14 and 15, which brings its
	 * synthesized count to 16.
	 */
	public static final int silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c = count_syn__ON__StrategyExpr_c++;
	/**
	 * unparse is slot 3, the last synthesized slot on StrategyExprs, which ends with four.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
}
