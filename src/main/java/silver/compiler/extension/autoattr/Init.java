/*
 * Sets up the autoattr grammar for the Silver runtime in three guarded phases: initAllStatics,
 * init and postInit. Each phase marks itself done and then runs the same phase on every grammar
 * this one depends on, so cycles between grammars stop at the guard. init fills this grammar's
 * slot-name tables first, then runs its dependencies, then installs attribute equations and
 * registers productions, nonterminals and terminals with RTTIManager. postInit records which
 * attributes occur on which nonterminals. The static int constants at the end number every local
 * and attribute slot by bumping counters, and the table writes in every phase index with those
 * numbers.
 */
package silver.compiler.extension.autoattr;

import common.DecoratedNode;
import common.RTTIManager;

import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.Pmultiply;
import silver.compiler.definition.core.Por;
import silver.compiler.definition.core.Pplus;
import silver.compiler.definition.core.PplusPlus;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.PinhDcl;
import silver.compiler.modification.collection.NOperation;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.Pexplode;

/**
 * All fields and methods of Init are static. Its state is the three phase flags plus the slot
 * counters and slot constants declared at the bottom, and every caller shares that state.
 */
public class Init {
	
	/**
	 * Each flag guards one phase. It is set to true before that phase does anything else and is
	 * never set back to false, so each phase body runs at most once however many grammars call
	 * into it.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
	
	/**
	 * Runs the first phase of every dependency in the listed order and does no other work for this
	 * grammar itself. Calling this method makes Java initialize the class first if it has not
	 * been, so the counters and slot constants at the bottom already hold their values when this
	 * body starts.
	 */
	public static void initAllStatics() {
		// The early return ends the recursion when a dependency's initAllStatics calls back into
		// this one, either directly or through a chain of grammars.
		if (preInit) return;
		// The flag is set before the calls below rather than after them. A re-entrant call made
		// while they are still running therefore already sees true and returns.
		preInit = true;
		// The order here is fixed. A grammar reached twice, once directly and once through another
		// dependency, is set up only on the first visit because of its own guard.
		silver.langutil.reflect.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.Init.initAllStatics();
		silver.compiler.extension.autoattr.convenience.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
		silver.compiler.modification.collection.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
	// Because preInit was set to true above, this call to itself stops at the guard and returns
	// without further effect.
	initAllStatics();
	}
	
	/**
	 * Second phase, in three steps whose order is kept. First this grammar's slot-name tables are
	 * filled, then each dependency's init runs, and only after all of them return are equations
	 * installed and productions registered. Several equations below are written into tables owned
	 * by other grammars, such as env's AttributeDclInfo and inhDcl and collection's Operation
	 * productions, so they are written after those grammars' own init has run.
	 */
	public static void init() {
		if (init) return;
		// Set before setupInheritedAttributes and the dependency calls, so a dependency that calls
		// back into init during this phase returns at once.
		init = true;
		// Runs ahead of every dependency's init, so the name tables and the per-local inherited
		// arrays exist before anything else in this phase touches this grammar's productions.
		setupInheritedAttributes();
		silver.langutil.reflect.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.compiler.definition.concrete_syntax.Init.init();
		silver.compiler.extension.autoattr.convenience.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		silver.compiler.modification.collection.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.driver.util.Init.init();
	// init is already true at this point, so this call to itself returns at the guard.
	init();
	// Last step of the phase. It installs equations and registers with RTTIManager only after
	// every dependency's init above has returned.
	initProductionAttributeDefinitions();
	}
	
