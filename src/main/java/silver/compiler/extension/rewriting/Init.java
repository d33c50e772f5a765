/*
 * Sets up the rewriting grammar in three phases: initAllStatics, init and postInit. Each phase
 * runs at most once, and each also runs the same phase of the seven grammars this one depends on.
 * As the class loads, the static index fields claim slots in the pattern-matching grammar's
 * MRuleList attribute tables and in ruleExpr's local table. setupInheritedAttributes writes
 * attribute names into those slots, init installs attribute definitions and antiquote collection
 * pieces, and postInit registers the production, the terminal and six attribute occurrences with
 * the runtime type manager. The phase methods do not call one another.
 */
package silver.compiler.extension.rewriting;

import common.RTTIManager;
import silver.compiler.extension.patternmatching.NMRuleList;

/** Initialization of grammar silver:compiler:extension:rewriting. */
public class Init {
	/**
	 * One guard per phase. Each guard is set before the dependencies are visited, so if a
	 * dependency cycle leads back into this grammar, the call returns at once instead of recursing
	 * forever.
	 */
	private static boolean preInit = false, init = false, postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		// Dependencies are visited in this fixed order, and the same order is repeated in init and
		// postInit.
		silver.core.Init.initAllStatics();
		silver.rewrite.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// Attribute names are written into their slots before any dependency is initialized and
		// before any definition is installed.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.rewrite.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.metatranslation.Init.init();
		// Fills PruleExpr's shared table of synthesized attribute definitions.
		PruleExpr.initProductionAttributeDefinitions();
		// An antiquoted expression is spliced back as itself when the rule's AST is translated.
		((common.CollectionAttribute) silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).addPiece(context -> new common.ConsCell(new common.StringCatter("silver:compiler:extension:rewriting:antiquoteASTExpr"), common.ConsCell.nil));
		((common.CollectionAttribute) silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST]).addPiece(context -> context.childAsIs(0).toString().equals("silver:compiler:extension:rewriting:antiquoteASTExpr")
			? new silver.core.Pjust(false, common.Reflection.reify(common.ConsCell.nil, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), ((silver.core.PconsAST) context.childAsIs(1)).getChild_h())) : silver.core.Pnothing.singleton);
	}

	/**
	 * Registration happens only after every dependency has finished its own postInit.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.rewrite.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		// Makes the ruleExpr production and the Rule_t terminal available for lookup at runtime.
		RTTIManager.registerProduction(PruleExpr.prodleton);
		RTTIManager.registerTerminal(TRule_t.terminalton);
		// The boolean argument is true for the three attributes placed in occurs_inh and false for
		// the three placed in occurs_syn, matching setupInheritedAttributes.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:scrutineeType", true, silver_compiler_extension_rewriting_scrutineeType__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:ruleCompiledGrammars", true, silver_compiler_extension_rewriting_ruleCompiledGrammars__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:ruleFlowEnv", true, silver_compiler_extension_rewriting_ruleFlowEnv__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:hasUnconstrainedPoly", false, silver_compiler_extension_rewriting_hasUnconstrainedPoly__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:ruleErrors", false, silver_compiler_extension_rewriting_ruleErrors__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:transform", false, silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList);
	}

	/**
	 * Stores each attribute's full name at the slot index claimed in the fields below. Inherited
	 * attributes go into occurs_inh, synthesized ones into occurs_syn, and locals into PruleExpr's
	 * occurs_local.
	 */
	private static void setupInheritedAttributes() {
		NMRuleList.occurs_inh[silver_compiler_extension_rewriting_scrutineeType__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:scrutineeType";
		NMRuleList.occurs_inh[silver_compiler_extension_rewriting_ruleCompiledGrammars__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:ruleCompiledGrammars";
		NMRuleList.occurs_inh[silver_compiler_extension_rewriting_ruleFlowEnv__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:ruleFlowEnv";
		NMRuleList.occurs_syn[silver_compiler_extension_rewriting_hasUnconstrainedPoly__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:hasUnconstrainedPoly";
		NMRuleList.occurs_syn[silver_compiler_extension_rewriting_ruleErrors__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:ruleErrors";
		NMRuleList.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:transform";
		PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_205_8_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:205:8:freeTyVars";
		PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_217_8_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:217:8:localErrors";
		PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_231_21_transform__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:231:21:transform";
		PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_240_21_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:240:21:fwrd";
	}

	/**
	 * Counter for ruleExpr local slots. The four index fields below read and increment it in
	 * declaration order, taking 0, 1, 2 and 3 and leaving it at 4.
	 */
	public static int count_local__ON__silver_compiler_extension_rewriting_ruleExpr = 0;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_205_8_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_217_8_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_231_21_transform__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_240_21_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
	/**
	 * Takes the next inherited slot of MRuleList from the pattern-matching grammar's counter. The
	 * value depends on how many slots other grammars claimed before this class loaded, so it is
	 * not a fixed number.
	 */
	public static final int silver_compiler_extension_rewriting_scrutineeType__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_inh__ON__MRuleList++;
	public static final int silver_compiler_extension_rewriting_ruleCompiledGrammars__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_inh__ON__MRuleList++;
	public static final int silver_compiler_extension_rewriting_ruleFlowEnv__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_inh__ON__MRuleList++;
	/**
	 * Synthesized slots come from a separate counter. An inherited index and a synthesized index
	 * may therefore hold the same number without clashing, because they address different tables.
	 */
	public static final int silver_compiler_extension_rewriting_hasUnconstrainedPoly__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
	public static final int silver_compiler_extension_rewriting_ruleErrors__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
	public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
}
