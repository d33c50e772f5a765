/*
 * Sets up the runtime tables for this grammar's five nonterminals and sixty productions in three
 * guarded phases. Static initialization hands out attribute slot numbers by post-incrementing
 * per-nonterminal counters in declaration order. Each phase also runs the same phase of
 * silver.core and silver.langutil. init fills the occurrence-name tables and default equations,
 * then has every production install its own equations. postInit registers the nonterminals,
 * productions and attribute occurrences with RTTIManager, and a boolean flag per phase makes
 * repeated calls return at once.
 */
package silver.compiler.definition.flow.ast;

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
 * Start-up wiring of grammar silver:compiler:definition:flow:ast: attribute slots, production equations and RTTI registration.
 */
public class Init {
	/**
	 * Slot counters, one for inherited and one for synthesized attributes on each nonterminal.
	 * Each starts at zero and is post-incremented once by every slot field below that claims a
	 * number on that nonterminal. When class initialization ends, a counter equals the slots this
	 * class claimed there: FlowVertex syn 1, VertexType syn 11, DecSiteTree syn 4 and inh 1,
	 * FlowDef syn 12, and every other counter 0.
	 */
	public static int count_inh__ON__FlowVertex = 0;
	public static int count_syn__ON__FlowVertex = 0;
	public static int count_inh__ON__VertexType = 0;
	public static int count_syn__ON__VertexType = 0;
	public static int count_inh__ON__DecSiteTree = 0;
	public static int count_syn__ON__DecSiteTree = 0;
	public static int count_inh__ON__FlowDef = 0;
	public static int count_syn__ON__FlowDef = 0;
	/**
	 * PatternVarProjection gets no attribute slots from this class, so both of its counters stay
	 * at zero here.
	 */
	public static int count_inh__ON__PatternVarProjection = 0;
	public static int count_syn__ON__PatternVarProjection = 0;
	/**
	 * One counter per production of the grammar. None of them is incremented anywhere in this
	 * class, so each is still zero when its static initialization ends.
	 */
	public static int count_local__ON__silver_compiler_definition_flow_ast_altDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_alwaysDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_anonEqVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_anonInhVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_anonScrutineeEq = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_anonScrutineeRefSetDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_anonScrutineeVertexType = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_anonSynVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_anonVertexType = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_bothDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_decSiteDepEq = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_depAttrDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_directDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_forwardDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_forwardInhVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_forwardOuterEqVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_forwardParentEqVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_forwardParentInhVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_forwardParentSynVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_forwardParentVertexType = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_forwardSynVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_forwardVertexType = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_fwdInhEq = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_hiddenProdDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_holeEq = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_implFlowDef = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_lhsEqVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_lhsInhVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_lhsSynVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_lhsVertexType = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_localEq = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_localEqVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_localInhVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_localOuterEqVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_localSynVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_localTransInhEq = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_localVertexType = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_neverDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_patternVarProjection = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_projectedDepsDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_refDecSiteEq = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_rhsEqVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_rhsInhVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_rhsOuterEqVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_rhsSynVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_rhsVertexType = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_sigShareSite = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_subtermDecEq = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_subtermEqVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_subtermInhVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_subtermOuterEqVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_subtermSynVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_subtermVertexType = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_synEq = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_synOccursContextEq = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_transAttrDec = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_transAttrOuterEqVertex = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_transAttrVertexType = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_transInhEq = 0;
	public static int count_local__ON__silver_compiler_definition_flow_ast_viaProdVertexDec = 0;
	/**
	 * Slot indices are taken by post-increment, so the first attribute on a nonterminal gets 0 and
	 * moves the counter to 1. Java runs these static initializers top to bottom, so each number is
	 * fixed by its line's position among the lines for the same nonterminal. Inserting or moving a
	 * line renumbers every later slot on that nonterminal. The counters must stay declared before
	 * these fields, because reading them from an earlier initializer is rejected as an illegal
	 * forward reference. These initializers are not constant expressions, so their values are set
	 * at class initialization rather than copied into other classes when they compile.
	 */
	public static final int silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex = count_syn__ON__FlowVertex++;
	/**
	 * VertexType's synthesized slots run from vertexName at 0 to fwdDeps at 10, eleven in all.
	 * vertexName also has its own slot 0 on FlowVertex, because each nonterminal keeps separate
	 * numbering.
	 */
	public static final int silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
	public static final int silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
	public static final int silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
	public static final int silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
	public static final int silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
	public static final int silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
	public static final int silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
	/**
	 * eqDeps (slot 7), outerEqDeps (8), synDeps (9) and fwdDeps (10) are the VertexType slots that
	 * get default equations in setupInheritedAttributes.
	 */
	public static final int silver_compiler_definition_flow_ast_eqDeps__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
	public static final int silver_compiler_definition_flow_ast_outerEqDeps__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
	public static final int silver_compiler_definition_flow_ast_synDeps__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
	public static final int silver_compiler_definition_flow_ast_fwdDeps__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
	/**
	 * DecSiteTree's four synthesized slots are 0 to 3 in line order. decSiteAlts, decSiteReqs and
	 * dbgPP receive defaults in setupInheritedAttributes, while decSitePP does not.
	 */
	public static final int silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree = count_syn__ON__DecSiteTree++;
	public static final int silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree = count_syn__ON__DecSiteTree++;
	public static final int silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree = count_syn__ON__DecSiteTree++;
	public static final int silver_compiler_definition_flow_ast_dbgPP__ON__silver_compiler_definition_flow_ast_DecSiteTree = count_syn__ON__DecSiteTree++;
	/**
	 * The only inherited slot claimed in this class. It draws from the inherited counter, so it
	 * gets slot 0 on DecSiteTree even though four synthesized slots were numbered just before it.
	 * It is also written into occurs_inh rather than occurs_syn.
	 */
	public static final int silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree = count_inh__ON__DecSiteTree++;
	/**
	 * FlowDef's twelve synthesized slots run from 0 to 11. prodGraphContribs (0) and flowEdges (1)
	 * are the two with no empty-list default in setupInheritedAttributes. The other ten default to
	 * an empty list.
	 */
	public static final int silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	public static final int silver_compiler_definition_flow_ast_implTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	/**
	 * As the last FlowDef slot it takes 11, which leaves count_syn__ON__FlowDef at 12 once class
	 * initialization finishes.
	 */
	public static final int silver_compiler_definition_flow_ast_anonScrutineeTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
	/**
	 * The equation vertex of the forward: the forward is handled as a local named "forward".
	 */
	public static final Thunk<Object> global_forwardEqVertex = new Thunk<Object>(new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			// The vertex is built inside the evaluable rather than in the field initializer, so it
			// is produced when the thunk is evaluated and not during class initialization.
			return new PlocalEqVertex(false, new StringCatter("forward"));
		}
	});
	/**
	 * Static-initialization phase. It marks itself done and then runs the same phase for
	 * silver.core and silver.langutil; this grammar adds no work of its own here.
	 */
	public static void initAllStatics() {
		if (initAllStatics_done) return;
		// The flag is set before the dependency calls, not after. If initialization cycles back
		// into this method through another grammar, the nested call returns at once instead of
		// recursing without end.
		initAllStatics_done = true;
		// Only the static phase of the two dependency grammars runs here. Their init and postInit
		// are reached from this class's own init and postInit.
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
	}
	/**
	 * Main setup phase. It fills this grammar's occurrence tables and defaults first, then runs
	 * the same phase of its two dependencies, then calls each production's
	 * initProductionAttributeDefinitions.
	 */
	public static void init() {
		if (init_done) return;
		// Set before any work, as in the other phases, so a re-entrant call during this phase
		// returns immediately rather than repeating it.
		init_done = true;
		// The name tables and default equations are filled before silver.core and silver.langutil
		// run their init and before any production installs its equations. They are therefore
		// already populated while all of those steps run.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		// Each production installs its own attribute equations. The calls name the same sixty
		// productions, in the same order, that postInit registers with RTTIManager.
		PaltDec.initProductionAttributeDefinitions();
		PalwaysDec.initProductionAttributeDefinitions();
		PanonEqVertex.initProductionAttributeDefinitions();
		PanonInhVertex.initProductionAttributeDefinitions();
		PanonScrutineeEq.initProductionAttributeDefinitions();
		PanonScrutineeRefSetDec.initProductionAttributeDefinitions();
		PanonScrutineeVertexType.initProductionAttributeDefinitions();
		PanonSynVertex.initProductionAttributeDefinitions();
		PanonVertexType.initProductionAttributeDefinitions();
		PbothDec.initProductionAttributeDefinitions();
		PdecSiteDepEq.initProductionAttributeDefinitions();
		PdepAttrDec.initProductionAttributeDefinitions();
		PdirectDec.initProductionAttributeDefinitions();
		PforwardDec.initProductionAttributeDefinitions();
		PforwardInhVertex.initProductionAttributeDefinitions();
		PforwardOuterEqVertex.initProductionAttributeDefinitions();
		PforwardParentEqVertex.initProductionAttributeDefinitions();
		PforwardParentInhVertex.initProductionAttributeDefinitions();
		PforwardParentSynVertex.initProductionAttributeDefinitions();
		PforwardParentVertexType.initProductionAttributeDefinitions();
		PforwardSynVertex.initProductionAttributeDefinitions();
		PforwardVertexType.initProductionAttributeDefinitions();
		PfwdInhEq.initProductionAttributeDefinitions();
		PhiddenProdDec.initProductionAttributeDefinitions();
		PholeEq.initProductionAttributeDefinitions();
		PimplFlowDef.initProductionAttributeDefinitions();
		PlhsEqVertex.initProductionAttributeDefinitions();
		PlhsInhVertex.initProductionAttributeDefinitions();
		PlhsSynVertex.initProductionAttributeDefinitions();
		PlhsVertexType.initProductionAttributeDefinitions();
		PlocalEq.initProductionAttributeDefinitions();
		PlocalEqVertex.initProductionAttributeDefinitions();
		PlocalInhVertex.initProductionAttributeDefinitions();
		PlocalOuterEqVertex.initProductionAttributeDefinitions();
		PlocalSynVertex.initProductionAttributeDefinitions();
		PlocalTransInhEq.initProductionAttributeDefinitions();
		PlocalVertexType.initProductionAttributeDefinitions();
		PneverDec.initProductionAttributeDefinitions();
		PpatternVarProjection.initProductionAttributeDefinitions();
		PprojectedDepsDec.initProductionAttributeDefinitions();
		PrefDecSiteEq.initProductionAttributeDefinitions();
		PrhsEqVertex.initProductionAttributeDefinitions();
		PrhsInhVertex.initProductionAttributeDefinitions();
		PrhsOuterEqVertex.initProductionAttributeDefinitions();
		PrhsSynVertex.initProductionAttributeDefinitions();
		PrhsVertexType.initProductionAttributeDefinitions();
		PsigShareSite.initProductionAttributeDefinitions();
		PsubtermDecEq.initProductionAttributeDefinitions();
		PsubtermEqVertex.initProductionAttributeDefinitions();
		PsubtermInhVertex.initProductionAttributeDefinitions();
		PsubtermOuterEqVertex.initProductionAttributeDefinitions();
		PsubtermSynVertex.initProductionAttributeDefinitions();
		PsubtermVertexType.initProductionAttributeDefinitions();
		PsynEq.initProductionAttributeDefinitions();
		PsynOccursContextEq.initProductionAttributeDefinitions();
		PtransAttrDec.initProductionAttributeDefinitions();
		PtransAttrOuterEqVertex.initProductionAttributeDefinitions();
		PtransAttrVertexType.initProductionAttributeDefinitions();
		PtransInhEq.initProductionAttributeDefinitions();
		// Last production step. After it, init has nothing further to do, and RTTI registration is
		// left to postInit.
		PviaProdVertexDec.initProductionAttributeDefinitions();
	}
	/**
	 * The third guarded phase. After running postInit for the two dependency grammars, it
	 * registers with RTTIManager the five nonterminals, the sixty productions and one occurrence
	 * record for each of the 29 attribute slots numbered above.
	 */
	public static void postInit() {
		if (postInit_done) return;
		postInit_done = true;
		// The dependency grammars register their types before this grammar registers its own.
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		// Each nonterminal is registered through its class's nonterminalton instance.
		RTTIManager.registerNonterminal(NFlowVertex.nonterminalton);
		RTTIManager.registerNonterminal(NVertexType.nonterminalton);
		RTTIManager.registerNonterminal(NDecSiteTree.nonterminalton);
		RTTIManager.registerNonterminal(NFlowDef.nonterminalton);
		RTTIManager.registerNonterminal(NPatternVarProjection.nonterminalton);
		// The production registrations follow, one per production class, each through its
		// prodleton instance.
		RTTIManager.registerProduction(PaltDec.prodleton);
		RTTIManager.registerProduction(PalwaysDec.prodleton);
		RTTIManager.registerProduction(PanonEqVertex.prodleton);
		RTTIManager.registerProduction(PanonInhVertex.prodleton);
		RTTIManager.registerProduction(PanonScrutineeEq.prodleton);
		RTTIManager.registerProduction(PanonScrutineeRefSetDec.prodleton);
		RTTIManager.registerProduction(PanonScrutineeVertexType.prodleton);
		RTTIManager.registerProduction(PanonSynVertex.prodleton);
		RTTIManager.registerProduction(PanonVertexType.prodleton);
		RTTIManager.registerProduction(PbothDec.prodleton);
		RTTIManager.registerProduction(PdecSiteDepEq.prodleton);
		RTTIManager.registerProduction(PdepAttrDec.prodleton);
		RTTIManager.registerProduction(PdirectDec.prodleton);
		RTTIManager.registerProduction(PforwardDec.prodleton);
		RTTIManager.registerProduction(PforwardInhVertex.prodleton);
		RTTIManager.registerProduction(PforwardOuterEqVertex.prodleton);
		RTTIManager.registerProduction(PforwardParentEqVertex.prodleton);
		RTTIManager.registerProduction(PforwardParentInhVertex.prodleton);
		RTTIManager.registerProduction(PforwardParentSynVertex.prodleton);
		RTTIManager.registerProduction(PforwardParentVertexType.prodleton);
		RTTIManager.registerProduction(PforwardSynVertex.prodleton);
		RTTIManager.registerProduction(PforwardVertexType.prodleton);
		RTTIManager.registerProduction(PfwdInhEq.prodleton);
		RTTIManager.registerProduction(PhiddenProdDec.prodleton);
		RTTIManager.registerProduction(PholeEq.prodleton);
		RTTIManager.registerProduction(PimplFlowDef.prodleton);
		RTTIManager.registerProduction(PlhsEqVertex.prodleton);
		RTTIManager.registerProduction(PlhsInhVertex.prodleton);
		RTTIManager.registerProduction(PlhsSynVertex.prodleton);
		RTTIManager.registerProduction(PlhsVertexType.prodleton);
		RTTIManager.registerProduction(PlocalEq.prodleton);
		RTTIManager.registerProduction(PlocalEqVertex.prodleton);
		RTTIManager.registerProduction(PlocalInhVertex.prodleton);
		RTTIManager.registerProduction(PlocalOuterEqVertex.prodleton);
		RTTIManager.registerProduction(PlocalSynVertex.prodleton);
		RTTIManager.registerProduction(PlocalTransInhEq.prodleton);
		RTTIManager.registerProduction(PlocalVertexType.prodleton);
		RTTIManager.registerProduction(PneverDec.prodleton);
		RTTIManager.registerProduction(PpatternVarProjection.prodleton);
		RTTIManager.registerProduction(PprojectedDepsDec.prodleton);
		RTTIManager.registerProduction(PrefDecSiteEq.prodleton);
		RTTIManager.registerProduction(PrhsEqVertex.prodleton);
		RTTIManager.registerProduction(PrhsInhVertex.prodleton);
		RTTIManager.registerProduction(PrhsOuterEqVertex.prodleton);
		RTTIManager.registerProduction(PrhsSynVertex.prodleton);
		RTTIManager.registerProduction(PrhsVertexType.prodleton);
		RTTIManager.registerProduction(PsigShareSite.prodleton);
		RTTIManager.registerProduction(PsubtermDecEq.prodleton);
		RTTIManager.registerProduction(PsubtermEqVertex.prodleton);
		RTTIManager.registerProduction(PsubtermInhVertex.prodleton);
		RTTIManager.registerProduction(PsubtermOuterEqVertex.prodleton);
		RTTIManager.registerProduction(PsubtermSynVertex.prodleton);
		RTTIManager.registerProduction(PsubtermVertexType.prodleton);
		RTTIManager.registerProduction(PsynEq.prodleton);
		RTTIManager.registerProduction(PsynOccursContextEq.prodleton);
		RTTIManager.registerProduction(PtransAttrDec.prodleton);
		RTTIManager.registerProduction(PtransAttrOuterEqVertex.prodleton);
		RTTIManager.registerProduction(PtransAttrVertexType.prodleton);
		RTTIManager.registerProduction(PtransInhEq.prodleton);
		RTTIManager.registerProduction(PviaProdVertexDec.prodleton);
		// Each occurrence record pairs a nonterminal's full name with an attribute's full name, an
		// inherited flag and the slot number computed at static initialization. Because the same
		// index constant is used here and in setupInheritedAttributes, the record and the occurs
		// table agree on every index.
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowVertex", "silver:compiler:definition:flow:ast:vertexName", false, silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:vertexName", false, silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:vertexPP", false, silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:isInhDefVertex", false, silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:synVertex", false, silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:inhVertex", false, silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:eqVertex", false, silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:outerEqVertex", false, silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:eqDeps", false, silver_compiler_definition_flow_ast_eqDeps__ON__silver_compiler_definition_flow_ast_VertexType);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:outerEqDeps", false, silver_compiler_definition_flow_ast_outerEqDeps__ON__silver_compiler_definition_flow_ast_VertexType);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:synDeps", false, silver_compiler_definition_flow_ast_synDeps__ON__silver_compiler_definition_flow_ast_VertexType);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:fwdDeps", false, silver_compiler_definition_flow_ast_fwdDeps__ON__silver_compiler_definition_flow_ast_VertexType);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:DecSiteTree", "silver:compiler:definition:flow:ast:decSitePP", false, silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:DecSiteTree", "silver:compiler:definition:flow:ast:decSiteAlts", false, silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:DecSiteTree", "silver:compiler:definition:flow:ast:decSiteReqs", false, silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:DecSiteTree", "silver:compiler:definition:flow:ast:dbgPP", false, silver_compiler_definition_flow_ast_dbgPP__ON__silver_compiler_definition_flow_ast_DecSiteTree);
		// The only call with the flag set to true. This matches maxDepth taking its slot from the
		// inherited counter and its name going into occurs_inh.
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:DecSiteTree", "silver:compiler:definition:flow:ast:maxDepth", true, silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree);
		// From here on, the twelve FlowDef records use slots 0 to 11 in the order the slot fields
		// were declared.
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:prodGraphContribs", false, silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:flowEdges", false, silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:inhTreeContribs", false, silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:localInhTreeContribs", false, silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:refDecSiteContribs", false, silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:refPossibleDecSiteContribs", false, silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:sigShareContribs", false, silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:synTreeContribs", false, silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:fwdInhTreeContribs", false, silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:localTreeContribs", false, silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:implTreeContribs", false, silver_compiler_definition_flow_ast_implTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:anonScrutineeTreeContribs", false, silver_compiler_definition_flow_ast_anonScrutineeTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
	}
	/**
	 * Fills the occurs_syn and occurs_inh name tables at the slot numbers computed above, with one
	 * entry per slot (29 in all). It also installs default synthesized equations for 17 of those
	 * slots: four on VertexType, three on DecSiteTree and ten on FlowDef.
	 */
	private static void setupInheritedAttributes() {
		// Each array write uses the same index constant as the matching registerOccurs call, so
		// renumbering a slot moves both together.
		NFlowVertex.occurs_syn[silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex] = "silver:compiler:definition:flow:ast:vertexName";
		NVertexType.occurs_syn[silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:vertexName";
		NVertexType.occurs_syn[silver_compiler_definition_flow_ast_vertexPP__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:vertexPP";
		NVertexType.occurs_syn[silver_compiler_definition_flow_ast_isInhDefVertex__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:isInhDefVertex";
		NVertexType.occurs_syn[silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:synVertex";
		NVertexType.occurs_syn[silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:inhVertex";
		NVertexType.occurs_syn[silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:eqVertex";
		NVertexType.occurs_syn[silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:outerEqVertex";
		NVertexType.occurs_syn[silver_compiler_definition_flow_ast_eqDeps__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:eqDeps";
		NVertexType.occurs_syn[silver_compiler_definition_flow_ast_outerEqDeps__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:outerEqDeps";
		NVertexType.occurs_syn[silver_compiler_definition_flow_ast_synDeps__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:synDeps";
		NVertexType.occurs_syn[silver_compiler_definition_flow_ast_fwdDeps__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:fwdDeps";
		NDecSiteTree.occurs_syn[silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree] = "silver:compiler:definition:flow:ast:decSitePP";
		NDecSiteTree.occurs_syn[silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree] = "silver:compiler:definition:flow:ast:decSiteAlts";
		NDecSiteTree.occurs_syn[silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree] = "silver:compiler:definition:flow:ast:decSiteReqs";
		NDecSiteTree.occurs_syn[silver_compiler_definition_flow_ast_dbgPP__ON__silver_compiler_definition_flow_ast_DecSiteTree] = "silver:compiler:definition:flow:ast:dbgPP";
		// The inherited attribute goes into occurs_inh at index 0. Writing it into occurs_syn
		// instead would overwrite decSitePP, which also holds index 0 on DecSiteTree.
		NDecSiteTree.occurs_inh[silver_compiler_definition_flow_ast_maxDepth__ON__silver_compiler_definition_flow_ast_DecSiteTree] = "silver:compiler:definition:flow:ast:maxDepth";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:prodGraphContribs";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:flowEdges";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:inhTreeContribs";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:localInhTreeContribs";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:refDecSiteContribs";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:refPossibleDecSiteContribs";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:sigShareContribs";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:synTreeContribs";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:fwdInhTreeContribs";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:localTreeContribs";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_implTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:implTreeContribs";
		NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_anonScrutineeTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:anonScrutineeTreeContribs";
		// Default for eqDeps: a one-element list whose only element is the eqVertex slot's value.
		// If eqVertex yields v, eqDeps is [v].
		NVertexType.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_eqDeps__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The slot is read from the term returned by context.undecorate(). synDeps,
				// further down, instead reads synVertex directly from the decorated context.
				return new ConsCell(((NVertexType)context.undecorate()).synthesized(silver_compiler_definition_flow_ast_eqVertex__ON__silver_compiler_definition_flow_ast_VertexType), ConsCell.nil);
			}
		};
		// Default for outerEqDeps, built the same way from outerEqVertex: if outerEqVertex yields
		// w, the value is [w].
		NVertexType.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_outerEqDeps__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(((NVertexType)context.undecorate()).synthesized(silver_compiler_definition_flow_ast_outerEqVertex__ON__silver_compiler_definition_flow_ast_VertexType), ConsCell.nil);
			}
		};
		// fwdDeps defaults to the empty list.
		NVertexType.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_fwdDeps__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// Default for synDeps. Its value is a function rather than a list: a NodeFactory that,
		// given one argument, returns a one-element list.
		NVertexType.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_synDeps__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Each evaluation of the outer equation builds a fresh factory. The factory closes
				// over the decorated context, so every later application looks up synVertex on
				// this same node.
				return new NodeFactory<ConsCell>() {
				@Override
				public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
					// The list's single element is a thunk. The synVertex factory of this same
					// decorated node is looked up and applied to args[0] only when that element is
					// forced, with named arguments passed as null and namedNotApplicable ignored.
					// Applying synDeps to a name n therefore yields [synVertex(n)], with the inner
					// call deferred.
					return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((NodeFactory<?>)context.synthesized(silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[] {args[0]}, null); } }), ConsCell.nil);
				}
				@Override
				public final TypeRep getType() {
					// Declared type of the factory: a one-argument function with no named
					// parameters, from String to a list of FlowVertex.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
				}
			};
			}
		};
		// Default for decSiteAlts: a one-element list containing the undecorated tree itself. For
		// a tree t the value is [t].
		NDecSiteTree.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_decSiteAlts__ON__silver_compiler_definition_flow_ast_DecSiteTree] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.undecorate(), ConsCell.nil);
			}
		};
		// decSiteReqs has the same default: the undecorated tree as the only element of a
		// one-element list.
		NDecSiteTree.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_decSiteReqs__ON__silver_compiler_definition_flow_ast_DecSiteTree] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.undecorate(), ConsCell.nil);
			}
		};
		// dbgPP defaults to exactly the decSitePP value, read through context.synthesized on the
		// same decorated node.
		NDecSiteTree.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_dbgPP__ON__silver_compiler_definition_flow_ast_DecSiteTree] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.synthesized(silver_compiler_definition_flow_ast_decSitePP__ON__silver_compiler_definition_flow_ast_DecSiteTree);
			}
		};
		// Ten FlowDef contribution attributes, from inhTreeContribs through
		// anonScrutineeTreeContribs, default to ConsCell.nil. prodGraphContribs and flowEdges get
		// no default here.
		NFlowDef.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		NFlowDef.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		NFlowDef.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		NFlowDef.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		NFlowDef.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		NFlowDef.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		NFlowDef.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		NFlowDef.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		NFlowDef.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_implTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// The last default entry. After it, all seventeen default equations are in place before
		// init moves on to the dependency grammars.
		NFlowDef.defaultSynthesizedAttributes[silver_compiler_definition_flow_ast_anonScrutineeTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
	}
	/**
	 * Holds TopNode.singleton. Inside the anonymous equations of setupInheritedAttributes, their
	 * own context parameter shadows this field.
	 */
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Phase guards, one per entry point. Each is set at the start of its phase and never cleared,
	 * so each phase runs at most once per loading of this class.
	 */
	private static boolean initAllStatics_done = false;
	private static boolean init_done = false;
	private static boolean postInit_done = false;
}
