/*
 * Defines the attributes that the silver:compiler:driver grammar places on its own productions and
 * on nonterminals owned by other grammars, namely RootSpec, Grammar, CmdArgs and Compilation. When
 * the class loads, static fields claim numeric slots from per-production and per-nonterminal
 * counters. setupInheritedAttributes then names each slot, init installs the lazy equations for
 * those slots, and postInit tells RTTIManager which attributes occur on which nonterminals. Each
 * of the three entry points has effect only on its first call and runs the same phase on the
 * grammars this one builds on. The equations cover command-line flag parsing and its consistency
 * checks, choosing between a stored interface and a fresh compile for a grammar, extracting code
 * blocks from literate Markdown files, and the actions run after a compilation.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.AppendCell;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.MissingDefinitionException;

import silver.compiler.definition.core.NGrammar;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.driver.util.AgrammarPath;
import silver.compiler.driver.util.AsilverGen;
import silver.compiler.driver.util.AsilverHostGen;
import silver.compiler.driver.util.CApostOps;
import silver.compiler.driver.util.NCompilation;
import silver.compiler.driver.util.NRootSpec;
import silver.compiler.driver.util.Pcompilation;
import silver.compiler.driver.util.PerrorRootSpec;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.driver.util.PgrammarToPath;
import silver.compiler.driver.util.PinterfaceRootSpec;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.Isilver_core_Alt_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Alternative_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Applicative_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Apply_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Bind_silver_core_MaybeT_a0;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_Functor_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_MonadTrans_silver_core_MaybeT;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NMaybeT;
import silver.core.PapplySecond;
import silver.core.Peprintln;
import silver.core.Perror;
import silver.core.Pfilter;
import silver.core.Pguard;
import silver.core.Phead;
import silver.core.Pimplode;
import silver.core.PindexOf;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.PmaybeT;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.core.PremoveAll;
import silver.core.Psubstring;
import silver.util.cmdargs.NCmdArgs;
import silver.util.cmdargs.PendCmdArgs;
import silver.util.cmdargs.Pflag;
import silver.util.cmdargs.PflagSpec;
import silver.util.cmdargs.PflagSpecsToHelpText;
import silver.util.cmdargs.PinterpretCmdArgs;
import silver.util.cmdargs.Poption;

public class Init {

	/**
	 * Guard flags for the three phases. Each phase sets its flag right after the check and before
	 * calling anything else, so a second call returns at once instead of repeating registrations.
	 * This includes a call that comes back here through another grammar's phase.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Per-production counters of local-attribute slots. They must stay above the slot fields
	 * below: Java runs static initializers in textual order, and each slot field reads and bumps
	 * one of these counters. After loading, a counter equals the number of locals claimed for its
	 * production, for example 3 for eatGrammars and 4 for parseArgs. Counters that no field here
	 * bumps, such as the one for versionFlag, stay at 0 within this class.
	 */
	public static int count_local__ON__silver_compiler_driver_cmdLineRun = 0;
	public static int count_local__ON__silver_compiler_driver_eatGrammars = 0;
	public static int count_local__ON__silver_compiler_driver_getJarVersion = 0;
	public static int count_local__ON__silver_compiler_driver_isSameFile = 0;
	public static int count_local__ON__silver_compiler_driver_versionFlag = 0;
	public static int count_local__ON__silver_compiler_driver_cleanFlag = 0;
	public static int count_local__ON__silver_compiler_driver_warnErrorFlag = 0;
	public static int count_local__ON__silver_compiler_driver_forceOriginsFlag = 0;
	public static int count_local__ON__silver_compiler_driver_noOriginsFlag = 0;
	public static int count_local__ON__silver_compiler_driver_tracingOriginsFlag = 0;
	public static int count_local__ON__silver_compiler_driver_noRedexFlag = 0;
	public static int count_local__ON__silver_compiler_driver_outFlag = 0;
	public static int count_local__ON__silver_compiler_driver_includeFlag = 0;
	public static int count_local__ON__silver_compiler_driver_genFlag = 0;
	public static int count_local__ON__silver_compiler_driver_homeFlag = 0;
	public static int count_local__ON__silver_compiler_driver_noStdlibFlag = 0;
	public static int count_local__ON__silver_compiler_driver_dontAnalyzeFlag = 0;
	public static int count_local__ON__silver_compiler_driver_parseArgs = 0;
	public static int count_local__ON__silver_compiler_driver_determineDefaultSilverHome = 0;
	public static int count_local__ON__silver_compiler_driver_compileGrammar = 0;
	public static int count_local__ON__silver_compiler_driver_findGrammarInLocation = 0;
	public static int count_local__ON__silver_compiler_driver_compileInterface = 0;
	public static int count_local__ON__silver_compiler_driver_compileLibrary = 0;
	public static int count_local__ON__silver_compiler_driver_transformFile = 0;
	public static int count_local__ON__silver_compiler_driver_extractSilverCodeBlocks = 0;
	public static int count_local__ON__silver_compiler_driver_extractCodeBlocks = 0;
	public static int count_local__ON__silver_compiler_driver_touchIfaces = 0;
	public static int count_local__ON__silver_compiler_driver_printAllSemanticErrors = 0;
	public static int count_local__ON__silver_compiler_driver_printAllSemanticErrorsHelp = 0;
	public static int count_local__ON__silver_compiler_driver_printAllParsingErrors = 0;

	// Each slot index is taken from the counter of the production or nonterminal it belongs to.
	public static final int silver_compiler_driver_BuildProcess_sv_18_8_unit__ON__silver_compiler_driver_cmdLineRun = count_local__ON__silver_compiler_driver_cmdLineRun++;
	/**
	 * eatGrammars claims three consecutive local slots: it gets 0, directDeps 1 and newDeps 2, and
	 * the counter ends at 3. Code elsewhere reaches these slots only through the field names, so
	 * the index values themselves carry no meaning beyond being distinct.
	 */
	public static final int silver_compiler_driver_BuildProcess_sv_166_8_it__ON__silver_compiler_driver_eatGrammars = count_local__ON__silver_compiler_driver_eatGrammars++;
	public static final int silver_compiler_driver_BuildProcess_sv_167_8_directDeps__ON__silver_compiler_driver_eatGrammars = count_local__ON__silver_compiler_driver_eatGrammars++;
	public static final int silver_compiler_driver_BuildProcess_sv_169_8_newDeps__ON__silver_compiler_driver_eatGrammars = count_local__ON__silver_compiler_driver_eatGrammars++;
	/**
	 * Slots on nonterminals owned by other grammars come from those grammars' public counters, so
	 * their values depend on how many slots were taken before this class loaded. files takes the
	 * next free synthesized slot on RootSpec and, separately, the next free one on Grammar.
	 */
	public static final int silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
	public static final int silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
	/**
	 * The fourteen CmdArgs attributes take consecutive slots from the cmdargs counter. If that
	 * counter stands at n when this class loads, genLocation gets n, doClean n+1 and so on down to
	 * noSemanticAnalysis at n+13, leaving the counter at n+14 for whatever grammar claims slots
	 * next.
	 */
	public static final int silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_doClean__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_noRedex__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_tracingOrigins__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_noStdlib__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_driver_noSemanticAnalysis__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	/**
	 * parseArgs locals in declaration order: flags 0, usage 1, cmdArgs 2, errors 3. usage, cmdArgs
	 * and errors all read flags through its slot, and errors also reads cmdArgs.
	 */
	public static final int silver_compiler_driver_flags__ON__silver_compiler_driver_parseArgs = count_local__ON__silver_compiler_driver_parseArgs++;
	public static final int silver_compiler_driver_Command_sv_173_8_usage__ON__silver_compiler_driver_parseArgs = count_local__ON__silver_compiler_driver_parseArgs++;
	public static final int silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs = count_local__ON__silver_compiler_driver_parseArgs++;
	public static final int silver_compiler_driver_errors__ON__silver_compiler_driver_parseArgs = count_local__ON__silver_compiler_driver_parseArgs++;
	/**
	 * compileGrammar gets gramPath at 0 and fromInterfaceOrSource at 1. findGrammarInLocation gets
	 * idx at 0 and nextGram at 1. compileInterface and compileLibrary each claim slot 0 of their
	 * own production for a local also called gramPath.
	 */
	public static final int silver_compiler_driver_CompileGrammar_sv_17_8_gramPath__ON__silver_compiler_driver_compileGrammar = count_local__ON__silver_compiler_driver_compileGrammar++;
	public static final int silver_compiler_driver_CompileGrammar_sv_19_8_fromInterfaceOrSource__ON__silver_compiler_driver_compileGrammar = count_local__ON__silver_compiler_driver_compileGrammar++;
	public static final int silver_compiler_driver_CompileGrammar_sv_124_8_idx__ON__silver_compiler_driver_findGrammarInLocation = count_local__ON__silver_compiler_driver_findGrammarInLocation++;
	public static final int silver_compiler_driver_CompileGrammar_sv_127_8_nextGram__ON__silver_compiler_driver_findGrammarInLocation = count_local__ON__silver_compiler_driver_findGrammarInLocation++;
	public static final int silver_compiler_driver_CompileInterface_sv_14_8_gramPath__ON__silver_compiler_driver_compileInterface = count_local__ON__silver_compiler_driver_compileInterface++;
	public static final int silver_compiler_driver_CompileLibrary_sv_6_8_gramPath__ON__silver_compiler_driver_compileLibrary = count_local__ON__silver_compiler_driver_compileLibrary++;
	/**
	 * extractSilverCodeBlocks gets allCodeBlocks 0, goodCode 1, importsCode 2 and warnCode 3. The
	 * last three each filter the list held in allCodeBlocks.
	 */
	public static final int silver_compiler_driver_CompileLiterateFile_sv_md_48_8_allCodeBlocks__ON__silver_compiler_driver_extractSilverCodeBlocks = count_local__ON__silver_compiler_driver_extractSilverCodeBlocks++;
	public static final int silver_compiler_driver_CompileLiterateFile_sv_md_55_8_goodCode__ON__silver_compiler_driver_extractSilverCodeBlocks = count_local__ON__silver_compiler_driver_extractSilverCodeBlocks++;
	public static final int silver_compiler_driver_CompileLiterateFile_sv_md_63_8_importsCode__ON__silver_compiler_driver_extractSilverCodeBlocks = count_local__ON__silver_compiler_driver_extractSilverCodeBlocks++;
	public static final int silver_compiler_driver_CompileLiterateFile_sv_md_71_8_warnCode__ON__silver_compiler_driver_extractSilverCodeBlocks = count_local__ON__silver_compiler_driver_extractSilverCodeBlocks++;
	static final DecoratedNode context = TopNode.singleton;

	/**
	 * First phase. It visits the dependency grammars in a fixed order. By the time the method body
	 * runs, Java class loading has already fixed this class's own slot fields, because calling a
	 * static method first initializes the class.
	 */
	public static void initAllStatics() {
		if(preInit) {
			return;
		}
		preInit = true;
		
		silver.langutil.reflect.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.util.random.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Second phase. setupInheritedAttributes has to come first because it stores the
	 * CollectionAttribute objects for the parseArgs locals flags and errors.
	 * initProductionAttributeDefinitions later casts those objects and extends them with setBase
	 * and addPiece; run in the other order, it would find no collection object in those slots. The
	 * dependency grammars' init calls sit between the two, so their equations are installed before
	 * this grammar's.
	 */
	public static void init() {
		if(init) {
			return;
		}
		init = true;
		
		setupInheritedAttributes();
		silver.langutil.reflect.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.util.random.Init.init();
		silver.reflect.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.util.cmdargs.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Third phase, run after the dependency grammars' postInit. The sixteen registerOccurs calls
	 * give RTTIManager, for each attribute this grammar places on a foreign nonterminal, the
	 * nonterminal name, the attribute name and the slot index claimed above. The third argument is
	 * false in every call here.
	 */
	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;
		
		silver.langutil.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.util.random.Init.postInit();
		silver.reflect.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		postInit();
		
		// Each call passes the same slot field that setupInheritedAttributes pairs with the same
		// name in occurs_syn, so registration by name and lookup by index point at one slot. files
		// is registered twice, once per nonterminal, each with its own index.
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:files", false, silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:driver:files", false, silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:genLocation", false, silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:doClean", false, silver_compiler_driver_doClean__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:displayVersion", false, silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:warnError", false, silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:forceOrigins", false, silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:noOrigins", false, silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:noRedex", false, silver_compiler_driver_noRedex__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:tracingOrigins", false, silver_compiler_driver_tracingOrigins__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:noStdlib", false, silver_compiler_driver_noStdlib__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:searchPath", false, silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:outName", false, silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:buildGrammars", false, silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:silverHomeOption", false, silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:noSemanticAnalysis", false, silver_compiler_driver_noSemanticAnalysis__ON__silver_util_cmdargs_CmdArgs);
		
	}

	/**
	 * Records the fully qualified name of every slot claimed above, in the owning production's
	 * occurs_local array or the nonterminal's occurs_syn array. It also creates the containers
	 * that equations are attached to later: the two CollectionAttribute locals of parseArgs, and
	 * the inherited-attribute array and decorable flag for the cmdArgs local.
	 */
	private static void setupInheritedAttributes() {
		
		// A local's name is built from the production name, the word local, and the local's own
		// name together with the Silver source file, line and column where it is declared.
		PcmdLineRun.occurs_local[silver_compiler_driver_BuildProcess_sv_18_8_unit__ON__silver_compiler_driver_cmdLineRun] = "silver:compiler:driver:cmdLineRun:local:silver:compiler:driver:BuildProcess_sv:18:8:unit";
		PeatGrammars.occurs_local[silver_compiler_driver_BuildProcess_sv_166_8_it__ON__silver_compiler_driver_eatGrammars] = "silver:compiler:driver:eatGrammars:local:silver:compiler:driver:BuildProcess_sv:166:8:it";
		PeatGrammars.occurs_local[silver_compiler_driver_BuildProcess_sv_167_8_directDeps__ON__silver_compiler_driver_eatGrammars] = "silver:compiler:driver:eatGrammars:local:silver:compiler:driver:BuildProcess_sv:167:8:directDeps";
		PeatGrammars.occurs_local[silver_compiler_driver_BuildProcess_sv_169_8_newDeps__ON__silver_compiler_driver_eatGrammars] = "silver:compiler:driver:eatGrammars:local:silver:compiler:driver:BuildProcess_sv:169:8:newDeps";
		// One attribute name, two nonterminals: RootSpec and Grammar each store
		// silver:compiler:driver:files at their own index.
		NRootSpec.occurs_syn[silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:files";
		NGrammar.occurs_syn[silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:driver:files";
		// The fourteen CmdArgs names. Each index here must match the one passed to registerOccurs
		// in postInit, and the one whose default endCmdArgs defines.
		NCmdArgs.occurs_syn[silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:genLocation";
		NCmdArgs.occurs_syn[silver_compiler_driver_doClean__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:doClean";
		NCmdArgs.occurs_syn[silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:displayVersion";
		NCmdArgs.occurs_syn[silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:warnError";
		NCmdArgs.occurs_syn[silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:forceOrigins";
		NCmdArgs.occurs_syn[silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:noOrigins";
		NCmdArgs.occurs_syn[silver_compiler_driver_noRedex__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:noRedex";
		NCmdArgs.occurs_syn[silver_compiler_driver_tracingOrigins__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:tracingOrigins";
		NCmdArgs.occurs_syn[silver_compiler_driver_noStdlib__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:noStdlib";
		NCmdArgs.occurs_syn[silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:searchPath";
		NCmdArgs.occurs_syn[silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:outName";
		NCmdArgs.occurs_syn[silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:buildGrammars";
		NCmdArgs.occurs_syn[silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:silverHomeOption";
		NCmdArgs.occurs_syn[silver_compiler_driver_noSemanticAnalysis__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:noSemanticAnalysis";
		PparseArgs.occurs_local[silver_compiler_driver_flags__ON__silver_compiler_driver_parseArgs] = "silver:compiler:driver:parseArgs:local:silver:compiler:driver:flags";
		// flags is a collection local: its value is the base list followed by each contributed
		// piece, appended in the order the pieces were added. The base installed later is nil and
		// there is one piece of thirteen flag specs, so the result is those thirteen specs. A
		// collection with no base raises MissingDefinitionException naming the attribute and
		// production, rather than yielding an empty list.
		PparseArgs.localAttributes[silver_compiler_driver_flags__ON__silver_compiler_driver_parseArgs] = new CollectionAttribute() {
			@Override
			public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx; 
				Lazy base = getBase();
				if (base != null) {
					ConsCell result = (ConsCell) base.eval(context);
					// A left fold with AppendCell.append over the pieces. For a base of [a] and
					// pieces [b] and [c, d], the result is [a, b, c, d]. Each piece is evaluated
					// against the same node as the base.
					for (int i = 0; i < getPieces().size(); i++) {
						result = AppendCell.append(result, (ConsCell) getPieces().get(i).eval(context));
					}
					return result;
				} else {
					throw new MissingDefinitionException("Production attribute 'flags' in 'silver:compiler:driver:parseArgs' has no base definition");
				}
			}
		};
		PparseArgs.occurs_local[silver_compiler_driver_Command_sv_173_8_usage__ON__silver_compiler_driver_parseArgs] = "silver:compiler:driver:parseArgs:local:silver:compiler:driver:Command_sv:173:8:usage";
		// cmdArgs is a decorable local. It gets its own inherited-attribute array sized to
		// NCmdArgs.num_inh_attrs and is flagged decorable. The errors equations read it through
		// localDecorated to reach its synthesized attributes such as outName and cmdError.
		PparseArgs.localInheritedAttributes[silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs] = new Lazy[NCmdArgs.num_inh_attrs];
		PparseArgs.occurs_local[silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs] = "silver:compiler:driver:parseArgs:local:silver:compiler:driver:Command_sv:178:8:cmdArgs";
		PparseArgs.localDecorable[silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs] = true;
		PparseArgs.occurs_local[silver_compiler_driver_errors__ON__silver_compiler_driver_parseArgs] = "silver:compiler:driver:parseArgs:local:silver:compiler:driver:errors";
		// errors uses the same base-then-pieces scheme as flags. Its base holds the interpreter's
		// own error, if there is one. Its single piece adds at most one consistency message. The
		// list therefore has zero, one or two strings; with a just cmdError and two -o values,
		// both entries appear, base first.
		PparseArgs.localAttributes[silver_compiler_driver_errors__ON__silver_compiler_driver_parseArgs] = new CollectionAttribute() {
			@Override
			public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx; 
				Lazy base = getBase();
				if (base != null) {
					ConsCell result = (ConsCell) base.eval(context);
					for (int i = 0; i < getPieces().size(); i++) {
						result = AppendCell.append(result, (ConsCell) getPieces().get(i).eval(context));
					}
					return result;
				} else {
					throw new MissingDefinitionException("Production attribute 'errors' in 'silver:compiler:driver:parseArgs' has no base definition");
				}
			}
		};
		// compileGrammar, findGrammarInLocation, compileInterface and compileLibrary name their
		// locals here. Each gramPath is a separate slot in its own production, even though the
		// names match.
		PcompileGrammar.occurs_local[silver_compiler_driver_CompileGrammar_sv_17_8_gramPath__ON__silver_compiler_driver_compileGrammar] = "silver:compiler:driver:compileGrammar:local:silver:compiler:driver:CompileGrammar_sv:17:8:gramPath";
		PcompileGrammar.occurs_local[silver_compiler_driver_CompileGrammar_sv_19_8_fromInterfaceOrSource__ON__silver_compiler_driver_compileGrammar] = "silver:compiler:driver:compileGrammar:local:silver:compiler:driver:CompileGrammar_sv:19:8:fromInterfaceOrSource";
		PfindGrammarInLocation.occurs_local[silver_compiler_driver_CompileGrammar_sv_124_8_idx__ON__silver_compiler_driver_findGrammarInLocation] = "silver:compiler:driver:findGrammarInLocation:local:silver:compiler:driver:CompileGrammar_sv:124:8:idx";
		PfindGrammarInLocation.occurs_local[silver_compiler_driver_CompileGrammar_sv_127_8_nextGram__ON__silver_compiler_driver_findGrammarInLocation] = "silver:compiler:driver:findGrammarInLocation:local:silver:compiler:driver:CompileGrammar_sv:127:8:nextGram";
		PcompileInterface.occurs_local[silver_compiler_driver_CompileInterface_sv_14_8_gramPath__ON__silver_compiler_driver_compileInterface] = "silver:compiler:driver:compileInterface:local:silver:compiler:driver:CompileInterface_sv:14:8:gramPath";
		PcompileLibrary.occurs_local[silver_compiler_driver_CompileLibrary_sv_6_8_gramPath__ON__silver_compiler_driver_compileLibrary] = "silver:compiler:driver:compileLibrary:local:silver:compiler:driver:CompileLibrary_sv:6:8:gramPath";
		// Names for the four locals of extractSilverCodeBlocks. All three derived lists depend on
		// allCodeBlocks, named first.
		PextractSilverCodeBlocks.occurs_local[silver_compiler_driver_CompileLiterateFile_sv_md_48_8_allCodeBlocks__ON__silver_compiler_driver_extractSilverCodeBlocks] = "silver:compiler:driver:extractSilverCodeBlocks:local:silver:compiler:driver:CompileLiterateFile_sv_md:48:8:allCodeBlocks";
		PextractSilverCodeBlocks.occurs_local[silver_compiler_driver_CompileLiterateFile_sv_md_55_8_goodCode__ON__silver_compiler_driver_extractSilverCodeBlocks] = "silver:compiler:driver:extractSilverCodeBlocks:local:silver:compiler:driver:CompileLiterateFile_sv_md:55:8:goodCode";
		PextractSilverCodeBlocks.occurs_local[silver_compiler_driver_CompileLiterateFile_sv_md_63_8_importsCode__ON__silver_compiler_driver_extractSilverCodeBlocks] = "silver:compiler:driver:extractSilverCodeBlocks:local:silver:compiler:driver:CompileLiterateFile_sv_md:63:8:importsCode";
		PextractSilverCodeBlocks.occurs_local[silver_compiler_driver_CompileLiterateFile_sv_md_71_8_warnCode__ON__silver_compiler_driver_extractSilverCodeBlocks] = "silver:compiler:driver:extractSilverCodeBlocks:local:silver:compiler:driver:CompileLiterateFile_sv_md:71:8:warnCode";
		
	}

	/**
	 * Installs the equation for every slot named in setupInheritedAttributes, adds this grammar's
	 * contributions to collection attributes owned by other grammars, and sets up and registers
	 * the productions in this package. Each equation is a Lazy whose eval runs only when the
	 * attribute is demanded on a decorated node. Its getSourceLocation reports the span of Silver
	 * source that defines the equation.
	 */
	private static void initProductionAttributeDefinitions() {
		
		// unit passes the production's first two children unevaluated, as lazy references, to
		// cmdLineRunInitial. Nothing in the build runs until something demands unit.
		PcmdLineRun.localAttributes[silver_compiler_driver_BuildProcess_sv_18_8_unit__ON__silver_compiler_driver_cmdLineRun] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PcmdLineRunInitial.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1));
			}
			@Override
			public final NLocation getSourceLocation() {
				// Ploc arguments are file, start line, start column, end line, end column, start
				// offset and end offset. The last two are character positions in the file, so 466
				// minus 387 gives a span of 79 characters.
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/BuildProcess.sv"), Integer.valueOf(18), Integer.valueOf(2), Integer.valueOf(19), Integer.valueOf(38), Integer.valueOf(387), Integer.valueOf(466));
			}
		};
		// it is the first element of child 4, taken through Phead. The local is lazy, so the head
		// is taken only when it, directDeps or newDeps is demanded.
		PeatGrammars.localAttributes[silver_compiler_driver_BuildProcess_sv_166_8_it__ON__silver_compiler_driver_eatGrammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(4)));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/BuildProcess.sv"), Integer.valueOf(166), Integer.valueOf(2), Integer.valueOf(166), Integer.valueOf(50), Integer.valueOf(6234), Integer.valueOf(6282));
			}
		};
		// directDeps applies child 0, a function value called through NodeFactory, to the lazy it.
		// How a grammar's direct dependencies are found is therefore up to the function the caller
		// passes as child 0.
		PeatGrammars.localAttributes[silver_compiler_driver_BuildProcess_sv_167_8_directDeps__ON__silver_compiler_driver_eatGrammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NodeFactory) context.childAsIs(0)).invoke(originCtx, new Object[]{context.localAsIsLazy(silver_compiler_driver_BuildProcess_sv_166_8_it__ON__silver_compiler_driver_eatGrammars)}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/BuildProcess.sv"), Integer.valueOf(167), Integer.valueOf(2), Integer.valueOf(167), Integer.valueOf(47), Integer.valueOf(6287), Integer.valueOf(6332));
			}
		};
		// newDeps hands child 2 and directDeps to removeAll with the String Eq instance, so
		// grammar names are matched by their text rather than by object identity.
		PeatGrammars.localAttributes[silver_compiler_driver_BuildProcess_sv_169_8_newDeps__ON__silver_compiler_driver_eatGrammars] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PremoveAll.invoke(originCtx, new Isilver_core_Eq_String(), context.childAsIsLazy(2), context.localAsIsLazy(silver_compiler_driver_BuildProcess_sv_167_8_directDeps__ON__silver_compiler_driver_eatGrammars));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/BuildProcess.sv"), Integer.valueOf(169), Integer.valueOf(2), Integer.valueOf(169), Integer.valueOf(59), Integer.valueOf(6338), Integer.valueOf(6395));
			}
		};
		// The null check creates a CAfiles collection in errorRootSpec's files slot only the first
		// time. The following setBase acts on whatever object sits in the slot, so every
		// definition for this production goes into that one collection.
		if (PerrorRootSpec.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec] == null) { PerrorRootSpec.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec] = new CAfiles(silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec); }
		((CollectionAttribute) PerrorRootSpec.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec]).setBase(new Lazy() {
			// An error root's base is mempty of the list Monoid built on the list Plus instance,
			// which is the empty list, the identity for append.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CodeProber.sv"), Integer.valueOf(31), Integer.valueOf(0), Integer.valueOf(31), Integer.valueOf(37), Integer.valueOf(961), Integer.valueOf(998));
			}
		});
		if (PinterfaceRootSpec.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec] == null) { PinterfaceRootSpec.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec] = new CAfiles(silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec); }
		((CollectionAttribute) PinterfaceRootSpec.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec]).setBase(new Lazy() {
			// Interface roots get the same empty base. Among the base definitions here, only
			// grammarRootSpec's, below, reaches into a grammar's files.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CodeProber.sv"), Integer.valueOf(31), Integer.valueOf(0), Integer.valueOf(31), Integer.valueOf(37), Integer.valueOf(961), Integer.valueOf(998));
			}
		});
		if (PgrammarRootSpec.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec] == null) { PgrammarRootSpec.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec] = new CAfiles(silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec); }
		((CollectionAttribute) PgrammarRootSpec.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_driver_util_RootSpec]).setBase(new Lazy() {
			// grammarRootSpec takes the files of its child 0 decorated as a Grammar, so a root
			// built from source reports whatever its grammar list collected.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CodeProber.sv"), Integer.valueOf(31), Integer.valueOf(0), Integer.valueOf(31), Integer.valueOf(37), Integer.valueOf(961), Integer.valueOf(998));
			}
		});
		if (PconsGrammar.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar] == null) { PconsGrammar.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar] = new CAfiles(silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar); }
		((CollectionAttribute) PconsGrammar.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar]).setBase(new Lazy() {
			// consGrammar's base is the files of its tail, child 1. The piece added below
			// contributes child 0 itself, so every cons cell adds its own file to what its tail
			// collected. Demanding files on a list of n cells recurses through all n cells down to
			// nilGrammar.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(1).synthesized(silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CodeProber.sv"), Integer.valueOf(31), Integer.valueOf(0), Integer.valueOf(31), Integer.valueOf(37), Integer.valueOf(961), Integer.valueOf(998));
			}
		});
		if (PnilGrammar.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar] == null) { PnilGrammar.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar] = new CAfiles(silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar); }
		((CollectionAttribute) PnilGrammar.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar]).setBase(new Lazy() {
			// nilGrammar ends that recursion with the empty list.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CodeProber.sv"), Integer.valueOf(31), Integer.valueOf(0), Integer.valueOf(31), Integer.valueOf(37), Integer.valueOf(961), Integer.valueOf(998));
			}
		});
		// consGrammar's piece is a one-element list holding child 0. childDecoratedLazy delays
		// decorating that child until the element is read.
		if (PconsGrammar.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar] == null) { PconsGrammar.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar] = new CAfiles(silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar); }
		((CollectionAttribute) PconsGrammar.synthesizedAttributes[silver_compiler_driver_files__ON__silver_compiler_definition_core_Grammar]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new ConsCell(context.childDecoratedLazy(0), ConsCell.nil);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CodeProber.sv"), Integer.valueOf(35), Integer.valueOf(2), Integer.valueOf(35), Integer.valueOf(19), Integer.valueOf(1060), Integer.valueOf(1077));
			}
		});
		// endCmdArgs closes the argument chain and answers every CmdArgs attribute this grammar
		// declares, all fourteen. Switches get false, options that carry values get an empty list,
		// and buildGrammars is the one exception, returning data.
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_doClean__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}
			@Override
			public final NLocation getSourceLocation() {
				// All the default equations come from one consecutive run of Command.sv, one line
				// each.
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(26), Integer.valueOf(2), Integer.valueOf(26), Integer.valueOf(22), Integer.valueOf(961), Integer.valueOf(981));
			}
		};
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(27), Integer.valueOf(2), Integer.valueOf(27), Integer.valueOf(29), Integer.valueOf(984), Integer.valueOf(1011));
			}
		};
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(28), Integer.valueOf(2), Integer.valueOf(28), Integer.valueOf(24), Integer.valueOf(1014), Integer.valueOf(1036));
			}
		};
		// outName, searchPath, genLocation and silverHomeOption are lists rather than single
		// values, so repeated options can be counted. The errors local reports a list longer than
		// one for -o, -G or --silver-home.
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(19), Integer.valueOf(1039), Integer.valueOf(1056));
			}
		};
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(30), Integer.valueOf(2), Integer.valueOf(30), Integer.valueOf(22), Integer.valueOf(1059), Integer.valueOf(1079));
			}
		};
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(31), Integer.valueOf(2), Integer.valueOf(31), Integer.valueOf(23), Integer.valueOf(1082), Integer.valueOf(1103));
			}
		};
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(32), Integer.valueOf(2), Integer.valueOf(32), Integer.valueOf(28), Integer.valueOf(1106), Integer.valueOf(1132));
			}
		};
		// buildGrammars returns endCmdArgs's child 0 unchanged. It is the only default here built
		// from the node's own data.
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(33), Integer.valueOf(2), Integer.valueOf(33), Integer.valueOf(24), Integer.valueOf(1135), Integer.valueOf(1157));
			}
		};
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_noSemanticAnalysis__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(34), Integer.valueOf(2), Integer.valueOf(34), Integer.valueOf(33), Integer.valueOf(1160), Integer.valueOf(1191));
			}
		};
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(35), Integer.valueOf(2), Integer.valueOf(35), Integer.valueOf(27), Integer.valueOf(1194), Integer.valueOf(1219));
			}
		};
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(36), Integer.valueOf(2), Integer.valueOf(36), Integer.valueOf(24), Integer.valueOf(1222), Integer.valueOf(1244));
			}
		};
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_noRedex__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(37), Integer.valueOf(2), Integer.valueOf(37), Integer.valueOf(22), Integer.valueOf(1247), Integer.valueOf(1267));
			}
		};
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_tracingOrigins__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(38), Integer.valueOf(2), Integer.valueOf(38), Integer.valueOf(29), Integer.valueOf(1270), Integer.valueOf(1297));
			}
		};
		PendCmdArgs.synthesizedAttributes[silver_compiler_driver_noStdlib__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(39), Integer.valueOf(2), Integer.valueOf(39), Integer.valueOf(23), Integer.valueOf(1300), Integer.valueOf(1321));
			}
		};
		// Each flag production installs its own equations and then has its singleton registered
		// with RTTIManager, in that order. There are thirteen flag productions, one for each spec
		// in the flags list below.
		PversionFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PversionFlag.prodleton);
		PcleanFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcleanFlag.prodleton);
		PwarnErrorFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwarnErrorFlag.prodleton);
		PforceOriginsFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PforceOriginsFlag.prodleton);
		PnoOriginsFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnoOriginsFlag.prodleton);
		PtracingOriginsFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtracingOriginsFlag.prodleton);
		PnoRedexFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnoRedexFlag.prodleton);
		PoutFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoutFlag.prodleton);
		PincludeFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PincludeFlag.prodleton);
		PgenFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgenFlag.prodleton);
		PhomeFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PhomeFlag.prodleton);
		PnoStdlibFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnoStdlibFlag.prodleton);
		PdontAnalyzeFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdontAnalyzeFlag.prodleton);
		((CollectionAttribute) PparseArgs.localAttributes[silver_compiler_driver_flags__ON__silver_compiler_driver_parseArgs]).setBase(new Lazy() {
			// flags starts from an empty base, so its whole content comes from pieces. With no
			// piece added, flagSpecsToHelpText and interpretCmdArgs would receive an empty spec
			// list.
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(124), Integer.valueOf(2), Integer.valueOf(124), Integer.valueOf(14), Integer.valueOf(3060), Integer.valueOf(3072));
			}
		});
		((CollectionAttribute) PparseArgs.localAttributes[silver_compiler_driver_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
			// The single piece holds thirteen specs. Four wrap their factory in Poption and take a
			// value (-I, -o, -G, --silver-home); the other nine wrap it in Pflag and are plain
			// switches. A spec holds the option kind, help text, spelling, and a Just placeholder
			// such as <path> for -I, -o and -G, or nothing for the rest. --dont-analyze has empty
			// help text. flagSpecsToHelpText and interpretCmdArgs receive the specs in this order.
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new ConsCell(new PflagSpec(false, new Poption(false, PincludeFlag.factory), new StringCatter("path to grammars (GRAMMAR_PATH)"), new StringCatter("-I"), new Pjust(false, new StringCatter("<path>"))),
					new ConsCell(new PflagSpec(false, new Poption(false, PoutFlag.factory), new StringCatter("name of binary file"), new StringCatter("-o"), new Pjust(false, new StringCatter("< file>"))),
					new ConsCell(new PflagSpec(false, new Poption(false, PgenFlag.factory), new StringCatter("location to store generate files (SILVER_GEN)"), new StringCatter("-G"), new Pjust(false, new StringCatter("<path>"))),
					new ConsCell(new PflagSpec(false, new Poption(false, PhomeFlag.factory), new StringCatter("set the location of the silver repo (SILVER_HOME)"), new StringCatter("--silver-home"), Pnothing.singleton),
					new ConsCell(new PflagSpec(false, new Pflag(false, PversionFlag.factory), new StringCatter("display version"), new StringCatter("--version"), Pnothing.singleton),
					new ConsCell(new PflagSpec(false, new Pflag(false, PcleanFlag.factory), new StringCatter("overwrite interface files"), new StringCatter("--clean"), Pnothing.singleton),
					new ConsCell(new PflagSpec(false, new Pflag(false, PdontAnalyzeFlag.factory), new StringCatter(""), new StringCatter("--dont-analyze"), Pnothing.singleton),
					new ConsCell(new PflagSpec(false, new Pflag(false, PwarnErrorFlag.factory), new StringCatter("treat warnings as errors"), new StringCatter("--warn-error"), Pnothing.singleton),
					new ConsCell(new PflagSpec(false, new Pflag(false, PnoOriginsFlag.factory), new StringCatter("treat all nonterminals as un`tracked`"), new StringCatter("--no-origins"), Pnothing.singleton),
					new ConsCell(new PflagSpec(false, new Pflag(false, PforceOriginsFlag.factory), new StringCatter("treat all nonterminals as tracked"), new StringCatter("--force-origins"), Pnothing.singleton),
					new ConsCell(new PflagSpec(false, new Pflag(false, PnoRedexFlag.factory), new StringCatter("do not collect redex information"), new StringCatter("--no-redex"), Pnothing.singleton),
					new ConsCell(new PflagSpec(false, new Pflag(false, PtracingOriginsFlag.factory), new StringCatter("attach source locations as origin notes to trace control flow"), new StringCatter("--tracing-origins"), Pnothing.singleton),
					new ConsCell(new PflagSpec(false, new Pflag(false, PnoStdlibFlag.factory), new StringCatter("do not automatically include the pre-compiled standard library"), new StringCatter("--no-stdlib"), Pnothing.singleton),
					ConsCell.nil)))))))))))));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(131), Integer.valueOf(2), Integer.valueOf(171), Integer.valueOf(6), Integer.valueOf(3311), Integer.valueOf(5250));
			}
		});
		// usage is a fixed header, ending in Flag options and a newline, appended to the help text
		// rendered from flags. The help text sits in a Thunk, so flags is evaluated only when
		// append needs it.
		PparseArgs.localAttributes[silver_compiler_driver_Command_sv_173_8_usage__ON__silver_compiler_driver_parseArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("Usage: silver [options] [grammar:to:build ...]\n\nFlag options:\n"), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PflagSpecsToHelpText.invoke(originCtx, context.localAsIsLazy(silver_compiler_driver_flags__ON__silver_compiler_driver_parseArgs));
					}
				})}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(173), Integer.valueOf(2), Integer.valueOf(175), Integer.valueOf(31), Integer.valueOf(5256), Integer.valueOf(5388));
			}
		};
		// cmdArgs runs interpretCmdArgs over the flags list and child 0, the raw argument list.
		// setupInheritedAttributes marked this local decorable, so its result can be read as a
		// decorated CmdArgs.
		PparseArgs.localAttributes[silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PinterpretCmdArgs.invoke(originCtx, context.localAsIsLazy(silver_compiler_driver_flags__ON__silver_compiler_driver_parseArgs), context.childAsIsLazy(0));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(178), Integer.valueOf(2), Integer.valueOf(178), Integer.valueOf(59), Integer.valueOf(5422), Integer.valueOf(5479));
			}
		};
		((CollectionAttribute) PparseArgs.localAttributes[silver_compiler_driver_errors__ON__silver_compiler_driver_parseArgs]).setBase(new Lazy() {
			// Base of errors: a one-element list with the interpreter's message when cmdError is
			// just, otherwise the empty list.
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// isJust is tested before anything else, and fromJust sits inside a Thunk in the
				// just branch only, so fromJust is never evaluated on nothing.
				return ((Boolean) ((NMaybe) (context.localDecorated(silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs).synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs))).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)) ? new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NMaybe) (context.localDecorated(silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs).synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs))).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(181), Integer.valueOf(2), Integer.valueOf(181), Integer.valueOf(80), Integer.valueOf(5536), Integer.valueOf(5614));
			}
		});
		((CollectionAttribute) PparseArgs.localAttributes[silver_compiler_driver_errors__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
			// Piece of errors: a chain of checks in which only the first one that fails yields a
			// message. The order is more than one -o value, then more than one -G value, then more
			// than one --silver-home value, then --no-origins together with --force-origins. With
			// -o twice and -G twice, only the -o message appears. searchPath is not counted, so -I
			// may be given many times.
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Each count uses the List Length instance on the option's value list and unboxes
				// the Integer. A length of 2 or more picks the message; 0 or 1 falls through to
				// the next test.
				return ((Integer) ((NodeFactory) Util.uncheckedCast((new Isilver_core_Length_List_a0()).getMember_length())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return context.localDecorated(silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs).synthesized(silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs);
					}
				})}, null)).intValue() > 1 ? new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The message is the fixed prefix followed by the option's values joined
						// with single spaces by implode. If outName holds a then b, the text reads
						// Multiple options given for -o flag: a b.
						return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("Multiple options given for -o flag: "), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return Pimplode.invoke(originCtx, new StringCatter(" "), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return context.localDecorated(silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs).synthesized(silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs);
									}
								}));
							}
						})}, null);
					}
				}), ConsCell.nil)
				: ((Integer) ((NodeFactory) Util.uncheckedCast((new Isilver_core_Length_List_a0()).getMember_length())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
					// -G check, reached only when outName had at most one value.
					@Override
					public final Object eval() {
						return context.localDecorated(silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs).synthesized(silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs);
					}
				})}, null)).intValue() > 1 ? new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("Multiple options given for -G flag: "), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return Pimplode.invoke(originCtx, new StringCatter(" "), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return context.localDecorated(silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs).synthesized(silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs);
									}
								}));
							}
						})}, null);
					}
				}), ConsCell.nil)
				: ((Integer) ((NodeFactory) Util.uncheckedCast((new Isilver_core_Length_List_a0()).getMember_length())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
					// --silver-home check, reached only when neither -o nor -G was repeated. If it
					// also passes, the last test reports a fixed message when both noOrigins and
					// forceOrigins are true, and otherwise the piece is the empty list.
					@Override
					public final Object eval() {
						return context.localDecorated(silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs).synthesized(silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs);
					}
				})}, null)).intValue() > 1 ? new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("Multiple options given for --silver-home flag: "), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return Pimplode.invoke(originCtx, new StringCatter(" "), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return context.localDecorated(silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs).synthesized(silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs);
									}
								}));
							}
						})}, null);
					}
				}), ConsCell.nil)
				: ((Boolean) context.localDecorated(silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs).synthesized(silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs)).booleanValue()
					&& ((Boolean) context.localDecorated(silver_compiler_driver_Command_sv_178_8_cmdArgs__ON__silver_compiler_driver_parseArgs).synthesized(silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs)).booleanValue()
				? new ConsCell(new StringCatter("Can't specify --no-origins and --force-origins"), ConsCell.nil)
				: ConsCell.nil;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/Command.sv"), Integer.valueOf(183), Integer.valueOf(2), Integer.valueOf(188), Integer.valueOf(12), Integer.valueOf(5620), Integer.valueOf(6142));
			}
		});
		// gramPath converts the grammar name in child 2 into a relative path with grammarToPath.
		// fromInterfaceOrSource reads it through its slot.
		PcompileGrammar.localAttributes[silver_compiler_driver_CompileGrammar_sv_17_8_gramPath__ON__silver_compiler_driver_compileGrammar] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PgrammarToPath.invoke(originCtx, context.childAsIsLazy(2));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CompileGrammar.sv"), Integer.valueOf(17), Integer.valueOf(2), Integer.valueOf(17), Integer.valueOf(56), Integer.valueOf(352), Integer.valueOf(406));
			}
		};
		// fromInterfaceOrSource decides, inside MaybeT over IO, whether a grammar comes from a
		// stored interface or is compiled from source, and yields nothing when the grammar cannot
		// be found. The steps run in order. First it locates the grammar directory from gramPath
		// and child 1's grammarPath setting. It then lists the directory's Silver files, stopping
		// if the list is empty, and reads their time. Unless child 3 is true it tries an
		// interface; finally it either reuses that interface or compiles.
		PcompileGrammar.localAttributes[silver_compiler_driver_CompileGrammar_sv_19_8_fromInterfaceOrSource__ON__silver_compiler_driver_compileGrammar] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// First bind: findGrammarLocation yields the directory as a MaybeT, so a grammar
				// found in no search location makes the whole local nothing and no later step
				// runs.
				return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())).getMember_bind())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return PfindGrammarLocation.invoke(originCtx, context.localAsIsLazy(silver_compiler_driver_CompileGrammar_sv_17_8_gramPath__ON__silver_compiler_driver_compileGrammar), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((AgrammarPath) context.childAsIs(1)).getAnno_silver_compiler_driver_util_grammarPath();
							}
						}));
					}
				}), new NodeFactory<NMaybeT>() {
					// The continuation receives the found directory as grammarPathArgs[0].
					// Util.demandIndex forces that argument only at the points that use it.
					@Override
					public final NMaybeT invoke(final OriginContext originCtx, final Object[] grammarPathArgs, final Object[] namedNodes) {
						return (NMaybeT) ((NodeFactory)Util.uncheckedCast((new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())).getMember_bind())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// listSilverFiles is plain IO, so lift moves it into MaybeT.
								// Listing the files cannot fail the chain by itself; the emptiness
								// guard below does that.
								return (new Isilver_core_MonadTrans_silver_core_MaybeT()).getMember_lift((new Isilver_core_Monad_silver_core_IO())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PlistSilverFiles.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Util.demandIndex(grammarPathArgs, 0);
											}
										}));
									}
								})}, null);
							}
						}), new NodeFactory<NMaybeT>() {
							// Continuation for the file list, held in interfacePathArgs[0];
							// getType below types it as a list of String.
							@Override
							public final NMaybeT invoke(final OriginContext originCtx, final Object[] interfacePathArgs, final Object[] namedNodes) {
								// applySecond runs the guard and discards its unit result. If the
								// file list is empty, the guard fails and the local becomes
								// nothing, so a directory without source files is treated like a
								// grammar that was not found.
								return (NMaybeT) Util.uncheckedCast(PapplySecond.invoke(originCtx, (new Isilver_core_Apply_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return Util.uncheckedCast(Pguard.invoke(originCtx, (new Isilver_core_Alternative_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return !((Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return Util.demandIndex(interfacePathArgs, 0);
													}
												}))).booleanValue());
											}
										})));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// fileTimes takes the directory and the file list and
										// yields one Integer. It is bound as interfaceTimeArgs[0]
										// and is the single number later compared with an
										// interface's grammarTime.
										return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())).getMember_bind())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return (new Isilver_core_MonadTrans_silver_core_MaybeT()).getMember_lift((new Isilver_core_Monad_silver_core_IO())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return PfileTimes.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Util.demandIndex(grammarPathArgs, 0);
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Util.demandIndex(interfacePathArgs, 0);
															}
														}));
													}
												})}, null);
											}
										}), new NodeFactory<NMaybeT>() {
											// Continuation for that time value. The interface
											// attempt and both later branches can read it.
											@Override
											public final NMaybeT invoke(final OriginContext originCtx, final Object[] interfaceTimeArgs, final Object[] namedNodes) {
												return (NMaybeT) ((NodeFactory)Util.uncheckedCast((new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())).getMember_bind())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return (new Isilver_core_MonadTrans_silver_core_MaybeT()).getMember_lift((new Isilver_core_Monad_silver_core_IO())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// Tries an interface: a guard on child 3 being
																// false, then compileInterface for the grammar name
																// in child 2 with child 1's silverHostGen. run
																// unwraps the MaybeT into IO of Maybe, and lift
																// wraps it again. A skipped or failed interface
																// therefore produces a nothing value instead of
																// ending the chain, and reaches rootArgs[0] as a
																// Maybe RootSpec.
																return ((NMaybeT)Util.uncheckedCast(PapplySecond.invoke(originCtx, (new Isilver_core_Apply_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return Util.uncheckedCast(Pguard.invoke(originCtx, (new Isilver_core_Alternative_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				// When child 3 is true the guard fails, so no
																				// interface file is read at all.
																				return !((Boolean)context.childAsIs(3));
																			}
																		})));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return PcompileInterface.invoke(originCtx, context.childAsIsLazy(2), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((AsilverHostGen) context.childAsIs(1)).getAnno_silver_compiler_driver_util_silverHostGen();
																			}
																		}));
																	}
																})))).synthesized(silver.core.Init.silver_core_run__ON__silver_core_MaybeT);
															}
														})}, null);
													}
												}), new NodeFactory<NMaybeT>() {
													// Continuation for the interface attempt. alt runs
													// the first branch, which reuses the interface, and
													// falls back to the second branch, which compiles
													// from source, whenever the first yields nothing.
													@Override
													public final NMaybeT invoke(final OriginContext originCtx, final Object[] rootArgs, final Object[] namedNodes) {
														return (NMaybeT) ((NodeFactory)Util.uncheckedCast((new Isilver_core_Alt_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())).getMember_alt())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Util.uncheckedCast(PapplySecond.invoke(originCtx, (new Isilver_core_Apply_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return Util.uncheckedCast(Pguard.invoke(originCtx, (new Isilver_core_Alternative_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())), new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				// When child 4 is true, reuse is refused right away,
																				// which forces a source compile even if an
																				// up-to-date interface exists.
																				return !((Boolean)context.childAsIs(4));
																			}
																		})));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// maybeT over pure turns the Maybe from the
																		// interface attempt back into MaybeT. A missing
																		// interface therefore fails this branch here, and
																		// alt moves on to compiling.
																		return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())).getMember_bind())).invoke(originCtx, new Object[]{new PmaybeT(false, new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return (new Isilver_core_Applicative_silver_core_IO()).getMember_pure().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return Util.demandIndex(rootArgs, 0);
																					}
																				})}, null);
																			}
																		})), new NodeFactory<NMaybeT>() {
																			@Override
																			public final NMaybeT invoke(final OriginContext originCtx, final Object[] rootSpecArgs, final Object[] namedNodes) {
																				// map replaces the guard's unit with the interface
																				// RootSpec, so this branch yields the RootSpec
																				// exactly when the staleness guard passes.
																				return (NMaybeT) ((NodeFactory)Util.uncheckedCast((new Isilver_core_Functor_silver_core_MaybeT_a0(new Isilver_core_Functor_silver_core_IO())).getMember_map())).invoke(originCtx, new Object[]{new NodeFactory<NRootSpec>() {
																					@Override
																					public final NRootSpec invoke(final OriginContext originCtx, final Object[] unitArgs, final Object[] namedNodes) {
																						return (NRootSpec) Util.demandIndex(rootSpecArgs, 0);
																					}
																					@Override
																					public final TypeRep getType() {
																						// getType describes this lambda as a function from
																						// Unit to RootSpec, matching how map applies it to
																						// the guard's unit.
																						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
																					}
																					@Override
																					public final String toString() {
																						// The lambda's printable name is the position of the
																						// lambda in the Silver source, which helps identify
																						// it in traces.
																						return "lambda at silver:compiler:driver:CompileGrammar.sv:38:8";
																					}
																				}, new Thunk(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return Util.uncheckedCast(Pguard.invoke(originCtx, (new Isilver_core_Alternative_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())), new Thunk(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								// Staleness test: the value from fileTimes must be
																								// at most the interface's grammarTime, read after
																								// decorating the RootSpec with no inherited
																								// attributes. With files at 100 and grammarTime 120
																								// the interface is reused. With files at 150 the
																								// guard fails and alt falls through to compiling.
																								// Equal values count as current.
																								return ((Integer) Util.demandIndex(interfaceTimeArgs, 0)).intValue() <= ((Integer) ((Decorable) Util.demandIndex(rootSpecArgs, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec)).intValue();
																							}
																						})));
																					}
																				})}, null);
																			}
																			@Override
																			public final TypeRep getType() {
																				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:driver:util:RootSpec")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:RootSpec")));
																			}
																			@Override
																			public final String toString() {
																				return "lambda at silver:compiler:driver:CompileGrammar.sv:36:8";
																			}
																		}}, null);
																	}
																})));
															}
														}), new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// Source branch. It first prints to standard error
																// the word Compiling and the grammar name, then the
																// directory and the rendered file names, each on its
																// own tab-indented line in square brackets. The
																// compile step runs after that.
																return Util.uncheckedCast(PapplySecond.invoke(originCtx, (new Isilver_core_Apply_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return (new Isilver_core_MonadTrans_silver_core_MaybeT()).getMember_lift((new Isilver_core_Monad_silver_core_IO())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return Peprintln.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("Compiling "), new Thunk(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{context.childAsIsLazy(2), new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("\n\t["), new Thunk(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return Util.demandIndex(grammarPathArgs, 0);
																													}
																												}), new Thunk(new Thunk.Evaluable<Object>() {
																													@Override
																													public final Object eval() {
																														return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("]\n\t["), new Thunk(new Thunk.Evaluable<Object>() {
																															@Override
																															public final Object eval() {
																																return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
																																	@Override
																																	public final Object eval() {
																																		// renderFileNames receives the file list and 0; its
																																		// output is placed between the last pair of
																																		// brackets.
																																		return PrenderFileNames.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
																																			@Override
																																			public final Object eval() {
																																				return Util.demandIndex(interfacePathArgs, 0);
																																			}
																																		}), Integer.valueOf(0));
																																	}
																																}), new StringCatter("]")}, null);
																															}
																														})}, null);
																													}
																												})}, null);
																											}
																										})}, null);
																									}
																								})}, null);
																							}
																						})}, null);
																					}
																				}));
																			}
																		})}, null);
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// compileFiles receives child 0, the directory and
																		// the file list. Per the getType of the continuation
																		// below, its result is a pair of parsed Files and
																		// ParseErrors.
																		return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())).getMember_bind())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return (new Isilver_core_MonadTrans_silver_core_MaybeT()).getMember_lift((new Isilver_core_Monad_silver_core_IO())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return PcompileFiles.invoke(originCtx, context.childAsIsLazy(0), new Thunk(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								return Util.demandIndex(grammarPathArgs, 0);
																							}
																						}), new Thunk(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								return Util.demandIndex(interfacePathArgs, 0);
																							}
																						}));
																					}
																				})}, null);
																			}
																		}), new NodeFactory<NMaybeT>() {
																			// Continuation for the compile result. It builds a
																			// grammarRootSpec when the ParseError list is empty
																			// and an errorRootSpec otherwise, wrapped with pure,
																			// so once compilation has run this branch never
																			// yields nothing.
																			@Override
																			public final NMaybeT invoke(final OriginContext originCtx, final Object[] pairArgs, final Object[] namedNodes) {
																				// oldInterface is passed on as an unevaluated Thunk.
																				// The pattern match below runs only if something
																				// demands that value.
																				return (NMaybeT) new Thunk<>(new Thunk.Evaluable<NMaybeT>() {
																					@Override
																					public final NMaybeT eval() {
																						// Just the interface when the root spec matches an interface root, otherwise nothing.
																						final Thunk<NMaybe> oldInterface = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																							@Override
																							public final NMaybe eval() {
																								return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																									@Override
																									public final NMaybe eval() {
																										// The match inspects rootArgs[0], the Maybe RootSpec
																										// that came out of the interface attempt.
																										final Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																											@Override
																											public final NMaybe eval() {
																												return (NMaybe) Util.demandIndex(rootArgs, 0);
																											}
																										});
																										return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																											@Override
																											public final NMaybe eval() {
																												// matchFail yields nothing. Every failed case in the
																												// nested match ends here, so oldInterface becomes
																												// nothing instead of raising an error.
																												final Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																													@Override
																													public final NMaybe eval() {
																														return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																															@Override
																															public final NMaybe eval() {
																																new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																	@Override
																																	public final NMaybe eval() {
																																		return (NMaybe) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:driver:CompileGrammar.sv:50:10\n")));
																																	}
																																});
																																return Pnothing.singleton;
																															}
																														}).eval();
																													}
																												});
																												// PatternLazy evaluates the case analysis with the
																												// current context and the scrutinee it is given.
																												return new PatternLazy<NMaybe, NMaybe>() {
																													@Override
																													public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
																														final NMaybe scrutineeNode = scrutineeIter;
																														// Case just(r): r is decorated with no inherited
																														// attributes and then matched against
																														// interfaceRootSpec.
																														if (scrutineeNode instanceof Pjust) {
																															final Thunk<NRootSpec> justValue = new Thunk<>(new Thunk.Evaluable<NRootSpec>() {
																																@Override
																																public final NRootSpec eval() {
																																	return (NRootSpec) Util.uncheckedCast(((Pjust) scrutineeNode).getChild__G_0());
																																}
																															});
																															return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																@Override
																																public final NMaybe eval() {
																																	final Thunk<NMaybe> matchFail2 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																		@Override
																																		public final NMaybe eval() {
																																			return (NMaybe) matchFail.eval();
																																		}
																																	});
																																	return new PatternLazy<DecoratedNode, NMaybe>() {
																																		@Override
																																		public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																																			// The loop walks the forwarding chain. If the node
																																			// is not an interfaceRootSpec, it moves to the
																																			// forward and tries again; a node with no forward
																																			// ends in matchFail2 and so in nothing. A RootSpec
																																			// that forwards to an interface root therefore still
																																			// matches.
																																			while (true) {
																																				final DecoratedNode scrutinee = scrutineeIter;
																																				Node scrutineeNode = scrutinee.getNode();
																																				// Only child 0 of the interface root is used for the
																																				// result.
																																				if (scrutineeNode instanceof PinterfaceRootSpec) {
																																					final Thunk<DecoratedNode> interfaceValue = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																						@Override
																																						public final DecoratedNode eval() {
																																							return scrutinee.childDecorated(0);
																																						}
																																					});
																																					new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																						@Override
																																						public final NMaybe eval() {
																																							return (NMaybe) scrutinee.childAsIs(1);
																																						}
																																					});
																																					new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																						@Override
																																						public final NMaybe eval() {
																																							return (NMaybe) scrutinee.childAsIs(2);
																																						}
																																					});
																																					return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																						@Override
																																						public final NMaybe eval() {
																																							final Thunk<NMaybe> matchFail3 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																								@Override
																																								public final NMaybe eval() {
																																									return (NMaybe) matchFail2.eval();
																																								}
																																							});
																																							return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																								@Override
																																								public final NMaybe eval() {
																																									final Thunk<NMaybe> matchFail4 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																										@Override
																																										public final NMaybe eval() {
																																											return (NMaybe) matchFail3.eval();
																																										}
																																									});
																																									return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																										@Override
																																										public final NMaybe eval() {
																																											new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																												@Override
																																												public final NMaybe eval() {
																																													return (NMaybe) matchFail4.eval();
																																												}
																																											});
																																											return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																																												@Override
																																												public final NMaybe eval() {
																																													final Thunk<DecoratedNode> i = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																																														@Override
																																														public final DecoratedNode eval() {
																																															return (DecoratedNode) interfaceValue.eval();
																																														}
																																													});
																																													// Returns just the interface child.
																																													// transformUndecorate turns the decorated child back
																																													// into a plain term before it is wrapped.
																																													return new Pjust(false, Thunk.transformUndecorate(i));
																																												}
																																											}).eval();
																																										}
																																									}).eval();
																																								}
																																							}).eval();
																																						}
																																					}).eval();
																																				}
																																				// Stops the loop when no forward exists; the result
																																				// is nothing.
																																				if (!scrutineeIter.getNode().hasForward()) {
																																					return (NMaybe) matchFail2.eval();
																																				}
																																				// forward() yields the decorated node this
																																				// production forwards to, and matching continues on
																																				// it.
																																				scrutineeIter = scrutineeIter.forward();
																																			}
																																		}
																																	}.eval(context, ((Decorable) justValue.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
																																}
																															}).eval();
																														}
																														// Reached for nothing, or for any value that is not
																														// a just, and yields nothing through matchFail.
																														return (NMaybe) matchFail.eval();
																													}
																												}.eval(context, (NMaybe) matchExpr.eval());
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																						});
																						// pure wraps the chosen RootSpec. Both constructors
																						// receive child 2 (the grammar name), the directory,
																						// the file time and child 1's silverGen. Only
																						// grammarRootSpec also gets the parsed Files from
																						// foldRoot and oldInterface, and only errorRootSpec
																						// gets the ParseError list.
																						return (NMaybeT) ((NodeFactory)Util.uncheckedCast((new Isilver_core_Applicative_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())).getMember_pure())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								// null on the pair's second component, the
																								// ParseErrors, selects the constructor. A single
																								// parse error is enough to produce an errorRootSpec.
																								return Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return Util.uncheckedCast(((Asnd)Util.demandIndex(pairArgs, 0)).getAnno_silver_core_snd());
																									}
																								})).booleanValue() ? new PgrammarRootSpec(false, new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										// foldRoot receives the pair's first component, the
																										// list of parsed Files, and its result becomes
																										// grammarRootSpec's first child.
																										return PfoldRoot.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return Util.uncheckedCast(((Afst)Util.demandIndex(pairArgs, 0)).getAnno_silver_core_fst());
																											}
																										}));
																									}
																								}), oldInterface, context.childAsIsLazy(2), new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return Util.demandIndex(grammarPathArgs, 0);
																									}
																								}), new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return Util.demandIndex(interfaceTimeArgs, 0);
																									}
																								}), new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return ((AsilverGen) context.childAsIs(1)).getAnno_silver_compiler_driver_util_silverGen();
																									}
																								})) : new PerrorRootSpec(false, new Thunk(new Thunk.Evaluable<Object>() {
																									// errorRootSpec's first child is the ParseError list
																									// from the pair's second component, the same value
																									// the null test examined.
																									@Override
																									public final Object eval() {
																										return Util.uncheckedCast(((Asnd)Util.demandIndex(pairArgs, 0)).getAnno_silver_core_snd());
																									}
																								}), context.childAsIsLazy(2), new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return Util.demandIndex(grammarPathArgs, 0);
																									}
																								}), new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return Util.demandIndex(interfaceTimeArgs, 0);
																									}
																								}), new Thunk(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										return ((AsilverGen) context.childAsIs(1)).getAnno_silver_compiler_driver_util_silverGen();
																									}
																								}));
																							}
																						})}, null);
																					}
																				}).eval();
																			}
																			// getType describes this continuation as a function
																			// from a pair of File list and ParseError list to
																			// MaybeT over IO of RootSpec.
																			@Override
																			public final TypeRep getType() {
																				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:File"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:ParseError")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:RootSpec")));
																			}
																			@Override
																			public final String toString() {
																				return "lambda at silver:compiler:driver:CompileGrammar.sv:46:8";
																			}
																		}}, null);
																	}
																})));
															}
														})}, null);
													}
													@Override
													public final TypeRep getType() {
														return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:RootSpec")));
													}
													@Override
													public final String toString() {
														return "lambda at silver:compiler:driver:CompileGrammar.sv:28:4";
													}
												}}, null);
											}
											@Override
											public final TypeRep getType() {
												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:RootSpec")));
											}
											@Override
											public final String toString() {
												return "lambda at silver:compiler:driver:CompileGrammar.sv:26:4";
											}
										}}, null);
									}
								})));
							}
							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:RootSpec")));
							}
							@Override
							public final String toString() {
								return "lambda at silver:compiler:driver:CompileGrammar.sv:24:4";
							}
						}}, null);
					}
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:RootSpec")));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:driver:CompileGrammar.sv:21:4";
					}
				}}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				// The span covers the whole equation, every nested lambda included.
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CompileGrammar.sv"), Integer.valueOf(19), Integer.valueOf(2), Integer.valueOf(58), Integer.valueOf(4), Integer.valueOf(410), Integer.valueOf(2267));
			}
		};
		// idx is where indexOf finds a slash in child 0.
		PfindGrammarInLocation.localAttributes[silver_compiler_driver_CompileGrammar_sv_124_8_idx__ON__silver_compiler_driver_findGrammarInLocation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PindexOf.invoke(originCtx, new StringCatter("/"), context.childAsIsLazy(0));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CompileGrammar.sv"), Integer.valueOf(124), Integer.valueOf(2), Integer.valueOf(124), Integer.valueOf(44), Integer.valueOf(4425), Integer.valueOf(4467));
			}
		};
		// nextGram rebuilds child 0 with the character at idx replaced by a dot: the text before
		// idx, then a dot, then the text from idx plus one to the end. For a/b/c, idx is 1 and
		// nextGram is a.b/c. Both substrings use child 0, so only that one character changes.
		PfindGrammarInLocation.localAttributes[silver_compiler_driver_CompileGrammar_sv_127_8_nextGram__ON__silver_compiler_driver_findGrammarInLocation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Psubstring.invoke(originCtx, Integer.valueOf(0), context.localAsIsLazy(silver_compiler_driver_CompileGrammar_sv_124_8_idx__ON__silver_compiler_driver_findGrammarInLocation), context.childAsIsLazy(0));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("."), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return Psubstring.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Unboxes idx and adds one, so the slash itself is left
										// out of the tail.
										return  (((Integer) context.localAsIs(silver_compiler_driver_CompileGrammar_sv_124_8_idx__ON__silver_compiler_driver_findGrammarInLocation)).intValue() + 1);
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The tail ends at the full string length, taken through
										// the String Length instance.
										return (new Isilver_core_Length_String()).getMember_length().invoke(originCtx, new Object[]{context.childAsIsLazy(0)}, null);
									}
								}), context.childAsIsLazy(0));
							}
						})}, null);
					}
				})}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CompileGrammar.sv"), Integer.valueOf(127), Integer.valueOf(2), Integer.valueOf(127), Integer.valueOf(102), Integer.valueOf(4507), Integer.valueOf(4607));
			}
		};
		// compileInterface's gramPath comes from its child 0 through grammarToPath, whereas
		// compileGrammar reads its child 2 for the same value.
		PcompileInterface.localAttributes[silver_compiler_driver_CompileInterface_sv_14_8_gramPath__ON__silver_compiler_driver_compileInterface] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PgrammarToPath.invoke(originCtx, context.childAsIsLazy(0));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CompileInterface.sv"), Integer.valueOf(14), Integer.valueOf(2), Integer.valueOf(14), Integer.valueOf(56), Integer.valueOf(387), Integer.valueOf(441));
			}
		};
		// compileLibrary computes gramPath the same way, from child 0.
		PcompileLibrary.localAttributes[silver_compiler_driver_CompileLibrary_sv_6_8_gramPath__ON__silver_compiler_driver_compileLibrary] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PgrammarToPath.invoke(originCtx, context.childAsIsLazy(0));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CompileLibrary.sv"), Integer.valueOf(6), Integer.valueOf(2), Integer.valueOf(6), Integer.valueOf(56), Integer.valueOf(121), Integer.valueOf(175));
			}
		};
		// allCodeBlocks holds every block that extractCodeBlocks finds in children 0 and 1. Each
		// block is a pair of its info string and a pair of Location and code text. The three lists
		// below each filter this one list by info string.
		PextractSilverCodeBlocks.localAttributes[silver_compiler_driver_CompileLiterateFile_sv_md_48_8_allCodeBlocks__ON__silver_compiler_driver_extractSilverCodeBlocks] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PextractCodeBlocks.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CompileLiterateFile.sv.md"), Integer.valueOf(48), Integer.valueOf(2), Integer.valueOf(48), Integer.valueOf(88), Integer.valueOf(457), Integer.valueOf(543));
			}
		};
		PextractSilverCodeBlocks.localAttributes[silver_compiler_driver_CompileLiterateFile_sv_md_55_8_goodCode__ON__silver_compiler_driver_extractSilverCodeBlocks] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[]{new NodeFactory<StringCatter>() {
					@Override
					public final StringCatter invoke(final OriginContext originCtx, final Object[] goodBlockArgs, final Object[] namedNodes) {
						return (StringCatter) (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("#line "), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return (new Isilver_core_ConvertiblePrim_Integer()).getMember_toString().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The line number in the directive is the block
												// Location's line plus one.
												return  (((Integer)((NLocation)Util.uncheckedCast(((Afst)Util.uncheckedCast(((Asnd)Util.demandIndex(goodBlockArgs,0)).getAnno_silver_core_snd())).getAnno_silver_core_fst())).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location)).intValue() + 1);
											}
										})}, null);
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("\n"), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Util.uncheckedCast(((Asnd)Util.uncheckedCast(((Asnd)Util.demandIndex(goodBlockArgs,0)).getAnno_silver_core_snd())).getAnno_silver_core_snd());
											}
										})}, null);
									}
								})}, null);
							}
						})}, null);
					}
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")))), new BaseTypeRep("String"));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:driver:CompileLiterateFile.sv.md:56:8";
					}
				}, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
							@Override
							public final Boolean invoke(final OriginContext originCtx, final Object[] silverBlockArgs, final Object[] namedNodes) {
								// Both sides are compared through toString, so the string contents
								// decide. The test is exact and case-sensitive: Silver, silver
								// imports or silver followed by a space do not pass.
								return ((StringCatter)Util.uncheckedCast(((Afst)Util.demandIndex(silverBlockArgs,0)).getAnno_silver_core_fst())).toString().equals(new StringCatter("silver").toString());
							}
							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")))), new BaseTypeRep("Boolean"));
							}
							@Override
							public final String toString() {
								return "lambda at silver:compiler:driver:CompileLiterateFile.sv.md:57:15";
							}
						}, context.localAsIsLazy(silver_compiler_driver_CompileLiterateFile_sv_md_48_8_allCodeBlocks__ON__silver_compiler_driver_extractSilverCodeBlocks));
					}
				})}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CompileLiterateFile.sv.md"), Integer.valueOf(55), Integer.valueOf(2), Integer.valueOf(57), Integer.valueOf(90), Integer.valueOf(556), Integer.valueOf(778));
			}
		};
		// importsCode is built the same way but keeps only blocks whose info string is exactly
		// silver imports. Since both tests demand exact equality, a block lands in at most one of
		// goodCode and importsCode.
		PextractSilverCodeBlocks.localAttributes[silver_compiler_driver_CompileLiterateFile_sv_md_63_8_importsCode__ON__silver_compiler_driver_extractSilverCodeBlocks] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[]{new NodeFactory<StringCatter>() {
					@Override
					public final StringCatter invoke(final OriginContext originCtx, final Object[] importBlockArgs, final Object[] namedNodes) {
						return (StringCatter) (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("#line "), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return (new Isilver_core_ConvertiblePrim_Integer()).getMember_toString().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The same line-plus-one numbering as in goodCode.
												return  (((Integer)((NLocation)Util.uncheckedCast(((Afst)Util.uncheckedCast(((Asnd)Util.demandIndex(importBlockArgs,0)).getAnno_silver_core_snd())).getAnno_silver_core_fst())).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location)).intValue() + 1);
											}
										})}, null);
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("\n"), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Util.uncheckedCast(((Asnd)Util.uncheckedCast(((Asnd)Util.demandIndex(importBlockArgs,0)).getAnno_silver_core_snd())).getAnno_silver_core_snd());
											}
										})}, null);
									}
								})}, null);
							}
						})}, null);
					}
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")))), new BaseTypeRep("String"));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:driver:CompileLiterateFile.sv.md:64:8";
					}
				}, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
							@Override
							public final Boolean invoke(final OriginContext originCtx, final Object[] importFilterArgs, final Object[] namedNodes) {
								return ((StringCatter)Util.uncheckedCast(((Afst)Util.demandIndex(importFilterArgs,0)).getAnno_silver_core_fst())).toString().equals(new StringCatter("silver imports").toString());
							}
							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")))), new BaseTypeRep("Boolean"));
							}
							@Override
							public final String toString() {
								return "lambda at silver:compiler:driver:CompileLiterateFile.sv.md:65:15";
							}
						}, context.localAsIsLazy(silver_compiler_driver_CompileLiterateFile_sv_md_48_8_allCodeBlocks__ON__silver_compiler_driver_extractSilverCodeBlocks));
					}
				})}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CompileLiterateFile.sv.md"), Integer.valueOf(63), Integer.valueOf(2), Integer.valueOf(65), Integer.valueOf(98), Integer.valueOf(791), Integer.valueOf(1024));
			}
		};
		// warnCode keeps blocks whose info string is empty and replaces their code with a #warn
		// line, so only the block's position is passed on. Blocks whose info string is anything
		// other than silver, silver imports or empty appear in none of the three lists.
		PextractSilverCodeBlocks.localAttributes[silver_compiler_driver_CompileLiterateFile_sv_md_71_8_warnCode__ON__silver_compiler_driver_extractSilverCodeBlocks] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[]{new NodeFactory<StringCatter>() {
					@Override
					public final StringCatter invoke(final OriginContext originCtx, final Object[] warnBlockArgs, final Object[] namedNodes) {
						return (StringCatter) (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("#line "), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return (new Isilver_core_ConvertiblePrim_Integer()).getMember_toString().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return  (((Integer)((NLocation)Util.uncheckedCast(((Afst)Util.uncheckedCast(((Asnd)Util.demandIndex(warnBlockArgs,0)).getAnno_silver_core_snd())).getAnno_silver_core_fst())).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location)).intValue() + 1);
											}
										})}, null);
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The emitted text is #line n, a newline, then the #warn
										// message. It is produced once for each block without an
										// info string.
										return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("\n"), new StringCatter("#warn Code block with no info string; this won't be compiled")}, null);
									}
								})}, null);
							}
						})}, null);
					}
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")))), new BaseTypeRep("String"));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:driver:CompileLiterateFile.sv.md:72:8";
					}
				}, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
							@Override
							public final Boolean invoke(final OriginContext originCtx, final Object[] emptyFilterArgs, final Object[] namedNodes) {
								return ((StringCatter)Util.uncheckedCast(((Afst)Util.demandIndex(emptyFilterArgs,0)).getAnno_silver_core_fst())).toString().equals(new StringCatter("").toString());
							}
							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")))), new BaseTypeRep("Boolean"));
							}
							@Override
							public final String toString() {
								return "lambda at silver:compiler:driver:CompileLiterateFile.sv.md:74:15";
							}
						}, context.localAsIsLazy(silver_compiler_driver_CompileLiterateFile_sv_md_48_8_allCodeBlocks__ON__silver_compiler_driver_extractSilverCodeBlocks));
					}
				})}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/CompileLiterateFile.sv.md"), Integer.valueOf(71), Integer.valueOf(2), Integer.valueOf(74), Integer.valueOf(84), Integer.valueOf(1037), Integer.valueOf(1351));
			}
		};
		// Contributions to compilation's postOps collection; the collection object is created here
		// only if the slot is still empty. Three pieces are added one after another, each a list
		// of zero or one action.
		if (Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] == null) { Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new CApostOps(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation); }
		((CollectionAttribute) Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// printAllParsingErrors is added unconditionally. It receives allGrammars, read
				// from the undecorated compilation node.
				return new ConsCell(new PprintAllParsingErrors(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NCompilation)context.undecorate()).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation);
					}
				})), ConsCell.nil);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/DriverAction.sv"), Integer.valueOf(27), Integer.valueOf(2), Integer.valueOf(27), Integer.valueOf(58), Integer.valueOf(681), Integer.valueOf(737));
			}
		});
		if (Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] == null) { Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new CApostOps(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation); }
		((CollectionAttribute) Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// printAllSemanticErrors is left out when child 3's noSemanticAnalysis is true.
				// Turning analysis off therefore drops only this action, and parsing errors are
				// still printed. With the endCmdArgs default of false, it is included.
				return ((Boolean)((DecoratedNode)context.childAsIs(3)).synthesized(silver_compiler_driver_noSemanticAnalysis__ON__silver_util_cmdargs_CmdArgs))?ConsCell.nil:new ConsCell(new PprintAllSemanticErrors(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NCompilation)context.undecorate()).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation);
					}
				})), ConsCell.nil);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/DriverAction.sv"), Integer.valueOf(28), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(46), Integer.valueOf(740), Integer.valueOf(838));
			}
		});
		if (Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] == null) { Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new CApostOps(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation); }
		((CollectionAttribute) Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// touchIfaces receives child 1's grammarList, decorated lazily, and child 4's
				// silverGen annotation.
				return new ConsCell(new PtouchIfaces(false, context.childDecoratedSynthesizedLazy(1, silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Grammars), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((AsilverGen) context.childAsIs(4)).getAnno_silver_compiler_driver_util_silverGen();
					}
				})), ConsCell.nil);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/DriverAction.sv"), Integer.valueOf(30), Integer.valueOf(2), Integer.valueOf(30), Integer.valueOf(62), Integer.valueOf(841), Integer.valueOf(901));
			}
		});
		// The four action productions are set up and registered with RTTIManager the same way the
		// flag productions are: equations first, then the singleton.
		PtouchIfaces.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtouchIfaces.prodleton);
		PprintAllSemanticErrors.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprintAllSemanticErrors.prodleton);
		PprintAllSemanticErrorsHelp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprintAllSemanticErrorsHelp.prodleton);
		PprintAllParsingErrors.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprintAllParsingErrors.prodleton);
		
	}

}
