package silver.compiler.translation.java.type;

import common.ConsCell;
import common.DecoratedNode;
import common.RTTIManager;
import common.StringCatter;
import common.Util;

/**
 * Registers the types of the Java translation: the Java text of types and contexts.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static final int silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo = silver.compiler.definition.env.Init.count_syn__ON__InstDclInfo++;
	public static final int silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
	public static final int silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;

	public static void initAllStatics() {
		if(preInit) {
			return;
		}
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
	}

	public static void init() {
		if(init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
	}

	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:translation:java:type:transContextMemberName", false, silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:translation:java:type:transContext", false, silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transCovariantType", false, silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transType", false, silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
	}

	private static void setupInheritedAttributes() {
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = "silver:compiler:translation:java:type:transContextMemberName";
		silver.compiler.definition.env.NInstDclInfo.occurs_syn[silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:translation:java:type:transContext";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transCovariantType";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transType";
	}

}
