/*
 * Sets up the core attributes of the Java translation on the compiler's declaration, type,
 * expression and root-spec nonterminals. Each public static final int claims a slot from a counter
 * in the owning grammar's Init when this class loads. setupInheritedAttributes names those slots,
 * initProductionAttributeDefinitions installs per-production and default equations, and postInit
 * registers each occurrence with RTTIManager. The equations build Java source text: a signature's
 * parameter list, a Factory's context fields and their constructor assignments, and qualified
 * references to static slot fields in some grammar's Init. The phases run in the order
 * initAllStatics, init, postInit.
 */
package silver.compiler.translation.java.core;

import common.ConsCell;
import common.DecoratedNode;
import common.RTTIManager;
import common.StringCatter;
import common.Util;

/**
 * Registers the core of the Java translation: the attributes holding the Java text of expressions, signatures and occurrences, and the files each grammar generates.
 */
public class Init {
	/**
	 * Phase flags. Each one is set before its phase's body runs, so a re-entrant call coming back
	 * through a dependency returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Post-increment: this field takes the OccursDclInfo counter's current value and the counter
	 * moves on. As a result, every attribute that claims a slot through the counter gets a
	 * distinct index on that nonterminal.
	 */
	public static final int silver_compiler_translation_java_core_attrGlobalOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
	public static final int silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo = silver.compiler.definition.env.Init.count_syn__ON__OccursDclInfo++;
	/**
	 * attrOccursIndex also occurs on ValueDclInfo, but its slot comes from that nonterminal's own
	 * counter, so this index need not equal the OccursDclInfo one above.
	 */
	public static final int silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_translation_java_core_childRefElem__ON__silver_compiler_definition_env_NamedSignatureElement = silver.compiler.definition.env.Init.count_syn__ON__NamedSignatureElement++;
	public static final int silver_compiler_translation_java_core_javaSignature__ON__silver_compiler_definition_env_NamedSignature = silver.compiler.definition.env.Init.count_syn__ON__NamedSignature++;
	/**
	 * Three Contexts slots, for the parameter text, the field-declaration text and the
	 * constructor-assignment text built in initProductionAttributeDefinitions.
	 */
	public static final int silver_compiler_translation_java_core_contextInitTrans__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_syn__ON__Contexts++;
	public static final int silver_compiler_translation_java_core_contextMemberDeclTrans__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_syn__ON__Contexts++;
	public static final int silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_syn__ON__Contexts++;
	/**
	 * contextRefElem on Context; its default equation below sets it to the context's
	 * transContextMemberName.
	 */
	public static final int silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	/**
	 * genFiles and genBinaryFiles take two RootSpec slots; genFiles also gets a separate slot on
	 * AGDcl, drawn from that grammar's counter.
	 */
	public static final int silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
	public static final int silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
	public static final int silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_translation_java_core_initTransDecSites__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;

	/**
	 * The java type grammar is among the dependencies because it supplies transContextMemberName,
	 * which contextRefElem and headMemberName read below.
	 */
	public static void initAllStatics() {
		if(preInit) {
			return;
		}
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
	}

	public static void init() {
		if(init) {
			return;
		}
		init = true;
		// Writes only names into the dependencies' occurs_syn tables, at indices already fixed
		// when this class loaded.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.translation.java.type.Init.init();
		silver.compiler.driver.util.Init.init();
		// Production equations are installed last, after every dependency's init has returned.
		initProductionAttributeDefinitions();
	}

