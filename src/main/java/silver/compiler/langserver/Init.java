/*
 * Initializes the language-server grammar in three flag-guarded phases, each first running the
 * same phase of core, treemap, env and driver-util. It also owns the single local attribute on
 * buildAllRefs, grammarMap. A static counter hands out its slot, and setupInheritedAttributes
 * records its qualified name in occurs_local. initProductionAttributeDefinitions then installs its
 * definition: a tree map from each root spec's declared name to its grammar source.
 */
package silver.compiler.langserver;

import common.ConsCell;
import common.DecoratedNode;
import common.RTTIManager;
import common.StringCatter;
import common.Util;

/**
 * Registers the language-server grammar: finding declarations and references by position.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Must be declared before the slot below: static fields initialize in text order, so the
	 * increment leaves the slot at 0 and the count at 1.
	 */
	public static int count_local__ON__silver_compiler_langserver_buildAllRefs = 0;
	public static final int silver_compiler_langserver_ReferenceLocations_sv_283_8_grammarMap__ON__silver_compiler_langserver_buildAllRefs = count_local__ON__silver_compiler_langserver_buildAllRefs++;

	public static void initAllStatics() {
		if(preInit) {
			return;
		}
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
	}

	public static void init() {
		if(init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.util.treemap.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.driver.util.Init.init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.util.treemap.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
	}

	/**
	 * Runs first in init, before the dependencies' init.
	 */
	private static void setupInheritedAttributes() {
		PbuildAllRefs.occurs_local[silver_compiler_langserver_ReferenceLocations_sv_283_8_grammarMap__ON__silver_compiler_langserver_buildAllRefs] = "silver:compiler:langserver:buildAllRefs:local:silver:compiler:langserver:ReferenceLocations_sv:283:8:grammarMap";
	}

	/**
	 * The lambda reads the rs child only when the attribute is evaluated, and it adds the whole
	 * pair list, passed as a thunk, to an empty map ordered by String.
	 */
	private static void initProductionAttributeDefinitions() {
		// The source directory of each grammar of the root specs, by grammar name.
		PbuildAllRefs.localAttributes[silver_compiler_langserver_ReferenceLocations_sv_283_8_grammarMap__ON__silver_compiler_langserver_buildAllRefs] = context -> silver.util.treemap.Padd.invoke(context.originCtx, new common.Thunk<Object>(() -> sourcePairs((ConsCell) context.childAsIs(PbuildAllRefs.i_rs))), silver.util.treemap.Pempty.invoke(context.originCtx, new silver.core.Isilver_core_Ord_String()));
	}

	/**
	 * Turns the list of decorated root specs into (declaredName, grammarSource) pairs lazily. Both
	 * attributes and the tail are thunks, so each spec is touched only as the list is walked. An
	 * empty input is returned itself as the empty result.
	 */
	private static ConsCell sourcePairs(final ConsCell specs) {
		if(specs.nil()) { return specs; }
		final DecoratedNode r = (DecoratedNode) specs.head();
		return new ConsCell(new silver.core.Ppair(false, new common.Thunk<Object>(() -> r.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec)), new common.Thunk<Object>(() -> r.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec))), new common.Thunk<Object>(() -> sourcePairs(specs.tail())));
	}

}
