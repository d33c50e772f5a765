/*
 * Registers the collection-attribute grammar with the Silver runtime in three phases:
 * initAllStatics, init and postInit. Each phase has its own static flag, and each first runs the
 * same phase for the same fifteen grammars. Static int fields claim slot indices for attributes
 * and locals as the class loads, some from counters kept here and some from the env grammar's
 * counters. Within init, setupInheritedAttributes stores the qualified name of each slot before
 * the dependencies run, and initProductionAttributeDefinitions afterwards installs equations and
 * registers nonterminals, productions and terminals. postInit then reports each attribute
 * occurrence to RTTIManager by name, direction and index.
 */
package silver.compiler.modification.collection;

import common.DecoratedNode;
import common.Node;
import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NValueDclInfo;
import silver.core.NLocation;
import silver.core.Perror;
import silver.core.Ploc;

/**
 * Used only through static members. The flags, counters and slot indices below are shared, per
 * class loader, with every class that reads them, including the env grammar, whose
 * AttributeDclInfo and ValueDclInfo counters this class advances.
 */
public class Init {
  /**
   * Set at the start of initAllStatics, before any dependency is called. If a dependency's own
   * initAllStatics leads back here, the second call then returns at once instead of recursing
   * without end.
   */
  private static boolean preInit = false;
  /**
   * The same guard for init. It is set before setupInheritedAttributes and the dependency calls,
   * so a re-entrant call during init returns while the first call is still part-way through and
   * this grammar's equations are not yet installed.
   */
  private static boolean init = false;
  /**
   * The same guard for postInit. It is set before any dependency's postInit and before any
   * registerOccurs call.
   */
  private static boolean postInit = false;

  /**
   * Runs initAllStatics for each listed grammar. This grammar adds no work of its own in this
   * phase beyond the guard, because the trailing self-call finds the flag already set and returns.
   */
  public static void initAllStatics() {
    // A second call stops here, whether it comes from outside or through a cycle among grammars.
    if (preInit) {
      return;
    }
    // Set before the dependency calls, not after them, so that re-entry through those calls is cut
    // off by the check above.
    preInit = true;
    // The same fifteen grammars are called in the same order in all three phases. Keeping the
    // three lists alike keeps every phase covering the same grammars.
    silver.compiler.modification.collection.java.Init.initAllStatics();
    silver.compiler.modification.list.java.Init.initAllStatics();
    silver.langutil.reflect.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.definition.flow.driver.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    // Returns immediately, because preInit is already true at this point.
    initAllStatics();
  }

  /**
   * Second phase: names this grammar's slots, runs init for every listed grammar, then installs
   * this grammar's equations and registrations. A re-entrant call returns at once, even if the
   * first call has not yet reached initProductionAttributeDefinitions.
   */
  public static void init() {
    if (init) {
      return;
    }
    init = true;
    // Runs first, before any dependency's init. It writes only name strings, empty Lazy arrays and
    // decorable flags into the slot tables.
    setupInheritedAttributes();
    silver.compiler.modification.collection.java.Init.init();
    silver.compiler.modification.list.java.Init.init();
    silver.langutil.reflect.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.translation.java.core.Init.init();
    silver.compiler.definition.flow.driver.Init.init();
    silver.compiler.driver.util.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.compiler.modification.list.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    // Returns immediately, because init is already true.
    init();
    // Runs last, after the init calls of all fifteen dependencies have returned. The equations it
    // installs on AttributeDclInfo, ValueDclInfo and child 0 of exprOperator are therefore written
    // after those grammars have done their own init work.
    initProductionAttributeDefinitions();
  }