	/**
	 * Dependencies' postInit runs before the registrations below, so their registrations happen
	 * first.
	 */
	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		// Each call pairs a nonterminal's full name, an attribute's full name and the slot index
		// claimed above. The names are the same ones written into occurs_syn by
		// setupInheritedAttributes.
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrGlobalOccursInitIndex", false, silver_compiler_translation_java_core_attrGlobalOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursIndexName", false, silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursIndex", false, silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:OccursDclInfo", "silver:compiler:translation:java:core:attrOccursInitIndex", false, silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:translation:java:core:attrOccursIndex", false, silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:translation:java:core:childRefElem", false, silver_compiler_translation_java_core_childRefElem__ON__silver_compiler_definition_env_NamedSignatureElement);
		RTTIManager.registerOccurs("silver:compiler:definition:env:NamedSignature", "silver:compiler:translation:java:core:javaSignature", false, silver_compiler_translation_java_core_javaSignature__ON__silver_compiler_definition_env_NamedSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:translation:java:core:contextInitTrans", false, silver_compiler_translation_java_core_contextInitTrans__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:translation:java:core:contextMemberDeclTrans", false, silver_compiler_translation_java_core_contextMemberDeclTrans__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:translation:java:core:contextParamTrans", false, silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:translation:java:core:contextRefElem", false, silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context);
		// genFiles is registered twice, once for each nonterminal it occurs on, and each
		// registration uses its own index.
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:translation:java:core:genFiles", false, silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:translation:java:core:genBinaryFiles", false, silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:translation:java:core:genFiles", false, silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:translation", false, silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:lazyTranslation", false, silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:translation:java:core:initTransDecSites", false, silver_compiler_translation_java_core_initTransDecSites__ON__silver_compiler_definition_core_Expr);
	}

	private static void setupInheritedAttributes() {
		// Names each slot in its nonterminal's occurs_syn table, at the same index used by the
		// equations below and by the registration in postInit.
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_translation_java_core_attrGlobalOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrGlobalOccursInitIndex";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursIndexName";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursIndex";
		silver.compiler.definition.env.NOccursDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = "silver:compiler:translation:java:core:attrOccursInitIndex";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:translation:java:core:attrOccursIndex";
		silver.compiler.definition.env.NNamedSignatureElement.occurs_syn[silver_compiler_translation_java_core_childRefElem__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:translation:java:core:childRefElem";
		silver.compiler.definition.env.NNamedSignature.occurs_syn[silver_compiler_translation_java_core_javaSignature__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:translation:java:core:javaSignature";
		silver.compiler.definition.env.NContexts.occurs_syn[silver_compiler_translation_java_core_contextInitTrans__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:translation:java:core:contextInitTrans";
		silver.compiler.definition.env.NContexts.occurs_syn[silver_compiler_translation_java_core_contextMemberDeclTrans__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:translation:java:core:contextMemberDeclTrans";
		silver.compiler.definition.env.NContexts.occurs_syn[silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:translation:java:core:contextParamTrans";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context] = "silver:compiler:translation:java:core:contextRefElem";
		silver.compiler.driver.util.NRootSpec.occurs_syn[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:translation:java:core:genFiles";
		silver.compiler.driver.util.NRootSpec.occurs_syn[silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:translation:java:core:genBinaryFiles";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:translation:java:core:genFiles";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:translation";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:lazyTranslation";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_translation_java_core_initTransDecSites__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:initTransDecSites";
	}

	/**
	 * Each equation takes the decorated node as context. It is stored at the attribute's slot,
	 * either in one production's synthesizedAttributes or in a nonterminal's
	 * defaultSynthesizedAttributes.
	 */
	private static void initProductionAttributeDefinitions() {
		// Grammars read from interfaces or that failed to parse generate no files.
		silver.compiler.driver.util.PinterfaceRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		silver.compiler.driver.util.PinterfaceRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		// A grammar compiled from its sources: the files its module statements give (its Init).
		silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = context -> silver.compiler.definition.core.PgrammarGenFiles.invoke(context.originCtx, context.contextSynthesizedLazy(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), context.contextSynthesizedLazy(silver.compiler.driver.util.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec));
		// A grammar spec gets no binary files either, while its genFiles above passes declaredName
		// and moduleNames to grammarGenFiles as lazy values rather than forced ones.
		silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_translation_java_core_genBinaryFiles__ON__silver_compiler_driver_util_RootSpec] = context -> ConsCell.nil;
		// A context is referred to by the field (or parameter) holding its dictionary.
		silver.compiler.definition.type.NContext.defaultSynthesizedAttributes[silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context] = context -> context.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context);
		// The contexts of a signature: parameters (getFactory, Factory's constructor), Factory's fields, and the constructor's assignments.
		silver.compiler.definition.env.PnilContext.synthesizedAttributes[silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts] = context -> new StringCatter("");
		// The empty list yields empty text for all three attributes, and the cons cases below rely
		// on that to end their text.
		silver.compiler.definition.env.PnilContext.synthesizedAttributes[silver_compiler_translation_java_core_contextMemberDeclTrans__ON__silver_compiler_definition_env_Contexts] = context -> new StringCatter("");
		silver.compiler.definition.env.PnilContext.synthesizedAttributes[silver_compiler_translation_java_core_contextInitTrans__ON__silver_compiler_definition_env_Contexts] = context -> new StringCatter("");
		// Example: contexts [k1, k2] whose heads have member names d1 and d2 give "final T1 d1,
		// final T2 d2", where each T comes from contextJavaType. The comma is added only when the
		// tail's text is non-empty, so a single context leaves no trailing comma.
		silver.compiler.definition.env.PconsContext.synthesizedAttributes[silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts] = context -> {
			final String rest = context.childDecorated(1).synthesized(silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts).toString();
			return new StringCatter("final " + contextJavaType(context.childAsIs(0)) + " " + headMemberName(context) + (rest.isEmpty() ? "" : ", " + rest));
		};
		// Puts one field line, indented by two tabs and ending in a newline, before the tail's
		// declarations, so the fields come out in context order with the head first.
		silver.compiler.definition.env.PconsContext.synthesizedAttributes[silver_compiler_translation_java_core_contextMemberDeclTrans__ON__silver_compiler_definition_env_Contexts] = context -> new StringCatter(new StringCatter("\t\tpublic final " + contextJavaType(context.childAsIs(0)) + " " + headMemberName(context) + ";\n"), (StringCatter) context.childDecorated(1).synthesized(silver_compiler_translation_java_core_contextMemberDeclTrans__ON__silver_compiler_definition_env_Contexts));
		// The constructor parameter and the field share the name that headMemberName gives, so
		// only the this. prefix makes the left side refer to the field.
		silver.compiler.definition.env.PconsContext.synthesizedAttributes[silver_compiler_translation_java_core_contextInitTrans__ON__silver_compiler_definition_env_Contexts] = context -> new StringCatter(new StringCatter("\t\t\tthis." + headMemberName(context) + " = " + headMemberName(context) + ";\n"), (StringCatter) context.childDecorated(1).synthesized(silver_compiler_translation_java_core_contextInitTrans__ON__silver_compiler_definition_env_Contexts));
		// The parameters of a function's invoke after originCtx: its contexts' dictionaries, then its children (c_x for child x).
		silver.compiler.definition.env.PnamedSignature.synthesizedAttributes[silver_compiler_translation_java_core_javaSignature__ON__silver_compiler_definition_env_NamedSignature] = context -> {
			// Decorates the signature's contexts with boundVariables set to the signature's
			// freeVariables, supplying no other inherited attribute, and then reads their
			// parameter text. headMemberName passes that same boundVariables down to each context.
			final String contexts = ((silver.compiler.definition.env.NContexts) context.childAsIs(1)).decorate(context, Util.populateInh(silver.compiler.definition.env.NContexts.num_inh_attrs, new int[] {silver.compiler.definition.env.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_env_Contexts}, new common.Lazy[] {c -> context.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature)}), (common.Lazy) null).synthesized(silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts).toString();
			// Starting the builder with the context text puts every child parameter after the
			// dictionaries.
			final StringBuilder b = new StringBuilder(contexts);
			// Walks inputElements from head to tail, so child parameters keep the signature's
			// order; an empty list adds nothing.
			for(ConsCell c = (ConsCell) context.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); !c.nil(); c = c.tail()) {
				// A comma goes before a child only when the builder already holds something. E.g.
				// no contexts and children x, y give "final Object c_x, final Object c_y", while
				// one context d of type T gives "final T d, final Object c_x, final Object c_y".
				b.append(b.length() == 0 ? "" : ", ").append("final Object ").append(((silver.compiler.definition.env.NNamedSignatureElement) c.head()).synthesized(silver_compiler_translation_java_core_childRefElem__ON__silver_compiler_definition_env_NamedSignatureElement).toString());
			}
			// The result holds only the parameter text, with no originCtx and no parentheses.
			return new StringCatter(b.toString());
		};
		// The default childRefElem puts "c_" before the element's name, so element x becomes c_x,
		// the same naming that invoke uses for its parameter in PmakeName.
		silver.compiler.definition.env.NNamedSignatureElement.defaultSynthesizedAttributes[silver_compiler_translation_java_core_childRefElem__ON__silver_compiler_definition_env_NamedSignatureElement] = context -> new StringCatter(new StringCatter("c_"), (StringCatter) context.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
		// A local's slot, in the Init of the grammar declaring it: the local x of a:b:p declared in g is g.Init.g_x__ON__a_b_p.
		silver.compiler.definition.env.PlocalDcl.synthesizedAttributes[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = context -> localIndex(context);
		// Collection locals are named by the same rule, through localIndex.
		silver.compiler.modification.collection.PlocalCollectionDcl.synthesizedAttributes[silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = context -> localIndex(context);
		// The slot of an occurrence, in the Init of the grammar declaring it: a:b:x on a:b:N declared in g is g.Init.a_b_x__ON__a_b_N.
		silver.compiler.definition.env.NOccursDclInfo.defaultSynthesizedAttributes[silver_compiler_translation_java_core_attrGlobalOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = context -> new StringCatter(PmakeName.invoke(context.originCtx, ((silver.compiler.definition.env.NOccursDclInfo) context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar())
			+ ".Init." + (context.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo) + "__ON__" + context.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo)).replace(':', '_'));
	}

	/** The Java type of a context's dictionary: a type class instance, an attribute's slot, an annotation (no dictionary), a type's representation. */
	private static String contextJavaType(final Object ctx) {
		// childAsIs may hand back an unevaluated child, so it is forced before the instanceof
		// tests.
		final Object c = Util.demand(ctx);
		if(c instanceof silver.compiler.definition.type.PinstContext) {
			// The class name is split at its last colon, however many colons come before it. For
			// example, "a:b:Eq" gives package a.b from makeName and class CEq, so the result is
			// "a.b.CEq".
			final String cls = ((silver.compiler.definition.type.PinstContext) c).getChild_cls().toString();
			final int i = cls.lastIndexOf(':');
			return PmakeName.invoke(null, new StringCatter(cls.substring(0, i))) + ".C" + cls.substring(i + 1);
		}
		// The synthesized and the inherited occurs contexts both map to int.
		if(c instanceof silver.compiler.definition.type.PsynOccursContext || c instanceof silver.compiler.definition.type.PinhOccursContext) { return "int"; }
		if(c instanceof silver.compiler.definition.type.PtypeableContext) { return "common.TypeRep"; }
		// Any context production not matched above falls through to Object.
		return "Object";
	}

	/** transContextMemberName of the head of a consContext, under the list's boundVariables. */
	private static Object headMemberName(final DecoratedNode context) {
		// Decorates the head afresh on each call with only boundVariables, copied from the list's
		// own inherited boundVariables. Each of the three cons equations calls this separately.
		return ((silver.compiler.definition.type.NContext) context.childAsIs(0)).decorate(context, Util.populateInh(silver.compiler.definition.type.NContext.num_inh_attrs, new int[] {silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context}, new common.Lazy[] {c -> context.inherited(silver.compiler.definition.env.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_env_Contexts)}), (common.Lazy) null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context);
	}

	/**
	 * Example: fullName "a:b:p:local:x" with sourceGrammar "g:h" finds ":local:" at i = 5. The
	 * local name is the text from index 12 ("x"), the production is the first 5 characters
	 * ("a:b:p"), and the result is "g.h.Init.g_h_x__ON__a_b_p".
	 */
	private static StringCatter localIndex(final DecoratedNode context) {
		// The full name is split below around its first ":local:".
		final String fn = context.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString();
		// The grammar comes from the sourceGrammar annotation, not from the full name. So a local
		// that one grammar declares on another grammar's production resolves to the declaring
		// grammar's Init.
		final String g = ((silver.compiler.definition.env.NValueDclInfo) context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar().toString();
		final int i = fn.indexOf(":local:");
		// Only the text after ".Init." has its colons turned into underscores; the package part
		// already has dots from makeName.
		return new StringCatter(PmakeName.invoke(context.originCtx, new StringCatter(g)) + ".Init." + (g + ":" + fn.substring(i + ":local:".length()) + "__ON__" + fn.substring(0, i)).replace(':', '_'));
	}

}
