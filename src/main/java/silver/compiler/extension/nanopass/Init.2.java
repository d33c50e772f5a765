package silver.compiler.extension.nanopass;

// Initialises the static state of the nanopass extension and of the grammars it depends on.
public class Init {

	private static boolean preInit = false;
	private static boolean init = false;

	/**
	 * Runs each dependency grammar's initAllStatics once per run of the program. Later calls
	 * return at once, because the flag is never reset.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		// The flag is set before any dependency is called. If a dependency's initAllStatics calls
		// back into this one, the call returns here instead of recursing without end.
		preInit = true;
		silver.langutil.reflect.Init.initAllStatics();
		silver.compiler.extension.autoattr.convenience.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.util.graph.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.compiler.modification.primitivepattern.Init.initAllStatics();
		silver.compiler.modification.ffi.Init.initAllStatics();
		silver.compiler.modification.copper_mda.Init.initAllStatics();
		silver.compiler.modification.copper.Init.initAllStatics();
		silver.compiler.modification.concisefunctions.Init.initAllStatics();
		silver.compiler.modification.defaultattr.Init.initAllStatics();
		silver.compiler.modification.collection.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.extension.autoattr.Init.initAllStatics();
		silver.compiler.analysis.uniqueness.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.flow.syntax.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if(init) return;
		// The flag is set first for the same reason: a cycle among the grammars' init methods
		// stops at this guard rather than looping.
		init = true;
		// This step runs before any dependency's init.
		setupInheritedAttributes();
		silver.langutil.reflect.Init.init();
		silver.compiler.extension.autoattr.convenience.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.util.graph.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.compiler.modification.primitivepattern.Init.init();
		silver.compiler.modification.ffi.Init.init();
		silver.compiler.modification.copper_mda.Init.init();
		silver.compiler.modification.copper.Init.init();
		silver.compiler.modification.concisefunctions.Init.init();
		silver.compiler.modification.defaultattr.Init.init();
		silver.compiler.modification.collection.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.extension.autoattr.Init.init();
		silver.compiler.analysis.uniqueness.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.concrete_syntax.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.flow.syntax.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.reflect.Init.init();
		silver.util.treeset.Init.init();
		silver.util.treemap.Init.init();
		init();
		// This runs only after every dependency's init has finished, so it can rely on the state
		// they set up.
		initProductionAttributeDefinitions();
	}

}
