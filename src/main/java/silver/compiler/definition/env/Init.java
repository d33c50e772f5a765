/*
 * Gives every attribute of this grammar a numeric slot, records each slot's qualified name,
 * installs attribute equations, and registers the grammar's nonterminals, productions and
 * attribute occurrences with RTTIManager. The static fields run first, in textual order: each slot
 * field takes the current value of a per-nonterminal or per-production counter and bumps it, and
 * some of those counters belong to the type grammar's Init. The three phase methods
 * initAllStatics, init and postInit each run at most once and first forward to the same phase of
 * the core, treemap, type and type-syntax grammars. Helper methods compute context attributes and
 * lazily convert lists into nonterminal values.
 */
package silver.compiler.definition.env;

import common.*;

/**
 * Every member is static, so the slot indices, counters and phase flags are process-wide state
 * shared by everything running in the same JVM. The slot fields are final once class
 * initialization ends, but the counters are public and stay writable, and this class bumps the
 * type grammar's counters in the same way.
 */
public class Init {
	/**
	 * Each flag is set to true before its phase does any work, so a call that comes back into this
	 * class while that phase is running returns at once instead of recursing. The flags are never
	 * reset, so a phase cannot run again in the same JVM, even if it threw part way through.
	 */
	private static boolean preInit = false, init = false, postInit = false;
	/**
	 * Inherited-attribute counters, one per nonterminal of this grammar, all starting at zero.
	 * Each slot field below reads one of these and post-increments it, so after class
	 * initialization a counter holds the number of inherited slots claimed so far on that
	 * nonterminal. Static initializers run in textual order, and a field cannot be read by its
	 * simple name before its declaration, so these declarations must stay above the first slot
	 * field that uses them.
	 */
	public static int count_inh__ON__AttributeDclInfo = 0;
	public static int count_inh__ON__Contexts = 0;
	public static int count_inh__ON__Def = 0;
	public static int count_inh__ON__Defs = 0;
	public static int count_inh__ON__Env = 0;
	public static int count_inh__ON__EnvItem = 0;
	public static int count_inh__ON__InstDclInfo = 0;
	public static int count_inh__ON__NamedSignature = 0;
	public static int count_inh__ON__NamedSignatureElement = 0;
	public static int count_inh__ON__NamedSignatureElements = 0;
	public static int count_inh__ON__OccursDclInfo = 0;
	public static int count_inh__ON__ProductionAttrDclInfo = 0;
	public static int count_inh__ON__TypeDclInfo = 0;
	public static int count_inh__ON__ValueDclInfo = 0;
	/**
	 * Counters for local attributes are keyed by production, not nonterminal. In this class only
	 * clsDcl, getInstanceDcl, getMinInhSetMembers, getMaxInhSetMembers and newScopeEnv get local
	 * slots (one, one, two, two and one), so the remaining local counters declared here stay at
	 * zero unless another class bumps them.
	 */
	public static int count_local__ON__silver_compiler_definition_env_classMemberDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_clsDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_getInstanceDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_getMaxInhSetMembers = 0;
	public static int count_local__ON__silver_compiler_definition_env_getMaxRefSet = 0;
	public static int count_local__ON__silver_compiler_definition_env_getMinInhSetMembers = 0;
	public static int count_local__ON__silver_compiler_definition_env_getMinRefSet = 0;
	public static int count_local__ON__silver_compiler_definition_env_globalValueDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_instDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_isDecorable = 0;
	public static int count_local__ON__silver_compiler_definition_env_isMoreSpecific = 0;
	public static int count_local__ON__silver_compiler_definition_env_newScopeEnv = 0;
	public static int count_local__ON__silver_compiler_definition_env_prodDcl = 0;
	public static int count_local__ON__silver_compiler_definition_env_typeAliasDcl = 0;
	/**
	 * Synthesized-attribute counters per nonterminal. The slots claimed on one nonterminal come
	 * out dense from zero, matching their use as indices into that nonterminal's occurs_syn array.
	 * For example, the seven slots on Defs (attrList, dispatchDclList, instList, prodDclList,
	 * prodOccursList, typeList, valueList, in declaration order) get 0 through 6, which leaves
	 * count_syn__ON__Defs at 7.
	 */
	public static int count_syn__ON__AttributeDclInfo = 0;
	public static int count_syn__ON__Contexts = 0;
	public static int count_syn__ON__Def = 0;
	public static int count_syn__ON__Defs = 0;
	public static int count_syn__ON__Env = 0;
	public static int count_syn__ON__EnvItem = 0;
	public static int count_syn__ON__InstDclInfo = 0;
	public static int count_syn__ON__NamedSignature = 0;
	public static int count_syn__ON__NamedSignatureElement = 0;
	public static int count_syn__ON__NamedSignatureElements = 0;
	public static int count_syn__ON__OccursDclInfo = 0;
	public static int count_syn__ON__ProductionAttrDclInfo = 0;
	public static int count_syn__ON__TypeDclInfo = 0;
	public static int count_syn__ON__ValueDclInfo = 0;
	/**
	 * Slot fields: each initializer reads a counter and post-increments it, so a slot's value
	 * equals the number of same-kind slots on that nonterminal or production declared above it.
	 * Moving, inserting or deleting a declaration therefore renumbers every later slot of that
	 * kind, so other code should use these fields and not copy their numbers. The two locals of
	 * getMinInhSetMembers, for instance, get 0 for the context local and 1 for the recurse local.
	 */
	public static final int silver_compiler_definition_env_DclInfo_sv_278_8_tvSubst__ON__silver_compiler_definition_env_clsDcl = count_local__ON__silver_compiler_definition_env_clsDcl++;
	public static final int silver_compiler_definition_env_Env_sv_314_8_c__ON__silver_compiler_definition_env_getInstanceDcl = count_local__ON__silver_compiler_definition_env_getInstanceDcl++;
	public static final int silver_compiler_definition_env_Env_sv_323_8_c__ON__silver_compiler_definition_env_getMinInhSetMembers = count_local__ON__silver_compiler_definition_env_getMinInhSetMembers++;
	public static final int silver_compiler_definition_env_Env_sv_326_8_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers = count_local__ON__silver_compiler_definition_env_getMinInhSetMembers++;
	public static final int silver_compiler_definition_env_Env_sv_353_8_c__ON__silver_compiler_definition_env_getMaxInhSetMembers = count_local__ON__silver_compiler_definition_env_getMaxInhSetMembers++;
	public static final int silver_compiler_definition_env_Env_sv_356_8_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers = count_local__ON__silver_compiler_definition_env_getMaxInhSetMembers++;
	public static final int silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
	public static final int silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_attrTypeName__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_env_Contexts = count_inh__ON__Contexts++;
	/**
	 * Slots on the type grammar's Context are taken from silver.compiler.definition.type.Init's
	 * counters. Reading that non-constant static field first runs the type Init's own static
	 * initializer, so its own Context slots are numbered before these. This class's Context slots
	 * follow them, and their exact values depend on how many Context slots every class initialized
	 * earlier has already claimed, so they are known only at run time.
	 */
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_inh__ON__Context++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_env_Contexts = count_inh__ON__Contexts++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_inh__ON__Context++;
	public static final int silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_contextSigDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_contextSigOccursDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_contextSuperOccursDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv = count_local__ON__silver_compiler_definition_env_newScopeEnv++;
	public static final int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
	public static final int silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
	public static final int silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_dispatchSignature__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	public static final int silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	public static final int silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	public static final int silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts = count_inh__ON__Contexts++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_inh__ON__Context++;
	/**
	 * One attribute name can occur on several nonterminals, and each occurrence takes its slot
	 * from its own nonterminal's counter. filterIncludeHiding gets synthesized slot 0 on Def,
	 * while on EnvItem dcl and envContribs were claimed first, so it gets 2 there; the two indices
	 * are independent.
	 */
	public static final int silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	/**
	 * Inherited slots are counted apart from synthesized ones, so filterItems takes inherited slot
	 * 0 on Def even though synthesized slot 0 on Def is filterIncludeHiding; the two numbers index
	 * different arrays, occurs_inh and occurs_syn. Def ends with four inherited slots, in order
	 * filterItems, pfx, withRenames and compareTo.
	 */
	public static final int silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
	public static final int silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
	public static final int silver_compiler_definition_env_freshenNamedSignature__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo = count_syn__ON__ProductionAttrDclInfo++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo = count_inh__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_implementedSignature__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
	public static final int silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_Contexts = count_syn__ON__Contexts++;
	public static final int silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
	public static final int silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
	public static final int silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
	public static final int silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
	public static final int silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
	public static final int silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_compiler_definition_env_resolved__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
	/**
	 * typeName occurs on two type-grammar nonterminals, PolyType and Type, and takes one slot from
	 * each of their separate synthesized counters in type.Init, so it has two unrelated indices.
	 */
	public static final int silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_PolyType = silver.compiler.definition.type.Init.count_syn__ON__PolyType++;
	public static final int silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
	public static final int silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs = count_syn__ON__Defs++;
	public static final int silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env = count_syn__ON__Env++;
	public static final int silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
	public static final int silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
	/**
	 * From here the pattern is reversed: the attribute names come from the type grammar, but the
	 * nonterminals are this grammar's, so the slots come from this class's own counters for
	 * Contexts, NamedSignature, NamedSignatureElement and TypeDclInfo.
	 */
	public static final int silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_env_Contexts = count_inh__ON__Contexts++;
	public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts = count_syn__ON__Contexts++;
	public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature = count_syn__ON__NamedSignature++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement = count_syn__ON__NamedSignatureElement++;
	public static final int silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo = count_inh__ON__AttributeDclInfo++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_Def = count_inh__ON__Def++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem = count_inh__ON__EnvItem++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo = count_inh__ON__InstDclInfo++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo = count_inh__ON__OccursDclInfo++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_ProductionAttrDclInfo = count_inh__ON__ProductionAttrDclInfo++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo = count_inh__ON__TypeDclInfo++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo = count_inh__ON__ValueDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__AttributeDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem = count_syn__ON__EnvItem++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo = count_syn__ON__InstDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo = count_syn__ON__OccursDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_ProductionAttrDclInfo = count_syn__ON__ProductionAttrDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo = count_syn__ON__TypeDclInfo++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__ValueDclInfo++;
	/**
	 * These four Def slots are claimed after isEqual on Def, so they become 8 through 11 (attrList
	 * 8, prodOccursList 9, prodDclList 10, dispatchDclList 11), and count_syn__ON__Def ends at 12.
	 * Where they appear in setupInheritedAttributes or postInit does not affect these numbers,
	 * which are fixed during static initialization.
	 */
	public static final int silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	public static final int silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Def = count_syn__ON__Def++;
	/** A function value of three arguments: the env contributions of a context. */
	static NodeFactory<ConsCell> contrib(final java.util.function.Function<Object[], ConsCell> f) {
		// Wraps a plain Java function as a callable value. invoke passes the positional argument
		// array straight to f and ignores the origin context and named arguments, and getType
		// returns a new unconstrained type variable on each call, not a function type. Every
		// context contribution equation below returns one of these. Its positional arguments come
		// from whoever invokes it, and the lambdas read them through arg.
		return new NodeFactory<ConsCell>() {
			@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return f.apply(args); }
			@Override public TypeRep getType() { return new VarTypeRep(); }
			@Override public String toString() { return "context contributions"; }
		};
	}
	/**
	 * Builds a one-element list ending in ConsCell.nil; each contribution lambda below returns
	 * exactly one definition wrapped this way.
	 */
	static ConsCell one(final Object x) { return new ConsCell(x, ConsCell.nil); }
	/**
	 * Reads positional argument i through Util.demandIndex, not by indexing the array directly;
	 * every contribution lambda reads its arguments through this one helper.
	 */
	static Object arg(final Object[] args, final int i) { return Util.demandIndex(args, i); }
	/** The instances in scope for a class constraint: those whose type unifies with the constrained type. */
	static ConsCell resolved(final DecoratedNode context) {
		// Reads the env inherited attribute from the decorated context, so the decorating parent
		// must supply env, as getInstanceDcl's local does through populateInh further down. The
		// cast on the next line ties this helper to instContext nodes, and it is installed only as
		// instContext's resolved equation.
		final NEnv e = (NEnv) context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_type_Context);
		final silver.compiler.definition.type.PinstContext c = (silver.compiler.definition.type.PinstContext) context.getNode();
		final java.util.ArrayList<Object> r = new java.util.ArrayList<>();
		// Searches the env's instance tree using the constraint's class name as key. Every
		// declaration found under that key is a candidate, and the loop keeps the ones whose
		// instance type unifies with the constrained type. Each candidate costs one unification,
		// and the whole candidate list is walked eagerly, unlike the lazily built lists elsewhere
		// in this class.
		for (ConsCell l = PsearchEnvTree.invoke(context.originCtx, c.getChild_cls(), e.synthesized(silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env)); !l.nil(); l = l.tail()) {
			final Object ty = ((silver.compiler.definition.type.NPolyType) ((NInstDclInfo) l.head()).synthesized(silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
			// A candidate is kept when the unification result does not report failure. The
			// substitution itself is discarded, so the returned declarations carry their declared
			// types, not types specialised to this constraint. With instances declared for two
			// types of which only one unifies with the constrained type, the result has one
			// element.
			if (!(Boolean) silver.compiler.definition.type.Punify.invoke(context.originCtx, ty, c.getChild_t()).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)) r.add(l.head());
		}
		// Rebuilds the kept declarations as a cons list by walking the ArrayList backwards: for
		// kept [a, b] the loop makes b::nil and then a::b::nil, so the result keeps the order of
		// the env search. An empty ArrayList yields ConsCell.nil.
		ConsCell out = ConsCell.nil; for (int i = r.size() - 1; i >= 0; i--) out = new ConsCell(r.get(i), out);
		return out;
	}
	/** The subset declarations in scope whose two types unify with those of an inhSubsetContext. */
	static ConsCell resolvedSubset(final DecoratedNode context) {
		// Like resolved, but the candidates are all declarations stored under the fixed key
		// "subset" in the instance tree, and each one is matched in two steps against the
		// context's two types i1 and i2. It is installed only for inhSubsetContext, and env must
		// again come from the decorating parent, here the local contexts of getMinInhSetMembers
		// and getMaxInhSetMembers.
		final NEnv e = (NEnv) context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_type_Context);
		final silver.compiler.definition.type.PinhSubsetContext c = (silver.compiler.definition.type.PinhSubsetContext) context.getNode();
		final java.util.ArrayList<Object> r = new java.util.ArrayList<>();
		for (ConsCell l = PsearchEnvTree.invoke(context.originCtx, new StringCatter("subset"), e.synthesized(silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env)); !l.nil(); l = l.tail()) {
			final NInstDclInfo d = (NInstDclInfo) l.head();
			final Object ty1 = ((silver.compiler.definition.type.NPolyType) d.synthesized(silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
			final silver.compiler.definition.type.NSubstitution s1 = silver.compiler.definition.type.Punify.invoke(context.originCtx, ty1, c.getChild_i1());
			// A declaration whose first type does not unify with i1 is dropped here, before its
			// second type is touched, so typerep2 is only substituted for candidates that already
			// match on the left.
			if ((Boolean) s1.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)) continue;
			// The substitution from the first match is applied to the declaration's second type
			// and to i2 before they are unified, so a type variable bound while matching the left
			// side must keep that binding on the right. The declaration is kept only if this
			// second unification also succeeds. A declaration relating X to Y therefore survives a
			// constraint (X, v) only if v, after the first substitution, also unifies with Y.
			final Object ty2 = silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, d.synthesized(silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo), s1);
			if (!(Boolean) silver.compiler.definition.type.Punify.invoke(context.originCtx, ty2, silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, c.getChild_i2(), s1)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)) r.add(d);
		}
		// Same backward rebuild as in resolved, so the kept subset declarations come out in
		// instance-tree order, or as ConsCell.nil when none matched.
		ConsCell out = ConsCell.nil; for (int i = r.size() - 1; i >= 0; i--) out = new ConsCell(r.get(i), out);
		return out;
	}
	/** getMinInhSetMembers / getMaxInhSetMembers on each type the subset declarations of c relate t to, with t's variables seen. */
	static ConsCell recurseSubsets(final DecoratedNode context, final int c, final int t, final boolean supersets) {
		// Builds the seen list: the free variables of child t, read from its decorated form,
		// followed by the production's child 0, joined with AppendCell.append. The same list is
		// passed as the first argument of every recursive call made below. c is the slot of the
		// local inhSubsetContext, t the child index of the type being bounded, and supersets picks
		// the direction.
		final Object seen = AppendCell.append((ConsCell) context.childDecorated(t).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childAsIsLazy(0));
		final java.util.ArrayList<Object> r = new java.util.ArrayList<>();
		// Walks the declarations resolved for the local inhSubsetContext in slot c. localDecorated
		// returns that local in decorated form, whose env comes from the localInheritedAttributes
		// entries set for it in initProductionAttributeDefinitions.
		for (ConsCell l = (ConsCell) context.localDecorated(c).synthesized(silver_compiler_definition_env_resolved__ON__silver_compiler_definition_type_Context); !l.nil(); l = l.tail()) {
			final NInstDclInfo d = (NInstDclInfo) l.head();
			// For upper bounds (supersets true) the local is inhSubsetContext(t, fresh), so t
			// matched each declaration's first type and the recursion continues from the
			// declaration's second type, typerep2. For lower bounds the local is
			// inhSubsetContext(fresh, t), t matched the second type, and the recursion continues
			// from the first, the typerep of the declaration's type scheme. Child 2 is passed to
			// every recursive call unchanged.
			r.add(supersets
				? PgetMaxInhSetMembers.invoke(context.originCtx, seen, d.synthesized(silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo), context.childAsIsLazy(2))
				: PgetMinInhSetMembers.invoke(context.originCtx, seen, ((silver.compiler.definition.type.NPolyType) d.synthesized(silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType), context.childAsIsLazy(2)));
		}
		// Yields a list of the recursive results, one per resolved declaration, in resolution
		// order. When nothing is resolved the result is ConsCell.nil and no further call is made
		// on that branch.
		ConsCell out = ConsCell.nil; for (int i = r.size() - 1; i >= 0; i--) out = new ConsCell(r.get(i), out);
		return out;
	}
	/**
	 * Forces its argument, converts it to a string and keeps the text after the last colon. With
	 * no colon, lastIndexOf gives -1 and the +1 turns that into 0, so the whole string is
	 * returned: "a:b:c" gives "c", and "c" gives "c".
	 */
	static String shortName(final Object n) { final String s = Util.demand(n).toString(); return s.substring(s.lastIndexOf(':') + 1); }
	/**
	 * Reports whether a name appears in a list of items, comparing each item's string form with
	 * both the full name and its short name, so an item "x" matches the name "g:x" as well as "x".
	 * An empty list returns false. Items are compared as plain strings, so an item "h:x" does not
	 * match the name "g:x".
	 */
	static boolean listed(final Object name, final Object items) {
		for (ConsCell c = (ConsCell) Util.demand(items); !c.nil(); c = c.tail()) if (c.head().toString().equals(name.toString()) || c.head().toString().equals(shortName(name))) return true;
		return false;
	}
	/**
	 * Looks up a rename. renames is a list of pairs read through the Afst and Asnd annotation
	 * getters, and the first pair whose first component equals the name's short name wins; its
	 * second component is returned as is. Unlike listed, the full name is never compared, so a
	 * pair ("x", y) applies to "g:x" and "h:x" alike. When no pair matches the result is null, so
	 * callers must check before use.
	 */
	static Object renamedTo(final Object name, final Object renames) {
		for (ConsCell c = (ConsCell) Util.demand(renames); !c.nil(); c = c.tail()) {
			final Object p = c.head();
			if (((silver.core.Afst) p).getAnno_silver_core_fst().toString().equals(shortName(name))) return ((silver.core.Asnd) p).getAnno_silver_core_snd();
		}
		return null;
	}
	/** A list of contexts as Contexts. */
	public static NContexts foldContexts(final Object l) {
		// Converts a list into a Contexts value one cell at a time. Only the first cell is forced,
		// and the rest is wrapped in a Thunk that calls foldContexts again when demanded. For [c1,
		// c2] the result is consContext(c1, consContext(c2, nilContext)), each inner part built
		// only on demand. An empty list gives a new nilContext. The head is passed as headLazy, so
		// the contexts themselves are not evaluated here.
		final ConsCell c = (ConsCell) Util.demand(l);
		return c.nil() ? new PnilContext(false) : new PconsContext(false, c.headLazy(), new Thunk<Object>(() -> foldContexts(c.tail())));
	}
	public static NNamedSignatureElements foldNamedSignatureElements(final Object l) {
		// Same lazy conversion for signature elements. The empty case reuses the shared
		// PnilNamedSignatureElement.singleton, whereas foldContexts allocates a new nilContext
		// each time.
		final ConsCell c = (ConsCell) Util.demand(l);
		return c.nil() ? PnilNamedSignatureElement.singleton : new PconsNamedSignatureElement(false, c.headLazy(), new Thunk<Object>(() -> foldNamedSignatureElements(c.tail())));
	}
	/**
	 * Exposes foldContexts as a first-class function value. The outer Thunk delays creating the
	 * NodeFactory until it is first demanded. invoke ignores the origin and named arguments and
	 * converts args[0]. getType describes a one-argument function with no named parameters from a
	 * list of Context to Contexts.
	 */
	public static final Thunk<Object> global_foldContexts = new Thunk<Object>(() -> new NodeFactory<NContexts>() {
		@Override public NContexts invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return foldContexts(args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:env:Contexts")); }
		@Override public String toString() { return "silver:compiler:definition:env:foldContexts"; }
	});
	/**
	 * The signature-element counterpart, typed as a function from a list of NamedSignatureElement
	 * to NamedSignatureElements; toString gives its qualified function name.
	 */
	public static final Thunk<Object> global_foldNamedSignatureElements = new Thunk<Object>(() -> new NodeFactory<NNamedSignatureElements>() {
		@Override public NNamedSignatureElements invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return foldNamedSignatureElements(args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")); }
		@Override public String toString() { return "silver:compiler:definition:env:foldNamedSignatureElements"; }
	});
	/** Declarations to env items named by their fullName; the three ints are the attribute occurrences that stand for the constraints on the declarations' type. */
	public static Thunk<Object> global_mapFullnameDcls(final int fullName, final int compareTo, final int isEqual) {
		// Unlike the two values above, this is a method, so each call makes a separate Thunk with
		// its own three slot numbers captured. The function it yields maps a list lazily: for [d1,
		// d2] it gives [defaultEnvItem(d1), defaultEnvItem(d2)], creating each item and each
		// further cell only when demanded.
		return new Thunk<Object>(() -> new NodeFactory<ConsCell>() {
			@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return map(originCtx, args[0]); }
			// Recursive worker: forces one cell of the input, and for a non-empty list returns a
			// cell whose head and tail are both thunks, so neither PdefaultEnvItem.invoke nor the
			// next step runs until that part is demanded. The captured origin context oc is reused
			// for every element. An empty input returns ConsCell.nil.
			private ConsCell map(final OriginContext oc, final Object l) {
				final ConsCell c = (ConsCell) Util.demand(l);
				return c.nil() ? ConsCell.nil : new ConsCell(new Thunk<Object>(() -> PdefaultEnvItem.invoke(oc, fullName, compareTo, isEqual, c.headLazy())), new Thunk<Object>(() -> map(oc, c.tail())));
			}
			// Each call builds a new type variable a and uses it in both places, so the type reads
			// as list of a to list of EnvItem a, which ties the item type to the element type.
			@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), a))); }
			@Override public String toString() { return "silver:compiler:definition:env:mapFullnameDcls"; }
		});
	}

	/**
	 * First start-up phase. It only forwards the call to the four grammars this one depends on, in
	 * the order core, treemap, type, type syntax. This class's own static fields need no work
	 * here: calling a static method makes the JVM finish the class's static initialization first.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
	}

	/**
	 * Second phase. Attribute names are recorded before the dependent grammars' init runs, and
	 * this grammar's equations are installed after it, so the entries this class writes into
	 * type-grammar tables, such as instContext's synthesizedAttributes, are written once
	 * type.Init.init has returned. If that init assigns the same table entries, the later write
	 * from this class is the one that stays.
	 */
	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.util.treemap.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Third phase. After the dependencies' postInit, it registers this grammar with RTTIManager in
	 * three groups: nonterminals, then productions, then attribute occurrences, using the static
	 * nonterminalton and prodleton objects of each class.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		silver.util.treemap.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		// Fourteen nonterminals of this grammar are registered here. Type-grammar nonterminals
		// such as Context, which this grammar only adds attributes to, are not registered here.
		RTTIManager.registerNonterminal(NValueDclInfo.nonterminalton);
		RTTIManager.registerNonterminal(NTypeDclInfo.nonterminalton);
		RTTIManager.registerNonterminal(NAttributeDclInfo.nonterminalton);
		RTTIManager.registerNonterminal(NOccursDclInfo.nonterminalton);
		RTTIManager.registerNonterminal(NInstDclInfo.nonterminalton);
		RTTIManager.registerNonterminal(NProductionAttrDclInfo.nonterminalton);
		RTTIManager.registerNonterminal(NEnv.nonterminalton);
		RTTIManager.registerNonterminal(NNamedSignature.nonterminalton);
		RTTIManager.registerNonterminal(NNamedSignatureElement.nonterminalton);
		RTTIManager.registerNonterminal(NNamedSignatureElements.nonterminalton);
		RTTIManager.registerNonterminal(NContexts.nonterminalton);
		RTTIManager.registerNonterminal(NDef.nonterminalton);
		RTTIManager.registerNonterminal(NDefs.nonterminalton);
		RTTIManager.registerNonterminal(NEnvItem.nonterminalton);
		// The thirty-eight productions registered here are the same ones, in the same order, whose
		// initProductionAttributeDefinitions are called during init, so a new production needs an
		// entry in both lists.
		RTTIManager.registerProduction(PntDcl.prodleton);
		RTTIManager.registerProduction(PtermDcl.prodleton);
		RTTIManager.registerProduction(PdispatchDcl.prodleton);
		RTTIManager.registerProduction(PlocalDcl.prodleton);
		RTTIManager.registerProduction(PinhDcl.prodleton);
		RTTIManager.registerProduction(PcurrentInstDcl.prodleton);
		RTTIManager.registerProduction(PinstSuperDcl.prodleton);
		RTTIManager.registerProduction(PoccursSuperDcl.prodleton);
		RTTIManager.registerProduction(PoccursInstConstraintDcl.prodleton);
		RTTIManager.registerProduction(PtypeableSuperDcl.prodleton);
		RTTIManager.registerProduction(PnamedSignature.prodleton);
		RTTIManager.registerProduction(PnamedSignatureElement.prodleton);
		RTTIManager.registerProduction(PbogusNamedSignatureElement.prodleton);
		RTTIManager.registerProduction(PconsNamedSignatureElement.prodleton);
		RTTIManager.registerProduction(PnilNamedSignatureElement.prodleton);
		RTTIManager.registerProduction(PconsContext.prodleton);
		RTTIManager.registerProduction(PnilContext.prodleton);
		RTTIManager.registerProduction(PemptyEnv.prodleton);
		RTTIManager.registerProduction(PoccursEnv.prodleton);
		RTTIManager.registerProduction(PconsDefs.prodleton);
		RTTIManager.registerProduction(PnilDefs.prodleton);
		RTTIManager.registerProduction(PtypeDef.prodleton);
		RTTIManager.registerProduction(PvalueDef.prodleton);
		RTTIManager.registerProduction(PattrDef.prodleton);
		RTTIManager.registerProduction(PtcInstDef.prodleton);
		RTTIManager.registerProduction(PprodDclDef.prodleton);
		RTTIManager.registerProduction(PpaDef.prodleton);
		RTTIManager.registerProduction(PdefaultEnvItem.prodleton);
		RTTIManager.registerProduction(PrenamedEnvItem.prodleton);
		RTTIManager.registerProduction(PlexTyVarDcl.prodleton);
		RTTIManager.registerProduction(PfunDcl.prodleton);
		RTTIManager.registerProduction(PclassMemberDcl.prodleton);
		RTTIManager.registerProduction(PclsDcl.prodleton);
		RTTIManager.registerProduction(PglobalValueDcl.prodleton);
		RTTIManager.registerProduction(PinstDcl.prodleton);
		RTTIManager.registerProduction(PnewScopeEnv.prodleton);
		RTTIManager.registerProduction(PprodDcl.prodleton);
		RTTIManager.registerProduction(PtypeAliasDcl.prodleton);
		// Each occurrence is registered with its nonterminal name, attribute name, an inherited
		// flag and the slot number fixed above. The flag is true exactly for occurrences whose
		// slot came from an inh counter, such as compiledGrammars on Contexts, and false for
		// synthesized ones like this attrList on Defs. A slot number means something only together
		// with its nonterminal and flag, since synthesized and inherited numbering each start at
		// zero.
		RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:attrList", false, silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:attrOccurring", false, silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:attrTree", false, silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:attrTypeName", false, silver_compiler_definition_env_attrTypeName__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:classMembers", false, silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:compiledGrammars", true, silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:compiledGrammars", true, silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:config", true, silver_compiler_definition_env_config__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:config", true, silver_compiler_definition_env_config__ON__silver_compiler_definition_type_Context);
		// Occurrences on the type grammar's Context are registered under that grammar's qualified
		// nonterminal name with this grammar's attribute names, using the slots taken from
		// type.Init's counters.
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextClassName", false, silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextMemberDefs", false, silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextMemberOccursDefs", false, silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextSigDefs", false, silver_compiler_definition_env_contextSigDefs__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextSigOccursDefs", false, silver_compiler_definition_env_contextSigOccursDefs__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextSuperDefs", false, silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:contextSuperOccursDefs", false, silver_compiler_definition_env_contextSuperOccursDefs__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:dcl", false, silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:definedMembers", false, silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:dispatchDclList", false, silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Defs);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:dispatchDclList", false, silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:dispatchSignature", false, silver_compiler_definition_env_dispatchSignature__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:elementDclType", false, silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:elementName", false, silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:elementShared", false, silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:envContribs", false, silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem);
		// env is registered as inherited on both Contexts and each Context. resolved and
		// resolvedSubset read it from an instContext or inhSubsetContext, so those contexts need
		// env supplied before resolved is demanded.
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:env", true, silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:env", true, silver_compiler_definition_env_env__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:filterIncludeHiding", false, silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:filterIncludeHiding", false, silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:filterIncludeOnly", false, silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:filterIncludeOnly", false, silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:filterItems", true, silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:filterItems", true, silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:freshenNamedSignature", false, silver_compiler_definition_env_freshenNamedSignature__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:fullName", false, silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:fullName", false, silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:fullName", false, silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:fullName", false, silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ProductionAttrDclInfo", "silver:compiler:definition:env:fullName", false, silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:fullName", false, silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:fullName", false, silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:givenInstanceType", true, silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:hasForward", false, silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:implementedSignature", false, silver_compiler_definition_env_implementedSignature__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:inputElements", false, silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:inputNames", false, silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:instList", false, silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:instList", false, silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:instTree", false, silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isAnnotation", false, silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:isAnnotation", false, silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isClass", false, silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isClosed", false, silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isInherited", false, silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isSynthesized", false, silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:isTranslation", false, silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isTypeAlias", false, silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:env:isTypeError", false, silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:isTypeError", false, silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:isTypeError", false, silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:isType", false, silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:namedInputElements", false, silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:namedSignature", false, silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:occursTree", false, silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:outputElement", false, silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:pfx", true, silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:pfx", true, silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:prepended", false, silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:prepended", false, silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:prodDclList", false, silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:prodDclList", false, silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:prodOccursList", false, silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:prodOccursTree", false, silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:prodsForNtTree", false, silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:renamed", false, silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:renamed", false, silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem);
		// resolved is synthesized on Context. Its equation is resolved for instContext and
		// resolvedSubset for inhSubsetContext, and any other context kind falls back to the
		// empty-list default set in initProductionAttributeDefinitions.
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:definition:env:resolved", false, silver_compiler_definition_env_resolved__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:superContexts", false, silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:typeList", false, silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:typeList", false, silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:PolyType", "silver:compiler:definition:env:typeName", false, silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_PolyType);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:env:typeName", false, silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:env:typeScheme", false, silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:typeScheme", false, silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:env:typeScheme", false, silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:definition:env:typeScheme", false, silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:env:typeScheme", false, silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:env:typeScheme", false, silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:typeTree", false, silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:definition:env:typerep2", false, silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:valueList", false, silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Defs", "silver:compiler:definition:env:valueList", false, silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:definition:env:valueTree", false, silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:withRenames", true, silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:compiler:definition:env:withRenames", true, silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem);
		// Here the attribute names belong to the type and type-syntax grammars while the
		// nonterminals are this grammar's. boundVariables on Contexts is the only inherited one
		// among them.
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:type:boundVariables", true, silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:type:contexts", false, silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:contexts", false, silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:freeVariables", false, silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:inputTypes", false, silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:type:kindrep", false, silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:compiler:definition:type:syntax:mentionedAliases", false, silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:type:typerep", false, silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:type:typerep", false, silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
		// The core grammar's comparison attributes. compareTo is inherited and isEqual
		// synthesized, each on the same eight nonterminals, while compareKey occurs only on
		// AttributeDclInfo. compareTo supplies the other value that isEqual is computed against,
		// and the default isEqual equations set in this class read it for five of these
		// nonterminals.
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:core:compareKey", false, silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ProductionAttrDclInfo", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_definition_env_ProductionAttrDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:core:compareTo", true, silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:EnvItem", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem);
		RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ProductionAttrDclInfo", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_definition_env_ProductionAttrDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:TypeDclInfo", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:core:isEqual", false, silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:attrList", false, silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:prodOccursList", false, silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:prodDclList", false, silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Def", "silver:compiler:definition:env:dispatchDclList", false, silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Def);
	}

	/**
	 * Fills the name tables of nonterminals and productions, keyed by slot. occurs_syn and
	 * occurs_inh receive the qualified attribute name, and occurs_local receives the production
	 * name, the word local and the local's name joined by colons. There is one entry per slot
	 * field declared above, in the same order as the declarations, covering this grammar's
	 * nonterminals and the type grammar's Context, PolyType and Type.
	 */
	private static void setupInheritedAttributes() {
		// Local names go into the owning production's occurs_local, indexed by that production's
		// local counter, and carry the production's name as a qualifier.
		silver.compiler.definition.env.PclsDcl.occurs_local[silver_compiler_definition_env_DclInfo_sv_278_8_tvSubst__ON__silver_compiler_definition_env_clsDcl] = "silver:compiler:definition:env:clsDcl:local:silver_compiler_definition_env_DclInfo_sv_278_8_tvSubst";
		silver.compiler.definition.env.PgetInstanceDcl.occurs_local[silver_compiler_definition_env_Env_sv_314_8_c__ON__silver_compiler_definition_env_getInstanceDcl] = "silver:compiler:definition:env:getInstanceDcl:local:silver_compiler_definition_env_Env_sv_314_8_c";
		silver.compiler.definition.env.PgetMinInhSetMembers.occurs_local[silver_compiler_definition_env_Env_sv_323_8_c__ON__silver_compiler_definition_env_getMinInhSetMembers] = "silver:compiler:definition:env:getMinInhSetMembers:local:silver_compiler_definition_env_Env_sv_323_8_c";
		silver.compiler.definition.env.PgetMinInhSetMembers.occurs_local[silver_compiler_definition_env_Env_sv_326_8_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers] = "silver:compiler:definition:env:getMinInhSetMembers:local:silver_compiler_definition_env_Env_sv_326_8_recurse";
		silver.compiler.definition.env.PgetMaxInhSetMembers.occurs_local[silver_compiler_definition_env_Env_sv_353_8_c__ON__silver_compiler_definition_env_getMaxInhSetMembers] = "silver:compiler:definition:env:getMaxInhSetMembers:local:silver_compiler_definition_env_Env_sv_353_8_c";
		silver.compiler.definition.env.PgetMaxInhSetMembers.occurs_local[silver_compiler_definition_env_Env_sv_356_8_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers] = "silver:compiler:definition:env:getMaxInhSetMembers:local:silver_compiler_definition_env_Env_sv_356_8_recurse";
		silver.compiler.definition.env.NDefs.occurs_syn[silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:attrList";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:attrOccurring";
		silver.compiler.definition.env.NEnv.occurs_syn[silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:attrTree";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_definition_env_attrTypeName__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:attrTypeName";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:classMembers";
		// Inherited names go to occurs_inh and synthesized names to occurs_syn of the same
		// nonterminal. Writing an inherited slot into occurs_syn would label a different
		// attribute, because the two arrays are numbered independently.
		silver.compiler.definition.env.NContexts.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.type.NContext.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.env.NContexts.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.NContext.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextClassName";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextMemberDefs";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextMemberOccursDefs";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextSigDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextSigDefs";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextSigOccursDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextSigOccursDefs";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextSuperDefs";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_contextSuperOccursDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:contextSuperOccursDefs";
		silver.compiler.definition.env.PnewScopeEnv.occurs_local[silver_compiler_definition_env_d__ON__silver_compiler_definition_env_newScopeEnv] = "silver:compiler:definition:env:newScopeEnv:local:silver_compiler_definition_env_d";
		silver.compiler.definition.env.NEnvItem.occurs_syn[silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:dcl";
		silver.compiler.definition.env.NInstDclInfo.occurs_syn[silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:definedMembers";
		silver.compiler.definition.env.NDefs.occurs_syn[silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:dispatchDclList";
		silver.compiler.definition.env.NEnv.occurs_syn[silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:dispatchDclList";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_compiler_definition_env_dispatchSignature__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:dispatchSignature";
		silver.compiler.definition.env.NNamedSignatureElement.occurs_syn[silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:env:elementDclType";
		silver.compiler.definition.env.NNamedSignatureElement.occurs_syn[silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:env:elementName";
		silver.compiler.definition.env.NNamedSignatureElement.occurs_syn[silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:env:elementShared";
		silver.compiler.definition.env.NEnvItem.occurs_syn[silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:envContribs";
		silver.compiler.definition.env.NContexts.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:env:env";
		silver.compiler.definition.type.NContext.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:env";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:filterIncludeHiding";
		silver.compiler.definition.env.NEnvItem.occurs_syn[silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:filterIncludeHiding";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:filterIncludeOnly";
		silver.compiler.definition.env.NEnvItem.occurs_syn[silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:filterIncludeOnly";
		silver.compiler.definition.env.NDef.occurs_inh[silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:filterItems";
		silver.compiler.definition.env.NEnvItem.occurs_inh[silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:filterItems";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_definition_env_freshenNamedSignature__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:freshenNamedSignature";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:fullName";
		silver.compiler.definition.env.NInstDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:fullName";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:fullName";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:fullName";
		silver.compiler.definition.env.NProductionAttrDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo] = "silver:compiler:definition:env:fullName";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:fullName";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:fullName";
		silver.compiler.definition.env.NTypeDclInfo.occurs_inh[silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:givenInstanceType";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:hasForward";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_env_implementedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:implementedSignature";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:inputElements";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:inputNames";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:instList";
		silver.compiler.definition.env.NDefs.occurs_syn[silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:instList";
		silver.compiler.definition.env.NEnv.occurs_syn[silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:instTree";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isAnnotation";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:isAnnotation";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isClass";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isClosed";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isInherited";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isSynthesized";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:isTranslation";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isTypeAlias";
		silver.compiler.definition.env.NContexts.occurs_syn[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:env:isTypeError";
		silver.compiler.definition.env.NInstDclInfo.occurs_syn[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:isTypeError";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:isTypeError";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:isType";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:namedInputElements";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:namedSignature";
		silver.compiler.definition.env.NEnv.occurs_syn[silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:occursTree";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:outputElement";
		silver.compiler.definition.env.NDef.occurs_inh[silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:pfx";
		silver.compiler.definition.env.NEnvItem.occurs_inh[silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:pfx";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:prepended";
		silver.compiler.definition.env.NEnvItem.occurs_syn[silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:prepended";
		silver.compiler.definition.env.NDefs.occurs_syn[silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:prodDclList";
		silver.compiler.definition.env.NEnv.occurs_syn[silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:prodDclList";
		silver.compiler.definition.env.NDefs.occurs_syn[silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:prodOccursList";
		silver.compiler.definition.env.NEnv.occurs_syn[silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:prodOccursTree";
		silver.compiler.definition.env.NEnv.occurs_syn[silver_compiler_definition_env_prodsForNtTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:prodsForNtTree";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:renamed";
		silver.compiler.definition.env.NEnvItem.occurs_syn[silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:renamed";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_definition_env_resolved__ON__silver_compiler_definition_type_Context] = "silver:compiler:definition:env:resolved";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:superContexts";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:typeList";
		silver.compiler.definition.env.NDefs.occurs_syn[silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:typeList";
		silver.compiler.definition.type.NPolyType.occurs_syn[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_PolyType] = "silver:compiler:definition:env:typeName";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:env:typeName";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:env:typeScheme";
		silver.compiler.definition.env.NInstDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:typeScheme";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:typeScheme";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:definition:env:typeScheme";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:env:typeScheme";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:env:typeScheme";
		silver.compiler.definition.env.NEnv.occurs_syn[silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:typeTree";
		silver.compiler.definition.env.NInstDclInfo.occurs_syn[silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:definition:env:typerep2";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:valueList";
		silver.compiler.definition.env.NDefs.occurs_syn[silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Defs] = "silver:compiler:definition:env:valueList";
		silver.compiler.definition.env.NEnv.occurs_syn[silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:definition:env:valueTree";
		silver.compiler.definition.env.NDef.occurs_inh[silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:withRenames";
		silver.compiler.definition.env.NEnvItem.occurs_inh[silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem] = "silver:compiler:definition:env:withRenames";
		silver.compiler.definition.env.NContexts.occurs_inh[silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:type:boundVariables";
		silver.compiler.definition.env.NContexts.occurs_syn[silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:type:contexts";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:contexts";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:freeVariables";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:inputTypes";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:type:kindrep";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:compiler:definition:type:syntax:mentionedAliases";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:type:typerep";
		silver.compiler.definition.env.NNamedSignatureElement.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:type:typerep";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:core:compareKey";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:core:compareTo";
		silver.compiler.definition.env.NDef.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_Def] = "silver:core:compareTo";
		silver.compiler.definition.env.NEnvItem.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem] = "silver:core:compareTo";
		silver.compiler.definition.env.NInstDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo] = "silver:core:compareTo";
		silver.compiler.definition.env.NOccursDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:core:compareTo";
		silver.compiler.definition.env.NProductionAttrDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_ProductionAttrDclInfo] = "silver:core:compareTo";
		silver.compiler.definition.env.NTypeDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:core:compareTo";
		silver.compiler.definition.env.NValueDclInfo.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:core:compareTo";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:core:isEqual";
		silver.compiler.definition.env.NDef.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_Def] = "silver:core:isEqual";
		silver.compiler.definition.env.NEnvItem.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem] = "silver:core:isEqual";
		silver.compiler.definition.env.NInstDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo] = "silver:core:isEqual";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:core:isEqual";
		silver.compiler.definition.env.NProductionAttrDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_ProductionAttrDclInfo] = "silver:core:isEqual";
		silver.compiler.definition.env.NTypeDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = "silver:core:isEqual";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:core:isEqual";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:attrList";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_definition_env_prodOccursList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:prodOccursList";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_definition_env_prodDclList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:prodDclList";
		silver.compiler.definition.env.NDef.occurs_syn[silver_compiler_definition_env_dispatchDclList__ON__silver_compiler_definition_env_Def] = "silver:compiler:definition:env:dispatchDclList";

	}

	/** The full name of a declaration compared with, decorated or not. */
	private static String fullNameOf(final Object d, final int slot) { return (d instanceof DecoratedNode ? ((DecoratedNode) d).<Object>synthesized(slot) : ((Node) d).<Object>synthesized(slot)).toString(); }
	/**
	 * Installs attribute equations in three steps. Each production of this grammar first sets up
	 * its own equations. Then default equations are placed in the nonterminals'
	 * defaultSynthesizedAttributes tables. Finally, equations are written into type-grammar
	 * context productions, clsDcl and instDcl, and local attributes into getInstanceDcl,
	 * getMinInhSetMembers and getMaxInhSetMembers. Every entry is a lambda over the decorated
	 * context, so nothing is computed until the attribute is demanded.
	 */
	private static void initProductionAttributeDefinitions() {
		PntDcl.initProductionAttributeDefinitions();
		PtermDcl.initProductionAttributeDefinitions();
		PdispatchDcl.initProductionAttributeDefinitions();
		PlocalDcl.initProductionAttributeDefinitions();
		PinhDcl.initProductionAttributeDefinitions();
		PcurrentInstDcl.initProductionAttributeDefinitions();
		PinstSuperDcl.initProductionAttributeDefinitions();
		PoccursSuperDcl.initProductionAttributeDefinitions();
		PoccursInstConstraintDcl.initProductionAttributeDefinitions();
		PtypeableSuperDcl.initProductionAttributeDefinitions();
		PnamedSignature.initProductionAttributeDefinitions();
		PnamedSignatureElement.initProductionAttributeDefinitions();
		PbogusNamedSignatureElement.initProductionAttributeDefinitions();
		PconsNamedSignatureElement.initProductionAttributeDefinitions();
		PnilNamedSignatureElement.initProductionAttributeDefinitions();
		PconsContext.initProductionAttributeDefinitions();
		PnilContext.initProductionAttributeDefinitions();
		PemptyEnv.initProductionAttributeDefinitions();
		PoccursEnv.initProductionAttributeDefinitions();
		PconsDefs.initProductionAttributeDefinitions();
		PnilDefs.initProductionAttributeDefinitions();
		PtypeDef.initProductionAttributeDefinitions();
		PvalueDef.initProductionAttributeDefinitions();
		PattrDef.initProductionAttributeDefinitions();
		PtcInstDef.initProductionAttributeDefinitions();
		PprodDclDef.initProductionAttributeDefinitions();
		PpaDef.initProductionAttributeDefinitions();
		PdefaultEnvItem.initProductionAttributeDefinitions();
		PrenamedEnvItem.initProductionAttributeDefinitions();
		PlexTyVarDcl.initProductionAttributeDefinitions();
		PfunDcl.initProductionAttributeDefinitions();
		PclassMemberDcl.initProductionAttributeDefinitions();
		PclsDcl.initProductionAttributeDefinitions();
		PglobalValueDcl.initProductionAttributeDefinitions();
		PinstDcl.initProductionAttributeDefinitions();
		PnewScopeEnv.initProductionAttributeDefinitions();
		PprodDcl.initProductionAttributeDefinitions();
		PtypeAliasDcl.initProductionAttributeDefinitions();
		// Default isEqual for five declaration kinds: the node's fullName, as a string, is
		// compared with the fullName of the compareTo value, which fullNameOf reads whether that
		// value arrives decorated or not. No other field is consulted, so two value declarations
		// with the same fullName compare equal even if their types differ. ProductionAttrDclInfo,
		// Def and EnvItem get no default isEqual here.
		NValueDclInfo.defaultSynthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = (context) -> ((NValueDclInfo) context.getNode()).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString().equals(fullNameOf(context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo), Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo));
		NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> ((NTypeDclInfo) context.getNode()).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo).toString().equals(fullNameOf(context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo), Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo));
		NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = (context) -> ((NAttributeDclInfo) context.getNode()).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo).toString().equals(fullNameOf(context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo), Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo));
		NOccursDclInfo.defaultSynthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo] = (context) -> ((NOccursDclInfo) context.getNode()).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo).toString().equals(fullNameOf(context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo), Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo));
		NInstDclInfo.defaultSynthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_InstDclInfo] = (context) -> ((NInstDclInfo) context.getNode()).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo).toString().equals(fullNameOf(context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_InstDclInfo), Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo));
		// ValueDclInfo defaults: no forward, no implemented signature, and a bogus named signature
		// built with the context's originCtx. A new nothing or bogus signature is made on each
		// evaluation, not shared.
		NValueDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo] = (context) -> false;
		NValueDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_implementedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = (context) -> new silver.core.Pnothing(false);
		NValueDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = (context) -> PbogusNamedSignature.invoke(context.originCtx);
		// TypeDclInfo defaults: every classification flag is false and every list empty, so a
		// declaration kind that leaves them alone counts as none of type, class, closed or alias.
		// dispatchSignature defaults to nothing.
		NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> false;
		NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> false;
		NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> false;
		NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> false;
		NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> ConsCell.nil;
		NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> ConsCell.nil;
		NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> ConsCell.nil;
		NTypeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_dispatchSignature__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> new silver.core.Pnothing(false);
		// AttributeDclInfo defaults: all four kind flags are false, and compareKey is the
		// declaration's fullName, unchanged.
		NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo] = (context) -> false;
		NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = (context) -> false;
		NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = (context) -> false;
		NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo] = (context) -> false;
		NAttributeDclInfo.defaultSynthesizedAttributes[Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = (context) -> ((NAttributeDclInfo) context.getNode()).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
		NOccursDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = (context) -> false;
		// InstDclInfo defaults to not being a type error and defining no members. Together with
		// the OccursDclInfo entry above, annotations and type errors are always opt-in.
		NInstDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo] = (context) -> false;
		NInstDclInfo.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo] = (context) -> ConsCell.nil;
		// An EnvItem with no equation for dcl yields Java null, not a node, so code that reads dcl
		// from such an item must check for null.
		NEnvItem.defaultSynthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = (context) -> null;
		// Defaults for every Context: no class name, no resolved declarations, not a type error,
		// and each of the six contribution attributes returns a contrib function that ignores its
		// arguments and yields the empty list. Only the context kinds given equations below
		// contribute definitions.
		silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context] = (context) -> new silver.core.Pnothing(false);
		silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_definition_env_resolved__ON__silver_compiler_definition_type_Context] = (context) -> ConsCell.nil;
		silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = (context) -> false;
		silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> ConsCell.nil);
		silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_definition_env_contextSuperOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> ConsCell.nil);
		silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> ConsCell.nil);
		silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> ConsCell.nil);
		silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_definition_env_contextSigDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> ConsCell.nil);
		silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_definition_env_contextSigOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> ConsCell.nil);
		// instContext: child 0 is the class name, wrapped in just for contextClassName and used by
		// resolved as the search key, and child 1 is the constrained type.
		silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context] = (context) -> new silver.core.Pjust(false, context.childAsIsLazy(0));
		silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver_compiler_definition_env_resolved__ON__silver_compiler_definition_type_Context] = (context) -> resolved(context);
		// Super defs wrap an instSuperDcl in a tcInstDef carrying the class name and all three
		// call arguments. Member and signature defs, identical here, wrap a currentInstDcl with
		// class name, type and only arguments 1 and 2. Argument 0 is used only by the super forms.
		// For a call with (a0, a1, a2), contextSuperDefs yields one def holding a0, a1 and a2, and
		// contextMemberDefs one holding a1 and a2.
		silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PtcInstDef(false, new PinstSuperDcl(false, context.childAsIsLazy(0), arg(args, 0), arg(args, 1), arg(args, 2)))));
		silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PtcInstDef(false, new PcurrentInstDcl(false, context.childAsIsLazy(0), context.childAsIsLazy(1), arg(args, 1), arg(args, 2)))));
		// typeableContext reuses currentInstDcl with the fixed class name silver:core:Typeable and
		// its child 0 as the type, so its member and signature defs look like those of an instance
		// context of that class. Its super defs use typeableSuperDcl, which takes no child of the
		// context at all.
		silver.compiler.definition.type.PtypeableContext.synthesizedAttributes[silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PtcInstDef(false, new PcurrentInstDcl(false, new StringCatter("silver:core:Typeable"), context.childAsIsLazy(0), arg(args, 1), arg(args, 2)))));
		silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver_compiler_definition_env_contextSigDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PtcInstDef(false, new PcurrentInstDcl(false, context.childAsIsLazy(0), context.childAsIsLazy(1), arg(args, 1), arg(args, 2)))));
		silver.compiler.definition.type.PtypeableContext.synthesizedAttributes[silver_compiler_definition_env_contextSigDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PtcInstDef(false, new PcurrentInstDcl(false, new StringCatter("silver:core:Typeable"), context.childAsIsLazy(0), arg(args, 1), arg(args, 2)))));
		silver.compiler.definition.type.PtypeableContext.synthesizedAttributes[silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PtcInstDef(false, new PtypeableSuperDcl(false, arg(args, 0), arg(args, 1), arg(args, 2)))));
		// typeErrorContext is the only context kind with isTypeError set to true; every other kind
		// keeps the false default.
		silver.compiler.definition.type.PtypeErrorContext.synthesizedAttributes[silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context] = (context) -> true;
		// The three occurs-context kinds (inh, syn, anno) get identical equations. Super occurs
		// defs take children 0 and 2 plus all three arguments, and member and signature occurs
		// defs take child 0, the last child and child 2 plus arguments 1 and 2. The last child is
		// located through getNumberOfChildren at evaluation time, so one equation serves each kind
		// whatever its child count.
		silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextSuperOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PoccursSuperDcl(false, context.childAsIsLazy(0), context.childAsIsLazy(2), arg(args, 0), arg(args, 1), arg(args, 2))));
		silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PoccursInstConstraintDcl(false, context.childAsIsLazy(0), context.childAsIsLazy(context.getNode().getNumberOfChildren() - 1), context.childAsIsLazy(2), arg(args, 1), arg(args, 2))));
		silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextSigOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PoccursInstConstraintDcl(false, context.childAsIsLazy(0), context.childAsIsLazy(context.getNode().getNumberOfChildren() - 1), context.childAsIsLazy(2), arg(args, 1), arg(args, 2))));
		silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextSuperOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PoccursSuperDcl(false, context.childAsIsLazy(0), context.childAsIsLazy(2), arg(args, 0), arg(args, 1), arg(args, 2))));
		silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PoccursInstConstraintDcl(false, context.childAsIsLazy(0), context.childAsIsLazy(context.getNode().getNumberOfChildren() - 1), context.childAsIsLazy(2), arg(args, 1), arg(args, 2))));
		silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextSigOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PoccursInstConstraintDcl(false, context.childAsIsLazy(0), context.childAsIsLazy(context.getNode().getNumberOfChildren() - 1), context.childAsIsLazy(2), arg(args, 1), arg(args, 2))));
		silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextSuperOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PoccursSuperDcl(false, context.childAsIsLazy(0), context.childAsIsLazy(2), arg(args, 0), arg(args, 1), arg(args, 2))));
		silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PoccursInstConstraintDcl(false, context.childAsIsLazy(0), context.childAsIsLazy(context.getNode().getNumberOfChildren() - 1), context.childAsIsLazy(2), arg(args, 1), arg(args, 2))));
		silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[silver_compiler_definition_env_contextSigOccursDefs__ON__silver_compiler_definition_type_Context] = (context) -> contrib((args) -> one(new PoccursInstConstraintDcl(false, context.childAsIsLazy(0), context.childAsIsLazy(context.getNode().getNumberOfChildren() - 1), context.childAsIsLazy(2), arg(args, 1), arg(args, 2))));
		// clsDcl's kindrep is its child i_k as is. On the next line, instDcl's typerep2, the
		// second type read by resolvedSubset and recurseSubsets, is child 3 as is.
		PclsDcl.synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = (context) -> context.childAsIs(PclsDcl.i_k);
		PinstDcl.synthesizedAttributes[Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = (context) -> context.childAsIs(3);
		// getInstanceDcl's local context is instContext(child i_fntc, child i_t). It is marked
		// decorable and gets env from child i_e, so demanding its resolved attribute runs resolved
		// with that env.
		PgetInstanceDcl.localAttributes[silver_compiler_definition_env_Env_sv_314_8_c__ON__silver_compiler_definition_env_getInstanceDcl] = (context) -> new silver.compiler.definition.type.PinstContext(false, context.childAsIsLazy(PgetInstanceDcl.i_fntc), context.childAsIsLazy(PgetInstanceDcl.i_t));
		PgetInstanceDcl.localDecorable[silver_compiler_definition_env_Env_sv_314_8_c__ON__silver_compiler_definition_env_getInstanceDcl] = true;
		// populateInh is given Context's total inherited count and a single slot and equation
		// pair, so it fills only the env slot, which is all that resolved reads.
		PgetInstanceDcl.localInheritedAttributes[silver_compiler_definition_env_Env_sv_314_8_c__ON__silver_compiler_definition_env_getInstanceDcl] = Util.populateInh(silver.compiler.definition.type.NContext.num_inh_attrs, new int[] {silver_compiler_definition_env_env__ON__silver_compiler_definition_type_Context}, new Lazy[] {(context) -> context.childAsIs(PgetInstanceDcl.i_e)});
		// inhSubsetContext's resolved is computed by resolvedSubset, which needs env in the same
		// way instContext's does.
		silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes[silver_compiler_definition_env_resolved__ON__silver_compiler_definition_type_Context] = (context) -> resolvedSubset(context);
		// The lower bounds of t are the sets declared subsets of it (c = inhSubsetContext(fresh, t)), its upper bounds those it is declared a subset of (c = inhSubsetContext(t, fresh)).
		PgetMinInhSetMembers.localAttributes[silver_compiler_definition_env_Env_sv_323_8_c__ON__silver_compiler_definition_env_getMinInhSetMembers] = (context) -> new silver.compiler.definition.type.PinhSubsetContext(false, new Thunk<Object>(() -> silver.compiler.definition.type.PfreshType.fresh(new silver.compiler.definition.type.PinhSetKind(false))), context.childAsIsLazy(PgetMinInhSetMembers.i_t));
		// The fresh variable in the context above is built inside a Thunk, so no new type variable
		// is made until that child is demanded. The local is then marked decorable and given env
		// from child i_e, so recurseSubsets can read its resolved declarations through
		// localDecorated.
		PgetMinInhSetMembers.localDecorable[silver_compiler_definition_env_Env_sv_323_8_c__ON__silver_compiler_definition_env_getMinInhSetMembers] = true;
		PgetMinInhSetMembers.localInheritedAttributes[silver_compiler_definition_env_Env_sv_323_8_c__ON__silver_compiler_definition_env_getMinInhSetMembers] = Util.populateInh(silver.compiler.definition.type.NContext.num_inh_attrs, new int[] {silver_compiler_definition_env_env__ON__silver_compiler_definition_type_Context}, new Lazy[] {(context) -> context.childAsIs(PgetMinInhSetMembers.i_e)});
		// recurse hands recurseSubsets the slot of the context local above, the child index of t
		// and false, so it continues from each matching declaration's first type, one level of
		// lower bounds per call.
		PgetMinInhSetMembers.localAttributes[silver_compiler_definition_env_Env_sv_326_8_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers] = (context) -> recurseSubsets(context, silver_compiler_definition_env_Env_sv_323_8_c__ON__silver_compiler_definition_env_getMinInhSetMembers, PgetMinInhSetMembers.i_t, false);
		// getMaxInhSetMembers builds the mirror context inhSubsetContext(t, fresh). Because t
		// stands first, resolvedSubset keeps the declarations whose first type unifies with t, and
		// the fresh inh-set-kind variable, again made only on demand, stands for the unknown upper
		// set.
		PgetMaxInhSetMembers.localAttributes[silver_compiler_definition_env_Env_sv_353_8_c__ON__silver_compiler_definition_env_getMaxInhSetMembers] = (context) -> new silver.compiler.definition.type.PinhSubsetContext(false, context.childAsIsLazy(PgetMaxInhSetMembers.i_t), new Thunk<Object>(() -> silver.compiler.definition.type.PfreshType.fresh(new silver.compiler.definition.type.PinhSetKind(false))));
		PgetMaxInhSetMembers.localDecorable[silver_compiler_definition_env_Env_sv_353_8_c__ON__silver_compiler_definition_env_getMaxInhSetMembers] = true;
		PgetMaxInhSetMembers.localInheritedAttributes[silver_compiler_definition_env_Env_sv_353_8_c__ON__silver_compiler_definition_env_getMaxInhSetMembers] = Util.populateInh(silver.compiler.definition.type.NContext.num_inh_attrs, new int[] {silver_compiler_definition_env_env__ON__silver_compiler_definition_type_Context}, new Lazy[] {(context) -> context.childAsIs(PgetMaxInhSetMembers.i_e)});
		// recurse passes true, so recurseSubsets continues from each declaration's typerep2, the
		// set that t is declared a subset of.
		PgetMaxInhSetMembers.localAttributes[silver_compiler_definition_env_Env_sv_356_8_recurse__ON__silver_compiler_definition_env_getMaxInhSetMembers] = (context) -> recurseSubsets(context, silver_compiler_definition_env_Env_sv_353_8_c__ON__silver_compiler_definition_env_getMaxInhSetMembers, PgetMaxInhSetMembers.i_t, true);

	}
}
