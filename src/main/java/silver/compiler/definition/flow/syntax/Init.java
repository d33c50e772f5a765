/*
 * Assigns attribute slot numbers for the FlowSpecInh nonterminal and the flowSpecForward
 * production, then wires the grammar up in three guarded phases: initAllStatics, init and
 * postInit. Each phase first runs the same phase of every grammar listed as a dependency. init
 * fills the attribute name tables and has both productions install their attribute equations.
 * postInit registers the nonterminal, the two productions and each attribute occurrence with the
 * runtime type manager. The slot numbers fixed here index the name tables that NFlowSpecInh sizes
 * from these counters.
 */
package silver.compiler.definition.flow.syntax;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

/**
 * Start-up wiring of grammar silver:compiler:definition:flow:syntax: attribute slots, production equations and RTTI registration.
 */
public class Init {
	/**
	 * Counters start at zero, and each slot declaration below takes the current value and then
	 * increments it, so declaration order decides slot numbers. The counters are public and not
	 * final, so code elsewhere can also take further slots.
	 */
	public static int count_inh__ON__FlowSpecInh = 0;
	public static int count_syn__ON__FlowSpecInh = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward = 0;
	public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecTrans = 0;
	/**
	 * The synthesized slots come out as inhList 0, refList 1, errors 2 and unparse 3, and the
	 * inherited slots as onNt 0 and flowEnv 1. These are the indices used in NFlowSpecInh's name
	 * tables and in the registrations below.
	 */
	public static final int silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
	public static final int silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
	public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
	/**
	 * The two locals of flowSpecForward get slots 0 and 1. Nothing here increments the
	 * flowSpecTrans local counter, so it stays at 0.
	 */
	public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_262_8_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward = silver.compiler.definition.flow.syntax.Init.count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward++;
	public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_263_8_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward = silver.compiler.definition.flow.syntax.Init.count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward++;
	/**
	 * The done flag is set before the dependency calls, so a call that cycles back into this
	 * method returns at once instead of recursing.
	 */
	public static void initAllStatics() {
		if (initAllStatics_done) return;
		initAllStatics_done = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
	}
	public static void init() {
		if (init_done) return;
		init_done = true;
		// Name tables are filled before the dependencies initialise and before the two productions
		// install their attribute equations.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		PflowSpecForward.initProductionAttributeDefinitions();
		PflowSpecTrans.initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if (postInit_done) return;
		postInit_done = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		// The boolean passed with each occurrence is true only for onNt and flowEnv, the two slots
		// taken from the inherited counter. The four synthesized slots pass false.
		RTTIManager.registerNonterminal(NFlowSpecInh.nonterminalton);
		RTTIManager.registerProduction(PflowSpecForward.prodleton);
		RTTIManager.registerProduction(PflowSpecTrans.prodleton);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:inhList", false, silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:refList", false, silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:langutil:errors", false, silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:onNt", true, silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:env:flowEnv", true, silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	}
	/**
	 * Despite its name, this fills the synthesized name table as well as the inherited one, and it
	 * also names the two locals of flowSpecForward. Each string is written at the slot index
	 * declared above, which keeps every slot paired with its name.
	 */
	private static void setupInheritedAttributes() {
		NFlowSpecInh.occurs_syn[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:inhList";
		NFlowSpecInh.occurs_syn[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:refList";
		NFlowSpecInh.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:langutil:errors";
		NFlowSpecInh.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:langutil:unparse";
		NFlowSpecInh.occurs_inh[silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:onNt";
		NFlowSpecInh.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.flow.syntax.PflowSpecForward.occurs_local[silver_compiler_definition_flow_syntax_FlowSpec_sv_262_8_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = "silver:compiler:definition:flow:syntax:flowSpecForward:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:262:8:specs";
		silver.compiler.definition.flow.syntax.PflowSpecForward.occurs_local[silver_compiler_definition_flow_syntax_FlowSpec_sv_263_8_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = "silver:compiler:definition:flow:syntax:flowSpecForward:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:263:8:forwardSpec";
	}
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * There is one flag per phase, so each phase runs at most once; nothing resets them.
	 */
	private static boolean initAllStatics_done = false;
	private static boolean init_done = false;
	private static boolean postInit_done = false;
}
