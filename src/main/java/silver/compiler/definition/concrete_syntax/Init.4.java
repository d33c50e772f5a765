package silver.compiler.definition.concrete_syntax;

/**
 * Per-grammar start-up holder. Each int constant is the index of one attribute-on-nonterminal
 * pairing of this grammar. postInit records those pairings with common.RTTIManager, but only after
 * every grammar it depends on has done the same.
 */
public class Init {

	/**
	 * Each constant is named attribute__ON__nonterminal, with the colons of the two full names
	 * turned into underscores. For example, "silver:compiler:definition:env:fullName" on
	 * "silver:compiler:definition:concrete_syntax:ParserSpec" becomes
	 * silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec.
	 * When renaming, keep each name and its two strings in step. These are blank finals, so Java
	 * requires each to be assigned exactly once while the class initializes, which happens before
	 * postInit can read it.
	 */
	public static final int silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifiers;
	public static final int silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifierList;
	public static final int silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ParserSpec;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ParserSpec;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ParserSpec;
	public static final int silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_definition_concrete_syntax_ParserSpec;
	public static final int silver_compiler_definition_concrete_syntax_startNT__ON__silver_compiler_definition_concrete_syntax_ParserSpec;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_concrete_syntax_ParserSpec;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers;
	public static final int silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers;
	public static final int silver_compiler_definition_concrete_syntax_productionSig__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList;
	public static final int silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList;
	public static final int silver_compiler_definition_concrete_syntax_productionSig__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifier;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier;
	public static final int silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifier;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifier;
	public static final int silver_compiler_definition_concrete_syntax_productionSig__ON__silver_compiler_definition_concrete_syntax_ProductionModifier;
	public static final int silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_core_ProductionSignature;
	public static final int silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_core_ProductionRHS;
	public static final int silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_core_ProductionRHSElem;
	public static final int silver_compiler_definition_concrete_syntax_permittedInConcreteSyntax__ON__silver_compiler_definition_type_Type;
	public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_File;
	public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcls;
	public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl;
	public static final int silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_File;
	public static final int silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcls;

	/**
	 * Guard for postInit. It is false until the first call, then true for as long as the class
	 * stays loaded.
	 */
	private static boolean postInit = false;

