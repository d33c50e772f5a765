/*
 * Sets up the rewrite grammar in three phases, each guarded by its own flag so that it runs once,
 * and each running silver.core's matching phase first. init gives each of the 21 productions its
 * attribute definitions, and postInit registers each production's prodleton with RTTIManager. Both
 * lists name the same 21 productions, so a production added to one belongs in the other as well.
 */
package silver.rewrite;

import common.RTTIManager;

/** Grammar silver:rewrite: term-rewriting strategies over the ASTs of values. */
public class Init {
	/**
	 * Each flag is set before the dependency's phase is called, so a repeated or re-entrant call
	 * returns at once instead of running the phase twice.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * One inherited and one synthesized count per nonterminal, all zero here. NASTExpr copies its
	 * pair into static final fields when its class initializes, so a count must already hold its
	 * final value by then; at zero, NASTExpr's attribute name and default arrays are empty.
	 */
	public static int count_inh__ON__ASTExpr = 0;
	public static int count_syn__ON__ASTExpr = 0;
	public static int count_inh__ON__ASTExprs = 0;
	public static int count_syn__ON__ASTExprs = 0;
	public static int count_inh__ON__ASTPattern = 0;
	public static int count_syn__ON__ASTPattern = 0;
	public static int count_inh__ON__ASTPatterns = 0;
	public static int count_syn__ON__ASTPatterns = 0;
	public static int count_inh__ON__NamedASTExprs = 0;
	public static int count_syn__ON__NamedASTExprs = 0;
	public static int count_inh__ON__NamedASTPatterns = 0;
	public static int count_syn__ON__NamedASTPatterns = 0;
	public static int count_inh__ON__Strategy = 0;
	public static int count_syn__ON__Strategy = 0;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		silver.core.Init.init();
		// These calls come after silver.core's init, so the core grammar's setup is done before
		// any rewrite production defines its attributes.
		PallTopDown.initProductionAttributeDefinitions();
		PanyASTExpr.initProductionAttributeDefinitions();
		PapplyASTExpr.initProductionAttributeDefinitions();
		PconsASTExpr.initProductionAttributeDefinitions();
		PconsASTPattern.initProductionAttributeDefinitions();
		PeqeqASTExpr.initProductionAttributeDefinitions();
		PnilASTExpr.initProductionAttributeDefinitions();
		PnilASTPattern.initProductionAttributeDefinitions();
		PnilNamedASTExpr.initProductionAttributeDefinitions();
		PnilNamedASTPattern.initProductionAttributeDefinitions();
		PprodCallASTExpr.initProductionAttributeDefinitions();
		PprodCallASTPattern.initProductionAttributeDefinitions();
		Prequire.initProductionAttributeDefinitions();
		PrequireType.initProductionAttributeDefinitions();
		PrewriteRule.initProductionAttributeDefinitions();
		Psequence.initProductionAttributeDefinitions();
		PstringASTExpr.initProductionAttributeDefinitions();
		PterminalASTExpr.initProductionAttributeDefinitions();
		PvarASTExpr.initProductionAttributeDefinitions();
		PvarASTPattern.initProductionAttributeDefinitions();
		PwildASTPattern.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		// Registration happens in postInit, a phase separate from the attribute setup in init, and
		// only after silver.core's postInit has run.
		RTTIManager.registerProduction(PallTopDown.prodleton);
		RTTIManager.registerProduction(PanyASTExpr.prodleton);
		RTTIManager.registerProduction(PapplyASTExpr.prodleton);
		RTTIManager.registerProduction(PconsASTExpr.prodleton);
		RTTIManager.registerProduction(PconsASTPattern.prodleton);
		RTTIManager.registerProduction(PeqeqASTExpr.prodleton);
		RTTIManager.registerProduction(PnilASTExpr.prodleton);
		RTTIManager.registerProduction(PnilASTPattern.prodleton);
		RTTIManager.registerProduction(PnilNamedASTExpr.prodleton);
		RTTIManager.registerProduction(PnilNamedASTPattern.prodleton);
		RTTIManager.registerProduction(PprodCallASTExpr.prodleton);
		RTTIManager.registerProduction(PprodCallASTPattern.prodleton);
		RTTIManager.registerProduction(Prequire.prodleton);
		RTTIManager.registerProduction(PrequireType.prodleton);
		RTTIManager.registerProduction(PrewriteRule.prodleton);
		RTTIManager.registerProduction(Psequence.prodleton);
		RTTIManager.registerProduction(PstringASTExpr.prodleton);
		RTTIManager.registerProduction(PterminalASTExpr.prodleton);
		RTTIManager.registerProduction(PvarASTExpr.prodleton);
		RTTIManager.registerProduction(PvarASTPattern.prodleton);
		RTTIManager.registerProduction(PwildASTPattern.prodleton);
	}
}
