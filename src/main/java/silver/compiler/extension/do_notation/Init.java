/*
 * Assigns attribute and local slot numbers for two nonterminals and one production, then runs the
 * grammar's three guarded start-up phases. Each slot constant is fixed during class initialisation
 * by post-incrementing the counter for its kind and owner, so each range is numbered from zero in
 * declaration order. initAllStatics and init cascade into the same phase of nine dependency
 * grammars. After that, init writes slot names into name arrays and has each production install
 * its attribute definitions. postInit cascades, then registers two nonterminals, five productions,
 * three terminals and every attribute occurrence with the runtime type manager.
 */
package silver.compiler.extension.do_notation;

import common.RTTIManager;

/** Counters, attribute slots and the three initialisation phases of the grammar silver:compiler:extension:do_notation. */
public class Init {
	/**
	 * Each flag is set on entry to its phase. A re-entrant call that arrives through a dependency
	 * cycle therefore returns immediately, even though the first call has not finished yet.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * These are running totals, one per attribute kind and owner. After class initialisation they
	 * hold 4 and 10 for DoBody's inherited and synthesized attributes, 1 and 8 for DoBinding's,
	 * and 5 for the consDoBody locals. These are the sizes of the slot ranges below.
	 */
	public static int count_inh__ON__DoBody = 0;
	public static int count_syn__ON__DoBody = 0;
	public static int count_inh__ON__DoBinding = 0;
	public static int count_syn__ON__DoBinding = 0;
	public static int count_local__ON__silver_compiler_extension_do_notation_consDoBody = 0;

	/**
	 * Post-increment returns the old value, so DoBody's ten synthesized slots are numbered 0
	 * through 9 in the order listed: unparse is 0, bindingFreeVars 1, and so on up to mdoTransform
	 * at 9. These fields must stay below the counter declarations because static fields initialise
	 * from top to bottom. Moving one line renumbers every slot after it in the same range.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
	/**
	 * Inherited slots on DoBody use a separate counter and restart at 0: boundVarEnv 0,
	 * allBoundVars 1, recVars 2, recRes 3. They index occurs_inh, not occurs_syn, so sharing
	 * numbers with the synthesized slots causes no clash.
	 */
	public static final int silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody = count_inh__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody = count_inh__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody = count_inh__ON__DoBody++;
	public static final int silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody = count_inh__ON__DoBody++;
	/**
	 * DoBinding's synthesized numbering starts again at 0. Its unparse slot is 0 just as DoBody's
	 * is, but the two indexes refer to different nonterminals' arrays. freeVars is named from
	 * another grammar, yet its slot here is numbered within this grammar's DoBinding range, at 1.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	public static final int silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	public static final int silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	public static final int silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	public static final int silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	public static final int silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	public static final int silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding = count_syn__ON__DoBinding++;
	/**
	 * transformIn is the only inherited slot on DoBinding and takes index 0.
	 */
	public static final int silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding = count_inh__ON__DoBinding++;
	/**
	 * The five locals of the consDoBody production take slots 0 to 4 in its occurs_local array.
	 * They have their own counter, separate from the nonterminal attribute ranges.
	 */
	public static final int silver_compiler_extension_do_notation_Syntax_sv_138_8_newRecVars__ON__silver_compiler_extension_do_notation_consDoBody = count_local__ON__silver_compiler_extension_do_notation_consDoBody++;
	public static final int silver_compiler_extension_do_notation_Syntax_sv_141_8_allRecVars__ON__silver_compiler_extension_do_notation_consDoBody = count_local__ON__silver_compiler_extension_do_notation_consDoBody++;
	public static final int silver_compiler_extension_do_notation_Syntax_sv_163_8_recVarName__ON__silver_compiler_extension_do_notation_consDoBody = count_local__ON__silver_compiler_extension_do_notation_consDoBody++;
	public static final int silver_compiler_extension_do_notation_Syntax_sv_164_21_recVarType__ON__silver_compiler_extension_do_notation_consDoBody = count_local__ON__silver_compiler_extension_do_notation_consDoBody++;
	public static final int silver_compiler_extension_do_notation_Syntax_sv_169_8_wrapUnpackRecBindings__ON__silver_compiler_extension_do_notation_consDoBody = count_local__ON__silver_compiler_extension_do_notation_consDoBody++;

	/**
	 * Calling this forces the class to load, which already fixes every slot constant above. The
	 * body itself only cascades to the dependencies.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
		silver.compiler.extension.tuple.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
	}

	/**
	 * Cascades to the same nine dependencies, in the same order as initAllStatics, before touching
	 * this grammar's own tables.
	 */
	public static void init() {
		if (init) return;
		init = true;
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.util.treeset.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		silver.compiler.extension.tuple.Init.init();
		silver.compiler.metatranslation.Init.init();
		// The name tables are filled only after every dependency's init has returned. This differs
		// from the deriving grammar's init, which fills its local table before cascading.
		setupInheritedAttributes();
		// This follows the name tables, so each production installs its definitions with both the
		// slot constants and their names already in place.
		initProductionAttributeDefinitions();
	}

