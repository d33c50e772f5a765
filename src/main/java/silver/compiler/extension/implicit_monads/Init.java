/*
 * Gives this grammar's attributes their slot numbers and wires them into the runtime in three
 * phases, each guarded by a flag so that a repeated call returns at once. Each phase first runs
 * the same phase on the grammars it depends on, always in the same fixed order, then does its own
 * work. init records the attribute names in the occurs tables, then installs the production,
 * default and case-function attribute definitions. postInit registers this grammar's productions,
 * terminals and four Expr attribute occurrences with RTTIManager. The slot numbers are static
 * finals taken from counters when the class loads, so they depend on how many slots were claimed
 * earlier.
 */
package silver.compiler.extension.implicit_monads;

import common.RTTIManager;

/** Counters, attribute slots and the three initialisation phases of the grammar silver:compiler:extension:implicit_monads. */
public class Init {
	/**
	 * Each flag is set before its phase does any work, so a re-entrant call made during that work
	 * returns at once instead of running the phase again.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Local-slot counters, one per function, each starting at 0; the index fields below advance
	 * them. They must stay declared above those fields: static initialisers run in textual order,
	 * so a counter declared later would be reset to 0 after the increments.
	 */
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadInnerType = 0;

	/**
	 * Takes the next free inherited slot on Expr from the core grammar's counter, which other
	 * grammars also advance. The value depends on how many slots were claimed before this class
	 * loaded, so callers must read the field and never hard-code its number.
	 */
	public static final int silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	/**
	 * Synthesized attributes draw from Expr's separate synthesized counter, so their numbers are
	 * independent of the inherited ones above.
	 */
	public static final int silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	/**
	 * Each local slot takes its counter's current value, then increments it. In declaration order,
	 * monadicMatchTypesNames' two locals get 0 and 1, monadCompileCaseExpr's three get 0, 1 and 2,
	 * and monadCompilePatternGroups' three get 0, 1 and 2.
	 */
	public static final int silver_compiler_extension_implicit_monads_Case_sv_167_18_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_174_8_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_231_21_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_235_8_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_243_21_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_291_8_firstPatt__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_307_21_currentConCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_317_21_currentVarCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_479_21_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps = count_local__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps++;
	/**
	 * After these two increments, unrestrictedAttributeDef's counter ends at 2; each of the
	 * remaining functions below claims exactly one local, slot 0.
	 */
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_146_8_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_150_8_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_25_8_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_104_8_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_64_8_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_Util_sv_100_8_loc__ON__silver_compiler_extension_implicit_monads_monadInnerType = count_local__ON__silver_compiler_extension_implicit_monads_monadInnerType++;

	/**
	 * Brings the static state of every dependency up, in dependency order; beyond those calls this
	 * grammar does nothing in this phase.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.primitivepattern.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
	}

	/**
	 * Dependencies are initialised first, then this grammar records its attribute names, and only
	 * after that installs its attribute definitions.
	 */
	public static void init() {
		if (init) return;
		init = true;
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.primitivepattern.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		// Writes names into tables owned by the core grammar's NExpr and by this grammar's
		// productions, at the slots allocated above.
		setupInheritedAttributes();
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs the dependencies' postInit before registering this grammar's own runtime information.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.primitivepattern.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		// Registers eight productions and three terminals with RTTIManager through their
		// prodletons and terminaltons.
		RTTIManager.registerProduction(PemptyAttributeDef.prodleton);
		RTTIManager.registerProduction(PimplicitAttributeDef.prodleton);
		RTTIManager.registerProduction(PrestrictedAttributeDef.prodleton);
		RTTIManager.registerProduction(PunrestrictedAttributeDef.prodleton);
		RTTIManager.registerProduction(PimplicitInhDcl.prodleton);
		RTTIManager.registerProduction(PimplicitSynDcl.prodleton);
		RTTIManager.registerProduction(PrestrictedInhDcl.prodleton);
		RTTIManager.registerProduction(PrestrictedSynDcl.prodleton);
		RTTIManager.registerTerminal(TImplicit_kwd.terminalton);
		RTTIManager.registerTerminal(TRestricted_kwd.terminalton);
		RTTIManager.registerTerminal(TUnrestricted_kwd.terminalton);
		// The boolean is true for the two inherited attributes and false for the two synthesized
		// ones, matching the counters their indices were drawn from.
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:expectedMonad", true, silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:mDownSubst", true, silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:monadRewritten", false, silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:mtyperep", false, silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
	}

