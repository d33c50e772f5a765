package silver.compiler.definition.concrete_syntax;
import common.TopNode;

public class Init {
	/**
	 * Each counter holds the next free slot of one kind (inherited, synthesized or local) on one
	 * nonterminal or production. After initialization it equals the number of slots handed out.
	 * The counters are public and not final so other classes can add their own slots the same way.
	 * Any table sized from a counter must be built only after every class that advances it has
	 * initialized.
	 */
	public static int count_inh__ON__ParserSpec = 0;
	public static int count_syn__ON__ParserSpec = 0;
	/**
	 * The parserSpec locals are deps 0, med 1, componentGrammarMarkingTerminals 2 and
	 * markingTerminalPrefixes 3, so this ends at 4.
	 */
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_parserSpec = 0;
	/**
	 * The concreteProductionDcl locals are fName 0 and namedSig 1, so this ends at 2.
	 */
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl = 0;
	public static int count_inh__ON__ProductionModifiers = 0;
	public static int count_syn__ON__ProductionModifiers = 0;
	public static int count_inh__ON__ProductionModifierList = 0;
	public static int count_syn__ON__ProductionModifierList = 0;
	public static int count_inh__ON__ProductionModifier = 0;
	public static int count_syn__ON__ProductionModifier = 0;
	/**
	 * No line in this block advances this counter or the other production-local counters through
	 * line 48, except terminalDclDefault. They stay 0 here unless another class increments them.
	 */
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifiersNone = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierSome = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierSingle = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifiersCons = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierPrecedence = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierOperator = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_syntaxAstInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_parserSpecsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalDclDefault = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalDclKwdModifiers = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalDclAllModifiers = 0;
	public static int count_inh__ON__RegExpr = 0;
	public static int count_syn__ON__RegExpr = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_regExpr_c = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_regExpr = 0;
	public static int count_inh__ON__TerminalKeywordModifier = 0;
	public static int count_syn__ON__TerminalKeywordModifier = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalKeywordModifierIgnore = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalKeywordModifierMarking = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalKeywordModifierNone = 0;
	public static int count_inh__ON__TerminalModifiers = 0;
	public static int count_syn__ON__TerminalModifiers = 0;
	public static int count_inh__ON__TerminalModifier = 0;
	public static int count_syn__ON__TerminalModifier = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifiersNone = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierSingle = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifiersCons = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierLeft = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierRight = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierNone = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierPrecedence = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierRepeatProb = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierNamed = 0;
	/**
	 * These finals are blank and get exactly one value each, in the static block below. The
	 * language rejects a second assignment or a missing one.
	 */
	public static final int silver_compiler_definition_concrete_syntax_NonTerminalDcl_sv_10_8_med__ON__silver_compiler_definition_core_nonterminalDcl;
	public static final int silver_compiler_definition_concrete_syntax_NonTerminalDcl_sv_12_8_syntax__ON__silver_compiler_definition_core_nonterminalDcl;
	public static final int silver_compiler_definition_concrete_syntax_NonTerminalDcl_sv_14_8_exportedLayoutTerms__ON__silver_compiler_definition_core_nonterminalDcl;
	public static final int silver_compiler_definition_concrete_syntax_NonTerminalDcl_sv_15_8_exportedProds__ON__silver_compiler_definition_core_nonterminalDcl;
	public static final int silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifiers;
	public static final int silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifierList;
	public static final int silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ParserSpec;
	
