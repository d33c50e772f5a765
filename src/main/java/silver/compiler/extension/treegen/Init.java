/*
 * Initializes grammar silver:compiler:extension:treegen in three phases, each guarded by a flag
 * and each running the same phase of its dependency grammars. Static initializers hand out
 * attribute and local slot numbers from per-production counters. setupInheritedAttributes fills in
 * names, decorability and inherited-attribute arrays at those slots, and installs the collection
 * local. postInit then registers productions, terminals, a nonterminal and two occurs relations
 * with RTTIManager.
 */
package silver.compiler.extension.treegen;

import common.RTTIManager;

/** Initialization of grammar silver:compiler:extension:treegen. */
public class Init {
	/**
	 * Each flag is set before the dependencies run, so re-entry through a dependency cycle returns
	 * at once instead of recursing.
	 */
	private static boolean preInit = false, init = false, postInit = false;

	/**
	 * Only the dependencies' statics are triggered, since this grammar's own slot numbers are
	 * fixed by the static field initializers below.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
	}
	public static void init() {
		if (init) return;
		init = true;
		// This runs before the dependencies' init and before the production definitions, because
		// those definitions index the name and slot arrays it fills.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.concrete_syntax.ast.Init.init();
		// Attribute definitions are installed only after every dependency grammar has run its
		// init.
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.concrete_syntax.ast.Init.postInit();
		// Registration comes after the dependencies' postInit, so their types are already known
		// when these are added.
		RTTIManager.registerProduction(PgenArbTerminalNoLocExpr.prodleton);
		RTTIManager.registerProduction(PgeneratorDcl.prodleton);
		RTTIManager.registerTerminal(TGenArbTerminal_t.terminalton);
		RTTIManager.registerTerminal(TGenerator_t.terminalton);
		RTTIManager.registerNonterminal(NGeneratorComponents.nonterminalton);
		// Each occurs entry links the nonterminal to the attribute by full name and gives the slot
		// number assigned below.
		RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:compiler:definition:env:moduleNames", false, silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents);
		RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents);

	}

	/**
	 * Counters start at 0, and each field below takes the current value and then increments it.
	 * Java runs static initializers in textual order, so these must stay declared above the fields
	 * that read them.
	 */
	public static int count_inh__ON__GeneratorComponents = 0;
	public static int count_syn__ON__GeneratorComponents = 0;
	public static int count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr = 0;
	/**
	 * No slots are assigned from this counter or the next two, so genForType, isTypeGeneratable
	 * and nonterminalArity have no locals.
	 */
	public static int count_local__ON__silver_compiler_extension_treegen_genForType = 0;
	public static int count_local__ON__silver_compiler_extension_treegen_generatorDcl = 0;
	public static int count_local__ON__silver_compiler_extension_treegen_isTypeGeneratable = 0;
	public static int count_local__ON__silver_compiler_extension_treegen_nonterminalArity = 0;
	/**
	 * moduleNames gets synthesized slot 0 and unparse gets slot 1, leaving the GeneratorComponents
	 * synthesized count at 2.
	 */
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;
	/**
	 * generatorDcl locals are numbered in textual order: med 0, extraMED 1, implicitImports 2,
	 * specEnv 3, syntax 4, which leaves that counter at 5.
	 */
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_27_8_med__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_51_8_extraMED__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;
	/**
	 * genArbTerminalNoLocExpr locals: regex gets 0 and genRepeatProb gets 1.
	 */
	public static final int silver_compiler_extension_treegen_TerminalGen_sv_21_21_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr = count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr++;
	public static final int silver_compiler_extension_treegen_TerminalGen_sv_26_8_genRepeatProb__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr = count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr++;
	public static final int silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;
	public static final int silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;
	public static final int silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl = count_local__ON__silver_compiler_extension_treegen_generatorDcl++;


	/**
	 * Each slot is named "<production>:local:<local name>" so it can be looked up by name.
	 */
	private static void setupInheritedAttributes() {
		NGeneratorComponents.occurs_syn[silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:env:moduleNames";
		NGeneratorComponents.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:langutil:unparse";
		PgeneratorDcl.occurs_local[silver_compiler_extension_treegen_Arbitrary_sv_27_8_med__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv_27_8_med";
		PgeneratorDcl.occurs_local[silver_compiler_extension_treegen_Arbitrary_sv_51_8_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv_51_8_extraMED";
		PgenArbTerminalNoLocExpr.occurs_local[silver_compiler_extension_treegen_TerminalGen_sv_21_21_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = "silver:compiler:extension:treegen:genArbTerminalNoLocExpr:local:silver:compiler:extension:treegen:TerminalGen_sv_21_21_regex";
		PgenArbTerminalNoLocExpr.occurs_local[silver_compiler_extension_treegen_TerminalGen_sv_26_8_genRepeatProb__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = "silver:compiler:extension:treegen:genArbTerminalNoLocExpr:local:silver:compiler:extension:treegen:TerminalGen_sv_26_8_genRepeatProb";
		PgeneratorDcl.occurs_local[silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:implicitImports";
		PgeneratorDcl.occurs_local[silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:specEnv";
		PgeneratorDcl.occurs_local[silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:syntax";
		// Only med, extraMED and syntax are marked decorable here. Each gets an
		// inherited-attribute array sized for its own nonterminal: ModuleExportedDefs for the
		// first two and SyntaxRoot for syntax.
		PgeneratorDcl.localInheritedAttributes[silver_compiler_extension_treegen_Arbitrary_sv_27_8_med__ON__silver_compiler_extension_treegen_generatorDcl] = new common.Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_inh_attrs];
		PgeneratorDcl.localDecorable[silver_compiler_extension_treegen_Arbitrary_sv_27_8_med__ON__silver_compiler_extension_treegen_generatorDcl] = true;
		PgeneratorDcl.localInheritedAttributes[silver_compiler_extension_treegen_Arbitrary_sv_51_8_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = new common.Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_inh_attrs];
		PgeneratorDcl.localDecorable[silver_compiler_extension_treegen_Arbitrary_sv_51_8_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = true;
		PgeneratorDcl.localInheritedAttributes[silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = new common.Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.num_inh_attrs];
		PgeneratorDcl.localDecorable[silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = true;
		// Collection locals start as empty shells that their production fills
		PgeneratorDcl.localAttributes[silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl] = new CAimplicitImports(silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl);
	}

	/**
	 * Each production installs its own definitions into the arrays prepared above.
	 */
	private static void initProductionAttributeDefinitions() {
		PgenArbTerminalNoLocExpr.initProductionAttributeDefinitions();
		PgeneratorDcl.initProductionAttributeDefinitions();
	}
}
