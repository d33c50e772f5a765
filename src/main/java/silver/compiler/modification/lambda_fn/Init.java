/*
 * Sets up the lambda-function grammar. Static fields claim slot indices in the synthesized and
 * inherited attribute tables of ValueDclInfo, LambdaRHS and LambdaRHSElem.
 * setupInheritedAttributes records each slot's attribute name, and
 * initProductionAttributeDefinitions has each production install its equations. postInit registers
 * nonterminals, productions, terminals and attribute occurrences with RTTIManager. Each of the
 * three public phases is idempotent and first forwards to the same phase of the grammars this one
 * builds on.
 */
package silver.compiler.modification.lambda_fn;

import common.*;

/** Start-up of grammar silver:compiler:modification:lambda_fn: slots, equations, registrations. */
public class Init {
	/**
	 * One flag per phase. Each flag is set before its phase does any work, so a repeated or
	 * re-entrant call returns immediately instead of recursing through the dependency calls.
	 */
	private static boolean preInit = false, init = false, postInit = false;
	/**
	 * Slot counters for this grammar's own nonterminals. Each index field below reads the current
	 * value and post-increments it, so after class initialization a counter equals the number of
	 * slots of that kind. For LambdaRHS the inherited counter ends at 3 and the synthesized one at
	 * 1, and LambdaRHSElem ends the same way.
	 */
	public static int count_inh__ON__LambdaRHS = 0;
	public static int count_syn__ON__LambdaRHS = 0;
	public static int count_inh__ON__LambdaRHSElem = 0;
	public static int count_syn__ON__LambdaRHSElem = 0;
	/**
	 * Local-attribute counter for lambdaParamDcl. Nothing in this class increments it, so it stays
	 * 0 here.
	 */
	public static int count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamDcl = 0;
	/**
	 * These two indices come from post-incrementing ValueDclInfo's synthesized counter, which the
	 * env grammar owns. They therefore take the next free positions after whatever was claimed
	 * earlier, and their exact values depend on the order in which classes initialize.
	 */
	public static final int silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	/**
	 * The counters are declared above with initial value 0 and run first in textual order, so defs
	 * takes synthesized slot 0 on both LambdaRHS and LambdaRHSElem.
	 */
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_lambda_fn_LambdaRHS = Init.count_syn__ON__LambdaRHS++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem = Init.count_syn__ON__LambdaRHSElem++;
	/**
	 * Inherited slots on LambdaRHS are assigned in declaration order: lambdaParamIndex 0, lambdaId
	 * 1, grammarName 2.
	 */
	public static final int silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHS = Init.count_inh__ON__LambdaRHS++;
	public static final int silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHS = Init.count_inh__ON__LambdaRHS++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHS = Init.count_inh__ON__LambdaRHS++;
	/**
	 * LambdaRHSElem uses the same order: lambdaParamIndex 0, lambdaId 1, grammarName 2. The
	 * matching equations in PlambdaRHSCons rely on these indices.
	 */
	public static final int silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem = Init.count_inh__ON__LambdaRHSElem++;
	public static final int silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem = Init.count_inh__ON__LambdaRHSElem++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem = Init.count_inh__ON__LambdaRHSElem++;
	/**
	 * Forces static setup of every grammar this one depends on. Slot indices are claimed by the
	 * field initializers above, not here.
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
	}
	public static void init() {
		if (init) return;
		init = true;
		// Occurs names are written in first. Equations for this grammar's productions are
		// installed last, after every dependency's init has returned.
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
	/**
	 * Registration happens only after every dependency's postInit has returned, so the foreign
	 * nonterminals and attributes named in the occurs registrations belong to grammars that have
	 * already passed this phase.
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
		// Registers two nonterminals, eight productions and two terminals. A production added to
		// this grammar needs a registration here and a call in initProductionAttributeDefinitions.
		RTTIManager.registerNonterminal(NLambdaRHS.nonterminalton);
		RTTIManager.registerNonterminal(NLambdaRHSElem.nonterminalton);
		RTTIManager.registerProduction(PlambdaParamDcl.prodleton);
		RTTIManager.registerProduction(Plambda_c.prodleton);
		RTTIManager.registerProduction(Plambdap.prodleton);
		RTTIManager.registerProduction(PlambdaRHSCons.prodleton);
		RTTIManager.registerProduction(PlambdaRHSNil.prodleton);
		RTTIManager.registerProduction(PlambdaRHSElemIdTy.prodleton);
		RTTIManager.registerProduction(PlambdaRHSElemTy.prodleton);
		RTTIManager.registerProduction(PlambdaParamReference.prodleton);
		RTTIManager.registerTerminal(TArrow_t.terminalton);
		RTTIManager.registerTerminal(TLambda_kwd.terminalton);
		// The boolean tells whether the attribute is inherited. It is false for the two
		// synthesized attributes added to ValueDclInfo and for defs, and true for the three
		// inherited attributes on each lambda nonterminal. The int must be the same slot index
		// used in setupInheritedAttributes.
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:modification:lambda_fn:lambdaId", false, silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:modification:lambda_fn:lambdaParamIndex", false, silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHS", "silver:compiler:definition:env:defs", false, silver_compiler_definition_env_defs__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
		RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHSElem", "silver:compiler:definition:env:defs", false, silver_compiler_definition_env_defs__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem);
		RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHS", "silver:compiler:modification:lambda_fn:lambdaParamIndex", true, silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
		RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHS", "silver:compiler:modification:lambda_fn:lambdaId", true, silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
		RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHS", "silver:compiler:definition:core:grammarName", true, silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHS);
		RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHSElem", "silver:compiler:modification:lambda_fn:lambdaParamIndex", true, silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem);
		RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHSElem", "silver:compiler:modification:lambda_fn:lambdaId", true, silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem);
		RTTIManager.registerOccurs("silver:compiler:modification:lambda_fn:LambdaRHSElem", "silver:compiler:definition:core:grammarName", true, silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem);
	}
	/**
	 * Fills both tables despite its name: occurs_syn entries for the synthesized slots and
	 * occurs_inh entries for the inherited ones, mapping each slot index to the attribute's full
	 * name.
	 */
	private static void setupInheritedAttributes() {
		// Writes into the env grammar's shared ValueDclInfo table at the indices claimed above, so
		// these entries sit beside that grammar's own synthesized attribute names.
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:lambda_fn:lambdaId";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:lambda_fn:lambdaParamIndex";
		silver.compiler.modification.lambda_fn.NLambdaRHS.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = "silver:compiler:definition:env:defs";
		silver.compiler.modification.lambda_fn.NLambdaRHSElem.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem] = "silver:compiler:definition:env:defs";
		// Indices 0, 1 and 2 of LambdaRHS's inherited table, matching the assignment order of the
		// static fields.
		silver.compiler.modification.lambda_fn.NLambdaRHS.occurs_inh[silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = "silver:compiler:modification:lambda_fn:lambdaParamIndex";
		silver.compiler.modification.lambda_fn.NLambdaRHS.occurs_inh[silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = "silver:compiler:modification:lambda_fn:lambdaId";
		silver.compiler.modification.lambda_fn.NLambdaRHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.lambda_fn.NLambdaRHSElem.occurs_inh[silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem] = "silver:compiler:modification:lambda_fn:lambdaParamIndex";
		silver.compiler.modification.lambda_fn.NLambdaRHSElem.occurs_inh[silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem] = "silver:compiler:modification:lambda_fn:lambdaId";
		silver.compiler.modification.lambda_fn.NLambdaRHSElem.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem] = "silver:compiler:definition:core:grammarName";
	}
	/**
	 * Each production fills its own static equation tables. The list covers the same eight
	 * productions that postInit registers.
	 */
	private static void initProductionAttributeDefinitions() {
		PlambdaParamDcl.initProductionAttributeDefinitions();
		Plambda_c.initProductionAttributeDefinitions();
		Plambdap.initProductionAttributeDefinitions();
		PlambdaRHSCons.initProductionAttributeDefinitions();
		PlambdaRHSNil.initProductionAttributeDefinitions();
		PlambdaRHSElemIdTy.initProductionAttributeDefinitions();
		PlambdaRHSElemTy.initProductionAttributeDefinitions();
		PlambdaParamReference.initProductionAttributeDefinitions();
	}
}