	static {
		// The index is taken from another class's counter, not this one. Reading that static field
		// first initializes silver.compiler.definition.core.Init if it has not run yet, so its own
		// slots are numbered first and these four continue after them. Moving these lines changes
		// every later index on nonterminalDcl.
		silver_compiler_definition_concrete_syntax_NonTerminalDcl_sv_10_8_med__ON__silver_compiler_definition_core_nonterminalDcl = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_nonterminalDcl++;
		silver_compiler_definition_concrete_syntax_NonTerminalDcl_sv_12_8_syntax__ON__silver_compiler_definition_core_nonterminalDcl = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_nonterminalDcl++;
		silver_compiler_definition_concrete_syntax_NonTerminalDcl_sv_14_8_exportedLayoutTerms__ON__silver_compiler_definition_core_nonterminalDcl = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_nonterminalDcl++;
		silver_compiler_definition_concrete_syntax_NonTerminalDcl_sv_15_8_exportedProds__ON__silver_compiler_definition_core_nonterminalDcl = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_nonterminalDcl++;
		
		// The same nonterminalModifiers attribute gets a separate index on each of the three core
		// nonterminals. Each index comes from that nonterminal's own synthesized counter, so the
		// three values need not match.
		silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifiers = silver.compiler.definition.core.Init.count_syn__ON__NonterminalModifiers++;
		silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifierList = silver.compiler.definition.core.Init.count_syn__ON__NonterminalModifierList++;
		silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier = silver.compiler.definition.core.Init.count_syn__ON__NonterminalModifier++;
		// Each "field = counter++" stores the counter's current value and then advances it. Slots
		// on one nonterminal therefore run 0, 1, 2 … with no gaps, in the order written here. For
		// ParserSpec the synthesized slots are fullName 0, isEqual 1, cstAst 2, startNT 3 and
		// moduleNames 4, which leaves count_syn__ON__ParserSpec at 5.
		silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec = Init.count_syn__ON__ParserSpec++;
		// compareTo draws from the inherited counter, while its neighbours draw from the
		// synthesized one. ParserSpec's inherited slots are compareTo 0 and compiledGrammars 1,
		// which leaves count_inh__ON__ParserSpec at 2.
		silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ParserSpec = Init.count_inh__ON__ParserSpec++;
		silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ParserSpec = Init.count_syn__ON__ParserSpec++;
		silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ParserSpec = Init.count_inh__ON__ParserSpec++;
		silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_definition_concrete_syntax_ParserSpec = Init.count_syn__ON__ParserSpec++;
		silver_compiler_definition_concrete_syntax_startNT__ON__silver_compiler_definition_concrete_syntax_ParserSpec = Init.count_syn__ON__ParserSpec++;
		silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_concrete_syntax_ParserSpec = Init.count_syn__ON__ParserSpec++;
		silver_compiler_definition_concrete_syntax_deps__ON__silver_compiler_definition_concrete_syntax_parserSpec = Init.count_local__ON__silver_compiler_definition_concrete_syntax_parserSpec++;
		silver_compiler_definition_concrete_syntax_med__ON__silver_compiler_definition_concrete_syntax_parserSpec = Init.count_local__ON__silver_compiler_definition_concrete_syntax_parserSpec++;
		silver_compiler_definition_concrete_syntax_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_parserSpec = Init.count_local__ON__silver_compiler_definition_concrete_syntax_parserSpec++;
		silver_compiler_definition_concrete_syntax_markingTerminalPrefixes__ON__silver_compiler_definition_concrete_syntax_parserSpec = Init.count_local__ON__silver_compiler_definition_concrete_syntax_parserSpec++;
		silver_compiler_definition_concrete_syntax_fName__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl = Init.count_local__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl++;
		silver_compiler_definition_concrete_syntax_namedSig__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl = Init.count_local__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl++;
		// ProductionModifiers, ProductionModifierList and ProductionModifier follow one pattern.
		// The inherited slots are config 0, env 1 and productionSig 2, and the synthesized slots
		// are unparse 0, productionModifiers 1 and errors 2. Each counter ends at 3.
		silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = Init.count_inh__ON__ProductionModifiers++;
		silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = Init.count_syn__ON__ProductionModifiers++;
		silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = Init.count_syn__ON__ProductionModifiers++;
		silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = Init.count_syn__ON__ProductionModifiers++;
		silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = Init.count_inh__ON__ProductionModifiers++;
		silver_compiler_definition_concrete_syntax_productionSig__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = Init.count_inh__ON__ProductionModifiers++;
		silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = Init.count_inh__ON__ProductionModifierList++;
		silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = Init.count_syn__ON__ProductionModifierList++;
		silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = Init.count_syn__ON__ProductionModifierList++;
		silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = Init.count_syn__ON__ProductionModifierList++;
		silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = Init.count_inh__ON__ProductionModifierList++;
		silver_compiler_definition_concrete_syntax_productionSig__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = Init.count_inh__ON__ProductionModifierList++;
		silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = Init.count_inh__ON__ProductionModifier++;
		silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = Init.count_syn__ON__ProductionModifier++;
		silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = Init.count_syn__ON__ProductionModifier++;
		silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = Init.count_syn__ON__ProductionModifier++;
		silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = Init.count_inh__ON__ProductionModifier++;
		silver_compiler_definition_concrete_syntax_productionSig__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = Init.count_inh__ON__ProductionModifier++;
		
		// concreteSyntaxTypeErrors is placed on three core nonterminals. Each index is the next
		// free synthesized slot of that nonterminal as core's initializer left it.
		silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_core_ProductionSignature = silver.compiler.definition.core.Init.count_syn__ON__ProductionSignature++;
		silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_core_ProductionRHS = silver.compiler.definition.core.Init.count_syn__ON__ProductionRHS++;
		silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_core_ProductionRHSElem = silver.compiler.definition.core.Init.count_syn__ON__ProductionRHSElem++;
		// These locals extend core's productionSignature counter in the order written: fstType,
		// lstType, checkFirst, checkSecond, errFirst, errSecond, lhsHasLocation, lhsHasOrigin.
		// Each gets the previous one's value plus one.
		silver_compiler_definition_concrete_syntax_ProductionDcl_sv_105_8_fstType__ON__silver_compiler_definition_core_productionSignature = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_productionSignature++;
		silver_compiler_definition_concrete_syntax_ProductionDcl_sv_106_8_lstType__ON__silver_compiler_definition_core_productionSignature = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_productionSignature++;
		silver_compiler_definition_concrete_syntax_ProductionDcl_sv_108_8_checkFirst__ON__silver_compiler_definition_core_productionSignature = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_productionSignature++;
		silver_compiler_definition_concrete_syntax_ProductionDcl_sv_110_8_checkSecond__ON__silver_compiler_definition_core_productionSignature = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_productionSignature++;
		silver_compiler_definition_concrete_syntax_ProductionDcl_sv_112_8_errFirst__ON__silver_compiler_definition_core_productionSignature = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_productionSignature++;
		silver_compiler_definition_concrete_syntax_ProductionDcl_sv_114_8_errSecond__ON__silver_compiler_definition_core_productionSignature = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_productionSignature++;
		silver_compiler_definition_concrete_syntax_ProductionDcl_sv_117_8_lhsHasLocation__ON__silver_compiler_definition_core_productionSignature = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_productionSignature++;
		silver_compiler_definition_concrete_syntax_ProductionDcl_sv_122_8_lhsHasOrigin__ON__silver_compiler_definition_core_productionSignature = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_productionSignature++;
		// This attribute is placed on the Type nonterminal owned by
		// silver.compiler.definition.type.Init, so its index follows that class's own Type slots.
		silver_compiler_definition_concrete_syntax_permittedInConcreteSyntax__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
		// Where one nonterminal gets both syntaxAst and parserSpecs, the one written first gets
		// the lower index. For File, AGDcls and AGDcl, syntaxAst comes first. For RootSpec,
		// ModuleExportedDefs and Grammar, lines 118 to 123 also assign syntaxAst first.
		silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_File = silver.compiler.definition.core.Init.count_syn__ON__File++;
		silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
		silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
		silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_File = silver.compiler.definition.core.Init.count_syn__ON__File++;
		silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
		silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
		silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
		silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs = silver.compiler.definition.core.Init.count_syn__ON__ModuleExportedDefs++;
		silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
		silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
		silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_ModuleExportedDefs = silver.compiler.definition.core.Init.count_syn__ON__ModuleExportedDefs++;
		silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
		// InterfaceItems and InterfaceItem each receive four synthesized slots from
		// silver.compiler.driver.util.Init, in this order: syntaxAst, parserSpecs, hasSyntaxAst,
		// hasParserSpecs.
		silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItems = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItems++;
		silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
		silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItems = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItems++;
		silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
		silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItems = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItems++;
		silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
		silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItems = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItems++;
		silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
		// terminalDclDefault has a single local here, fName at 0, which leaves its counter at 1.
		silver_compiler_definition_concrete_syntax_fName__ON__silver_compiler_definition_concrete_syntax_terminalDclDefault = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalDclDefault++;
		// RegExpr's inherited slots are config 0 and grammarName 1. Its synthesized slots are
		// unparse 0, terminalRegExprSpec 1 and easyName 2.
		silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_RegExpr = Init.count_inh__ON__RegExpr++;
		silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_RegExpr = Init.count_inh__ON__RegExpr++;
		silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_RegExpr = Init.count_syn__ON__RegExpr++;
		silver_compiler_definition_concrete_syntax_terminalRegExprSpec__ON__silver_compiler_definition_concrete_syntax_RegExpr = Init.count_syn__ON__RegExpr++;
		silver_compiler_definition_concrete_syntax_easyName__ON__silver_compiler_definition_concrete_syntax_RegExpr = Init.count_syn__ON__RegExpr++;
		// TerminalKeywordModifier gets only synthesized slots, unparse 0 and terminalModifiers 1.
		// Its inherited counter is not advanced here and stays 0.
		silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier = Init.count_syn__ON__TerminalKeywordModifier++;
		silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier = Init.count_syn__ON__TerminalKeywordModifier++;
		// TerminalModifiers and TerminalModifier use the same layout. The inherited slots are
		// config 0, env 1, grammarName 2, compiledGrammars 3 and flowEnv 4, leaving the counter at
		// 5. The synthesized slots are unparse 0, terminalModifiers 1, genRepeatProb 2 and errors
		// 3, leaving the counter at 4.
		silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = Init.count_inh__ON__TerminalModifiers++;
		silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = Init.count_syn__ON__TerminalModifiers++;
		silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = Init.count_syn__ON__TerminalModifiers++;
		silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = Init.count_syn__ON__TerminalModifiers++;
		silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = Init.count_syn__ON__TerminalModifiers++;
		silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = Init.count_inh__ON__TerminalModifiers++;
		silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = Init.count_inh__ON__TerminalModifiers++;
		silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = Init.count_inh__ON__TerminalModifiers++;
		silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = Init.count_inh__ON__TerminalModifiers++;
		silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = Init.count_inh__ON__TerminalModifier++;
		silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = Init.count_syn__ON__TerminalModifier++;
		silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = Init.count_syn__ON__TerminalModifier++;
		silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = Init.count_syn__ON__TerminalModifier++;
		silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = Init.count_syn__ON__TerminalModifier++;
		silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = Init.count_inh__ON__TerminalModifier++;
		silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = Init.count_inh__ON__TerminalModifier++;
		silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = Init.count_inh__ON__TerminalModifier++;
		silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = Init.count_inh__ON__TerminalModifier++;
		// This runs only after every index above has been assigned.
		context = TopNode.singleton;
	}
}
