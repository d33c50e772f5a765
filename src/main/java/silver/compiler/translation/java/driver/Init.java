/*
 * Wires the Java-translation driver into the compiler's attribute tables in three guarded phases,
 * each run once. initAllStatics chains to the grammars this one depends on. init records attribute
 * names and adds the equations. postInit registers the productions and the attribute occurrence
 * with RTTIManager. The main effect is two extra post-compilation actions on every Compilation: a
 * genJava action that writes files for recompiled grammars, and a checkJarUpToDate action. The
 * slot indexes are claimed from shared counters when the class loads, so they exist before init
 * writes into the tables.
 */
package silver.compiler.translation.java.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.RTTIManager;
import common.StringCatter;
import common.Util;

/**
 * Registers the driver of the Java translation: where the Java files of a grammar are written, and the check that the jar is up to date.
 */
public class Init {
	/**
	 * Each flag is set before the dependent calls, so when a chain of Init classes calls back into
	 * this phase it returns at once instead of recursing.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * PgenJava sizes all its local-attribute tables from the genJava counter; nothing in this
	 * class increments that counter.
	 */
	public static int count_local__ON__silver_compiler_translation_java_driver_writeSpec = 0;
	public static int count_local__ON__silver_compiler_translation_java_driver_checkJarUpToDate = 0;
	public static int count_local__ON__silver_compiler_translation_java_driver_genJava = 0;
	/**
	 * Each index takes the counter's current value and then bumps it, so srcPath and binPath
	 * receive consecutive slots among writeSpec's locals, in declaration order.
	 */
	public static final int silver_compiler_translation_java_driver_BuildProcess_sv_269_8_srcPath__ON__silver_compiler_translation_java_driver_writeSpec = count_local__ON__silver_compiler_translation_java_driver_writeSpec++;
	public static final int silver_compiler_translation_java_driver_BuildProcess_sv_270_8_binPath__ON__silver_compiler_translation_java_driver_writeSpec = count_local__ON__silver_compiler_translation_java_driver_writeSpec++;
	/**
	 * noJavaGeneration claims the next free synthesized-attribute slot on CmdArgs from that
	 * grammar's shared counter.
	 */
	public static final int silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;

	public static void initAllStatics() {
		if(preInit) {
			return;
		}
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
	}

