/*
 * Registers this grammar's attributes and equations with the runtime. Class loading gives each
 * attribute a slot index by reading and incrementing a counter: the counter of the grammar that
 * owns the host nonterminal or production, or one of this class's own counters for locals.
 * initAllStatics, init and postInit are separate phases, and each runs at most once. init names
 * the slots and installs local, default and context equations through setupInheritedAttributes,
 * then runs the dependencies' init and this grammar's production equations; postInit registers the
 * nonterminal, the productions and every occurrence with RTTIManager.
 */
package silver.compiler.definition.flow.env;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;

/**
 * Start-up wiring of grammar silver:compiler:definition:flow:env: attribute slots, production equations and RTTI registration.
 */
public class Init {
	public static int count_inh__ON__FlowEnv = 0;
	public static int count_syn__ON__FlowEnv = 0;
	/**
	 * Per-production counters for local attribute slots. The static finals below take the current
	 * value and post-increment it, so each local gets the next free index.
	 */
	public static int count_local__ON__silver_compiler_definition_flow_env_flowEnv = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_refDefsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_specDefsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_findPossibleDecSites = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_occursContextDeps = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_splitTransAttrInh = 0;
	public static int count_local__ON__silver_compiler_definition_flow_env_getInhAttrsOnForReferences = 0;
	/**
	 * Each slot index is the owner's counter value when this class initialises, post-incremented
	 * so the next attribute on the same host gets the following number. For example,
	 * alwaysDecorated, decSiteVertexInfo and appDecSiteVertexInfo take the three Expr inherited
	 * indexes right after flowEnv's, so the values depend on class-initialisation order.
	 */
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS = silver.compiler.definition.core.Init.count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature = silver.compiler.definition.core.Init.count_inh__ON__FunctionSignature++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;
	/**
	 * Synthesized slots use the separate count_syn counters and occurs_syn arrays, so a
	 * synthesized and an inherited attribute on Expr can carry the same number.
	 */
	public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody = silver.compiler.definition.core.Init.count_syn__ON__InstanceBody++;
	public static final int silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_definition_flow_env_flowVertexInfo__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	/**
	 * Two synthesized slots on Contexts; their equations on consContext and nilContext are
	 * installed in setupInheritedAttributes.
	 */
	public static final int silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_syn__ON__Contexts++;
	public static final int silver_compiler_definition_flow_env_occursContextInhSetDeps__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_syn__ON__Contexts++;
	/**
	 * specDefs and refDefs occur on both AGDcl and InterfaceItem, and each occurrence takes its
	 * own index from its host's counter.
	 */
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	/**
	 * Local slots of findPossibleDecSites come from this class's own counter, declared above, so
	 * they number on from where it stood: 0, 1 and 2 when nothing has taken one before.
	 */
	public static final int silver_compiler_definition_flow_env_DecSites_sv_142_8_ns__ON__silver_compiler_definition_flow_env_findPossibleDecSites = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_findPossibleDecSites++;
	public static final int silver_compiler_definition_flow_env_DecSites_sv_147_8_ntName__ON__silver_compiler_definition_flow_env_findPossibleDecSites = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_findPossibleDecSites++;
	public static final int silver_compiler_definition_flow_env_DecSites_sv_155_8_recurse__ON__silver_compiler_definition_flow_env_findPossibleDecSites = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_findPossibleDecSites++;
	/**
	 * occursContextDeps, splitTransAttrInh and getInhAttrsOnForReferences each have one local, so
	 * each takes its counter's current value.
	 */
	public static final int silver_compiler_definition_flow_env_FlowEnv_sv_256_8_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_occursContextDeps++;
	public static final int silver_compiler_definition_flow_env_FlowEnv_sv_266_8_i__ON__silver_compiler_definition_flow_env_splitTransAttrInh = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_splitTransAttrInh++;
	public static final int silver_compiler_definition_flow_env_NonterminalDcl_sv_32_21_ntty__ON__silver_compiler_definition_flow_env_getInhAttrsOnForReferences = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_getInhAttrsOnForReferences++;
	/**
	 * myFlowGraph is a local of aspectProductionDcl, so it takes its slot from core's counter for
	 * that production rather than from one here.
	 */
	public static final int silver_compiler_definition_flow_env_myFlowGraph__ON__silver_compiler_definition_core_aspectProductionDcl = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_aspectProductionDcl++;
	/**
	 * Sets the flag before calling the dependencies, so a cycle of grammars calling back into this
	 * method returns at once instead of recursing forever.
	 */
	public static void initAllStatics() {
		if (initAllStatics_done) return;
		initAllStatics_done = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
	}
	/**
	 * setupInheritedAttributes runs first, before the dependencies' init, and writes into arrays
	 * owned by other grammars' classes; the indexes it uses are already fixed by static
	 * initialisation.
	 */
	public static void init() {
		if (init_done) return;
		init_done = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.driver.util.Init.init();
		// This grammar's production equations go in last, after every dependency's init has run.
		PflowEnv.initProductionAttributeDefinitions();
		PrefDefsInterfaceItem.initProductionAttributeDefinitions();
		PspecDefsInterfaceItem.initProductionAttributeDefinitions();
	}
	/**
	 * Registration happens only after every dependency's postInit, under the same once-only guard
	 * as the other phases.
	 */
	public static void postInit() {
		if (postInit_done) return;
		postInit_done = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		// The FlowEnv nonterminal and this grammar's three productions become visible to runtime
		// reflection.
		RTTIManager.registerNonterminal(NFlowEnv.nonterminalton);
		RTTIManager.registerProduction(PflowEnv.prodleton);
		RTTIManager.registerProduction(PrefDefsInterfaceItem.prodleton);
		RTTIManager.registerProduction(PspecDefsInterfaceItem.prodleton);
		// Each occurrence is recorded as host nonterminal, attribute name, an is-inherited flag
		// and slot index. The true entries are the slots written into occurs_inh in
		// setupInheritedAttributes, and the false entries those written into occurs_syn.
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:flowEnv", true, silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:flow:env:flowEnv", true, silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowEnv", true, silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:flow:env:flowEnv", true, silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:flow:env:flowEnv", true, silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowDefs", false, silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:flow:env:flowDefs", false, silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:alwaysDecorated", true, silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:decSiteVertexInfo", true, silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:appDecSiteVertexInfo", true, silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowVertexInfo", false, silver_compiler_definition_flow_env_flowVertexInfo__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:flow:env:occursContextInhDeps", false, silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:flow:env:occursContextInhSetDeps", false, silver_compiler_definition_flow_env_occursContextInhSetDeps__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:specDefs", false, silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:refDefs", false, silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:specDefs", false, silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:refDefs", false, silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasSpecDefs", false, silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasRefDefs", false, silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem);
	}
	/**
	 * For every slot claimed above, writes the attribute's full name into the host's occurs array.
	 * It then installs the equations this grammar adds to other grammars' productions and
	 * nonterminals.
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NDefLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NFunctionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowDefs";
		silver.compiler.definition.core.NInstanceBody.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:flow:env:flowDefs";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:alwaysDecorated";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:decSiteVertexInfo";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:appDecSiteVertexInfo";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_definition_flow_env_flowVertexInfo__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowVertexInfo";
		silver.compiler.definition.env.NContexts.occurs_syn[silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:flow:env:occursContextInhDeps";
		silver.compiler.definition.env.NContexts.occurs_syn[silver_compiler_definition_flow_env_occursContextInhSetDeps__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:flow:env:occursContextInhSetDeps";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:specDefs";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:refDefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:specDefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:refDefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:hasSpecDefs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:hasRefDefs";
		// Local slots are named by the enclosing production's full name followed by ":local:" and
		// the local's own qualified name.
		silver.compiler.definition.flow.env.PfindPossibleDecSites.occurs_local[silver_compiler_definition_flow_env_DecSites_sv_142_8_ns__ON__silver_compiler_definition_flow_env_findPossibleDecSites] = "silver:compiler:definition:flow:env:findPossibleDecSites:local:silver:compiler:definition:flow:env:DecSites_sv:142:8:ns";
		silver.compiler.definition.flow.env.PfindPossibleDecSites.occurs_local[silver_compiler_definition_flow_env_DecSites_sv_147_8_ntName__ON__silver_compiler_definition_flow_env_findPossibleDecSites] = "silver:compiler:definition:flow:env:findPossibleDecSites:local:silver:compiler:definition:flow:env:DecSites_sv:147:8:ntName";
		silver.compiler.definition.flow.env.PfindPossibleDecSites.occurs_local[silver_compiler_definition_flow_env_DecSites_sv_155_8_recurse__ON__silver_compiler_definition_flow_env_findPossibleDecSites] = "silver:compiler:definition:flow:env:findPossibleDecSites:local:silver:compiler:definition:flow:env:DecSites_sv:155:8:recurse";
		silver.compiler.definition.flow.env.PoccursContextDeps.occurs_local[silver_compiler_definition_flow_env_FlowEnv_sv_256_8_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = "silver:compiler:definition:flow:env:occursContextDeps:local:silver:compiler:definition:flow:env:FlowEnv_sv:256:8:contexts";
		silver.compiler.definition.flow.env.PsplitTransAttrInh.occurs_local[silver_compiler_definition_flow_env_FlowEnv_sv_266_8_i__ON__silver_compiler_definition_flow_env_splitTransAttrInh] = "silver:compiler:definition:flow:env:splitTransAttrInh:local:silver:compiler:definition:flow:env:FlowEnv_sv:266:8:i";
		silver.compiler.definition.flow.env.PgetInhAttrsOnForReferences.occurs_local[silver_compiler_definition_flow_env_NonterminalDcl_sv_32_21_ntty__ON__silver_compiler_definition_flow_env_getInhAttrsOnForReferences] = "silver:compiler:definition:flow:env:getInhAttrsOnForReferences:local:silver:compiler:definition:flow:env:NonterminalDcl_sv:32:21:ntty";
		silver.compiler.definition.core.PaspectProductionDcl.occurs_local[silver_compiler_definition_flow_env_myFlowGraph__ON__silver_compiler_definition_core_aspectProductionDcl] = "silver:compiler:definition:core:aspectProductionDcl:local:silver:compiler:definition:flow:env:myFlowGraph";
		// ns: the named signature of the first value declaration found for the name in child 0,
		// searched in the environment given as child 3.
		PfindPossibleDecSites.localAttributes[silver_compiler_definition_flow_env_DecSites_sv_142_8_ns__ON__silver_compiler_definition_flow_env_findPossibleDecSites] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ((common.Node)((ConsCell)silver.compiler.definition.env.PgetValueDcl.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(3))).head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo);
			}
		};
		// The nonterminal of vertex vt: the production's output, one of its inputs, or a local's type.
		PfindPossibleDecSites.localAttributes[silver_compiler_definition_flow_env_DecSites_sv_147_8_ntName__ON__silver_compiler_definition_flow_env_findPossibleDecSites] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// vt is child 1, the vertex type whose nonterminal name is wanted.
				final Object vt = context.childAsIs(1);
				// Left-hand side: the type name of the signature's output element.
				if (vt instanceof silver.compiler.definition.flow.ast.PlhsVertexType)
					return ((common.Node)((common.Node)((common.Node)context.localAsIs(silver_compiler_definition_flow_env_DecSites_sv_142_8_ns__ON__silver_compiler_definition_flow_env_findPossibleDecSites)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
				// Right-hand side: the input element of ns named by the vertex's sigName, then its
				// type's name.
				if (vt instanceof silver.compiler.definition.flow.ast.PrhsVertexType)
					return ((common.Node)((common.Node)silver.compiler.definition.env.PlookupSignatureInputElem.invoke(context.originCtx, ((silver.compiler.definition.flow.ast.PrhsVertexType)vt).getChild_sigName(), context.localAsIsLazy(silver_compiler_definition_flow_env_DecSites_sv_142_8_ns__ON__silver_compiler_definition_flow_env_findPossibleDecSites))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
				// Local: the name fName is looked up in the same environment as ns, and the type
				// comes from the first declaration's type scheme.
				if (vt instanceof silver.compiler.definition.flow.ast.PlocalVertexType)
					return ((common.Node)((common.Node)((common.Node)((ConsCell)silver.compiler.definition.env.PgetValueDcl.invoke(context.originCtx, ((silver.compiler.definition.flow.ast.PlocalVertexType)vt).getChild_fName(), context.childAsIsLazy(3))).head()).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
				// Any other vertex type gives an empty string.
				return new StringCatter("");
			}
		};
		// recurse takes a String and a VertexType and gives a State that calls
		// findPossibleDecSites again with those two. Children 2 and 3 of the current call are
		// passed on lazily, as they are.
		PfindPossibleDecSites.localAttributes[silver_compiler_definition_flow_env_DecSites_sv_155_8_recurse__ON__silver_compiler_definition_flow_env_findPossibleDecSites] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new NodeFactory<silver.core.NState>() {
				@Override
				public final silver.core.NState invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
					return PfindPossibleDecSites.invoke(originCtx, args[0], args[1], context.childAsIsLazy(2), context.childAsIsLazy(3));
				}
				@Override
				public final TypeRep getType() {
					// Type: String -> VertexType -> State (Pair [Pair String VertexType] [Pair
					// String String]) DecSiteTree.
					return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))))), new BaseTypeRep("silver:compiler:definition:flow:ast:DecSiteTree")));
				}
			};
			}
		};
		// contexts: the contexts of the named signature in child 0, handed as the single argument
		// to the global foldContexts function.
		PoccursContextDeps.localAttributes[silver_compiler_definition_flow_env_FlowEnv_sv_256_8_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ((NodeFactory<?>)silver.compiler.definition.env.Init.global_foldContexts.eval()).invoke(context.originCtx, new Object[] {((common.Node)context.childAsIs(0)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature)}, null);
			}
		};
		// Marked decorable so the local is given inherited attributes, and the slot array below
		// holds their equations.
		PoccursContextDeps.localDecorable[silver_compiler_definition_flow_env_FlowEnv_sv_256_8_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = true;
		// One equation slot per inherited attribute of Contexts; only env is set, and it is set to
		// child 1.
		PoccursContextDeps.localInheritedAttributes[silver_compiler_definition_flow_env_FlowEnv_sv_256_8_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = new Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		PoccursContextDeps.localInheritedAttributes[silver_compiler_definition_flow_env_FlowEnv_sv_256_8_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(1);
			}
		};
		// i: index of the first dot in child 0, or -1 when it has none; for example "a.b" gives 1.
		PsplitTransAttrInh.localAttributes[silver_compiler_definition_flow_env_FlowEnv_sv_266_8_i__ON__silver_compiler_definition_flow_env_splitTransAttrInh] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Integer.valueOf(((StringCatter)context.childAsIs(0)).toString().indexOf("."));
			}
		};
		// ntty: a nonterminal type built from the name in child 0 and an empty list, with child 0
		// passed lazily.
		PgetInhAttrsOnForReferences.localAttributes[silver_compiler_definition_flow_env_NonterminalDcl_sv_32_21_ntty__ON__silver_compiler_definition_flow_env_getInhAttrsOnForReferences] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new silver.compiler.definition.type.PnonterminalType(null, false, context.childAsIsLazy(0), ConsCell.nil, false, false);
			}
		};
		// The graph of the production an aspect is on: found among the production graphs of this grammar's root spec.
		silver.compiler.definition.core.PaspectProductionDcl.localAttributes[silver_compiler_definition_flow_env_myFlowGraph__ON__silver_compiler_definition_core_aspectProductionDcl] = context -> {
			// Searches the environment tree for this grammar's name among the compiled grammars;
			// the head of the result is used as the root spec.
			final ConsCell specs = silver.compiler.definition.env.PsearchEnvTree.invoke(context.originCtx, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl));
			// The production is named by the full name of realSig and is looked up in the
			// productionFlowGraphs inherited on that root spec.
			return silver.compiler.definition.flow.driver.PfindProductionGraph.invoke(context.originCtx, ((common.Node)context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_realSig__ON__silver_compiler_definition_core_aspectProductionDcl)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature), ((DecoratedNode)specs.head()).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec));
		};
		// Default equations for InterfaceItem: empty spec and reference lists, and both has-flags
		// false.
		silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Boolean.FALSE;
			}
		};
		silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Boolean.FALSE;
			}
		};
		// AGDcl, Expr and InstanceBody also default these list attributes to the empty list.
		silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		silver.compiler.definition.core.NInstanceBody.defaultSynthesizedAttributes[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// A synthesized occurs-on context (attribute attr occurs on ntty with inherited set inhs) gives,
		// under ntty's type name, attr with the inherited attributes named in inhs, and with inhs' type
		// variables; other contexts give nothing.
		silver.compiler.definition.env.PconsContext.synthesizedAttributes[silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = context -> {
			// h is the head context; child 1 is the rest of the list.
			final Object h = context.childAsIs(0);
			// A context that is not a synthesized occurs-on context adds nothing: the rest's value
			// passes through, so a list with only such contexts ends up as nilContext's empty
			// list.
			if (!(h instanceof silver.compiler.definition.type.PsynOccursContext)) return context.childDecorated(1).synthesized(silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts);
			final silver.compiler.definition.type.PsynOccursContext c = (silver.compiler.definition.type.PsynOccursContext)h;
			// The type name and the inherited set are Thunks, evaluated only when the pair is
			// taken apart, and the tail is read lazily from child 1. For example, a context saying
			// pp occurs on Expr with {env} puts (Expr's type name, (pp, members of {env})) in
			// front of the rest.
			return new ConsCell(new silver.core.Ppair(false, new Thunk<Object>(() -> c.getChild_ntty().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type)), new silver.core.Ppair(false, c.getChild_attr(), new Thunk<Object>(() -> c.getChild_inhs().synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type)))), context.childDecoratedSynthesizedLazy(1, silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts));
		};
		// Same walk as occursContextInhDeps, except that the inner value is the free variables of
		// inhs rather than its members.
		silver.compiler.definition.env.PconsContext.synthesizedAttributes[silver_compiler_definition_flow_env_occursContextInhSetDeps__ON__silver_compiler_definition_env_Contexts] = context -> {
			final Object h = context.childAsIs(0);
			if (!(h instanceof silver.compiler.definition.type.PsynOccursContext)) return context.childDecorated(1).synthesized(silver_compiler_definition_flow_env_occursContextInhSetDeps__ON__silver_compiler_definition_env_Contexts);
			final silver.compiler.definition.type.PsynOccursContext c = (silver.compiler.definition.type.PsynOccursContext)h;
			return new ConsCell(new silver.core.Ppair(false, new Thunk<Object>(() -> c.getChild_ntty().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type)), new silver.core.Ppair(false, c.getChild_attr(), new Thunk<Object>(() -> c.getChild_inhs().synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)))), context.childDecoratedSynthesizedLazy(1, silver_compiler_definition_flow_env_occursContextInhSetDeps__ON__silver_compiler_definition_env_Contexts));
		};
		// Both lists end empty at the end of the contexts.
		silver.compiler.definition.env.PnilContext.synthesizedAttributes[silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = context -> ConsCell.nil;
		silver.compiler.definition.env.PnilContext.synthesizedAttributes[silver_compiler_definition_flow_env_occursContextInhSetDeps__ON__silver_compiler_definition_env_Contexts] = context -> ConsCell.nil;
	}
	/**
	 * Static decorated context for this class: the top-level node singleton.
	 */
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Once-only guards for the three phases; each is set before its phase does any work, so
	 * re-entry returns at once.
	 */
	private static boolean initAllStatics_done = false;
	private static boolean init_done = false;
	private static boolean postInit_done = false;
}
