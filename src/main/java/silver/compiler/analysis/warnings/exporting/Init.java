/*
 * Adds the --dump-export-graph option. It is a CmdArgs synthesized attribute that is false on
 * PendCmdArgs and true on the flag production; when it is true, each Compilation adds a dump
 * action over all its grammars to its postOps. initAllStatics and postInit first run the same
 * phase of five dependencies. init names the slot, runs the dependencies' init, then installs
 * equations and collection pieces. postInit also registers both productions and the occurrence
 * with RTTI.
 */
package silver.compiler.analysis.warnings.exporting;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

/**
 * Start-up wiring of grammar silver:compiler:analysis:warnings:exporting: attribute slots, production equations and RTTI registration.
 */
public class Init {
	public static int count_local__ON__silver_compiler_analysis_warnings_exporting_dumpExportGraphAction = 0;
	/**
	 * The slot index is taken at class load by bumping the CmdArgs synthesized counter; the same
	 * index is used in every table below.
	 */
	public static final int silver_compiler_analysis_warnings_exporting_dumpExportGraph__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static void initAllStatics() {
		if (initAllStatics_done) return;
		initAllStatics_done = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		silver.compiler.driver.Init.initAllStatics();
	}
	public static void init() {
		if (init_done) return;
		init_done = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.util.cmdargs.Init.init();
		silver.compiler.driver.Init.init();
		// The equations of both productions are installed after all dependency inits, into tables
		// that are already sized.
		PdumpExportGraphAction.initProductionAttributeDefinitions();
		PdumpExportGraphFlag.initProductionAttributeDefinitions();
		// PendCmdArgs answers false, while PdumpExportGraphFlag answers true.
		silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_analysis_warnings_exporting_dumpExportGraph__ON__silver_util_cmdargs_CmdArgs] = context -> Boolean.FALSE;
		// The flag joins the driver's flags; given, the compilation's postOps dump the export graph of every grammar.
		((common.CollectionAttribute) silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_flags__ON__silver_compiler_driver_parseArgs]).addPiece(context -> new ConsCell(new silver.util.cmdargs.PflagSpec(false, new silver.util.cmdargs.Pflag(false, PdumpExportGraphFlag.factory), new StringCatter("write the grammars' export graph to exports.dot"), new StringCatter("--dump-export-graph"), silver.core.Pnothing.singleton), ConsCell.nil));
		// postOps is a collection attribute shared by several grammars.
		final int postOps = silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation;
		// It is created only if absent, so pieces added by other grammars' init are kept rather
		// than replaced by a fresh equation.
		if (silver.compiler.driver.util.Pcompilation.synthesizedAttributes[postOps] == null) silver.compiler.driver.util.Pcompilation.synthesizedAttributes[postOps] = new silver.compiler.driver.util.CApostOps(postOps);
		((common.CollectionAttribute) silver.compiler.driver.util.Pcompilation.synthesizedAttributes[postOps]).addPiece(context -> ((Boolean) ((DecoratedNode) context.childAsIs(silver.compiler.driver.util.Pcompilation.i_config)).synthesized(silver_compiler_analysis_warnings_exporting_dumpExportGraph__ON__silver_util_cmdargs_CmdArgs)) ? new ConsCell(new PdumpExportGraphAction(false, context.contextSynthesizedLazy(silver.compiler.driver.util.Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation)), ConsCell.nil) : ConsCell.nil);
	}
	public static void postInit() {
		if (postInit_done) return;
		postInit_done = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		silver.compiler.driver.Init.postInit();
		// Registered only in postInit, once every init phase has run.
		RTTIManager.registerProduction(PdumpExportGraphAction.prodleton);
		RTTIManager.registerProduction(PdumpExportGraphFlag.prodleton);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:exporting:dumpExportGraph", false, silver_compiler_analysis_warnings_exporting_dumpExportGraph__ON__silver_util_cmdargs_CmdArgs);
	}
	private static void setupInheritedAttributes() {
		// Gives the slot its full attribute name in NCmdArgs.occurs_syn, before the dependencies'
		// init.
		silver.util.cmdargs.NCmdArgs.occurs_syn[silver_compiler_analysis_warnings_exporting_dumpExportGraph__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:exporting:dumpExportGraph";
	}
	static final DecoratedNode context = TopNode.singleton;
	private static boolean initAllStatics_done = false;
	private static boolean init_done = false;
	private static boolean postInit_done = false;
}