  /**
   * Third phase: runs postInit for each listed grammar, then registers the nineteen attribute
   * occurrences this grammar declares. These are ten on NameOrBOperator, two on Operation, four on
   * AttributeDclInfo and three on ValueDclInfo.
   */
  public static void postInit() {
    if (postInit) {
      return;
    }
    // Set before the dependencies' postInit, so a cycle back here returns at once and the
    // registrations below happen only once.
    postInit = true;
    silver.compiler.modification.collection.java.Init.postInit();
    silver.compiler.modification.list.java.Init.postInit();
    silver.langutil.reflect.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    silver.compiler.definition.flow.driver.Init.postInit();
    silver.compiler.driver.util.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    // Returns immediately, because postInit is already true.
    postInit();
    // Register .occurs_inh and .occurs_syn declarations
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:env:config", true, silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator);
    // Each call passes the nonterminal's qualified name, the attribute's qualified name, a flag
    // and the slot index from the fields below. The flag is true for exactly the entries whose
    // index came from an inh counter (config, grammarName, compiledGrammars, flowEnv,
    // productionFlowGraphs, env, operatorForType, compareTo). It is false for those from a syn
    // counter (errors, unparse, operation, isEqual, and all seven on AttributeDclInfo and
    // ValueDclInfo).
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:core:grammarName", true, silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:env:compiledGrammars", true, silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:flow:env:flowEnv", true, silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:env:productionFlowGraphs", true, silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_modification_collection_NameOrBOperator);
    // errors is synthesized on NameOrBOperator, so its flag is false and its index is 0 from
    // count_syn. That is the same slot setupInheritedAttributes names in occurs_syn.
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:langutil:errors", false, silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
    // env is inherited slot 5, not 6. errors is declared between productionFlowGraphs and env but
    // took a synthesized index, which left the inherited count at 5.
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:env:env", true, silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:langutil:unparse", false, silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator);
    // operation occurs on three nonterminals here (NameOrBOperator, AttributeDclInfo and
    // ValueDclInfo) with three separate index fields, each taken from the counter of its own
    // nonterminal.
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:modification:collection:operation", false, silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:modification:collection:operatorForType", true, silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator);
    // On Operation, compareTo is the only inherited attribute and isEqual the only synthesized
    // one, so each has index 0 in its own numbering.
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
    common.RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_modification_collection_Operation);
    // These four occurrences extend AttributeDclInfo, a nonterminal of the env grammar, so their
    // indices are the ones this class took from that grammar's counter.
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:isCollection", false, silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo);
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:operation", false, silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo);
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:attrBaseDefDispatcher", false, silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:attrAppendDefDispatcher", false, silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
    // ValueDclInfo likewise gains three synthesized attributes, whose indices come from the env
    // grammar's ValueDclInfo counter.
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:modification:collection:operation", false, silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_ValueDclInfo);
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:modification:collection:baseDefDispatcher", false, silver_compiler_modification_collection_baseDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
    common.RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:modification:collection:appendDefDispatcher", false, silver_compiler_modification_collection_appendDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
  }

  /**
   * Counters start at zero, and each final index field below increments one of them. Java runs
   * static initializers in the order written, so all counters are zero when the first index is
   * taken, and each ends holding the number of indices handed out from it. This one ends at 7. The
   * whole set is computed when the class is first initialized, which a call to any of its static
   * methods triggers.
   */
  public static int count_inh__ON__NameOrBOperator = 0;
  /**
   * Ends at 3, after errors, unparse and operation take 0, 1 and 2.
   */
  public static int count_syn__ON__NameOrBOperator = 0;
  /**
   * Operation's two counters each end at 1: compareTo takes inherited index 0 and isEqual takes
   * synthesized index 0.
   */
  public static int count_inh__ON__Operation = 0;
  public static int count_syn__ON__Operation = 0;
  /**
   * Per-production local counters. In this class, only exprOperator (ends at 4), the three
   * collectionAttributeDcl productions (1 each) and the four Base and Append ColAttributeDef
   * productions (1 each) are incremented by initializers. The others stay at 0 here.
   */
  public static int count_local__ON__silver_compiler_modification_collection_exprOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_plusplusOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_borOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_bandOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_addOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_mulOperator = 0;
  public static int count_local__ON__silver_compiler_modification_collection_functionOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_plusPlusOperationString = 0;
  public static int count_local__ON__silver_compiler_modification_collection_plusPlusOperationList = 0;
  public static int count_local__ON__silver_compiler_modification_collection_borOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_bandOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_addOperation = 0;
  public static int count_local__ON__silver_compiler_modification_collection_mulOperation = 0;
  /**
   * Each of these three ends at 1, because each production declares a single local, fName.
   */
  public static int count_local__ON__silver_compiler_modification_collection_collectionAttributeDclSyn = 0;
  public static int count_local__ON__silver_compiler_modification_collection_collectionAttributeDclInh = 0;
  public static int count_local__ON__silver_compiler_modification_collection_collectionAttributeDclProd = 0;
  public static int count_local__ON__silver_compiler_modification_collection_errorCollectionValueDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_errorColNormalValueDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_baseCollectionValueDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_appendCollectionValueDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_nonCollectionErrorBaseAttributeDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_nonCollectionErrorAppendAttributeDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_collectionErrorRegularAttributeDef = 0;
  /**
   * The four ColAttributeDef counters each reach 1 from their single errCheck1 local.
   */
  public static int count_local__ON__silver_compiler_modification_collection_synBaseColAttributeDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_synAppendColAttributeDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_inhBaseColAttributeDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_inhAppendColAttributeDef = 0;
  public static int count_local__ON__silver_compiler_modification_collection_attrContainsAppend = 0;
  public static int count_local__ON__silver_compiler_modification_collection_attrContainsBase = 0;
  public static int count_local__ON__silver_compiler_modification_collection_valContainsAppend = 0;
  public static int count_local__ON__silver_compiler_modification_collection_valContainsBase = 0;
  public static int count_local__ON__silver_compiler_modification_collection_synCollectionDcl = 0;
  public static int count_local__ON__silver_compiler_modification_collection_inhCollectionDcl = 0;
  public static int count_local__ON__silver_compiler_modification_collection_localCollectionDcl = 0;
  /**
   * Inherited slot 0 on NameOrBOperator. The inherited indices run config 0, grammarName 1,
   * compiledGrammars 2, flowEnv 3, productionFlowGraphs 4, env 5, operatorForType 6.
   */
  public final static int silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  public final static int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  public final static int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  public final static int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  public final static int silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  /**
   * Synthesized numbering is separate, so errors takes 0 even though five inherited indices were
   * handed out before it. It also leaves count_inh unchanged, which is why env, the next field,
   * gets 5.
   */
  public final static int silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
  public final static int silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  public final static int silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
  /**
   * operation is synthesized slot 2 on NameOrBOperator. This is a different index field from the
   * operation slots on AttributeDclInfo and ValueDclInfo.
   */
  public final static int silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
  /**
   * The last inherited slot, 6, which leaves count_inh__ON__NameOrBOperator at 7.
   */
  public final static int silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
  /**
   * Index 0 in Operation's inherited numbering. The isEqual equations below read the node to
   * compare against through this slot.
   */
  public final static int silver_core_compareTo__ON__silver_compiler_modification_collection_Operation = count_inh__ON__Operation++;
  public final static int silver_core_isEqual__ON__silver_compiler_modification_collection_Operation = count_syn__ON__Operation++;
  /**
   * Local slots on exprOperator: checkOperationType 0, myFlow 1, myProds 2, myFlowGraph 3.
   */
  public final static int silver_compiler_modification_collection_Collection_sv_29_8_checkOperationType__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
  public final static int silver_compiler_modification_collection_Collection_sv_44_8_myFlow__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
  public final static int silver_compiler_modification_collection_Collection_sv_45_8_myProds__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
  public final static int silver_compiler_modification_collection_Collection_sv_47_8_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
  /**
   * fName is local 0 on each of the three collectionAttributeDcl productions, with a separate
   * field and counter for each production.
   */
  public final static int silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclSyn = count_local__ON__silver_compiler_modification_collection_collectionAttributeDclSyn++;
  public final static int silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclInh = count_local__ON__silver_compiler_modification_collection_collectionAttributeDclInh++;
  public final static int silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd = count_local__ON__silver_compiler_modification_collection_collectionAttributeDclProd++;
  /**
   * errCheck1 is local 0 on each of the four ColAttributeDef productions. The four fields differ
   * only in the production whose counter they use.
   */
  public final static int silver_compiler_modification_collection_Collection_sv_304_18_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef = count_local__ON__silver_compiler_modification_collection_synBaseColAttributeDef++;
  public final static int silver_compiler_modification_collection_Collection_sv_324_18_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef = count_local__ON__silver_compiler_modification_collection_synAppendColAttributeDef++;
  public final static int silver_compiler_modification_collection_Collection_sv_347_18_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef = count_local__ON__silver_compiler_modification_collection_inhBaseColAttributeDef++;
  public final static int silver_compiler_modification_collection_Collection_sv_367_18_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef = count_local__ON__silver_compiler_modification_collection_inhAppendColAttributeDef++;
  /**
   * Reading silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo first initializes
   * that class if needed. This class then takes the next free synthesized indices on
   * AttributeDclInfo, so the numeric values depend on how many indices were claimed before. Within
   * this class the four are taken in the order written, isCollection first.
   */
  public final static int silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public final static int silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public final static int silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  public final static int silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
  /**
   * The three ValueDclInfo slots likewise follow on from whatever the env grammar's ValueDclInfo
   * counter held when this class initialized.
   */
  public final static int silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
  public final static int silver_compiler_modification_collection_baseDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
  public final static int silver_compiler_modification_collection_appendDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;

  /**
   * Refers to TopNode.singleton. Every eval method in this class takes its own DecoratedNode
   * parameter named context, which hides this field inside those methods.
   */
  final static DecoratedNode context = TopNode.singleton;

  /**
   * Fills the name and local-slot tables of this grammar's nonterminals and productions, and of
   * AttributeDclInfo and ValueDclInfo for the seven slots claimed from the env grammar. Every
   * write is indexed by a field above, so each name lands in the slot whose index came from the
   * matching counter. Inherited names go in occurs_inh, synthesized names in occurs_syn and locals
   * in occurs_local.
   */
  private static void setupInheritedAttributes() {
    // These strings match, attribute by attribute, the ones given to registerOccurs in postInit.
    NNameOrBOperator.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:env:config";
    NNameOrBOperator.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:core:grammarName";
    NNameOrBOperator.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:env:compiledGrammars";
    NNameOrBOperator.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:flow:env:flowEnv";
    NNameOrBOperator.occurs_inh[silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:env:productionFlowGraphs";
    NNameOrBOperator.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:langutil:errors";
    NNameOrBOperator.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:env:env";
    NNameOrBOperator.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:langutil:unparse";
    NNameOrBOperator.occurs_syn[silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:modification:collection:operation";
    NNameOrBOperator.occurs_inh[silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:modification:collection:operatorForType";
    // compareTo goes in Operation's inherited table and isEqual in its synthesized table, both at
    // index 0.
    NOperation.occurs_inh[silver_core_compareTo__ON__silver_compiler_modification_collection_Operation] = "silver:core:compareTo";
    NOperation.occurs_syn[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = "silver:core:isEqual";
    // checkOperationType gets an array of Lazy sized by NTypeCheck.num_inh_attrs. Every entry is
    // null when the array is created.
    PexprOperator.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_29_8_checkOperationType__ON__silver_compiler_modification_collection_exprOperator] = new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
    // Local names follow the pattern production name, then :local:, then the qualified local name.
    // Here the production is exprOperator.
    PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_29_8_checkOperationType__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:29:8:checkOperationType";
    // Marks this local as decorable. Of exprOperator's four locals, only checkOperationType gets
    // this flag and an inherited-equation array.
    PexprOperator.localDecorable[silver_compiler_modification_collection_Collection_sv_29_8_checkOperationType__ON__silver_compiler_modification_collection_exprOperator] = true;
    // myFlow, myProds and myFlowGraph receive only a name.
    PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_44_8_myFlow__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:44:8:myFlow";
    PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_45_8_myProds__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:45:8:myProds";
    PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_47_8_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:47:8:myFlowGraph";
    // Each collectionAttributeDcl production names its single fName local, and none of them is
    // marked decorable.
    PcollectionAttributeDclSyn.occurs_local[silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclSyn] = "silver:compiler:modification:collection:collectionAttributeDclSyn:local:silver:compiler:modification:collection:fName";
    PcollectionAttributeDclInh.occurs_local[silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclInh] = "silver:compiler:modification:collection:collectionAttributeDclInh:local:silver:compiler:modification:collection:fName";
    PcollectionAttributeDclProd.occurs_local[silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd] = "silver:compiler:modification:collection:collectionAttributeDclProd:local:silver:compiler:modification:collection:fName";
    // The four errCheck1 locals follow the checkOperationType pattern: an NTypeCheck-sized Lazy
    // array, a name and the decorable flag, each written to its own production's tables.
    PsynBaseColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_304_18_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef] = new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
    PsynBaseColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_304_18_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef] = "silver:compiler:modification:collection:synBaseColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:304:18:errCheck1";
    PsynBaseColAttributeDef.localDecorable[silver_compiler_modification_collection_Collection_sv_304_18_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef] = true;
    PsynAppendColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_324_18_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef] = new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
    PsynAppendColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_324_18_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef] = "silver:compiler:modification:collection:synAppendColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:324:18:errCheck1";
    PsynAppendColAttributeDef.localDecorable[silver_compiler_modification_collection_Collection_sv_324_18_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef] = true;
    PinhBaseColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_347_18_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef] = new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
    PinhBaseColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_347_18_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef] = "silver:compiler:modification:collection:inhBaseColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:347:18:errCheck1";
    PinhBaseColAttributeDef.localDecorable[silver_compiler_modification_collection_Collection_sv_347_18_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef] = true;
    PinhAppendColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_367_18_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef] = new common.Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
    PinhAppendColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_367_18_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef] = "silver:compiler:modification:collection:inhAppendColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:367:18:errCheck1";
    PinhAppendColAttributeDef.localDecorable[silver_compiler_modification_collection_Collection_sv_367_18_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef] = true;
    // Names for the four synthesized slots claimed on AttributeDclInfo, written into that
    // nonterminal's occurs_syn table at the indices taken above.
    NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:isCollection";
    NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:operation";
    NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:attrBaseDefDispatcher";
    NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:attrAppendDefDispatcher";
    // ValueDclInfo's three names. This includes a second operation entry, stored under the
    // ValueDclInfo index.
    NValueDclInfo.occurs_syn[silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:collection:operation";
    NValueDclInfo.occurs_syn[silver_compiler_modification_collection_baseDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:collection:baseDefDispatcher";
    NValueDclInfo.occurs_syn[silver_compiler_modification_collection_appendDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:collection:appendDefDispatcher";
  }

  /**
   * Installs this grammar's attribute equations and registers its nonterminals, productions and
   * terminals with RTTIManager. It writes equations into the tables for exprOperator's child 0,
   * six Operation productions, AttributeDclInfo and ValueDclInfo. Each production then installs
   * its own definitions before its prodleton is registered.
   */
  private static void initProductionAttributeDefinitions() {
    // NameOrBOperator is registered first, before any equation is written.
    common.RTTIManager.registerNonterminal(NNameOrBOperator.nonterminalton);
    // Child 0 of exprOperator is indexed with Expr's inherited slots from the core grammar's Init,
    // while each equation reads NameOrBOperator's own slot. The five equations copy config,
    // grammarName, compiledGrammars, flowEnv and env down unchanged. productionFlowGraphs and
    // operatorForType, also inherited on NameOrBOperator, are not copied here.
    PexprOperator.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Reads the node's inherited config from NameOrBOperator slot 0 and hands it on as is.
          return context.inherited(silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator);
        }
        @Override
        public final NLocation getSourceLocation() {
          // All five copy equations report the same Ploc span of Collection.sv.
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(12), Integer.valueOf(0), Integer.valueOf(12), Integer.valueOf(103), Integer.valueOf(538), Integer.valueOf(641));
        }
      };

    // The same copy pattern for grammarName, from NameOrBOperator inherited slot 1.
    PexprOperator.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator);
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(12), Integer.valueOf(0), Integer.valueOf(12), Integer.valueOf(103), Integer.valueOf(538), Integer.valueOf(641));
        }
      };

    // compiledGrammars, copied from NameOrBOperator inherited slot 2.
    PexprOperator.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator);
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(12), Integer.valueOf(0), Integer.valueOf(12), Integer.valueOf(103), Integer.valueOf(538), Integer.valueOf(641));
        }
      };

    // The Expr index for flowEnv is taken from silver.compiler.definition.flow.env.Init rather
    // than the core grammar's Init. The source is NameOrBOperator inherited slot 3.
    PexprOperator.childInheritedAttributes[0][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator);
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(12), Integer.valueOf(0), Integer.valueOf(12), Integer.valueOf(103), Integer.valueOf(538), Integer.valueOf(641));
        }
      };

    // env, copied from NameOrBOperator inherited slot 5.
    PexprOperator.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator);
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(12), Integer.valueOf(0), Integer.valueOf(12), Integer.valueOf(103), Integer.valueOf(538), Integer.valueOf(641));
        }
      };

    // Operation is registered next, followed by an isEqual equation for six of its productions:
    // mulOperation, addOperation, bandOperation, borOperation, plusPlusOperationList and
    // plusPlusOperationString. No isEqual equation is written here for functionOperation.
    common.RTTIManager.registerNonterminal(NOperation.nonterminalton);
    // isEqual on mulOperation answers whether the inherited compareTo node is also a mulOperation,
    // either directly or after following forwards. The children are never examined, so any two
    // mulOperation nodes compare equal.
    PmulOperation.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Each nested Thunk is built and evaluated at once with eval(), so the equation yields a
          // plain Boolean. The layers only fix the order in which matchExpr, matchFail and the
          // match loop are created.
          return new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public final Object eval() {
              // matchExpr defers reading compareTo until the match loop starts. compareTo must
              // therefore be available on this node whenever isEqual is demanded.
              final common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable() {
                @Override
                public final Object eval() {
                  // The cast treats compareTo as a DecoratedNode. The loop needs one in order to
                  // call getNode and forward on it.
                  return (DecoratedNode)context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
                }
              });
              return new common.Thunk(new common.Thunk.Evaluable() {
              
                @Override
                public final Object eval() {
                  // matchFail supplies the result when no node in the forward chain matches.
                  final common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return new common.Thunk(new common.Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          // matchErrorOrig is a local Thunk that is never evaluated, so Perror is
                          // not called on this path.
                          final common.Thunk matchErrorOrig = new common.Thunk(new common.Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:collection:Collection.sv:15:0\n")));
                            }
                          });
                          // This false is the value of every failed match, so a mismatch gives
                          // false rather than an error.
                          return false;
                        }
                      }).eval();
                    }
                  });
                  // The pattern loop starts at the compareTo node and walks its forward chain.
                  return new common.PatternLazy<DecoratedNode, Boolean>() {
                    @Override
                    public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                      // Example: compareTo is a node A that forwards to B, and B forwards to a
                      // mulOperation. The loop tests A, moves to B, moves to the mulOperation and
                      // returns true on the third pass. If B instead had no forward, the second
                      // pass would return false through matchFail.
                      while (true) {
                        DecoratedNode scrutinee = scrutineeIter;
                        Node scrutineeNode = scrutinee.getNode();
                        // Only the production class is tested, with instanceof.
                        if (scrutineeNode instanceof PmulOperation) {
                          return true;
                        } else if (!scrutineeIter.getNode().hasForward()) {
                          // Reached when the current node is not a mulOperation and has nothing to
                          // forward to.
                          return (Boolean)matchFail.eval();
                        } else {
                          // Follows the forward and tests again. The loop ends only on a match or
                          // on a node without a forward.
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }
                  }.eval(context, (DecoratedNode)matchExpr.eval());
                }
              }).eval();
            }
          }).eval();
        }
        @Override
        public final NLocation getSourceLocation() {
          // All six isEqual equations report this same Collection.sv span.
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(15), Integer.valueOf(0), Integer.valueOf(15), Integer.valueOf(70), Integer.valueOf(690), Integer.valueOf(760));
        }
      };

    // addOperation's isEqual has the same construction as mulOperation's, with the loop testing
    // for PaddOperation and false on a non-match.
    PaddOperation.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public final Object eval() {
              final common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable() {
                @Override
                public final Object eval() {
                  return (DecoratedNode)context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
                }
              });
              return new common.Thunk(new common.Thunk.Evaluable() {
              
                @Override
                public final Object eval() {
                  final common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return new common.Thunk(new common.Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          final common.Thunk matchErrorOrig = new common.Thunk(new common.Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:collection:Collection.sv:15:0\n")));
                            }
                          });
                          return false;
                        }
                      }).eval();
                    }
                  });
                  return new common.PatternLazy<DecoratedNode, Boolean>() {
                    @Override
                    public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                      while (true) {
                        DecoratedNode scrutinee = scrutineeIter;
                        Node scrutineeNode = scrutinee.getNode();
                        // Matching stops at the first PaddOperation met along the forward chain.
                        if (scrutineeNode instanceof PaddOperation) {
                          return true;
                        } else if (!scrutineeIter.getNode().hasForward()) {
                          return (Boolean)matchFail.eval();
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }
                  }.eval(context, (DecoratedNode)matchExpr.eval());
                }
              }).eval();
            }
          }).eval();
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(15), Integer.valueOf(0), Integer.valueOf(15), Integer.valueOf(70), Integer.valueOf(690), Integer.valueOf(760));
        }
      };

    // bandOperation uses the same construction, testing for PbandOperation.
    PbandOperation.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public final Object eval() {
              final common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable() {
                @Override
                public final Object eval() {
                  return (DecoratedNode)context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
                }
              });
              return new common.Thunk(new common.Thunk.Evaluable() {
              
                @Override
                public final Object eval() {
                  final common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return new common.Thunk(new common.Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          final common.Thunk matchErrorOrig = new common.Thunk(new common.Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:collection:Collection.sv:15:0\n")));
                            }
                          });
                          return false;
                        }
                      }).eval();
                    }
                  });
                  return new common.PatternLazy<DecoratedNode, Boolean>() {
                    @Override
                    public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                      while (true) {
                        DecoratedNode scrutinee = scrutineeIter;
                        Node scrutineeNode = scrutinee.getNode();
                        if (scrutineeNode instanceof PbandOperation) {
                          return true;
                        } else if (!scrutineeIter.getNode().hasForward()) {
                          return (Boolean)matchFail.eval();
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }
                  }.eval(context, (DecoratedNode)matchExpr.eval());
                }
              }).eval();
            }
          }).eval();
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(15), Integer.valueOf(0), Integer.valueOf(15), Integer.valueOf(70), Integer.valueOf(690), Integer.valueOf(760));
        }
      };

    // borOperation uses the same construction, testing for PborOperation.
    PborOperation.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public final Object eval() {
              final common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable() {
                @Override
                public final Object eval() {
                  return (DecoratedNode)context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
                }
              });
              return new common.Thunk(new common.Thunk.Evaluable() {
              
                @Override
                public final Object eval() {
                  final common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return new common.Thunk(new common.Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          final common.Thunk matchErrorOrig = new common.Thunk(new common.Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:collection:Collection.sv:15:0\n")));
                            }
                          });
                          return false;
                        }
                      }).eval();
                    }
                  });
                  return new common.PatternLazy<DecoratedNode, Boolean>() {
                    @Override
                    public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                      while (true) {
                        DecoratedNode scrutinee = scrutineeIter;
                        Node scrutineeNode = scrutinee.getNode();
                        if (scrutineeNode instanceof PborOperation) {
                          return true;
                        } else if (!scrutineeIter.getNode().hasForward()) {
                          return (Boolean)matchFail.eval();
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }
                  }.eval(context, (DecoratedNode)matchExpr.eval());
                }
              }).eval();
            }
          }).eval();
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(15), Integer.valueOf(0), Integer.valueOf(15), Integer.valueOf(70), Integer.valueOf(690), Integer.valueOf(760));
        }
      };

    // plusPlusOperationList uses the same construction, testing for PplusPlusOperationList. A
    // plusPlusOperationString compareTo node that does not forward to a list operation yields
    // false.
    PplusPlusOperationList.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public final Object eval() {
              final common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable() {
                @Override
                public final Object eval() {
                  return (DecoratedNode)context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
                }
              });
              return new common.Thunk(new common.Thunk.Evaluable() {
              
                @Override
                public final Object eval() {
                  final common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return new common.Thunk(new common.Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          final common.Thunk matchErrorOrig = new common.Thunk(new common.Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:collection:Collection.sv:15:0\n")));
                            }
                          });
                          return false;
                        }
                      }).eval();
                    }
                  });
                  return new common.PatternLazy<DecoratedNode, Boolean>() {
                    @Override
                    public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                      while (true) {
                        DecoratedNode scrutinee = scrutineeIter;
                        Node scrutineeNode = scrutinee.getNode();
                        if (scrutineeNode instanceof PplusPlusOperationList) {
                          return true;
                        } else if (!scrutineeIter.getNode().hasForward()) {
                          return (Boolean)matchFail.eval();
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }
                  }.eval(context, (DecoratedNode)matchExpr.eval());
                }
              }).eval();
            }
          }).eval();
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(15), Integer.valueOf(0), Integer.valueOf(15), Integer.valueOf(70), Integer.valueOf(690), Integer.valueOf(760));
        }
      };

    // plusPlusOperationString uses the same construction, testing for PplusPlusOperationString.
    // The string and list forms therefore compare equal only when the compareTo node forwards to
    // the matching form.
    PplusPlusOperationString.synthesizedAttributes[silver_core_isEqual__ON__silver_compiler_modification_collection_Operation] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public final Object eval() {
              final common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable() {
                @Override
                public final Object eval() {
                  return (DecoratedNode)context.inherited(silver_core_compareTo__ON__silver_compiler_modification_collection_Operation);
                }
              });
              return new common.Thunk(new common.Thunk.Evaluable() {
              
                @Override
                public final Object eval() {
                  final common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable() {
                    @Override
                    public final Object eval() {
                      return new common.Thunk(new common.Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          final common.Thunk matchErrorOrig = new common.Thunk(new common.Thunk.Evaluable() {
                            @Override
                            public final Object eval() {
                              return Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:collection:Collection.sv:15:0\n")));
                            }
                          });
                          return false;
                        }
                      }).eval();
                    }
                  });
                  return new common.PatternLazy<DecoratedNode, Boolean>() {
                    @Override
                    public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                      while (true) {
                        DecoratedNode scrutinee = scrutineeIter;
                        Node scrutineeNode = scrutinee.getNode();
                        if (scrutineeNode instanceof PplusPlusOperationString) {
                          return true;
                        } else if (!scrutineeIter.getNode().hasForward()) {
                          return (Boolean)matchFail.eval();
                        } else {
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }
                  }.eval(context, (DecoratedNode)matchExpr.eval());
                }
              }).eval();
            }
          }).eval();
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/Collection.sv"), Integer.valueOf(15), Integer.valueOf(0), Integer.valueOf(15), Integer.valueOf(70), Integer.valueOf(690), Integer.valueOf(760));
        }
      };

    // From here on, each production first installs its own attribute definitions and only then has
    // its prodleton registered. The six isEqual equations above are already in place before the
    // Operation productions' own initProductionAttributeDefinitions run.
    PexprOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PexprOperator.prodleton);

    PplusplusOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PplusplusOperator.prodleton);

    PborOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PborOperator.prodleton);

    PbandOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PbandOperator.prodleton);

    PaddOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PaddOperator.prodleton);

    PmulOperator.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PmulOperator.prodleton);

    // functionOperation is set up and registered like the others, even though no isEqual equation
    // was written for it above.
    PfunctionOperation.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PfunctionOperation.prodleton);

    PplusPlusOperationString.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PplusPlusOperationString.prodleton);

    PplusPlusOperationList.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PplusPlusOperationList.prodleton);

    PborOperation.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PborOperation.prodleton);

    PbandOperation.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PbandOperation.prodleton);

    PaddOperation.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PaddOperation.prodleton);

    PmulOperation.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PmulOperation.prodleton);

    // The three collectionAttributeDcl productions, whose fName locals were named in
    // setupInheritedAttributes.
    PcollectionAttributeDclSyn.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PcollectionAttributeDclSyn.prodleton);

    PcollectionAttributeDclInh.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PcollectionAttributeDclInh.prodleton);

    PcollectionAttributeDclProd.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PcollectionAttributeDclProd.prodleton);

    // Value-definition productions. PerrorCollectionValueDef is also the production whose factory
    // ValueDclInfo's default dispatchers return below.
    PerrorCollectionValueDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PerrorCollectionValueDef.prodleton);

    PerrorColNormalValueDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PerrorColNormalValueDef.prodleton);

    PbaseCollectionValueDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PbaseCollectionValueDef.prodleton);

    PappendCollectionValueDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PappendCollectionValueDef.prodleton);

    // The two nonCollectionError productions supply the factories returned by AttributeDclInfo's
    // default base and append dispatchers below.
    PnonCollectionErrorBaseAttributeDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PnonCollectionErrorBaseAttributeDef.prodleton);

    PnonCollectionErrorAppendAttributeDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PnonCollectionErrorAppendAttributeDef.prodleton);

    PcollectionErrorRegularAttributeDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PcollectionErrorRegularAttributeDef.prodleton);

    // The four ColAttributeDef productions, which carry the decorable errCheck1 locals prepared in
    // setupInheritedAttributes.
    PsynBaseColAttributeDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PsynBaseColAttributeDef.prodleton);

    PsynAppendColAttributeDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PsynAppendColAttributeDef.prodleton);

    PinhBaseColAttributeDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PinhBaseColAttributeDef.prodleton);

    PinhAppendColAttributeDef.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PinhAppendColAttributeDef.prodleton);

    // Two terminals are registered between the attribute-definition productions and the contains
    // productions.
    common.RTTIManager.registerTerminal(TContains_t.terminalton);
    common.RTTIManager.registerTerminal(TBaseContains_t.terminalton);

    // attrContainsAppend, attrContainsBase, valContainsAppend and valContainsBase follow the same
    // order: define, then register.
    PattrContainsAppend.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PattrContainsAppend.prodleton);

    PattrContainsBase.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PattrContainsBase.prodleton);

    PvalContainsAppend.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PvalContainsAppend.prodleton);

    PvalContainsBase.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PvalContainsBase.prodleton);

    // The default for isCollection on AttributeDclInfo is false, so a declaration with no equation
    // of its own reads as not a collection.
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return false;
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/DclInfo.sv"), Integer.valueOf(17), Integer.valueOf(2), Integer.valueOf(17), Integer.valueOf(27), Integer.valueOf(581), Integer.valueOf(606));
        }
      };

    // The default operation has no usable value: its eval hands an internal-error message to
    // Perror. Perror is called only if this default's eval runs, so AttributeDclInfo productions
    // that define operation themselves never reach it.
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Internal compiler error: must be defined for all collection attribute declarations")));
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/DclInfo.sv"), Integer.valueOf(18), Integer.valueOf(2), Integer.valueOf(18), Integer.valueOf(110), Integer.valueOf(609), Integer.valueOf(717));
        }
      };

    // attrBaseDefDispatcher defaults to PnonCollectionErrorBaseAttributeDef's factory object,
    // which is returned as is and not applied here.
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return PnonCollectionErrorBaseAttributeDef.factory;
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/DclInfo.sv"), Integer.valueOf(20), Integer.valueOf(2), Integer.valueOf(20), Integer.valueOf(65), Integer.valueOf(723), Integer.valueOf(786));
        }
      };

    // attrAppendDefDispatcher defaults to a different factory,
    // PnonCollectionErrorAppendAttributeDef's, so base and append fall back to separate
    // productions on AttributeDclInfo.
    NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return PnonCollectionErrorAppendAttributeDef.factory;
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/DclInfo.sv"), Integer.valueOf(21), Integer.valueOf(2), Integer.valueOf(21), Integer.valueOf(69), Integer.valueOf(789), Integer.valueOf(856));
        }
      };

    // ValueDclInfo's default operation makes the same internal-error call through Perror as the
    // AttributeDclInfo default.
    NValueDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_ValueDclInfo] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Internal compiler error: must be defined for all collection attribute declarations")));
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/DclInfo.sv"), Integer.valueOf(27), Integer.valueOf(2), Integer.valueOf(27), Integer.valueOf(110), Integer.valueOf(912), Integer.valueOf(1020));
        }
      };

    // Both ValueDclInfo dispatchers, base and append, default to the same factory,
    // PerrorCollectionValueDef. This differs from AttributeDclInfo, where base and append get
    // different productions.
    NValueDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_baseDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return PerrorCollectionValueDef.factory;
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/DclInfo.sv"), Integer.valueOf(29), Integer.valueOf(2), Integer.valueOf(29), Integer.valueOf(50), Integer.valueOf(1026), Integer.valueOf(1074));
        }
      };

    // appendDefDispatcher gets the same default factory as baseDefDispatcher just above.
    NValueDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_appendDefDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = 
      new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return PerrorCollectionValueDef.factory;
        }
        @Override
        public final NLocation getSourceLocation() {
          return new Ploc(new StringCatter("../grammars/silver/compiler/modification/collection/DclInfo.sv"), Integer.valueOf(30), Integer.valueOf(2), Integer.valueOf(30), Integer.valueOf(52), Integer.valueOf(1077), Integer.valueOf(1127));
        }
      };

    // The three collection declaration productions are the last to be set up and registered, after
    // the AttributeDclInfo and ValueDclInfo defaults are in place.
    PsynCollectionDcl.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PsynCollectionDcl.prodleton);

    PinhCollectionDcl.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PinhCollectionDcl.prodleton);

    PlocalCollectionDcl.initProductionAttributeDefinitions();
    common.RTTIManager.registerProduction(PlocalCollectionDcl.prodleton);

  }

}