	/**
	 * Fills the inherited, synthesized and local name tables. Each qualified name is stored at the
	 * index its field received when the class loaded, so a table entry and its slot number always
	 * agree.
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:expectedMonad";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:mDownSubst";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:monadRewritten";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:mtyperep";
		// The local names embed the source file, line, column and local name, which keeps locals
		// with the same short name apart, such as the two subcall locals.
		PmonadicMatchTypesNames.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_167_18_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = "silver:compiler:extension:implicit_monads:Case.sv:167:18:subcall";
		PmonadicMatchTypesNames.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_174_8_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = "silver:compiler:extension:implicit_monads:Case.sv:174:8:newName";
		PmonadCompileCaseExpr.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_231_21_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = "silver:compiler:extension:implicit_monads:Case.sv:231:21:compiledGroups";
		PmonadCompileCaseExpr.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_235_8_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = "silver:compiler:extension:implicit_monads:Case.sv:235:8:anyEmptyRules";
		PmonadCompileCaseExpr.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_243_21_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = "silver:compiler:extension:implicit_monads:Case.sv:243:21:finalStep";
		PmonadCompilePatternGroups.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_291_8_firstPatt__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = "silver:compiler:extension:implicit_monads:Case.sv:291:8:firstPatt";
		PmonadCompilePatternGroups.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_307_21_currentConCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = "silver:compiler:extension:implicit_monads:Case.sv:307:21:currentConCase";
		PmonadCompilePatternGroups.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_317_21_currentVarCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = "silver:compiler:extension:implicit_monads:Case.sv:317:21:currentVarCase";
		PmcaseBindsApps.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_479_21_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps] = "silver:compiler:extension:implicit_monads:Case.sv:479:21:subcall";
		PunrestrictedAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_146_8_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = "silver:compiler:extension:implicit_monads:ProductionBody.sv:146:8:restrictedErr";
		PunrestrictedAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_150_8_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = "silver:compiler:extension:implicit_monads:ProductionBody.sv:150:8:implicitErr";
		PemptyAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_25_8_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef] = "silver:compiler:extension:implicit_monads:ProductionBody.sv:25:8:merrors";
		PrestrictedAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_104_8_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef] = "silver:compiler:extension:implicit_monads:ProductionBody.sv:104:8:merrors";
		PimplicitAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_64_8_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef] = "silver:compiler:extension:implicit_monads:ProductionBody.sv:64:8:merrors";
		PmonadInnerType.occurs_local[silver_compiler_extension_implicit_monads_Util_sv_100_8_loc__ON__silver_compiler_extension_implicit_monads_monadInnerType] = "silver:compiler:extension:implicit_monads:Util.sv:100:8:loc";
	}

	/**
	 * Each production's own definitions are installed first, then Expr's two defaults, then the
	 * locals of the case functions and of the case compilation.
	 */
	private static void initProductionAttributeDefinitions() {
		PemptyAttributeDef.initProductionAttributeDefinitions();
		PimplicitAttributeDef.initProductionAttributeDefinitions();
		PrestrictedAttributeDef.initProductionAttributeDefinitions();
		PunrestrictedAttributeDef.initProductionAttributeDefinitions();
		PimplicitInhDcl.initProductionAttributeDefinitions();
		PimplicitSynDcl.initProductionAttributeDefinitions();
		PrestrictedInhDcl.initProductionAttributeDefinitions();
		PrestrictedSynDcl.initProductionAttributeDefinitions();
		// An Expr with no monadic part: its monadic type is its typerep, and it is rewritten to (a copy of) itself
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = context -> context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		// Undecorates the node before duplicating it, so the copy is a plain tree. The cast
		// assumes that every undecorated Expr is Tracked.
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = context -> ((common.Tracked) context.undecorate()).duplicate(context.originCtx);
		// The case-function locals are installed before the case-compilation locals; each call
		// only fills its own productions' localAttributes slots.
		initCaseFunctionLocals();
		initCaseCompileLocals();
	}