	/**
	 * Does its work at most once per class load, and every later call returns at once. All
	 * dependencies are set up before any occurrence of this grammar is registered.
	 */
	public static void postInit() {
		if(postInit)
			return;
		// The flag is set before the dependency calls, not after them. A dependency whose own
		// postInit leads back here therefore returns at once instead of recursing without end.
		// Such a re-entrant caller sees none of this grammar's registrations yet.
		postInit = true;
		// Initialize dependencies first
		silver.langutil.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.regex.concrete_syntax.Init.postInit();
		silver.regex.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.compiler.definition.concrete_syntax.ast.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.langutil.lsp.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.driver.Init.postInit();


		postInit();

		// Each call passes the nonterminal's full name, the attribute's full name, a flag, and the
		// index constant whose name pairs the same two. nonterminalModifiers is registered on all
		// three core modifier nonterminals: the wrapper, the list and the single modifier.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifiers",
				"silver:compiler:definition:concrete_syntax:nonterminalModifiers", false,
				silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifierList",
				"silver:compiler:definition:concrete_syntax:nonterminalModifiers", false,
				silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifierList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier",
				"silver:compiler:definition:concrete_syntax:nonterminalModifiers", false,
				silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec",
				"silver:compiler:definition:env:fullName", false,
				silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		// Across this method the third argument is true only for config, env, compiledGrammars,
		// grammarName, flowEnv, productionSig and compareTo. Each of these is true on every
		// nonterminal it is registered on. A new occurrence of one of them keeps the same flag,
		// and an attribute is never registered with both values.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec",
				"silver:core:compareTo", true,
				silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec",
				"silver:core:isEqual", false,
				silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec",
				"silver:compiler:definition:env:compiledGrammars", true,
				silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec",
				"silver:compiler:definition:concrete_syntax:cstAst", false,
				silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec",
				"silver:compiler:definition:concrete_syntax:startNT", false,
				silver_compiler_definition_concrete_syntax_startNT__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec",
				"silver:compiler:definition:env:moduleNames", false,
				silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		// ProductionModifiers, ProductionModifierList and ProductionModifier get the same six
		// attributes with the same flags: config, unparse, productionModifiers, errors, env and
		// productionSig. A change to one of these three blocks is normally made to the other two
		// as well.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers",
				"silver:compiler:definition:env:config", true,
				silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers",
				"silver:langutil:unparse", false,
				silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers",
				"silver:compiler:definition:concrete_syntax:productionModifiers", false,
				silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers",
				"silver:langutil:errors", false,
				silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers",
				"silver:compiler:definition:env:env", true,
				silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers",
				"silver:compiler:definition:concrete_syntax:productionSig", true,
				silver_compiler_definition_concrete_syntax_productionSig__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList",
				"silver:compiler:definition:env:config", true,
				silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList",
				"silver:langutil:unparse", false,
				silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList",
				"silver:compiler:definition:concrete_syntax:productionModifiers", false,
				silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList",
				"silver:langutil:errors", false,
				silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList",
				"silver:compiler:definition:env:env", true,
				silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList",
				"silver:compiler:definition:concrete_syntax:productionSig", true,
				silver_compiler_definition_concrete_syntax_productionSig__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier",
				"silver:compiler:definition:env:config", true,
				silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier",
				"silver:langutil:unparse", false,
				silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier",
				"silver:compiler:definition:concrete_syntax:productionModifiers", false,
				silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier",
				"silver:langutil:errors", false,
				silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier",
				"silver:compiler:definition:env:env", true,
				silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier",
				"silver:compiler:definition:concrete_syntax:productionSig", true,
				silver_compiler_definition_concrete_syntax_productionSig__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		// concreteSyntaxTypeErrors occurs on the core production signature, on its right-hand
		// side, and on each right-hand-side element.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature",
				"silver:compiler:definition:concrete_syntax:concreteSyntaxTypeErrors", false,
				silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_core_ProductionSignature);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS",
				"silver:compiler:definition:concrete_syntax:concreteSyntaxTypeErrors", false,
				silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_core_ProductionRHS);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem",
				"silver:compiler:definition:concrete_syntax:concreteSyntaxTypeErrors", false,
				silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_core_ProductionRHSElem);
		// Here an attribute of this grammar is put on Type, a nonterminal of the type grammar.
		// That is why silver.compiler.definition.type.Init runs above.
		common.RTTIManager.registerOccurs("silver:compiler:definition:type:Type",
				"silver:compiler:definition:concrete_syntax:permittedInConcreteSyntax", false,
				silver_compiler_definition_concrete_syntax_permittedInConcreteSyntax__ON__silver_compiler_definition_type_Type);
		// syntaxAst and parserSpecs are registered as a pair. Each goes on File, AGDcls and AGDcl
		// here, and later on RootSpec, ModuleExportedDefs, Grammar, InterfaceItems and
		// InterfaceItem. Every nonterminal that gets one of the two also gets the other.
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:File",
				"silver:compiler:definition:concrete_syntax:syntaxAst", false,
				silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_File);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls",
				"silver:compiler:definition:concrete_syntax:syntaxAst", false,
				silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl",
				"silver:compiler:definition:concrete_syntax:syntaxAst", false,
				silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:File",
				"silver:compiler:definition:concrete_syntax:parserSpecs", false,
				silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_File);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls",
				"silver:compiler:definition:concrete_syntax:parserSpecs", false,
				silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcls);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl",
				"silver:compiler:definition:concrete_syntax:parserSpecs", false,
				silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl);
		// RootSpec, InterfaceItems and InterfaceItem come from driver:util, and ModuleExportedDefs
		// and Grammar from core. Their Init calls above must have run before these lines.
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec",
				"silver:compiler:definition:concrete_syntax:syntaxAst", false,
				silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_RootSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExportedDefs",
				"silver:compiler:definition:concrete_syntax:syntaxAst", false,
				silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar",
				"silver:compiler:definition:concrete_syntax:syntaxAst", false,
				silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_Grammar);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec",
				"silver:compiler:definition:concrete_syntax:parserSpecs", false,
				silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExportedDefs",
				"silver:compiler:definition:concrete_syntax:parserSpecs", false,
				silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_ModuleExportedDefs);
		common.RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar",
				"silver:compiler:definition:concrete_syntax:parserSpecs", false,
				silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_Grammar);
		// InterfaceItems and InterfaceItem each get four occurrences: syntaxAst, parserSpecs,
		// hasSyntaxAst and hasParserSpecs.
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems",
				"silver:compiler:definition:concrete_syntax:syntaxAst", false,
				silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItems);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem",
				"silver:compiler:definition:concrete_syntax:syntaxAst", false,
				silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems",
				"silver:compiler:definition:concrete_syntax:parserSpecs", false,
				silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItems);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem",
				"silver:compiler:definition:concrete_syntax:parserSpecs", false,
				silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems",
				"silver:compiler:definition:concrete_syntax:hasSyntaxAst", false,
				silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItems);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem",
				"silver:compiler:definition:concrete_syntax:hasSyntaxAst", false,
				silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems",
				"silver:compiler:definition:concrete_syntax:hasParserSpecs", false,
				silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItems);
		common.RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem",
				"silver:compiler:definition:concrete_syntax:hasParserSpecs", false,
				silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem);
		// RegExpr gets config and grammarName with the flag true, and unparse, terminalRegExprSpec
		// and easyName with the flag false.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:RegExpr",
				"silver:compiler:definition:env:config", true,
				silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_RegExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:RegExpr",
				"silver:compiler:definition:core:grammarName", true,
				silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_RegExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:RegExpr",
				"silver:langutil:unparse", false,
				silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_RegExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:RegExpr",
				"silver:compiler:definition:concrete_syntax:terminalRegExprSpec", false,
				silver_compiler_definition_concrete_syntax_terminalRegExprSpec__ON__silver_compiler_definition_concrete_syntax_RegExpr);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:RegExpr",
				"silver:compiler:definition:concrete_syntax:easyName", false,
				silver_compiler_definition_concrete_syntax_easyName__ON__silver_compiler_definition_concrete_syntax_RegExpr);
		// TerminalKeywordModifier gets only unparse and terminalModifiers. That is a subset of the
		// nine attributes that TerminalModifier gets below.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier",
				"silver:langutil:unparse", false,
				silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier",
				"silver:compiler:definition:concrete_syntax:terminalModifiers", false,
				silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier);
		// TerminalModifiers and TerminalModifier get the same nine attributes with the same flags.
		// They are config, unparse, terminalModifiers, genRepeatProb, errors, env, grammarName,
		// compiledGrammars and flowEnv. flowEnv comes from flow:env, whose Init runs above.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers",
				"silver:compiler:definition:env:config", true,
				silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers",
				"silver:langutil:unparse", false,
				silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers",
				"silver:compiler:definition:concrete_syntax:terminalModifiers", false,
				silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers",
				"silver:compiler:definition:concrete_syntax:genRepeatProb", false,
				silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers",
				"silver:langutil:errors", false,
				silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers",
				"silver:compiler:definition:env:env", true,
				silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers",
				"silver:compiler:definition:core:grammarName", true,
				silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers",
				"silver:compiler:definition:env:compiledGrammars", true,
				silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers",
				"silver:compiler:definition:flow:env:flowEnv", true,
				silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		// This block mirrors the TerminalModifiers block entry for entry. Keep the two in the same
		// order and with the same flags.
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier",
				"silver:compiler:definition:env:config", true,
				silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier",
				"silver:langutil:unparse", false,
				silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier",
				"silver:compiler:definition:concrete_syntax:terminalModifiers", false,
				silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier",
				"silver:compiler:definition:concrete_syntax:genRepeatProb", false,
				silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier",
				"silver:langutil:errors", false,
				silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier",
				"silver:compiler:definition:env:env", true,
				silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier",
				"silver:compiler:definition:core:grammarName", true,
				silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier",
				"silver:compiler:definition:env:compiledGrammars", true,
				silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		common.RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier",
				"silver:compiler:definition:flow:env:flowEnv", true,
				silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
	}

}
