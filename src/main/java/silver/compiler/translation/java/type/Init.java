/*
 * Defines how the compiler's type and context nodes map to Java text for the translation.
 * transType gives the Java type that holds a value, transCovariantType the type a NodeFactory may
 * return, and transContextMemberName the name of the field holding a context's dictionary; an
 * occurrence of transContext on InstDclInfo is also registered. The four slots are claimed from
 * the type and env grammars' counters when the class loads, named in setupInheritedAttributes,
 * filled in initProductionAttributeDefinitions, and registered with RTTIManager in postInit. Each
 * of the three phases runs once. The helpers at the end build class names and type-derived
 * fragments of Java names.
 */
package silver.compiler.translation.java.type;

import common.ConsCell;
import common.DecoratedNode;
import common.RTTIManager;
import common.StringCatter;
import common.Util;

/**
 * Registers the types of the Java translation: the Java text of types and contexts.
 */
public class Init {
	/**
	 * Each flag is set before its phase calls the dependencies, so a cycle of calls returns at
	 * once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Each line claims the next synthesized slot of Context, InstDclInfo or Type by
	 * post-incrementing that grammar's shared counter. On Type, transCovariantType takes its slot
	 * just before transType.
	 */
	public static final int silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo = silver.compiler.definition.env.Init.count_syn__ON__InstDclInfo++;
	public static final int silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
	public static final int silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;

	public static void initAllStatics() {
		if(preInit) {
			return;
		}
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
	}