	/**
	 * Registration happens after every dependency's postInit, so this grammar's nonterminals,
	 * productions, terminals and occurrences are registered after theirs.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treeset.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		silver.compiler.extension.tuple.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		// The registrations run in this order: the two nonterminals, then the five productions,
		// then the three terminals, then the attribute occurrences.
		RTTIManager.registerNonterminal(NDoBody.nonterminalton);
		RTTIManager.registerNonterminal(NDoBinding.nonterminalton);
		RTTIManager.registerProduction(PconsDoBody.prodleton);
		RTTIManager.registerProduction(PbindDoBindingTy.prodleton);
		RTTIManager.registerProduction(PletDoBindingTy.prodleton);
		RTTIManager.registerProduction(PfinalReturnDoBody.prodleton);
		RTTIManager.registerProduction(Pdo_c.prodleton);
		// The three terminal classes registered here are the double colon, the keyword and the
		// left arrow. The semicolon terminal used by bindDoBindingTy comes from the core
		// definition grammar.
		RTTIManager.registerTerminal(TDoDoubleColon_t.terminalton);
		RTTIManager.registerTerminal(TDo_kwd.terminalton);
		RTTIManager.registerTerminal(TLArrow_t.terminalton);
		// Each occurrence pairs the nonterminal's full name with the attribute's full name, an
		// inherited flag and the slot constant. The flag is false for every synthesized slot and
		// true for every inherited one. The pairing of name and index matches the arrays filled by
		// setupInheritedAttributes.
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:bindingFreeVars", false, silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:isApplicative", false, silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:appBindings", false, silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:appExprs", false, silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:appResult", false, silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:transform", false, silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:recBindings", false, silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:recBody", false, silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:mdoTransform", false, silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody);
		// The four DoBody inherited occurrences are the only ones on DoBody passed true.
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:boundVarEnv", true, silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:allBoundVars", true, silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:recVars", true, silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:recRes", true, silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody);
		// DoBinding's occurrences follow: eight synthesized ones passed false, then transformIn as
		// the single inherited one passed true.
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:definition:core:freeVars", false, silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:boundVars", false, silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:isApplicative", false, silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:appBindings", false, silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:appExprs", false, silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:recBindings", false, silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:transform", false, silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding);
		RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:transformIn", true, silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding);
	}

	/**
	 * Despite its name, this fills synthesized, inherited and local name arrays alike. Each index
	 * is a slot constant and each value is the full name, so a slot number read at run time can be
	 * turned back into its attribute or local name.
	 */
	private static void setupInheritedAttributes() {
		NDoBody.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = "silver:langutil:unparse";
		NDoBody.occurs_syn[silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:bindingFreeVars";
		NDoBody.occurs_syn[silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:isApplicative";
		NDoBody.occurs_syn[silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:appBindings";
		NDoBody.occurs_syn[silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:appExprs";
		NDoBody.occurs_syn[silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:appResult";
		NDoBody.occurs_syn[silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:transform";
		NDoBody.occurs_syn[silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:recBindings";
		NDoBody.occurs_syn[silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:recBody";
		NDoBody.occurs_syn[silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:mdoTransform";
		// Inherited names go into occurs_inh, a separate array from occurs_syn that is indexed
		// from 0 by the inherited slots.
		NDoBody.occurs_inh[silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:boundVarEnv";
		NDoBody.occurs_inh[silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:allBoundVars";
		NDoBody.occurs_inh[silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:recVars";
		NDoBody.occurs_inh[silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:recRes";
		// DoBinding's entries mirror DoBody's but fill DoBinding's own arrays, using the DoBinding
		// slot constants.
		NDoBinding.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:langutil:unparse";
		NDoBinding.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:definition:core:freeVars";
		NDoBinding.occurs_syn[silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:boundVars";
		NDoBinding.occurs_syn[silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:isApplicative";
		NDoBinding.occurs_syn[silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:appBindings";
		NDoBinding.occurs_syn[silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:appExprs";
		NDoBinding.occurs_syn[silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:recBindings";
		NDoBinding.occurs_syn[silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:transform";
		NDoBinding.occurs_inh[silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding] = "silver:compiler:extension:do_notation:transformIn";
		// Local names are stored as file, line, column and local name joined by colons. The
		// deriving grammar instead uses a production:local:qualified-name form.
		PconsDoBody.occurs_local[silver_compiler_extension_do_notation_Syntax_sv_138_8_newRecVars__ON__silver_compiler_extension_do_notation_consDoBody] = "silver:compiler:extension:do_notation:Syntax.sv:138:8:newRecVars";
		PconsDoBody.occurs_local[silver_compiler_extension_do_notation_Syntax_sv_141_8_allRecVars__ON__silver_compiler_extension_do_notation_consDoBody] = "silver:compiler:extension:do_notation:Syntax.sv:141:8:allRecVars";
		PconsDoBody.occurs_local[silver_compiler_extension_do_notation_Syntax_sv_163_8_recVarName__ON__silver_compiler_extension_do_notation_consDoBody] = "silver:compiler:extension:do_notation:Syntax.sv:163:8:recVarName";
		PconsDoBody.occurs_local[silver_compiler_extension_do_notation_Syntax_sv_164_21_recVarType__ON__silver_compiler_extension_do_notation_consDoBody] = "silver:compiler:extension:do_notation:Syntax.sv:164:21:recVarType";
		PconsDoBody.occurs_local[silver_compiler_extension_do_notation_Syntax_sv_169_8_wrapUnpackRecBindings__ON__silver_compiler_extension_do_notation_consDoBody] = "silver:compiler:extension:do_notation:Syntax.sv:169:8:wrapUnpackRecBindings";
	}

	/**
	 * Each production fills its static attribute table from the slot constants. For example,
	 * bindDoBindingTy writes eight synthesized entries, one per DoBinding synthesized slot.
	 */
	private static void initProductionAttributeDefinitions() {
		PconsDoBody.initProductionAttributeDefinitions();
		PbindDoBindingTy.initProductionAttributeDefinitions();
		PletDoBindingTy.initProductionAttributeDefinitions();
		PfinalReturnDoBody.initProductionAttributeDefinitions();
		Pdo_c.initProductionAttributeDefinitions();
	}
}
