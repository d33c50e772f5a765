/*
 * Starts grammar defaultattr in three guarded phases, each of which first runs the same phase for
 * the eight grammars it depends on. The static int fields allocate inherited and synthesized slot
 * numbers on the AspectDefaultProductionSignature nonterminal and one local slot on
 * aspectDefaultProductionSignature. init writes attribute names into those slots before calling
 * dependencies, then installs the equations of both productions. postInit registers the
 * nonterminal, its two productions and ten attribute occurrences using the same slot numbers.
 */
package silver.compiler.modification.defaultattr;

import common.*;

/** Start-up of grammar silver:compiler:modification:defaultattr: slots, equations, registrations. */
public class Init {
	/**
	 * One flag per phase, set before the phase does its work, so a re-entrant call returns at once
	 * and each phase body runs at most once.
	 */
	private static boolean preInit = false, init = false, postInit = false;
	/**
	 * Counters advanced by the slot constants below; after class initialization they read 4
	 * inherited, 6 synthesized and 1 local.
	 */
	public static int count_inh__ON__AspectDefaultProductionSignature = 0;
	public static int count_syn__ON__AspectDefaultProductionSignature = 0;
	public static int count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature = 0;
	/**
	 * Declaration order interleaves kinds: grammarName is inherited 0, config inherited 1, defs
	 * synthesized 0, env inherited 2, namedSignature synthesized 1, flowEnv inherited 3,
	 * lexicalTyVarKinds synthesized 2, lexicalTypeVariables synthesized 3, checkNT local 0, errors
	 * synthesized 4 and unparse synthesized 5; moving a line shifts later numbers of its kind.
	 */
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = Init.count_inh__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = Init.count_inh__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = Init.count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = Init.count_inh__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = Init.count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = Init.count_inh__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = Init.count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = Init.count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_58_8_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature = Init.count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = Init.count_syn__ON__AspectDefaultProductionSignature++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature = Init.count_syn__ON__AspectDefaultProductionSignature++;
	/**
	 * Forwards to the eight dependency grammars in a fixed order; this grammar's slot constants
	 * are set by class initialization, which the call triggers.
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
	/**
	 * Order matters here: names go into the slot arrays first, then each dependency's init is
	 * called, then the equations of both productions are installed.
	 */
	public static void init() {
		if (init) return;
		init = true;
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
	 * Every dependency's postInit is called before this grammar registers its nonterminal, two
	 * productions and ten occurrences.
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
		RTTIManager.registerNonterminal(NAspectDefaultProductionSignature.nonterminalton);
		RTTIManager.registerProduction(PaspectDefaultProductionSignature.prodleton);
		RTTIManager.registerProduction(PdefaultLhsDcl.prodleton);
		// The third argument is true for the four inherited attributes (grammarName, config, env,
		// flowEnv) and false for the six synthesized ones, and each call passes the slot number
		// allocated above.
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:core:grammarName", true, silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:config", true, silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:defs", false, silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:env", true, silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:env:namedSignature", false, silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:flow:env:flowEnv", true, silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", false, silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:type:syntax:lexicalTypeVariables", false, silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:langutil:errors", false, silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
	}
	/**
	 * Each name goes into occurs_inh or occurs_syn according to the counter that produced its
	 * index, so both arrays are numbered from 0 independently, e.g. env at occurs_inh[2] and
	 * namedSignature at occurs_syn[1].
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:config";
		silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:defs";
		silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:env";
		silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:env:namedSignature";
		silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
		silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
		silver.compiler.modification.defaultattr.PaspectDefaultProductionSignature.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_58_8_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:58:8:checkNT";
		silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:langutil:errors";
		silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = "silver:langutil:unparse";
		// checkNT, the production's only local, gets a thunk row sized for the TypeCheck
		// nonterminal's inherited attributes and is marked decorable.
		PaspectDefaultProductionSignature.localInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_58_8_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		PaspectDefaultProductionSignature.localDecorable[silver_compiler_modification_defaultattr_DefaultAttr_sv_58_8_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = true;
	}
	/**
	 * Both productions get their equations here, in the same order in which postInit registers
	 * them.
	 */
	private static void initProductionAttributeDefinitions() {
		PaspectDefaultProductionSignature.initProductionAttributeDefinitions();
		PdefaultLhsDcl.initProductionAttributeDefinitions();
	}
}
