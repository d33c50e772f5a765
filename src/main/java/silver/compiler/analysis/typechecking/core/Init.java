package silver.compiler.analysis.typechecking.core;

import common.*;

public class Init {
	private static boolean preInit = false, init = false, postInit = false;
	public static int count_inh__ON__TypeCheck = 0;
	public static int count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorable = 0;
	public static int count_syn__ON__TypeCheck = 0;
	public static final int silver_compiler_analysis_typechecking_core_Checking_sv_63_8_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable = count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorable++;
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	public static final int silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	public static final int silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
	public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		RTTIManager.registerNonterminal(NTypeCheck.nonterminalton);
		RTTIManager.registerProduction(PcheckNonterminal.prodleton);
		RTTIManager.registerProduction(PcheckDecorable.prodleton);
		RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:downSubst", true, silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:downSubst", true, silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:finalSubst", true, silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:finalSubst", true, silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:finalType", false, silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:leftpp", false, silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:rightpp", false, silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:typeerror", false, silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:upSubst", false, silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:upSubst", false, silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:analysis:typechecking:core:downSubst", true, silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
	}

	private static void setupInheritedAttributes() {
		silver.compiler.analysis.typechecking.core.PcheckDecorable.occurs_local[silver_compiler_analysis_typechecking_core_Checking_sv_63_8_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable] = "silver:compiler:analysis:typechecking:core:checkDecorable:local:silver_compiler_analysis_typechecking_core_Checking_sv_63_8_refined";
		silver.compiler.analysis.typechecking.core.NTypeCheck.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:downSubst";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:downSubst";
		silver.compiler.analysis.typechecking.core.NTypeCheck.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:finalSubst";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:finalSubst";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:finalType";
		silver.compiler.analysis.typechecking.core.NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:leftpp";
		silver.compiler.analysis.typechecking.core.NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:rightpp";
		silver.compiler.analysis.typechecking.core.NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:typeerror";
		silver.compiler.analysis.typechecking.core.NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:upSubst";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:upSubst";
		silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:analysis:typechecking:core:downSubst";

	}

	private static void initProductionAttributeDefinitions() {
		PcheckNonterminal.initProductionAttributeDefinitions();
		PcheckDecorable.initProductionAttributeDefinitions();
		// finalType, for every Expr: its typerep under the final substitution it is given
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr] = context -> silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));

	}
}