	/**
	 * Names are recorded before the dependencies run init; this grammar's equations are added
	 * after them.
	 */
	public static void init() {
		if(init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.util.cmdargs.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.translation.java.core.Init.init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		// Makes both productions and the noJavaGeneration occurrence on CmdArgs known to
		// RTTIManager, after every dependency's postInit has run.
		RTTIManager.registerProduction(PcheckJarUpToDate.prodleton);
		RTTIManager.registerProduction(PgenJava.prodleton);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:translation:java:driver:noJavaGeneration", false, silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs);
	}

	private static void setupInheritedAttributes() {
		// Stores the full name for each claimed slot, so a slot index can be mapped back to its
		// attribute.
		PwriteSpec.occurs_local[silver_compiler_translation_java_driver_BuildProcess_sv_269_8_srcPath__ON__silver_compiler_translation_java_driver_writeSpec] = "silver:compiler:translation:java:driver:writeSpec:local:silver:compiler:translation:java:driver:BuildProcess_sv:269:8:srcPath";
		PwriteSpec.occurs_local[silver_compiler_translation_java_driver_BuildProcess_sv_270_8_binPath__ON__silver_compiler_translation_java_driver_writeSpec] = "silver:compiler:translation:java:driver:writeSpec:local:silver:compiler:translation:java:driver:BuildProcess_sv:270:8:binPath";
		silver.util.cmdargs.NCmdArgs.occurs_syn[silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:translation:java:driver:noJavaGeneration";
	}

	private static void initProductionAttributeDefinitions() {
		// The Java sources of a grammar go to src/a/b/c/ under the generated-files location, its classes to bin/a/b/c/.
		PwriteSpec.localAttributes[silver_compiler_translation_java_driver_BuildProcess_sv_269_8_srcPath__ON__silver_compiler_translation_java_driver_writeSpec] = context -> new StringCatter(context.childAsIs(PwriteSpec.i_silverGen).toString() + "src/" + silver.compiler.driver.util.PgrammarToPath.invoke(context.originCtx, ((DecoratedNode) context.childAsIs(PwriteSpec.i_r)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec)));
		// Same as srcPath, but under bin/.
		PwriteSpec.localAttributes[silver_compiler_translation_java_driver_BuildProcess_sv_270_8_binPath__ON__silver_compiler_translation_java_driver_writeSpec] = context -> new StringCatter(context.childAsIs(PwriteSpec.i_silverGen).toString() + "bin/" + silver.compiler.driver.util.PgrammarToPath.invoke(context.originCtx, ((DecoratedNode) context.childAsIs(PwriteSpec.i_r)).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec)));
		// Java is generated unless a flag says otherwise.
		silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs] = context -> Boolean.FALSE;
		// Both productions fill their own attribute tables here, within this grammar's init phase.
		PcheckJarUpToDate.initProductionAttributeDefinitions();
		PgenJava.initProductionAttributeDefinitions();
		// Unless Java generation is off, the grammars compiled from their sources get their files written.
		final int postOps = silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation;
		// postOps is a collection attribute. The first contributor creates the CApostOps holder
		// and any later one only adds pieces, so contributions from every grammar are combined. In
		// the genJava piece, recompiledGrammars is passed lazily and genPath as a thunk over the
		// benv child's silverGen annotation, so neither is computed until the action reads it. A
		// true flag makes the piece contribute nil, which adds nothing.
		if (silver.compiler.driver.util.Pcompilation.synthesizedAttributes[postOps] == null) silver.compiler.driver.util.Pcompilation.synthesizedAttributes[postOps] = new silver.compiler.driver.util.CApostOps(postOps);
		((common.CollectionAttribute) silver.compiler.driver.util.Pcompilation.synthesizedAttributes[postOps]).addPiece(context -> ((Boolean) ((DecoratedNode) context.childAsIs(silver.compiler.driver.util.Pcompilation.i_config)).synthesized(silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs)) ? ConsCell.nil
			: new ConsCell(new PgenJava(false, context.contextSynthesizedLazy(silver.compiler.driver.util.Init.silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_Compilation), new common.Thunk<Object>(() -> ((silver.compiler.driver.util.AsilverGen) context.childAsIs(silver.compiler.driver.util.Pcompilation.i_benv)).getAnno_silver_compiler_driver_util_silverGen())), ConsCell.nil));
		// Then the check that the jar is newer than every grammar of the compilation, while none was compiled from source in this run.
		((common.CollectionAttribute) silver.compiler.driver.util.Pcompilation.synthesizedAttributes[postOps]).addPiece(context -> new ConsCell(new PcheckJarUpToDate(false, new common.Thunk<Object>(() -> ((DecoratedNode) context.childAsIs(silver.compiler.driver.util.Pcompilation.i_config)).synthesized(silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs)), new common.Thunk<Object>(() -> jarFile(context)),
			context.contextSynthesizedLazy(silver.compiler.driver.util.Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation), context.contextSynthesizedLazy(silver.compiler.driver.util.Init.silver_compiler_driver_util_recompiledGrammars__ON__silver_compiler_driver_util_Compilation)), ConsCell.nil));
	}

	/** The jar of a compilation: the one -o names, else the first grammar built, its ':' as '.', with .jar. */
	static StringCatter jarFile(final DecoratedNode compilation) {
		// outName is the list read from the config child. Example: no -o and a first grammar a:b
		// gives a.b.jar, while -o x.jar gives x.jar unchanged. When outName is empty, the
		// buildGrammars child must be non-empty, because its head is read.
		final ConsCell outName = (ConsCell) ((DecoratedNode) compilation.childAsIs(silver.compiler.driver.util.Pcompilation.i_config)).synthesized(silver.compiler.driver.Init.silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs);
		return new StringCatter(outName.nil() ? ((ConsCell) compilation.childAsIs(silver.compiler.driver.util.Pcompilation.i_buildGrammars)).head().toString().replace(':', '.') + ".jar" : outName.head().toString());
	}

}