	/**
	 * Third phase: dependencies first, then this grammar's own RTTIManager.registerOccurs calls.
	 * Each call passes a nonterminal's full name, an attribute's full name, a flag, and the slot
	 * index from the constants below. The flag is true for exactly the config, grammarName and env
	 * entries on AttrNameList and ProdNameList, the same six that setupInheritedAttributes writes
	 * into occurs_inh tables. It is false for every entry written into occurs_syn.
	 */
	public static void postInit() {
		// As in the other phases, returning early stops re-entry from a dependency that calls
		// postInit back.
		if (postInit) return;
		postInit = true;
		silver.langutil.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.definition.concrete_syntax.Init.postInit();
		silver.compiler.extension.autoattr.convenience.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		silver.compiler.modification.collection.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
	// postInit is already true at this point, so this call to itself returns at the guard.
	postInit();
	      // These three attributes sit on a nonterminal declared in the env grammar, so their slot
	      // numbers come from that grammar's AttributeDclInfo counter, not from a counter in this
	      // class. The registration uses the same constants that setupInheritedAttributes used for
	      // the occurs_syn names.
	      RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:autoattr:propagateDispatcher", false, silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
      RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:autoattr:emptyVal", false, silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo);
      RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:autoattr:appendProdName", false, silver_compiler_extension_autoattr_appendProdName__ON__silver_compiler_definition_env_AttributeDclInfo);
      // appendProd is likewise placed on a nonterminal from another grammar, collection's
      // Operation, and is numbered on that grammar's Operation counter.
      RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation", "silver:compiler:extension:autoattr:appendProd", false, silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation);
      // Inherited and synthesized slots are counted separately. AttrNameList ends with inherited
      // config 0, grammarName 1, env 2 and synthesized unparse 0, errors 1. The repeated 0 is not
      // a clash, because the flag says which table the index belongs to.
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:AttrNameList", "silver:compiler:definition:env:config", true, silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_AttrNameList);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:AttrNameList", "silver:compiler:definition:core:grammarName", true, silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_AttrNameList);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:AttrNameList", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_autoattr_AttrNameList);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:AttrNameList", "silver:langutil:errors", false, silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:AttrNameList", "silver:compiler:definition:env:env", true, silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_AttrNameList);
      // ProdNameList is numbered the same way: inherited config 0, grammarName 1, env 2, and
      // synthesized unparse 0, names 1, errors 2. Here the synthesized count is three rather than
      // two.
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:compiler:definition:env:config", true, silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_ProdNameList);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:compiler:definition:core:grammarName", true, silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_ProdNameList);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:compiler:definition:env:env", true, silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:compiler:definition:core:names", false, silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:langutil:errors", false, silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
        // OptDirectionMod and Direction get only synthesized slots here, unparse at 0 and reversed
        // at 1 on each. Their inherited counters stay at 0.
        RTTIManager.registerOccurs("silver:compiler:extension:autoattr:OptDirectionMod", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:OptDirectionMod", "silver:compiler:extension:autoattr:reversed", false, silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:Direction", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_autoattr_Direction);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:Direction", "silver:compiler:extension:autoattr:reversed", false, silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_Direction);
        // ChildNameList carries unparse 0 and ids 1, and ChildName carries unparse 0 and id 1.
        // Neither gets an inherited slot from this class.
        RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildNameList", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildNameList", "silver:compiler:extension:autoattr:ids", false, silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildName", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName);
      RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildName", "silver:compiler:extension:autoattr:id", false, silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName);
    }
	/**
	 * For each slot index, writes the full name of the local or attribute that owns it. Locals go
	 * into the occurs_local tables on production classes; attributes go into the occurs_syn and
	 * occurs_inh tables on nonterminal classes. A local's entry is the production's full name,
	 * then ":local:", then the local's own full name. The index and the string on each line are
	 * tied to the same constant, so changing one without the other leaves the table naming the
	 * wrong slot.
	 */
	private static void setupInheritedAttributes() {
		// biequalityAttributeDcl has three locals, inhFName, synPartialFName and synFName, at
		// slots 0, 1 and 2 in the order their constants are declared at the bottom.
		PbiequalityAttributeDcl.occurs_local[silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_biequalityAttributeDcl] = "silver:compiler:extension:autoattr:biequalityAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
      PbiequalityAttributeDcl.occurs_local[silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_biequalityAttributeDcl] = "silver:compiler:extension:autoattr:biequalityAttributeDcl:local:silver:compiler:extension:autoattr:synPartialFName";
      PbiequalityAttributeDcl.occurs_local[silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_biequalityAttributeDcl] = "silver:compiler:extension:autoattr:biequalityAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
      // AttributeDclInfo belongs to the env grammar. These writes fill three entries of its
      // occurs_syn table, at the slots this class appended to that grammar's counter.
      NAttributeDclInfo.occurs_syn[silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:autoattr:propagateDispatcher";
      NAttributeDclInfo.occurs_syn[silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:autoattr:emptyVal";
      NAttributeDclInfo.occurs_syn[silver_compiler_extension_autoattr_appendProdName__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:autoattr:appendProdName";
    // tyVar is slot 0 on both functorDcl and destructDcl because each production has its own
    // counter, so the same name and number on two productions are two separate slots. destructDcl
    // also has inhsTyVar at slot 1.
    PfunctorDcl.occurs_local[silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl] = "silver:compiler:extension:autoattr:functorDcl:local:silver:compiler:extension:autoattr:tyVar";
      PdestructDcl.occurs_local[silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl] = "silver:compiler:extension:autoattr:destructDcl:local:silver:compiler:extension:autoattr:tyVar";
      PdestructDcl.occurs_local[silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl] = "silver:compiler:extension:autoattr:destructDcl:local:silver:compiler:extension:autoattr:inhsTyVar";
      PdestructAttributeDcl.occurs_local[silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_destructAttributeDcl] = "silver:compiler:extension:autoattr:destructAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
      // destructAttributionDcl and propagateDestruct each have a single local here, so newAttl and
      // numChildren are both slot 0 on their own productions.
      PdestructAttributionDcl.occurs_local[silver_compiler_extension_autoattr_Destruct_sv_28_21_newAttl__ON__silver_compiler_extension_autoattr_destructAttributionDcl] = "silver:compiler:extension:autoattr:destructAttributionDcl:local:silver:compiler:extension:autoattr:Destruct_sv:28:21:newAttl";
      PpropagateDestruct.occurs_local[silver_compiler_extension_autoattr_Destruct_sv_75_8_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct] = "silver:compiler:extension:autoattr:propagateDestruct:local:silver:compiler:extension:autoattr:Destruct_sv:75:8:numChildren";
      // equalityAttributeDcl has inhFName at 0 and synFName at 1. The destruct, ordering, threaded
      // and collectionThreaded declarations also put inhFName at slot 0 on their own counters.
      PequalityAttributeDcl.occurs_local[silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl] = "silver:compiler:extension:autoattr:equalityAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
      PequalityAttributeDcl.occurs_local[silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl] = "silver:compiler:extension:autoattr:equalityAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
      // functorAttributeDcl, functorParamsAttributeDcl and functorAttributionDcl each have one
      // local, so fName, fName and newAttl are each slot 0 on their own production.
      PfunctorAttributeDcl.occurs_local[silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_functorAttributeDcl] = "silver:compiler:extension:autoattr:functorAttributeDcl:local:silver:compiler:extension:autoattr:fName";
      PfunctorParamsAttributeDcl.occurs_local[silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_functorParamsAttributeDcl] = "silver:compiler:extension:autoattr:functorParamsAttributeDcl:local:silver:compiler:extension:autoattr:fName";
      PfunctorAttributionDcl.occurs_local[silver_compiler_extension_autoattr_Functor_sv_52_21_newAttl__ON__silver_compiler_extension_autoattr_functorAttributionDcl] = "silver:compiler:extension:autoattr:functorAttributionDcl:local:silver:compiler:extension:autoattr:Functor_sv:52:21:newAttl";
      // propagateFunctor has four locals, numbered paramsNames 0, inputs 1, annotations 2 and
      // result 3.
      PpropagateFunctor.occurs_local[silver_compiler_extension_autoattr_Functor_sv_85_8_paramsNames__ON__silver_compiler_extension_autoattr_propagateFunctor] = "silver:compiler:extension:autoattr:propagateFunctor:local:silver:compiler:extension:autoattr:Functor_sv:85:8:paramsNames";
      PpropagateFunctor.occurs_local[silver_compiler_extension_autoattr_Functor_sv_87_8_inputs__ON__silver_compiler_extension_autoattr_propagateFunctor] = "silver:compiler:extension:autoattr:propagateFunctor:local:silver:compiler:extension:autoattr:Functor_sv:87:8:inputs";
      PpropagateFunctor.occurs_local[silver_compiler_extension_autoattr_Functor_sv_89_8_annotations__ON__silver_compiler_extension_autoattr_propagateFunctor] = "silver:compiler:extension:autoattr:propagateFunctor:local:silver:compiler:extension:autoattr:Functor_sv:89:8:annotations";
      PpropagateFunctor.occurs_local[silver_compiler_extension_autoattr_Functor_sv_93_21_result__ON__silver_compiler_extension_autoattr_propagateFunctor] = "silver:compiler:extension:autoattr:propagateFunctor:local:silver:compiler:extension:autoattr:Functor_sv:93:21:result";
      // makeArg's three locals are attrOccursOnHead 0, inputDecorable 1 and validTypeHead 2. Their
      // equations are installed further down in initProductionAttributeDefinitions, not in the
      // production class.
      PmakeArg.occurs_local[silver_compiler_extension_autoattr_Functor_sv_124_8_attrOccursOnHead__ON__silver_compiler_extension_autoattr_makeArg] = "silver:compiler:extension:autoattr:makeArg:local:silver:compiler:extension:autoattr:Functor_sv:124:8:attrOccursOnHead";
      PmakeArg.occurs_local[silver_compiler_extension_autoattr_Functor_sv_126_8_inputDecorable__ON__silver_compiler_extension_autoattr_makeArg] = "silver:compiler:extension:autoattr:makeArg:local:silver:compiler:extension:autoattr:Functor_sv:126:8:inputDecorable";
      PmakeArg.occurs_local[silver_compiler_extension_autoattr_Functor_sv_127_8_validTypeHead__ON__silver_compiler_extension_autoattr_makeArg] = "silver:compiler:extension:autoattr:makeArg:local:silver:compiler:extension:autoattr:Functor_sv:127:8:validTypeHead";
      // makeAnnoArg has one local, annoName, at slot 0. Its equation is also installed in
      // initProductionAttributeDefinitions.
      PmakeAnnoArg.occurs_local[silver_compiler_extension_autoattr_Functor_sv_154_8_annoName__ON__silver_compiler_extension_autoattr_makeAnnoArg] = "silver:compiler:extension:autoattr:makeAnnoArg:local:silver:compiler:extension:autoattr:Functor_sv:154:8:annoName";
      // propagateInh has attrFullName at 0 and inputsWithAttr at 1. propagateMonoid and
      // propagateMonoidTrans below start with the same two names and add res at 2.
      PpropagateInh.occurs_local[silver_compiler_extension_autoattr_Inherited_sv_8_8_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh] = "silver:compiler:extension:autoattr:propagateInh:local:silver:compiler:extension:autoattr:Inherited_sv:8:8:attrFullName";
      PpropagateInh.occurs_local[silver_compiler_extension_autoattr_Inherited_sv_9_8_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh] = "silver:compiler:extension:autoattr:propagateInh:local:silver:compiler:extension:autoattr:Inherited_sv:9:8:inputsWithAttr";
      // monoidAttributeDcl has five locals: fName 0, errCheck1 1, myFlow 2, myProds 3 and
      // myFlowGraph 4.
      PmonoidAttributeDcl.occurs_local[silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_monoidAttributeDcl] = "silver:compiler:extension:autoattr:monoidAttributeDcl:local:silver:compiler:extension:autoattr:fName";
      // errCheck1 is the only kind of local here that is itself decorated. It gets an empty array
      // of lazy inherited equations, sized by the typechecking grammar's TypeCheck inherited
      // count, and is flagged in localDecorable. Nothing in this method fills the array's entries.
      // Because init calls this method before initProductionAttributeDefinitions, the array
      // already exists when that later step runs.
      PmonoidAttributeDcl.localInheritedAttributes[silver_compiler_extension_autoattr_Monoid_sv_35_8_errCheck1__ON__silver_compiler_extension_autoattr_monoidAttributeDcl] =
				  new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
      PmonoidAttributeDcl.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_35_8_errCheck1__ON__silver_compiler_extension_autoattr_monoidAttributeDcl] = "silver:compiler:extension:autoattr:monoidAttributeDcl:local:silver:compiler:extension:autoattr:Monoid_sv:35:8:errCheck1";
      // Marking the slot decorable goes with the array set just above. Both writes use the same
      // index and describe the same local.
      PmonoidAttributeDcl.localDecorable[silver_compiler_extension_autoattr_Monoid_sv_35_8_errCheck1__ON__silver_compiler_extension_autoattr_monoidAttributeDcl] = true;
      PmonoidAttributeDcl.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_48_8_myFlow__ON__silver_compiler_extension_autoattr_monoidAttributeDcl] = "silver:compiler:extension:autoattr:monoidAttributeDcl:local:silver:compiler:extension:autoattr:Monoid_sv:48:8:myFlow";
      PmonoidAttributeDcl.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_49_8_myProds__ON__silver_compiler_extension_autoattr_monoidAttributeDcl] = "silver:compiler:extension:autoattr:monoidAttributeDcl:local:silver:compiler:extension:autoattr:Monoid_sv:49:8:myProds";
      PmonoidAttributeDcl.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_51_8_myFlowGraph__ON__silver_compiler_extension_autoattr_monoidAttributeDcl] = "silver:compiler:extension:autoattr:monoidAttributeDcl:local:silver:compiler:extension:autoattr:Monoid_sv:51:8:myFlowGraph";
      // Operation is the collection grammar's nonterminal. appendProd's name goes into its
      // occurs_syn table at the slot this class took from that grammar's Operation counter.
      NOperation.occurs_syn[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = "silver:compiler:extension:autoattr:appendProd";
      PpropagateMonoid.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_126_8_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:126:8:attrFullName";
      PpropagateMonoid.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_127_8_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:127:8:inputsWithAttr";
      PpropagateMonoid.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_133_21_res__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:133:21:res";
      PmonoidTransAttributeDcl.occurs_local[silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl] = "silver:compiler:extension:autoattr:monoidTransAttributeDcl:local:silver:compiler:extension:autoattr:fName";
      // monoidTransAttributeDcl repeats the monoid layout: fName 0, errCheck1 1 with its own
      // inherited array and decorable flag, myFlow 2, myProds 3 and myFlowGraph 4.
      PmonoidTransAttributeDcl.localInheritedAttributes[silver_compiler_extension_autoattr_MonoidTrans_sv_30_8_errCheck1__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl] =
				  new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
      PmonoidTransAttributeDcl.occurs_local[silver_compiler_extension_autoattr_MonoidTrans_sv_30_8_errCheck1__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl] = "silver:compiler:extension:autoattr:monoidTransAttributeDcl:local:silver:compiler:extension:autoattr:MonoidTrans_sv:30:8:errCheck1";
      PmonoidTransAttributeDcl.localDecorable[silver_compiler_extension_autoattr_MonoidTrans_sv_30_8_errCheck1__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl] = true;
      PmonoidTransAttributeDcl.occurs_local[silver_compiler_extension_autoattr_MonoidTrans_sv_43_8_myFlow__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl] = "silver:compiler:extension:autoattr:monoidTransAttributeDcl:local:silver:compiler:extension:autoattr:MonoidTrans_sv:43:8:myFlow";
      PmonoidTransAttributeDcl.occurs_local[silver_compiler_extension_autoattr_MonoidTrans_sv_44_8_myProds__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl] = "silver:compiler:extension:autoattr:monoidTransAttributeDcl:local:silver:compiler:extension:autoattr:MonoidTrans_sv:44:8:myProds";
      PmonoidTransAttributeDcl.occurs_local[silver_compiler_extension_autoattr_MonoidTrans_sv_46_8_myFlowGraph__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl] = "silver:compiler:extension:autoattr:monoidTransAttributeDcl:local:silver:compiler:extension:autoattr:MonoidTrans_sv:46:8:myFlowGraph";
      PpropagateMonoidTrans.occurs_local[silver_compiler_extension_autoattr_MonoidTrans_sv_71_8_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoidTrans] = "silver:compiler:extension:autoattr:propagateMonoidTrans:local:silver:compiler:extension:autoattr:MonoidTrans_sv:71:8:attrFullName";
      PpropagateMonoidTrans.occurs_local[silver_compiler_extension_autoattr_MonoidTrans_sv_72_8_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoidTrans] = "silver:compiler:extension:autoattr:propagateMonoidTrans:local:silver:compiler:extension:autoattr:MonoidTrans_sv:72:8:inputsWithAttr";
      PpropagateMonoidTrans.occurs_local[silver_compiler_extension_autoattr_MonoidTrans_sv_78_21_res__ON__silver_compiler_extension_autoattr_propagateMonoidTrans] = "silver:compiler:extension:autoattr:propagateMonoidTrans:local:silver:compiler:extension:autoattr:MonoidTrans_sv:78:21:res";
      PorderingAttributeDcl.occurs_local[silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = "silver:compiler:extension:autoattr:orderingAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
      PorderingAttributeDcl.occurs_local[silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = "silver:compiler:extension:autoattr:orderingAttributeDcl:local:silver:compiler:extension:autoattr:keySynFName";
      PorderingAttributeDcl.occurs_local[silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = "silver:compiler:extension:autoattr:orderingAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
      // propagateOrdering has the single local topName at slot 0.
      PpropagateOrdering.occurs_local[silver_compiler_extension_autoattr_Ordering_sv_57_8_topName__ON__silver_compiler_extension_autoattr_propagateOrdering] = "silver:compiler:extension:autoattr:propagateOrdering:local:silver:compiler:extension:autoattr:Ordering_sv:57:8:topName";
      // propagateOnOneNTDcl has includedProds at 0 and dcl at 1.
      PpropagateOnOneNTDcl.occurs_local[silver_compiler_extension_autoattr_Propagate_sv_54_8_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = "silver:compiler:extension:autoattr:propagateOnOneNTDcl:local:silver:compiler:extension:autoattr:Propagate_sv:54:8:includedProds";
      PpropagateOnOneNTDcl.occurs_local[silver_compiler_extension_autoattr_Propagate_sv_58_21_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = "silver:compiler:extension:autoattr:propagateOnOneNTDcl:local:silver:compiler:extension:autoattr:Propagate_sv:58:21:dcl";
      // The three inherited names go into occurs_inh and the two synthesized names into
      // occurs_syn. Each table is indexed by its own counter, so config and unparse both sit at
      // index 0, in different tables.
      NAttrNameList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_AttrNameList] = "silver:compiler:definition:env:config";
      NAttrNameList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_AttrNameList] = "silver:compiler:definition:core:grammarName";
      NAttrNameList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_autoattr_AttrNameList] = "silver:langutil:unparse";
      NAttrNameList.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList] = "silver:langutil:errors";
      NAttrNameList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_AttrNameList] = "silver:compiler:definition:env:env";
      // ProdNameList fills occurs_inh with config, grammarName and env at 0 to 2, and occurs_syn
      // with unparse, names and errors at 0 to 2.
      NProdNameList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:compiler:definition:env:config";
      NProdNameList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:compiler:definition:core:grammarName";
      NProdNameList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:compiler:definition:env:env";
      NProdNameList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:langutil:unparse";
      NProdNameList.occurs_syn[silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:compiler:definition:core:names";
      NProdNameList.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:langutil:errors";
      PthreadedAttributeDcl.occurs_local[silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = "silver:compiler:extension:autoattr:threadedAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
      PthreadedAttributeDcl.occurs_local[silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = "silver:compiler:extension:autoattr:threadedAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
      PcollectionThreadedAttributeDcl.occurs_local[silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_collectionThreadedAttributeDcl] = "silver:compiler:extension:autoattr:collectionThreadedAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
      PcollectionThreadedAttributeDcl.occurs_local[silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_collectionThreadedAttributeDcl] = "silver:compiler:extension:autoattr:collectionThreadedAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
      // Only synthesized tables are filled for OptDirectionMod, Direction, ChildNameList and
      // ChildName.
      NOptDirectionMod.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod] = "silver:langutil:unparse";
      NOptDirectionMod.occurs_syn[silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod] = "silver:compiler:extension:autoattr:reversed";
      NDirection.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_autoattr_Direction] = "silver:langutil:unparse";
      NDirection.occurs_syn[silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_Direction] = "silver:compiler:extension:autoattr:reversed";
      // propagateThreadedInh and propagateThreadedSyn each have lhsName at 0 and occursChildren at
      // 1.
      PpropagateThreadedInh.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_104_8_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = "silver:compiler:extension:autoattr:propagateThreadedInh:local:silver:compiler:extension:autoattr:Threaded_sv:104:8:lhsName";
      PpropagateThreadedInh.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_105_8_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = "silver:compiler:extension:autoattr:propagateThreadedInh:local:silver:compiler:extension:autoattr:Threaded_sv:105:8:occursChildren";
      PpropagateThreadedSyn.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_135_8_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = "silver:compiler:extension:autoattr:propagateThreadedSyn:local:silver:compiler:extension:autoattr:Threaded_sv:135:8:lhsName";
      PpropagateThreadedSyn.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_136_8_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = "silver:compiler:extension:autoattr:propagateThreadedSyn:local:silver:compiler:extension:autoattr:Threaded_sv:136:8:occursChildren";
      // threadInhDcl and threadSynDcl each have lhsName at 0 and attrDefProd at 1.
      PthreadInhDcl.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_180_8_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl] = "silver:compiler:extension:autoattr:threadInhDcl:local:silver:compiler:extension:autoattr:Threaded_sv:180:8:lhsName";
      PthreadInhDcl.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_181_8_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl] = "silver:compiler:extension:autoattr:threadInhDcl:local:silver:compiler:extension:autoattr:Threaded_sv:181:8:attrDefProd";
      PthreadSynDcl.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_208_8_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl] = "silver:compiler:extension:autoattr:threadSynDcl:local:silver:compiler:extension:autoattr:Threaded_sv:208:8:lhsName";
      PthreadSynDcl.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_209_8_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl] = "silver:compiler:extension:autoattr:threadSynDcl:local:silver:compiler:extension:autoattr:Threaded_sv:209:8:attrDefProd";
      NChildNameList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList] = "silver:langutil:unparse";
      NChildNameList.occurs_syn[silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList] = "silver:compiler:extension:autoattr:ids";
      NChildName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName] = "silver:langutil:unparse";
      NChildName.occurs_syn[silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName] = "silver:compiler:extension:autoattr:id";
    }
	/**
	 * For each production of this grammar, calls the production's own
	 * initProductionAttributeDefinitions and then registers its prodleton with RTTIManager, always
	 * in that order. Between those pairs it writes equations into tables this grammar adds to.
	 * These include defaults on env's AttributeDclInfo, an override on inhDcl, appendProd on six
	 * collection Operation productions, and the makeArg and makeAnnoArg locals. Each nonterminal
	 * is registered before its productions, and eleven keyword terminals are registered in one
	 * block.
	 */
	private static void initProductionAttributeDefinitions() {
		PbiequalityAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbiequalityAttributeDcl.prodleton);
		PpropagateBiequalitySynPartial.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateBiequalitySynPartial.prodleton);
		PpropagateBiequalitySyn.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateBiequalitySyn.prodleton);
			
		// Default for propagateDispatcher on any AttributeDclInfo production that has no equation
		// of its own: it yields propagateError's factory. The inhDcl entry further down replaces
		// this, for that one production, with propagateInh's factory.
		NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =
		new common.Lazy() {
			// Evaluated lazily when the attribute is demanded on a decorated node. It returns the
			// factory object itself and builds no tree.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PpropagateError.factory;
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(11), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(11), java.lang.Integer.valueOf(43), java.lang.Integer.valueOf(324), java.lang.Integer.valueOf(365));
			}
		};
		// Default for emptyVal on AttributeDclInfo productions: it calls error with the message
		// below. Because the equation is lazy, installing it costs nothing. The failure happens
		// only if emptyVal is demanded on a declaration that did not define it, and the message
		// says every monoid attribute declaration must define it.
		NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// error is given a new origin built from the node being decorated, not the
				// originCtx read above. Its result is cast unchecked to whatever type the
				// attribute holds.
				return common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Internal compiler error: must be defined for all monoid attribute declarations")));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(12), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(12), java.lang.Integer.valueOf(105), java.lang.Integer.valueOf(368), java.lang.Integer.valueOf(471));
			}
		};
		// Default for appendProdName, using the same lazy error pattern as emptyVal. Its message
		// names translation monoid attribute declarations as the ones that must define it.
		NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_autoattr_appendProdName__ON__silver_compiler_definition_env_AttributeDclInfo] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Internal compiler error: must be defined for all translation monoid attribute declarations")));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(13), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(13), java.lang.Integer.valueOf(123), java.lang.Integer.valueOf(474), java.lang.Integer.valueOf(595));
			}
		};
			// Replaces the propagateDispatcher default for inhDcl declarations. Demanding it on an
			// inhDcl yields propagateInh's factory instead of propagateError's.
			PinhDcl.synthesizedAttributes[silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PpropagateInh.factory;
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/DclInfo.sv"), java.lang.Integer.valueOf(19), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(19), java.lang.Integer.valueOf(41), java.lang.Integer.valueOf(689), java.lang.Integer.valueOf(728));
			}
		};
		// Each declaration-kind production is set up and registered in turn. The pair order is
		// kept so that each production's equations are installed before RTTIManager registers it.
		PfunctorDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctorDcl.prodleton);
		PmonoidDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmonoidDcl.prodleton);
		PmonoidTransDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmonoidTransDcl.prodleton);
		PdestructDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructDcl.prodleton);
		PequalityDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PequalityDcl.prodleton);
		PorderingKeyDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorderingKeyDcl.prodleton);
		PorderingDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorderingDcl.prodleton);
		PbiequalityPartialDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbiequalityPartialDcl.prodleton);
		PbiequalityDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbiequalityDcl.prodleton);
		PthreadedInhDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadedInhDcl.prodleton);
		PthreadedSynDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadedSynDcl.prodleton);
		PdestructAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructAttributeDcl.prodleton);
		PdestructAttributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructAttributionDcl.prodleton);
		PpropagateDestruct.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateDestruct.prodleton);
		PequalityAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PequalityAttributeDcl.prodleton);
		PpropagateEquality.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateEquality.prodleton);
		PfunctorAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctorAttributeDcl.prodleton);
		PfunctorParamsAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctorParamsAttributeDcl.prodleton);
		PfunctorAttributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctorAttributionDcl.prodleton);
		PpropagateFunctor.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateFunctor.prodleton);
				// attrOccursOnHead is true when getOccursDcl finds at least one occurs declaration
				// for the attribute named by child 1 on the type of child 3. The attribute's full
				// name comes from child 1's lookupAttribute dcl, the type name from child 3's
				// typerep, and child 0 is passed as the third argument. null tests the returned
				// list and ! flips it, so an empty list yields false and any match yields true.
				PmakeArg.localAttributes[silver_compiler_extension_autoattr_Functor_sv_124_8_attrOccursOnHead__ON__silver_compiler_extension_autoattr_makeArg] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Each argument is wrapped in a thunk, so neither lookup runs unless getOccursDcl
				// demands it.
				return !silver.core.Pnull.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
        				@Override
    	public final Object eval() {
    		return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
      				@Override
      	public final Object eval() {
      		// Child 1 is used as-is. The dcl from its lookupAttribute is decorated with no
      		// inherited attributes (both arrays null), and only fullName is read from the result.
      		return ((common.Decorable)originCtx.attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)((common.DecoratedNode)(context.childAsIs(((Integer)(1)).intValue()))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
      	}
      		}), new common.Thunk(new common.Thunk.Evaluable() {
      				@Override
      	public final Object eval() {
      		// Child 3 is decorated and its typerep read. That Type is then decorated with no
      		// inherited attributes and asked only for typeName.
      		return ((common.Decorable)originCtx.attrAccessCopy(((silver.compiler.definition.type.NType)(context.childDecorated(((Integer)(3)).intValue())).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      	}
      		}), (common.Thunk)(context.childAsIsLazy(((Integer)(0)).intValue())));
    	}
        			}));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), java.lang.Integer.valueOf(124), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(125), java.lang.Integer.valueOf(92), java.lang.Integer.valueOf(4329), java.lang.Integer.valueOf(4457));
			}
		};
				// inputDecorable is the result of isDecorable on child 3's typerep, with child 0
				// as the second argument. Both are passed lazily, so the typerep is computed only
				// if isDecorable reads it.
				PmakeArg.localAttributes[silver_compiler_extension_autoattr_Functor_sv_126_8_inputDecorable__ON__silver_compiler_extension_autoattr_makeArg] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.env.PisDecorable.invoke(originCtx, (Object)context.childDecoratedSynthesizedLazy(((Integer)(3)).intValue(), silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement), (common.Thunk)(context.childAsIsLazy(((Integer)(0)).intValue())));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), java.lang.Integer.valueOf(126), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(126), java.lang.Integer.valueOf(68), java.lang.Integer.valueOf(4460), java.lang.Integer.valueOf(4526));
			}
		};
				// validTypeHead is true when inputDecorable is true or child 3's type is a
				// nonterminal. inputDecorable is read back through its own slot constant, so this
				// local depends on the one defined just above.
				PmakeArg.localAttributes[silver_compiler_extension_autoattr_Functor_sv_127_8_validTypeHead__ON__silver_compiler_extension_autoattr_makeArg] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Java's || short-circuits, so when inputDecorable is true the type's
				// isNonterminal is never computed. Only a non-decorable input leads to the second
				// check, whose result then decides the value.
				return ((java.lang.Boolean)(context.localAsIs(silver_compiler_extension_autoattr_Functor_sv_126_8_inputDecorable__ON__silver_compiler_extension_autoattr_makeArg))).booleanValue() || ((java.lang.Boolean)(((common.Decorable)originCtx.attrAccessCopy(((silver.compiler.definition.type.NType)(context.childDecorated(((Integer)(3)).intValue())).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type))).booleanValue();
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), java.lang.Integer.valueOf(127), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(127), java.lang.Integer.valueOf(81), java.lang.Integer.valueOf(4529), java.lang.Integer.valueOf(4608));
			}
		};
				// annoName is the part of child 1's elementName after its last colon. explode
				// splits the name on ":" and last takes the final piece: a name a:b:c becomes the
				// list a, b, c and yields c, while a name with no colon yields itself whole.
				PmakeAnnoArg.localAttributes[silver_compiler_extension_autoattr_Functor_sv_154_8_annoName__ON__silver_compiler_extension_autoattr_makeAnnoArg] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The explode call sits in a thunk, so the name is split only when last demands
				// the list.
				return common.Util.uncheckedCast(silver.core.Plast.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
        				@Override
    	public final Object eval() {
    		return Pexplode.invoke(originCtx, new common.StringCatter(":"), (Object)context.childDecoratedSynthesizedLazy(((Integer)(1)).intValue(), silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
    	}
        			})));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Functor.sv"), java.lang.Integer.valueOf(154), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(154), java.lang.Integer.valueOf(67), java.lang.Integer.valueOf(5652), java.lang.Integer.valueOf(5717));
			}
		};
		PpropagateInh.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateInh.prodleton);
		PmonoidAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmonoidAttributeDcl.prodleton);
		PtcMonoidAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtcMonoidAttributeDcl.prodleton);
		// appendProd on functionOperation yields a two-argument function rather than an
		// expression. Invoking it with two expressions builds a call of this node's child 0
		// expression on those two, in order. With child 0 written f, arguments x and y give the
		// tree for f(x, y). The NodeFactory keeps a reference to context, so child 0 is read from
		// the node on which appendProd was demanded.
		silver.compiler.modification.collection.PfunctionOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
			@Override
			public silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotations) {
				// transformUndecorate turns the lazily decorated child 0 back into an undecorated
				// Expr, which serves as the callee of each call built.
				return silver.compiler.definition.core.PmkFunctionInvocation.invoke(originCtx, common.Thunk.<silver.compiler.definition.core.NExpr>transformUndecorate(context.childDecoratedLazy(((Integer)(0)).intValue()), originCtx), new common.ConsCell(new common.Thunk(new common.Thunk.Evaluable() {
      				@Override
      	                           public final Object eval() {
      		// Each argument thunk reads lambdaArgs only when forced, the first at index 0 and the
      		// second at index 1. The cons list ends with nil, so the built call always has exactly
      		// two arguments.
      		return common.Util.<Object>demandIndex(lambdaArgs, 0);
      	}
      		}), new common.ConsCell(new common.Thunk(new common.Thunk.Evaluable() {
      				@Override
      	                           public final Object eval() {
      		return common.Util.<Object>demandIndex(lambdaArgs, 1);
      	}
      		}), common.ConsCell.nil)));
			}
			@Override
			public common.TypeRep getType() {
				// Reports the value's type as a two-parameter function from Expr and Expr to Expr,
				// matching the two entries invoke reads from lambdaArgs.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
			}
			@Override
			public String toString() {
				// Fixed text returned when the lambda is printed, naming the grammar file and
				// place it belongs to.
				return "lambda at silver:compiler:extension:autoattr:Monoid.sv:81:19";
			}
		};
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Monoid.sv"), java.lang.Integer.valueOf(81), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(81), java.lang.Integer.valueOf(77), java.lang.Integer.valueOf(3118), java.lang.Integer.valueOf(3193));
			}
		};
		// For string collections, appendProd is plusPlus partially applied. invokePartial fills
		// only parameter position 1 with a ++ token and leaves the other positions to be supplied
		// later, so the value behaves like a function of the operands. The list equation below is
		// identical apart from its source location.
		silver.compiler.modification.collection.PplusPlusOperationString.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] =
			new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The int array {1} gives the positions being filled and the Object array gives
				// their values, paired by index, so the single token goes to position 1.
				return PplusPlus.factory.invokePartial(new int[] {1}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
        				@Override
    	public final Object eval() {
    		// The token's location is the parsed origin location found through the ambient origin,
    		// when there is one. fromMaybe takes the fallback first and the Maybe second, so
    		// bogusLoc is used otherwise.
    		return new silver.compiler.definition.core.TPlusPlus_t(new common.StringCatter("++"), (silver.core.NLocation)common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		// The fallback sits behind a thunk and is computed only if fromMaybe needs it.
    		return PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
    	}
    		}), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
    	}
    		}))));
    	}
        			})});
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Monoid.sv"), java.lang.Integer.valueOf(86), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(86), java.lang.Integer.valueOf(40), java.lang.Integer.valueOf(3262), java.lang.Integer.valueOf(3300));
			}
		};
		// ++ serves list collections as well as string ones, so this equation builds the same
		// partial plusPlus with a ++ token.
		silver.compiler.modification.collection.PplusPlusOperationList.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] =
			new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PplusPlus.factory.invokePartial(new int[] {1}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
        				@Override
    	public final Object eval() {
    		return new silver.compiler.definition.core.TPlusPlus_t(new common.StringCatter("++"), (silver.core.NLocation)common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		return PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
    	}
    		}), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
    	}
    		}))));
    	}
        			})});
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Monoid.sv"), java.lang.Integer.valueOf(91), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(91), java.lang.Integer.valueOf(40), java.lang.Integer.valueOf(3367), java.lang.Integer.valueOf(3405));
			}
		};
		// For boolean-or collections, appendProd fills position 1 of the or production with a ||
		// token. The location is chosen the same way as for ++.
		silver.compiler.modification.collection.PborOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] =
			new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Por.factory.invokePartial(new int[] {1}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
        				@Override
    	public final Object eval() {
    		return new silver.compiler.definition.core.TOr_t(new common.StringCatter("||"), (silver.core.NLocation)common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		return PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
    	}
    		}), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
    	}
    		}))));
    	}
        			})});
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Monoid.sv"), java.lang.Integer.valueOf(96), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(96), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(3463), java.lang.Integer.valueOf(3495));
			}
		};
		// For boolean-and collections, the and production gets a && token at position 1.
		silver.compiler.modification.collection.PbandOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] =
			new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Pand.factory.invokePartial(new int[] {1}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
        				@Override
    	public final Object eval() {
    		return new silver.compiler.definition.core.TAnd_t(new common.StringCatter("&&"), (silver.core.NLocation)common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		return PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
    	}
    		}), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
    	}
    		}))));
    	}
        			})});
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Monoid.sv"), java.lang.Integer.valueOf(101), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(101), java.lang.Integer.valueOf(35), java.lang.Integer.valueOf(3554), java.lang.Integer.valueOf(3587));
			}
		};
		// For addition collections, the plus production gets a + token at position 1.
		silver.compiler.modification.collection.PaddOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] =
			new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Pplus.factory.invokePartial(new int[] {1}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
        				@Override
    	public final Object eval() {
    		return new silver.compiler.definition.core.TPlus_t(new common.StringCatter("+"), (silver.core.NLocation)common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		return PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
    	}
    		}), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
    	}
    		}))));
    	}
        			})});
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Monoid.sv"), java.lang.Integer.valueOf(106), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(106), java.lang.Integer.valueOf(35), java.lang.Integer.valueOf(3645), java.lang.Integer.valueOf(3678));
			}
		};
		// For multiplication collections, the multiply production gets a * token at position 1.
		// The five partial-operator equations differ only in production, token and source
		// location.
		silver.compiler.modification.collection.PmulOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] =
			new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Pmultiply.factory.invokePartial(new int[] {1}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
        				@Override
    	public final Object eval() {
    		return new silver.compiler.definition.core.TMultiply_t(new common.StringCatter("*"), (silver.core.NLocation)common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		return PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
    	}
    		}), new common.Thunk(new common.Thunk.Evaluable() {
    				@Override
    	public final Object eval() {
    		return silver.core.PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
    	}
    		}))));
    	}
        			})});
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Monoid.sv"), java.lang.Integer.valueOf(111), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(111), java.lang.Integer.valueOf(39), java.lang.Integer.valueOf(3736), java.lang.Integer.valueOf(3773));
			}
		};
		// From here the monoid, ordering and propagate productions are set up and registered, each
		// still with equations first and registration second.
		PpropagateMonoid.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateMonoid.prodleton);
		PmonoidErrorRegularAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmonoidErrorRegularAttributeDef.prodleton);
		PmonoidTransAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmonoidTransAttributeDcl.prodleton);
		PpropagateMonoidTrans.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateMonoidTrans.prodleton);
		PorderingAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorderingAttributeDcl.prodleton);
		PpropagateOrderingKey.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOrderingKey.prodleton);
		PpropagateOrdering.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOrdering.prodleton);
		PpropagateOnNTListExcludingDcl_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnNTListExcludingDcl_c.prodleton);
		PpropagateOnNTListDcl_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnNTListDcl_c.prodleton);
		PpropagateOnNTListDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnNTListDcl.prodleton);
		PpropagateOnOneNTDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnOneNTDcl.prodleton);
		PpropagateAspectDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateAspectDcl.prodleton);
		PpropagateAttrList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateAttrList.prodleton);
		PpropagateOneAttr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOneAttr.prodleton);
		PpropagateError.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateError.prodleton);
		PpropagateImpl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateImpl.prodleton);
			// AttrNameList is registered as a nonterminal before any of its equations or
			// productions below.
			RTTIManager.registerNonterminal(NAttrNameList.nonterminalton);
				// attrNameListCons copies config down to both children. Child 1 is a QName, so it
				// receives the value at QName's slot number from the core grammar. Child 3 is the
				// tail list, so it receives the value at AttrNameList's own slot. The first index
				// is the child position and the second is the attribute slot on that child's
				// nonterminal.
				PattrNameListCons.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_AttrNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				// Every equation for the two AttrNameList productions reports this same fixed
				// location.
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5397), java.lang.Integer.valueOf(5456));
			}
		};
				// The tail gets config at the same slot it reads from its parent, so the value
				// passes unchanged down the whole list. In a list of names a, b, c, every QName
				// sees the config given to the first cons node.
				PattrNameListCons.childInheritedAttributes[3][silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_AttrNameList] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_AttrNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5397), java.lang.Integer.valueOf(5456));
			}
		};
				// grammarName is copied to both children the same way as config.
				PattrNameListCons.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_AttrNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5397), java.lang.Integer.valueOf(5456));
			}
		};
				PattrNameListCons.childInheritedAttributes[3][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_AttrNameList] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_AttrNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5397), java.lang.Integer.valueOf(5456));
			}
		};
				// env is copied to the QName child and to the tail the same way, so every name in
				// the list is looked up in one environment.
				PattrNameListCons.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_AttrNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5397), java.lang.Integer.valueOf(5456));
			}
		};
				PattrNameListCons.childInheritedAttributes[3][silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_AttrNameList] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_AttrNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5397), java.lang.Integer.valueOf(5456));
			}
		};
					// errors is a collection attribute. The collection object is created here only
					// if no other code has put one in this slot first, so an existing object, and
					// whatever was already registered on it, is kept. The base equation is then
					// set on whichever object is present.
					if(PattrNameListCons.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList] == null) {
			PattrNameListCons.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList);
		}
		((common.CollectionAttribute)PattrNameListCons.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList]).setBase(
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The base for a cons node is the tail's errors, so the head node's errors include
				// those of every node after it. For names a, b, c, the node for a starts from the
				// errors built at b, which starts from c's.
				return context.childDecorated(3).synthesized(silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5397), java.lang.Integer.valueOf(5456));
			}
		});
				// attrNameListOne has no tail, so only its QName child, at position 1, receives
				// config, grammarName and env.
				PattrNameListOne.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_AttrNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5397), java.lang.Integer.valueOf(5456));
			}
		};
				PattrNameListOne.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_AttrNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5397), java.lang.Integer.valueOf(5456));
			}
		};
				PattrNameListOne.childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_AttrNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5397), java.lang.Integer.valueOf(5456));
			}
		};
					// Same create-if-absent step, here for the one-element production's errors
					// collection.
					if(PattrNameListOne.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList] == null) {
			PattrNameListOne.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList);
		}
		((common.CollectionAttribute)PattrNameListOne.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList]).setBase(
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The base is the empty value of the monoid built from the list Plus instance, so
				// the last node of a name list adds no errors of its own through its base.
				return common.Util.uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_mempty());
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(163), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5397), java.lang.Integer.valueOf(5456));
			}
		});
		// The two AttrNameList productions are registered only after every equation for them above
		// is in place.
		PattrNameListOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattrNameListOne.prodleton);
		PattrNameListCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattrNameListCons.prodleton);
			// ProdNameList is registered before any of its three productions' equations.
			RTTIManager.registerNonterminal(NProdNameList.nonterminalton);
				// prodNameListCons places its QName at child 0 and its tail at child 2, unlike
				// attrNameListCons, which uses 1 and 3. The three inherited values are copied to
				// both positions in the same way.
				PprodNameListCons.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_ProdNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				// Every ProdNameList equation reports this one fixed location.
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		};
				// The tail receives config at ProdNameList's own slot, so the value runs unchanged
				// to the end of the list.
				PprodNameListCons.childInheritedAttributes[2][silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_ProdNameList] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_ProdNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		};
				PprodNameListCons.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_ProdNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		};
				PprodNameListCons.childInheritedAttributes[2][silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_ProdNameList] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_ProdNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		};
				PprodNameListCons.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		};
				PprodNameListCons.childInheritedAttributes[2][silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		};
					// Same create-if-absent pattern, here for prodNameListCons's errors.
					if(PprodNameListCons.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
			PprodNameListCons.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
		}
		((common.CollectionAttribute)PprodNameListCons.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).setBase(
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The cons node's base errors are its tail's errors, read from child 2.
				return context.childDecorated(2).synthesized(silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		});
				// prodNameListOne passes the three inherited values only to its single QName at
				// child 0.
				PprodNameListOne.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_ProdNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		};
				PprodNameListOne.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_ProdNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		};
				PprodNameListOne.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] =
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		};
					if(PprodNameListOne.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
			PprodNameListOne.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
		}
		((common.CollectionAttribute)PprodNameListOne.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).setBase(
		new common.Lazy() {
			// As with attrNameListOne, the base is the empty list monoid value.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.Util.uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_mempty());
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		});
					// No inherited copies are written for prodNameListNil. Only its errors
					// collection gets a base, the empty value, so an empty production list reports
					// no errors through its base.
					if(PprodNameListNil.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
			PprodNameListNil.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
		}
		((common.CollectionAttribute)PprodNameListNil.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).setBase(
		new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.Util.uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_mempty());
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(0), java.lang.Integer.valueOf(180), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5930), java.lang.Integer.valueOf(5989));
			}
		});
		// Nil, One and Cons are registered after all of their equations.
		PprodNameListNil.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodNameListNil.prodleton);
		PprodNameListOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodNameListOne.prodleton);
		PprodNameListCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodNameListCons.prodleton);
      // Registers the singletons of eleven keyword terminals, from propagate through threaded, in
      // one block between the list productions and the threaded declarations.
      RTTIManager.registerTerminal(TPropagate_kwd.terminalton);
