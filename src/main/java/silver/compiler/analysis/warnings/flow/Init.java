/*
 * Sets up two locals of this grammar's productions: a short name in raiseMissingProds and a
 * decorated contexts value in inhDepsForSynOnType. Their slot indices are taken at class load from
 * the per-production local counters. setupInheritedAttributes, run at the start of init, names
 * both locals and installs their equations; for contexts it also marks the local decorable and
 * gives it an env equation. Each of the three phases runs at most once and otherwise only calls
 * the same phase of six dependencies.
 */
package silver.compiler.analysis.warnings.flow;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.NodeFactory;

/**
 * Start-up wiring of grammar silver:compiler:analysis:warnings:flow: attribute slots, production equations and RTTI registration.
 */
public class Init {
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_inhDepsForSynOnType = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds = 0;
	/**
	 * Reserves the next local slot of raiseMissingProds by post-increment; the same index is used
	 * in occurs_local and localAttributes.
	 */
	public static final int silver_compiler_analysis_warnings_flow_MissingSynEq_sv_69_8_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds = silver.compiler.analysis.warnings.flow.Init.count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds++;
	/**
	 * Reserves the next local slot of inhDepsForSynOnType in the same way.
	 */
	public static final int silver_compiler_analysis_warnings_flow_Inh_sv_62_8_contexts__ON__silver_compiler_analysis_warnings_flow_inhDepsForSynOnType = silver.compiler.analysis.warnings.flow.Init.count_local__ON__silver_compiler_analysis_warnings_flow_inhDepsForSynOnType++;
	public static void initAllStatics() {
		if (initAllStatics_done) return;
		initAllStatics_done = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
	}
	public static void init() {
		if (init_done) return;
		init_done = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.env.Init.init();
	}
	public static void postInit() {
		if (postInit_done) return;
		postInit_done = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
	}
	private static void setupInheritedAttributes() {
		// Full names of both locals, made from production, grammar and position, stored under the
		// reserved slots.
		silver.compiler.analysis.warnings.flow.PraiseMissingProds.occurs_local[silver_compiler_analysis_warnings_flow_MissingSynEq_sv_69_8_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds] = "silver:compiler:analysis:warnings:flow:raiseMissingProds:local:silver:compiler:analysis:warnings:flow:MissingSynEq_sv:69:8:shortName";
		silver.compiler.analysis.warnings.flow.PinhDepsForSynOnType.occurs_local[silver_compiler_analysis_warnings_flow_Inh_sv_62_8_contexts__ON__silver_compiler_analysis_warnings_flow_inhDepsForSynOnType] = "silver:compiler:analysis:warnings:flow:inhDepsForSynOnType:local:silver:compiler:analysis:warnings:flow:Inh_sv:62:8:contexts";
		// The attribute's name without its grammar: the part after the last ':'.
		PraiseMissingProds.localAttributes[silver_compiler_analysis_warnings_flow_MissingSynEq_sv_69_8_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Reads child 1 as a StringCatter. For example, "silver:core:pp" gives "pp"; a
				// name with no ':' comes back whole, because lastIndexOf returns -1 and
				// substring(0) keeps everything.
				return new StringCatter(((StringCatter)context.childAsIs(1)).toString().substring(((StringCatter)context.childAsIs(1)).toString().lastIndexOf(':') + 1));
			}
		};
		// The contexts of the signature ns, decorated in env.
		PinhDepsForSynOnType.localAttributes[silver_compiler_analysis_warnings_flow_Inh_sv_62_8_contexts__ON__silver_compiler_analysis_warnings_flow_inhDepsForSynOnType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Applies the global foldContexts function to the contexts attribute of child 3,
				// which is read as a NamedSignature node.
				return ((NodeFactory<?>)silver.compiler.definition.env.Init.global_foldContexts.eval()).invoke(context.originCtx, new Object[] {((common.Node)context.childAsIs(3)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature)}, null);
			}
		};
		// Marking the local decorable makes it take the inherited attributes set just below.
		PinhDepsForSynOnType.localDecorable[silver_compiler_analysis_warnings_flow_Inh_sv_62_8_contexts__ON__silver_compiler_analysis_warnings_flow_inhDepsForSynOnType] = true;
		// Sized for every inherited slot of Contexts; only the env entry is filled, and the rest
		// stay null.
		PinhDepsForSynOnType.localInheritedAttributes[silver_compiler_analysis_warnings_flow_Inh_sv_62_8_contexts__ON__silver_compiler_analysis_warnings_flow_inhDepsForSynOnType] = new Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		PinhDepsForSynOnType.localInheritedAttributes[silver_compiler_analysis_warnings_flow_Inh_sv_62_8_contexts__ON__silver_compiler_analysis_warnings_flow_inhDepsForSynOnType][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The env given to the contexts is child 4 of the production, as stored.
				return context.childAsIs(4);
			}
		};
	}
	static final DecoratedNode context = TopNode.singleton;
	private static boolean initAllStatics_done = false;
	private static boolean init_done = false;
	private static boolean postInit_done = false;
}
