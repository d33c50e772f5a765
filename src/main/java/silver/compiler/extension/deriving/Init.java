/*
 * Runs three guarded start-up phases for one grammar, and each phase first cascades into the same
 * phase of the seven grammars it depends on. initAllStatics does nothing but cascade. init fills
 * the local-name table for the deriving productions, cascades, and then asks each of the five
 * productions to install its attribute definitions. postInit cascades and then registers those
 * five productions with the runtime type manager. The static int fields hand out consecutive slot
 * indexes for production locals, and the production classes index their occurs_local arrays with
 * them.
 */
package silver.compiler.extension.deriving;

import common.RTTIManager;

/** Initialization of grammar silver:compiler:extension:deriving. */
public class Init {
	/**
	 * Each flag is set on entry to its phase, not when the phase completes. A second call that
	 * arrives through a dependency cycle while the phase is still running returns at once instead
	 * of recursing.
	 */
	private static boolean preInit = false, init = false, postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
	}
	public static void init() {
		if (init) return;
		init = true;
		// The local-name table is filled before any dependency's init runs. It reads only the slot
		// constants, and those are fixed when this class is initialised.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		// This runs last, after every dependency's init call has returned, so the productions
		// install their definitions only once the grammars they build on have finished this phase.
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
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		// The productions are registered only in postInit, after both earlier phases and after
		// every dependency's postInit.
		RTTIManager.registerProduction(PderiveDcl.prodleton);
		RTTIManager.registerProduction(PderiveEqDcl.prodleton);
		RTTIManager.registerProduction(PderiveOrdDcl.prodleton);
		RTTIManager.registerProduction(PderiveTCsOnNTListDcl.prodleton);
		RTTIManager.registerProduction(PderiveTCsOnOneNTDcl.prodleton);

	}

	/**
	 * Each counter holds the next free local slot for one production. Each starts at zero and is
	 * bumped by the constant initialisers below. After class initialisation deriveOrdDcl and
	 * deriveEqDcl stand at 3, deriveDcl at 1, and the two TCs productions at 0.
	 */
	public static int count_local__ON__silver_compiler_extension_deriving_deriveDcl = 0;
	public static int count_local__ON__silver_compiler_extension_deriving_deriveEqDcl = 0;
	public static int count_local__ON__silver_compiler_extension_deriving_deriveOrdDcl = 0;
	public static int count_local__ON__silver_compiler_extension_deriving_deriveTCsOnNTListDcl = 0;
	public static int count_local__ON__silver_compiler_extension_deriving_deriveTCsOnOneNTDcl = 0;
	/**
	 * Static fields initialise in textual order, and post-increment yields the old value. So tvs
	 * gets 0, ntty gets 1 and includedProds gets 2 for deriveOrdDcl. Moving one of these lines
	 * renumbers the slots after it.
	 */
	public static final int silver_compiler_extension_deriving_Derive_sv_201_8_tvs__ON__silver_compiler_extension_deriving_deriveOrdDcl = count_local__ON__silver_compiler_extension_deriving_deriveOrdDcl++;
	public static final int silver_compiler_extension_deriving_Derive_sv_202_21_ntty__ON__silver_compiler_extension_deriving_deriveOrdDcl = count_local__ON__silver_compiler_extension_deriving_deriveOrdDcl++;
	public static final int silver_compiler_extension_deriving_Derive_sv_204_8_includedProds__ON__silver_compiler_extension_deriving_deriveOrdDcl = count_local__ON__silver_compiler_extension_deriving_deriveOrdDcl++;
	/**
	 * deriveDcl has its own counter, so localErrors gets slot 0. The three deriveEqDcl locals
	 * below again take 0, 1 and 2.
	 */
	public static final int silver_compiler_extension_deriving_Derive_sv_52_8_localErrors__ON__silver_compiler_extension_deriving_deriveDcl = count_local__ON__silver_compiler_extension_deriving_deriveDcl++;
	public static final int silver_compiler_extension_deriving_Derive_sv_82_8_tvs__ON__silver_compiler_extension_deriving_deriveEqDcl = count_local__ON__silver_compiler_extension_deriving_deriveEqDcl++;
	public static final int silver_compiler_extension_deriving_Derive_sv_83_21_ntty__ON__silver_compiler_extension_deriving_deriveEqDcl = count_local__ON__silver_compiler_extension_deriving_deriveEqDcl++;
	public static final int silver_compiler_extension_deriving_Derive_sv_85_8_includedProds__ON__silver_compiler_extension_deriving_deriveEqDcl = count_local__ON__silver_compiler_extension_deriving_deriveEqDcl++;


	/**
	 * Stores each local's full name in its production's occurs_local array at the index assigned
	 * above, so a slot number can be mapped back to a readable name.
	 */
	private static void setupInheritedAttributes() {
		PderiveOrdDcl.occurs_local[silver_compiler_extension_deriving_Derive_sv_201_8_tvs__ON__silver_compiler_extension_deriving_deriveOrdDcl] = "silver:compiler:extension:deriving:deriveOrdDcl:local:silver:compiler:extension:deriving:Derive_sv_201_8_tvs";
		PderiveOrdDcl.occurs_local[silver_compiler_extension_deriving_Derive_sv_202_21_ntty__ON__silver_compiler_extension_deriving_deriveOrdDcl] = "silver:compiler:extension:deriving:deriveOrdDcl:local:silver:compiler:extension:deriving:Derive_sv_202_21_ntty";
		PderiveOrdDcl.occurs_local[silver_compiler_extension_deriving_Derive_sv_204_8_includedProds__ON__silver_compiler_extension_deriving_deriveOrdDcl] = "silver:compiler:extension:deriving:deriveOrdDcl:local:silver:compiler:extension:deriving:Derive_sv_204_8_includedProds";
		PderiveDcl.occurs_local[silver_compiler_extension_deriving_Derive_sv_52_8_localErrors__ON__silver_compiler_extension_deriving_deriveDcl] = "silver:compiler:extension:deriving:deriveDcl:local:silver:compiler:extension:deriving:Derive_sv_52_8_localErrors";
		PderiveEqDcl.occurs_local[silver_compiler_extension_deriving_Derive_sv_82_8_tvs__ON__silver_compiler_extension_deriving_deriveEqDcl] = "silver:compiler:extension:deriving:deriveEqDcl:local:silver:compiler:extension:deriving:Derive_sv_82_8_tvs";
		PderiveEqDcl.occurs_local[silver_compiler_extension_deriving_Derive_sv_83_21_ntty__ON__silver_compiler_extension_deriving_deriveEqDcl] = "silver:compiler:extension:deriving:deriveEqDcl:local:silver:compiler:extension:deriving:Derive_sv_83_21_ntty";
		PderiveEqDcl.occurs_local[silver_compiler_extension_deriving_Derive_sv_85_8_includedProds__ON__silver_compiler_extension_deriving_deriveEqDcl] = "silver:compiler:extension:deriving:deriveEqDcl:local:silver:compiler:extension:deriving:Derive_sv_85_8_includedProds";
	}

	private static void initProductionAttributeDefinitions() {
		PderiveDcl.initProductionAttributeDefinitions();
		PderiveEqDcl.initProductionAttributeDefinitions();
		PderiveOrdDcl.initProductionAttributeDefinitions();
		PderiveTCsOnNTListDcl.initProductionAttributeDefinitions();
		PderiveTCsOnOneNTDcl.initProductionAttributeDefinitions();
	}
}