RTTIManager.registerTerminal(TExcluding_kwd.terminalton);
RTTIManager.registerTerminal(TThread_kwd.terminalton);
RTTIManager.registerTerminal(TDirection_kwd.terminalton);
RTTIManager.registerTerminal(TFunctor_kwd.terminalton);
RTTIManager.registerTerminal(TMonoid_kwd.terminalton);
RTTIManager.registerTerminal(TDestruct_kwd.terminalton);
RTTIManager.registerTerminal(TEquality_kwd.terminalton);
RTTIManager.registerTerminal(TOrdering_kwd.terminalton);
RTTIManager.registerTerminal(TBiequality_kwd.terminalton);
RTTIManager.registerTerminal(TThreaded_kwd.terminalton);
      // Registers the threaded and collection-threaded attribute declarations, followed by the two
      // direction nonterminals, each before its two productions.
      PthreadedAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadedAttributeDcl.prodleton);
		PcollectionThreadedAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcollectionThreadedAttributeDcl.prodleton);
			// OptDirectionMod's two productions are registered right after the nonterminal, the
			// same nonterminal-then-productions order used for the name lists.
			RTTIManager.registerNonterminal(NOptDirectionMod.nonterminalton);
		Pp_silver_compiler_extension_autoattr_Threaded_sv_83_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_autoattr_Threaded_sv_83_0.prodleton);
		Pp_silver_compiler_extension_autoattr_Threaded_sv_86_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_autoattr_Threaded_sv_86_0.prodleton);
			RTTIManager.registerNonterminal(NDirection.nonterminalton);
		Pp_silver_compiler_extension_autoattr_Threaded_sv_92_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_autoattr_Threaded_sv_92_0.prodleton);
		Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_autoattr_Threaded_sv_95_0.prodleton);
		// These are propagateThreadedInh, propagateThreadedSyn and the threadDcl productions,
		// whose locals were named in setupInheritedAttributes.
		PpropagateThreadedInh.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateThreadedInh.prodleton);
		PpropagateThreadedSyn.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateThreadedSyn.prodleton);
		PthreadDcl_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadDcl_c.prodleton);
		PthreadInhDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadInhDcl.prodleton);
		PthreadSynDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadSynDcl.prodleton);
			// ChildNameList with idSingle and idCons, then ChildName with idName and idForward,
			// close the registrations.
			RTTIManager.registerNonterminal(NChildNameList.nonterminalton);
		PidSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidSingle.prodleton);
		PidCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidCons.prodleton);
			RTTIManager.registerNonterminal(NChildName.nonterminalton);
		PidName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidName.prodleton);
		PidForward.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidForward.prodleton);
	}
      /**
       * There is one counter per production for locals and a pair per nonterminal for inherited
       * and synthesized slots. All start at 0 and are declared above every constant that
       * increments them. Java runs static initializers in textual order, so each constant takes
       * the counter's current value and then raises it. Afterwards each counter holds how many
       * slots were handed out: 3 for biequalityAttributeDcl and 5 for monoidAttributeDcl.
       * Productions with no listed locals, such as propagateBiequalitySyn, stay at 0.
       */
      public static int count_local__ON__silver_compiler_extension_autoattr_biequalityAttributeDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateBiequalitySynPartial = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateBiequalitySyn = 0 , count_local__ON__silver_compiler_extension_autoattr_functorDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_monoidDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_monoidTransDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_destructDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_equalityDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_orderingKeyDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_orderingDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_biequalityPartialDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_biequalityDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_threadedInhDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_threadedSynDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_destructAttributeDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_destructAttributionDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateDestruct = 0 , count_local__ON__silver_compiler_extension_autoattr_equalityAttributeDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateEquality = 0 , count_local__ON__silver_compiler_extension_autoattr_functorAttributeDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_functorParamsAttributeDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_functorAttributionDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateFunctor = 0 , count_local__ON__silver_compiler_extension_autoattr_makeArg = 0 , count_local__ON__silver_compiler_extension_autoattr_makeAnnoArg = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateInh = 0 , count_local__ON__silver_compiler_extension_autoattr_monoidAttributeDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_tcMonoidAttributeDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateMonoid = 0 , count_local__ON__silver_compiler_extension_autoattr_monoidErrorRegularAttributeDef = 0 , count_local__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateMonoidTrans = 0 , count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateOrderingKey = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateOrdering = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListExcludingDcl_c = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl_c = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateAspectDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateAttrList = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateOneAttr = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateError = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateImpl = 0 , count_inh__ON__AttrNameList = 0 , count_syn__ON__AttrNameList = 0 , count_local__ON__silver_compiler_extension_autoattr_attrNameListOne = 0 , count_local__ON__silver_compiler_extension_autoattr_attrNameListCons = 0 , count_inh__ON__ProdNameList = 0 , count_syn__ON__ProdNameList = 0 , count_local__ON__silver_compiler_extension_autoattr_prodNameListNil = 0 , count_local__ON__silver_compiler_extension_autoattr_prodNameListOne = 0 , count_local__ON__silver_compiler_extension_autoattr_prodNameListCons = 0 , count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_collectionThreadedAttributeDcl = 0 , count_inh__ON__OptDirectionMod = 0 , count_syn__ON__OptDirectionMod = 0 , count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_83_0 = 0 , count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_86_0 = 0 , count_inh__ON__Direction = 0 , count_syn__ON__Direction = 0 , count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_92_0 = 0 , count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_95_0 = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh = 0 , count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn = 0 , count_local__ON__silver_compiler_extension_autoattr_threadDcl_c = 0 , count_local__ON__silver_compiler_extension_autoattr_threadInhDcl = 0 , count_local__ON__silver_compiler_extension_autoattr_threadSynDcl = 0 , count_inh__ON__ChildNameList = 0 , count_syn__ON__ChildNameList = 0 , count_local__ON__silver_compiler_extension_autoattr_idSingle = 0 , count_local__ON__silver_compiler_extension_autoattr_idCons = 0 , count_inh__ON__ChildName = 0 , count_syn__ON__ChildName = 0 , count_local__ON__silver_compiler_extension_autoattr_idName = 0 , count_local__ON__silver_compiler_extension_autoattr_idForward = 0 ;
      /**
       * Post-increment hands out 0, 1 and 2 to these three in line order. Moving a line changes
       * the slot number it gets and the numbers of the lines after it.
       */
      public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_biequalityAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_biequalityAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_biequalityAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_biequalityAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_biequalityAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_biequalityAttributeDcl++;
      /**
       * These read and bump the env grammar's AttributeDclInfo counter. Their values depend on how
       * many slots that counter had already given out when this class was initialized, so they are
       * not fixed numbers and must always be used through these constants.
       */
      public static final int silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
      public static final int silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
      public static final int silver_compiler_extension_autoattr_appendProdName__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
      /**
       * Each production's counter is separate, so these two tyVar constants both get 0.
       */
      public static final int silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl = count_local__ON__silver_compiler_extension_autoattr_functorDcl++;
      public static final int silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl = count_local__ON__silver_compiler_extension_autoattr_destructDcl++;
      public static final int silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl = count_local__ON__silver_compiler_extension_autoattr_destructDcl++;
      public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_destructAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_destructAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_Destruct_sv_28_21_newAttl__ON__silver_compiler_extension_autoattr_destructAttributionDcl = count_local__ON__silver_compiler_extension_autoattr_destructAttributionDcl++;
      /**
       * numChildren is the only local counted on propagateDestruct, so it gets 0 and that counter
       * ends at 1.
       */
      public static final int silver_compiler_extension_autoattr_Destruct_sv_75_8_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct = count_local__ON__silver_compiler_extension_autoattr_propagateDestruct++;
      public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_equalityAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_equalityAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_functorAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_functorAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_functorParamsAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_functorParamsAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_Functor_sv_52_21_newAttl__ON__silver_compiler_extension_autoattr_functorAttributionDcl = count_local__ON__silver_compiler_extension_autoattr_functorAttributionDcl++;
      /**
       * propagateFunctor's counter hands out 0 to 3 here and ends at 4.
       */
      public static final int silver_compiler_extension_autoattr_Functor_sv_85_8_paramsNames__ON__silver_compiler_extension_autoattr_propagateFunctor = count_local__ON__silver_compiler_extension_autoattr_propagateFunctor++;
      public static final int silver_compiler_extension_autoattr_Functor_sv_87_8_inputs__ON__silver_compiler_extension_autoattr_propagateFunctor = count_local__ON__silver_compiler_extension_autoattr_propagateFunctor++;
      public static final int silver_compiler_extension_autoattr_Functor_sv_89_8_annotations__ON__silver_compiler_extension_autoattr_propagateFunctor = count_local__ON__silver_compiler_extension_autoattr_propagateFunctor++;
      public static final int silver_compiler_extension_autoattr_Functor_sv_93_21_result__ON__silver_compiler_extension_autoattr_propagateFunctor = count_local__ON__silver_compiler_extension_autoattr_propagateFunctor++;
      /**
       * makeArg's counter ends at 3. validTypeHead's equation reads inputDecorable through the
       * constant at slot 1.
       */
      public static final int silver_compiler_extension_autoattr_Functor_sv_124_8_attrOccursOnHead__ON__silver_compiler_extension_autoattr_makeArg = count_local__ON__silver_compiler_extension_autoattr_makeArg++;
      public static final int silver_compiler_extension_autoattr_Functor_sv_126_8_inputDecorable__ON__silver_compiler_extension_autoattr_makeArg = count_local__ON__silver_compiler_extension_autoattr_makeArg++;
      public static final int silver_compiler_extension_autoattr_Functor_sv_127_8_validTypeHead__ON__silver_compiler_extension_autoattr_makeArg = count_local__ON__silver_compiler_extension_autoattr_makeArg++;
      public static final int silver_compiler_extension_autoattr_Functor_sv_154_8_annoName__ON__silver_compiler_extension_autoattr_makeAnnoArg = count_local__ON__silver_compiler_extension_autoattr_makeAnnoArg++;
      public static final int silver_compiler_extension_autoattr_Inherited_sv_8_8_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh = count_local__ON__silver_compiler_extension_autoattr_propagateInh++;
      public static final int silver_compiler_extension_autoattr_Inherited_sv_9_8_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh = count_local__ON__silver_compiler_extension_autoattr_propagateInh++;
      /**
       * monoidAttributeDcl's counter reaches 5. errCheck1 takes slot 1, the index used for its
       * inherited array and decorable flag.
       */
      public static final int silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_monoidAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_monoidAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_Monoid_sv_35_8_errCheck1__ON__silver_compiler_extension_autoattr_monoidAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_monoidAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_Monoid_sv_48_8_myFlow__ON__silver_compiler_extension_autoattr_monoidAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_monoidAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_Monoid_sv_49_8_myProds__ON__silver_compiler_extension_autoattr_monoidAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_monoidAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_Monoid_sv_51_8_myFlowGraph__ON__silver_compiler_extension_autoattr_monoidAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_monoidAttributeDcl++;
      /**
       * Like the AttributeDclInfo attributes, this slot comes from another grammar's counter,
       * collection's Operation. Its number depends on that counter's state when this class was set
       * up.
       */
      public static final int silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation = silver.compiler.modification.collection.Init.count_syn__ON__Operation++;
      /**
       * propagateMonoid's res is 2, after attrFullName 0 and inputsWithAttr 1.
       */
      public static final int silver_compiler_extension_autoattr_Monoid_sv_126_8_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
      public static final int silver_compiler_extension_autoattr_Monoid_sv_127_8_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
      public static final int silver_compiler_extension_autoattr_Monoid_sv_133_21_res__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
      /**
       * monoidTransAttributeDcl numbers its five locals 0 to 4, with errCheck1 at 1. This matches
       * monoidAttributeDcl's layout on a separate counter.
       */
      public static final int silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_MonoidTrans_sv_30_8_errCheck1__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_MonoidTrans_sv_43_8_myFlow__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_MonoidTrans_sv_44_8_myProds__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_MonoidTrans_sv_46_8_myFlowGraph__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_monoidTransAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_MonoidTrans_sv_71_8_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoidTrans = count_local__ON__silver_compiler_extension_autoattr_propagateMonoidTrans++;
      public static final int silver_compiler_extension_autoattr_MonoidTrans_sv_72_8_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoidTrans = count_local__ON__silver_compiler_extension_autoattr_propagateMonoidTrans++;
      public static final int silver_compiler_extension_autoattr_MonoidTrans_sv_78_21_res__ON__silver_compiler_extension_autoattr_propagateMonoidTrans = count_local__ON__silver_compiler_extension_autoattr_propagateMonoidTrans++;
      /**
       * orderingAttributeDcl numbers inhFName 0, keySynFName 1 and synFName 2.
       */
      public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_Ordering_sv_57_8_topName__ON__silver_compiler_extension_autoattr_propagateOrdering = count_local__ON__silver_compiler_extension_autoattr_propagateOrdering++;
      public static final int silver_compiler_extension_autoattr_Propagate_sv_54_8_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl = count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl++;
      public static final int silver_compiler_extension_autoattr_Propagate_sv_58_21_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl = count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl++;
      /**
       * The inherited and synthesized lines interleave. env still takes inherited slot 2 because
       * it bumps count_inh, not count_syn, while errors takes synthesized slot 1.
       */
      public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_AttrNameList = count_inh__ON__AttrNameList++;
      public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_AttrNameList = count_inh__ON__AttrNameList++;
      public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_AttrNameList = count_syn__ON__AttrNameList++;
      public static final int silver_langutil_errors__ON__silver_compiler_extension_autoattr_AttrNameList = count_syn__ON__AttrNameList++;
      public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_AttrNameList = count_inh__ON__AttrNameList++;
      /**
       * ProdNameList's inherited slots are all declared before its synthesized ones, giving 0 to 2
       * on each counter.
       */
      public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_autoattr_ProdNameList = count_inh__ON__ProdNameList++;
      public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_autoattr_ProdNameList = count_inh__ON__ProdNameList++;
      public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList = count_inh__ON__ProdNameList++;
      public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
      public static final int silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
      public static final int silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
      /**
       * Each threaded declaration kind counts its two locals on its own counter, so both pairs are
       * 0 and 1.
       */
      public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_collectionThreadedAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_collectionThreadedAttributeDcl++;
      public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_collectionThreadedAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_collectionThreadedAttributeDcl++;
      /**
       * The synthesized counters of OptDirectionMod and Direction each end at 2. Nothing here
       * increments their inherited counters.
       */
      public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod = count_syn__ON__OptDirectionMod++;
      public static final int silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod = count_syn__ON__OptDirectionMod++;
      public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_Direction = count_syn__ON__Direction++;
      public static final int silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_Direction = count_syn__ON__Direction++;
      /**
       * The four threaded propagate and thread productions each take 0 and 1 for their two locals.
       */
      public static final int silver_compiler_extension_autoattr_Threaded_sv_104_8_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh++;
      public static final int silver_compiler_extension_autoattr_Threaded_sv_105_8_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh++;
      public static final int silver_compiler_extension_autoattr_Threaded_sv_135_8_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn++;
      public static final int silver_compiler_extension_autoattr_Threaded_sv_136_8_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn = count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn++;
      public static final int silver_compiler_extension_autoattr_Threaded_sv_180_8_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl = count_local__ON__silver_compiler_extension_autoattr_threadInhDcl++;
      public static final int silver_compiler_extension_autoattr_Threaded_sv_181_8_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl = count_local__ON__silver_compiler_extension_autoattr_threadInhDcl++;
      public static final int silver_compiler_extension_autoattr_Threaded_sv_208_8_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl = count_local__ON__silver_compiler_extension_autoattr_threadSynDcl++;
      public static final int silver_compiler_extension_autoattr_Threaded_sv_209_8_attrDefProd__ON__silver_compiler_extension_autoattr_threadSynDcl = count_local__ON__silver_compiler_extension_autoattr_threadSynDcl++;
      /**
       * ChildNameList and ChildName each end with two synthesized slots, with unparse at 0.
       */
      public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList = count_syn__ON__ChildNameList++;
      public static final int silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList = count_syn__ON__ChildNameList++;
      public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName = count_syn__ON__ChildName++;
      public static final int silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName = count_syn__ON__ChildName++;
    /**
     * Holds the runtime's single top node. Inside every eval above, the parameter also named
     * context shadows this field, so those equations read the node being decorated, not this one.
     */
    static final DecoratedNode context = common.TopNode.singleton;
				}