	public static void init() {
		if(init) {
			return;
		}
		init = true;
		// Names are recorded before the dependencies run init; this grammar's equations follow
		// after them.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if(postInit) {
			return;
		}
		postInit = true;
		silver.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:translation:java:type:transContextMemberName", false, silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:env:InstDclInfo", "silver:compiler:translation:java:type:transContext", false, silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transCovariantType", false, silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:translation:java:type:transType", false, silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
	}

	private static void setupInheritedAttributes() {
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = "silver:compiler:translation:java:type:transContextMemberName";
		silver.compiler.definition.env.NInstDclInfo.occurs_syn[silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = "silver:compiler:translation:java:type:transContext";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transCovariantType";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = "silver:compiler:translation:java:type:transType";
	}

	private static void initProductionAttributeDefinitions() {
		// transType: the Java type of a value of the type.
		silver.compiler.definition.type.PintType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Integer");
		silver.compiler.definition.type.PboolType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Boolean");
		silver.compiler.definition.type.PfloatType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Float");
		silver.compiler.definition.type.PstringType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("common.StringCatter");
		// A terminal identifier is also held as an Integer.
		silver.compiler.definition.type.PterminalIdType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Integer");
		// The name child (index 0) goes through makeClassName, with prefix N for a nonterminal and
		// T for a terminal.
		silver.compiler.definition.type.PnonterminalType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> makeClassName(context.originCtx, "N", context.childAsIs(0));
		silver.compiler.definition.type.PterminalType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> makeClassName(context.originCtx, "T", context.childAsIs(0));
		silver.compiler.definition.type.PdecoratedType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("common.DecoratedNode");
		// Type variables, skolems, inherited-attribute sets and error types all map to Object.
		silver.compiler.definition.type.PvarType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Object");
		silver.compiler.definition.type.PskolemType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Object");
		silver.compiler.definition.type.PinhSetType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Object");
		silver.compiler.definition.type.PerrorType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("Object");
		silver.compiler.modification.list.PlistCtrType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter("common.ConsCell");
		// A function value is a NodeFactory of its result; any other application is a value of its base type (Maybe<Integer> is an NMaybe).
		silver.compiler.definition.type.PappType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> isFunction(context) ? factoryOf(context, context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type)) : ((silver.compiler.definition.type.NType) context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type)).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
		silver.compiler.definition.type.PfunctionType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> factoryOf(context, context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type));
		// A dispatch type takes its result type from the typerep of its NamedSignature's output
		// element.
		silver.compiler.definition.type.PdispatchType.synthesizedAttributes[silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = (context) -> factoryOf(context, ((common.Node) ((silver.compiler.definition.env.NNamedSignature) context.childAsIs(0)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
		// transCovariantType: the type a NodeFactory may produce; a function result is any subtype (NodeFactory<? extends NodeFactory<...>>).
		silver.compiler.definition.type.NType.defaultSynthesizedAttributes[silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = (context) -> context.synthesized(silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
		// For an application, the ? extends form is used only when the base type is a function;
		// Maybe<a> keeps its plain transType.
		silver.compiler.definition.type.PappType.synthesizedAttributes[silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = (context) -> isFunction(context) ? new StringCatter(new StringCatter("? extends "), (StringCatter) context.synthesized(silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type)) : context.synthesized(silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
		silver.compiler.definition.type.PfunctionType.synthesizedAttributes[silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter(new StringCatter("? extends "), (StringCatter) context.synthesized(silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type));
		silver.compiler.definition.type.PdispatchType.synthesizedAttributes[silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = (context) -> new StringCatter(new StringCatter("? extends "), (StringCatter) context.synthesized(silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type));
		// transContextMemberName: the field (and parameter) holding a context's dictionary, named by the class or attribute and the type,
		// its variables numbered by their place in boundVariables (attribute fullName on a: d_silver_compiler_definition_env_fullName_a0).
		silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = (context) -> memberName(context, context.childAsIs(0).toString(), context.childAsIs(1));
		// The child holding the type differs per production: 1 for instContext, 4 for synOccurs, 3
		// for inhOccurs and annoOccurs, and 0 for typeable, which uses the fixed word typeable as
		// its name.
		silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = (context) -> memberName(context, context.childAsIs(0).toString(), context.childAsIs(4));
		silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = (context) -> memberName(context, context.childAsIs(0).toString(), context.childAsIs(3));
		silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = (context) -> memberName(context, context.childAsIs(0).toString(), context.childAsIs(3));
		silver.compiler.definition.type.PtypeableContext.synthesizedAttributes[silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = (context) -> memberName(context, "typeable", context.childAsIs(0));
		// Both types appear in the name. Example: child 0 an InhSet holding a:x, and child 1 the
		// first bound variable, gives d_subset_InhSet_a_x_a0.
		silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes[silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context] = (context) -> memberName(context, "subset_" + typeName(context.childAsIs(0), boundVariables(context)), context.childAsIs(1));
	}

	/** A function type applied to all its arguments (or the function type constructor itself). */
	private static boolean isFunction(final DecoratedNode context) {
		return context.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type) instanceof silver.compiler.definition.type.PfunctionType;
	}

	/** common.NodeFactory of the result type. */
	private static StringCatter factoryOf(final DecoratedNode context, final Object out) {
		// Decorates the output type with no inherited attributes and wraps its transCovariantType.
		// A function returning Integer gives common.NodeFactory<Integer>, and one returning a
		// function gives common.NodeFactory<? extends common.NodeFactory<...>>.
		return new StringCatter(new StringCatter("common.NodeFactory<"), new StringCatter((StringCatter) ((silver.compiler.definition.type.NType) out).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type), new StringCatter(">")));
	}

	/** The Java class of a declaration: a:b:Foo with prefix N gives a.b.NFoo. */
	private static StringCatter makeClassName(final common.OriginContext originCtx, final String prefix, final Object fn) {
		// The name must contain a colon, since with none i is -1 and substring(0, -1) throws.
		final String n = Util.demand(fn).toString();
		final int i = n.lastIndexOf(':');
		return new StringCatter(silver.compiler.translation.java.core.PmakeName.invoke(originCtx, new StringCatter(n.substring(0, i))) + "." + prefix + n.substring(i + 1));
	}

	private static ConsCell boundVariables(final DecoratedNode context) {
		// boundVariables is inherited on the Context, and its order fixes the aN numbers used in
		// member names.
		return (ConsCell) context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context);
	}

	private static StringCatter memberName(final DecoratedNode context, final String name, final Object t) {
		// Colons in the class or attribute name become underscores; the type part comes from
		// typeName, using this context's bound variables.
		return new StringCatter("d_" + name.replace(':', '_') + "_" + typeName(t, boundVariables(context)));
	}

	/** A type as part of a Java name: silver_core_Maybe_a0 for Maybe<a>, a the first bound variable. */
	static String typeName(final Object o, final ConsCell bound) {
		final Object t = Util.demand(o);
		// A variable or skolem bound by the context is named by its position, and an unbound one
		// by _ plus its varId. Example: bound [b, c] with the variable c gives a1.
		if(t instanceof silver.compiler.definition.type.PvarType || t instanceof silver.compiler.definition.type.PskolemType) {
			final Object tv = ((common.Node) t).getChild(0);
			int i = 0;
			// Psubst.sameVar decides whether two variables are the same; i counts list positions
			// from 0.
			for(ConsCell c = bound; !c.nil(); c = c.tail(), i++) { if(silver.compiler.definition.type.Psubst.sameVar(c.head(), tv)) { return "a" + i; } }
			return "_" + ((silver.compiler.definition.type.AvarId) tv).getAnno_silver_compiler_definition_type_varId();
		}
		// An application joins constructor and argument with _, recursively. Example:
		// silver:core:Maybe applied to the first and second bound variables gives
		// silver_core_Maybe_a0_a1.
		if(t instanceof silver.compiler.definition.type.PappType) { return typeName(((silver.compiler.definition.type.PappType) t).getChild_c(), bound) + "_" + typeName(((silver.compiler.definition.type.PappType) t).getChild_a(), bound); }
		if(t instanceof silver.compiler.definition.type.PdecoratedType) { return "Decorated_" + typeName(((silver.compiler.definition.type.PdecoratedType) t).getChild_te(), bound); }
		if(t instanceof silver.compiler.definition.type.PnonterminalType) { return ((silver.compiler.definition.type.PnonterminalType) t).getChild_fn().toString().replace(':', '_'); }
		if(t instanceof silver.compiler.definition.type.PterminalType) { return ((silver.compiler.definition.type.PterminalType) t).getChild_fn().toString().replace(':', '_'); }
		// Each attribute name follows InhSet in list order, with its colons as underscores; an
		// empty set is just InhSet.
		if(t instanceof silver.compiler.definition.type.PinhSetType) {
			final StringBuilder b = new StringBuilder("InhSet");
			for(ConsCell c = ((silver.compiler.definition.type.PinhSetType) t).getChild_inhs(); !c.nil(); c = c.tail()) { b.append("_").append(c.head().toString().replace(':', '_')); }
			return b.toString();
		}
		// A list type is named List_ plus its element's name, while the list constructor alone is
		// List.
		if(t instanceof silver.compiler.modification.list.PlistType) { return "List_" + typeName(((common.Node) t).getChild(0), bound); }
		// Primitive types and the function and list constructors get fixed words; any other type
		// has no name here and raises an internal error.
		final String name = t instanceof silver.compiler.definition.type.PintType ? "Integer" : t instanceof silver.compiler.definition.type.PboolType ? "Boolean" : t instanceof silver.compiler.definition.type.PfloatType ? "Float"
			: t instanceof silver.compiler.definition.type.PstringType ? "String" : t instanceof silver.compiler.modification.list.PlistCtrType ? "List" : t instanceof silver.compiler.definition.type.PfunctionType ? "Function"
			: t instanceof silver.compiler.definition.type.PterminalIdType ? "TerminalId" : null;
		if(name == null) { throw new common.exceptions.SilverInternalError("No Java name for type " + ((common.Node) t).getName()); }
		return name;
	}

}
