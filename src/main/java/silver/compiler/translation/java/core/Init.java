package silver.compiler.translation.java.core;

import common.ConsCell;
import common.DecoratedNode;
import common.RTTIManager;
import common.StringCatter;
import common.Util;

/**
 * Registers the core of the Java translation: the attributes holding the Java text of expressions, signatures and occurrences, and the files each grammar generates.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static final int silver_compiler_translation_java_core_attrGlobalOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_translation_java_core_childRefElem__ON__silver_compiler_definition_env_NamedSignatureElement = silver.compiler.definition.env.Init.count_syn__ON__NamedSignatureElement++;
	public static final int silver_compiler_translation_java_core_javaSignature__ON__silver_compiler_definition_env_NamedSignature = silver.compiler.definition.env.Init.count_syn__ON__NamedSignature++;
	public static final int silver_compiler_translation_java_core_contextInitTrans__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_syn__ON__Contexts++;
	public static final int silver_compiler_translation_java_core_contextMemberDeclTrans__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_syn__ON__Contexts++;
	public static final int silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_syn__ON__Contexts++;
	public static final int silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
	public static final int silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
	public static final int silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_translation_java_core_initTransDecSites__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;

	public static void initAllStatics() {
		if(preInit) {
			return;
		}
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
	}

	public static void init() {
		if(init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.driver.util.Init.init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrGlobalOccursInitIndex", false, silver_compiler_translation_java_core_attrGlobalOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursIndexName", false, silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursIndex", false, silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursInitIndex", false, silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:translation:java:core:attrOccursIndex", false, silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:translation:java:core:childRefElem", false, silver_compiler_translation_java_core_childRefElem__ON__silver_compiler_definition_env_NamedSignatureElement);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:translation:java:core:javaSignature", false, silver_compiler_translation_java_core_javaSignature__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:translation:java:core:contextInitTrans", false, silver_compiler_translation_java_core_contextInitTrans__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:translation:java:core:contextMemberDeclTrans", false, silver_compiler_translation_java_core_contextMemberDeclTrans__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:translation:java:core:contextParamTrans", false, silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:translation:java:core:contextRefElem", false, silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:translation:java:core:genFiles", false, silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:translation:java:core:genBinaryFiles", false, silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:translation:java:core:genFiles", false, silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:translation", false, silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:lazyTranslation", false, silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:initTransDecSites", false, silver_compiler_translation_java_core_initTransDecSites__ON__silver_compiler_definition_core_Expr);
	}

	private static void setupInheritedAttributes() {
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_translation_java_core_attrGlobalOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrGlobalOccursInitIndex";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursIndexName";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursIndex";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursInitIndex";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:translation:java:core:attrOccursIndex";
		silver.compiler.definition.env.NNamedSignatureElement.occurs_syn[silver_compiler_translation_java_core_childRefElem__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:translation:java:core:childRefElem";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_translation_java_core_javaSignature__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:translation:java:core:javaSignature";
		silver.compiler.definition.env.NContexts.occurs_syn[silver_compiler_translation_java_core_contextInitTrans__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:translation:java:core:contextInitTrans";
		silver.compiler.definition.env.NContexts.occurs_syn[silver_compiler_translation_java_core_contextMemberDeclTrans__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:translation:java:core:contextMemberDeclTrans";
		silver.compiler.definition.env.NContexts.occurs_syn[silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:translation:java:core:contextParamTrans";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context] = "silver:compiler:translation:java:core:contextRefElem";
		silver.compiler.driver.util.NRootSpec.occurs_syn[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:translation:java:core:genFiles";
		silver.compiler.driver.util.NRootSpec.occurs_syn[silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:translation:java:core:genBinaryFiles";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:translation:java:core:genFiles";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:translation";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:lazyTranslation";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_translation_java_core_initTransDecSites__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:initTransDecSites";
	}

	private static void initProductionAttributeDefinitions() {
		// Grammars read from interfaces or that failed to parse generate no files.
		silver.compiler.driver.util.PinterfaceRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		silver.compiler.driver.util.PinterfaceRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		// A grammar compiled from its sources: the files its module statements give (its Init).
		silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = context -> silver.compiler.definition.core.PgrammarGenFiles.invoke(context.originCtx, context.contextSynthesizedLazy(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), context.contextSynthesizedLazy(silver.compiler.driver.util.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec));
		silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
	}

}