	/** The locals of the case functions: each recursive call walks on along its lists. */
	private static void initCaseFunctionLocals() {
		// monadicMatchTypesNames: subcall = monadicMatchTypesNames(tail(elst), tail(tylst), names, env, sub, em, index + 1)
		PmonadicMatchTypesNames.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_167_18_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = context -> PmonadicMatchTypesNames.invoke(context.originCtx,
			new common.Thunk<Object>(() -> silver.core.Ptail.invoke(context.originCtx, context.childAsIsLazy(PmonadicMatchTypesNames.i_elst))),
			new common.Thunk<Object>(() -> silver.core.Ptail.invoke(context.originCtx, context.childAsIsLazy(PmonadicMatchTypesNames.i_tylst))),
			context.childAsIsLazy(PmonadicMatchTypesNames.i_names), context.childAsIsLazy(PmonadicMatchTypesNames.i_env), context.childAsIsLazy(PmonadicMatchTypesNames.i_sub),
			common.Thunk.transformUndecorate(context.childDecoratedLazy(PmonadicMatchTypesNames.i_em), context.originCtx),
			new common.Thunk<Object>(() -> Integer.valueOf(((Integer) context.childAsIs(PmonadicMatchTypesNames.i_index)).intValue() + 1)));
		// monadicMatchTypesNames: newName = head(drop(index, names)), the name given to the expression at this index
		PmonadicMatchTypesNames.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_174_8_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = context -> silver.core.Phead.invoke(context.originCtx,
			new common.Thunk<Object>(() -> silver.core.Pdrop.invoke(context.originCtx, context.childAsIsLazy(PmonadicMatchTypesNames.i_index), context.childAsIsLazy(PmonadicMatchTypesNames.i_names))));
		// mcaseBindsApps: subcall = mcaseBindsApps(tail(exprs), tail(names), base, env, sub, f, gn, cg, c, fe, em, iR)
		PmcaseBindsApps.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_479_21_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps] = context -> PmcaseBindsApps.invoke(context.originCtx,
			new common.Thunk<Object>(() -> silver.core.Ptail.invoke(context.originCtx, context.childAsIsLazy(PmcaseBindsApps.i_exprs))),
			new common.Thunk<Object>(() -> silver.core.Ptail.invoke(context.originCtx, context.childAsIsLazy(PmcaseBindsApps.i_names))),
			common.Thunk.transformUndecorate(context.childDecoratedLazy(PmcaseBindsApps.i_base), context.originCtx), context.childAsIsLazy(PmcaseBindsApps.i_env), context.childAsIsLazy(PmcaseBindsApps.i_sub),
			common.Thunk.transformUndecorate(context.childDecoratedLazy(PmcaseBindsApps.i_f), context.originCtx), context.childAsIsLazy(PmcaseBindsApps.i_gn), context.childAsIsLazy(PmcaseBindsApps.i_cg),
			context.childAsIsLazy(PmcaseBindsApps.i_c), context.childAsIsLazy(PmcaseBindsApps.i_fe),
			common.Thunk.transformUndecorate(context.childDecoratedLazy(PmcaseBindsApps.i_em), context.originCtx), context.childAsIsLazy(PmcaseBindsApps.i_iR));
	}

	/**
	 * The locals of the monadic case compilation: as the host's compileCaseExpr and compilePatternGroups (extension.patternmatching),
	 * recursing through the monadic functions; with no failure local here, the current group fails straight to the later groups compiled.
	 */
	private static void initCaseCompileLocals() {
		// monadCompileCaseExpr: compiledGroups = monadCompilePatternGroups(es, splitPatternGroups(ml, env), failExpr, retType, env)
		PmonadCompileCaseExpr.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_231_21_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = context -> PmonadCompilePatternGroups.invoke(context.originCtx,
			context.childAsIsLazy(PmonadCompileCaseExpr.i_es), new common.Thunk<Object>(() -> silver.compiler.extension.patternmatching.PsplitPatternGroups.invoke(context.originCtx, context.childAsIsLazy(PmonadCompileCaseExpr.i_ml), context.childAsIsLazy(PmonadCompileCaseExpr.i_env))),
			context.childAsIsLazy(PmonadCompileCaseExpr.i_failExpr), context.childAsIsLazy(PmonadCompileCaseExpr.i_retType), context.childAsIsLazy(PmonadCompileCaseExpr.i_env));
		// anyEmptyRules: some rule has no patterns left to match
		PmonadCompileCaseExpr.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_235_8_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = context -> {
			// Walks the rules from front to back and returns TRUE at the first rule whose pattern
			// list is empty; an empty rule list gives FALSE. Example: rules with 2, 0 and 1
			// patterns give TRUE at the second rule, and the third is never inspected.
			for (common.ConsCell l = (common.ConsCell) context.childAsIs(PmonadCompileCaseExpr.i_ml); !l.nil(); l = l.tail())
				if (silver.compiler.extension.patternmatching.Init.caseMatchRule(l.head()).getChild_pl().nil()) return Boolean.TRUE;
			return Boolean.FALSE;
		};
		// finalStep: with the patterns used up, the rules' conditions decide in order, falling to failExpr
		PmonadCompileCaseExpr.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_243_21_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = context -> silver.compiler.extension.patternmatching.PbuildMatchWhenConditionals.invoke(context.originCtx,
			context.childAsIsLazy(PmonadCompileCaseExpr.i_ml), context.childAsIsLazy(PmonadCompileCaseExpr.i_failExpr));

		// monadCompilePatternGroups: firstPatt = head(head(ruleGroups)).headPattern
		PmonadCompilePatternGroups.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_291_8_firstPatt__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = context ->
			silver.compiler.extension.patternmatching.Init.caseHeadPattern(((common.ConsCell) common.Util.demand(((common.ConsCell) context.childAsIs(PmonadCompilePatternGroups.i_ruleGroups)).head())).head());
		// What the current group fails to: the later groups compiled, ending in finalFail
		final java.util.function.Function<common.DecoratedNode, common.Thunk<Object>> laterGroups = context -> new common.Thunk<Object>(() -> PmonadCompilePatternGroups.invoke(context.originCtx, context.childAsIsLazy(PmonadCompilePatternGroups.i_matchEs),
			new common.Thunk<Object>(() -> ((common.ConsCell) context.childAsIs(PmonadCompilePatternGroups.i_ruleGroups)).tail()), context.childAsIsLazy(PmonadCompilePatternGroups.i_finalFail), context.childAsIsLazy(PmonadCompilePatternGroups.i_retType), context.childAsIsLazy(PmonadCompilePatternGroups.i_env)));
		// currentVarCase: each rule of the group binds its variable to the first expression; the rest are matched on
		PmonadCompilePatternGroups.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_317_21_currentVarCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = context -> {
			// matchEs must hold at least one expression, because each rule's variable is bound to
			// its head.
			final common.OriginContext oc = context.originCtx;
			final common.ConsCell es = (common.ConsCell) context.childAsIs(PmonadCompilePatternGroups.i_matchEs);
			final Object e0 = es.head();
			// Compiles the bound rules against the remaining expressions with the monadic case
			// compiler. The later groups go in as the fallback, wrapped in a thunk created here,
			// so they are compiled only if something demands them.
			return PmonadCompileCaseExpr.invoke(oc, es.tail(), silver.compiler.extension.patternmatching.Init.bindVarRules(oc, (common.ConsCell) common.Util.demand(((common.ConsCell) context.childAsIs(PmonadCompilePatternGroups.i_ruleGroups)).head()), e0), laterGroups.apply(context), context.childAsIsLazy(PmonadCompilePatternGroups.i_retType), context.childAsIsLazy(PmonadCompilePatternGroups.i_env));
		};
		// currentConCase: the group's distinct first patterns in order, each with its rules: productions matched on the first
		// expression (their children bound to fresh names, matched on in place of the pattern), literals compared with it
		PmonadCompilePatternGroups.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_307_21_currentConCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = context -> {
			// The head of matchEs is the expression the group's constructor patterns are matched
			// on, and the full list is passed on as well.
			final common.OriginContext oc = context.originCtx;
			final common.ConsCell es = (common.ConsCell) context.childAsIs(PmonadCompilePatternGroups.i_matchEs);
			// ruleGroups must be non-empty, because its head is the group being compiled.
			final common.ConsCell group = (common.ConsCell) common.Util.demand(((common.ConsCell) context.childAsIs(PmonadCompilePatternGroups.i_ruleGroups)).head());
			// retType and env are taken lazily and handed on unforced to every recursive compile.
			final Object retType = context.childAsIsLazy(PmonadCompilePatternGroups.i_retType), env = context.childAsIsLazy(PmonadCompilePatternGroups.i_env);
			// A single fallback thunk is made and shared by the group and by every per-pattern
			// recursive compile, so all branches fall through to the same later-groups value.
			final common.Thunk<Object> fail = laterGroups.apply(context);
			final Object e0 = es.head();
			// compileConGroup receives the fallback as a supplier, plus a callback that compiles
			// each pattern's child expressions and rules with the monadic case compiler, which
			// keeps the recursion inside this grammar. Its result is forced before being returned.
			return common.Util.demand(silver.compiler.extension.patternmatching.Init.compileConGroup(oc, es, e0, group, retType, () -> fail, (childEs, rules) -> PmonadCompileCaseExpr.invoke(oc, childEs, rules, fail, retType, env)));
		};
	}
}
