/*
 * Wires the code generation and translation for concise function declarations into the attribute
 * tables of two productions, PshortFunctionDcl and PshortFunParamReference. There are three
 * phases, initAllStatics, init and postInit. Each runs at most once, guarded by a boolean, and
 * each forwards to the same twelve dependency Init classes. Inside init, setupInheritedAttributes
 * fills the per-local name, inherited-slot and decorable tables first, and
 * initProductionAttributeDefinitions installs the lazy equations last. The three local slot
 * indices at the bottom of the class are drawn from a counter held in
 * silver.compiler.modification.concisefunctions.Init. They are fixed when this class is loaded,
 * before any of its methods can run.
 */
package silver.compiler.modification.concisefunctions.java;

import silver.compiler.modification.concisefunctions.PshortFunParamReference;
import silver.compiler.modification.concisefunctions.PshortFunctionDcl;

public class Init {
	/**
	 * Each flag is set before the phase calls its dependencies. If the Init classes reach each
	 * other in a cycle, a second entry into the same phase therefore returns at once instead of
	 * recursing without end.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
	
	/**
	 * This phase does no static work of its own in this class. It only marks itself done and then
	 * asks each dependency Init to run its own initAllStatics.
	 */
	public static void initAllStatics() {
		if (preInit) { return; } preInit = true;
		silver.langutil.reflect.Init.initAllStatics();
		silver.compiler.translation.java.driver.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.modification.concisefunctions.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.translation.java.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		initAllStatics();
	}
		
	/**
	 * The order inside this phase matters. The local tables are filled before any dependency runs
	 * init, and this class's equations are installed only after all twelve dependencies have
	 * finished their init.
	 */
	public static void init() {
		if (init) { return; } init = true;
		setupInheritedAttributes();
		silver.langutil.reflect.Init.init();
		silver.compiler.translation.java.driver.Init.init();
		silver.compiler.translation.java.type.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.compiler.modification.concisefunctions.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.translation.java.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		init();
		initProductionAttributeDefinitions();
	}
	
	/**
	 * Final phase, run once. It only forwards to the dependencies' postInit in the same order as
	 * the other two phases.
	 */
	public static void postInit() {
		if (postInit) { return; } postInit = true;
		silver.langutil.reflect.Init.postInit();
		silver.compiler.translation.java.driver.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.modification.concisefunctions.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.translation.java.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		postInit();
	}
	
	/**
	 * Registers the three locals of PshortFunctionDcl: className, commaIfArgs and contexts. Each
	 * gets a qualified name in occurs_local. Only contexts is decorable and receives an
	 * inherited-equation array, because only contexts is later read with localDecorated.
	 */
	private static void setupInheritedAttributes() {
		// The stored name joins the production's full name, ":local:", and the local's own
		// qualified name. The same pattern is used for the other two locals.
		PshortFunctionDcl.occurs_local[silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_6_8_className__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = "silver:compiler:modification:concisefunctions:shortFunctionDcl:local:silver:compiler:modification:concisefunctions:java:ConciseFunctions_sv:6:8:className";
		PshortFunctionDcl.occurs_local[silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_7_8_commaIfArgs__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = "silver:compiler:modification:concisefunctions:shortFunctionDcl:local:silver:compiler:modification:concisefunctions:java:ConciseFunctions_sv:7:8:commaIfArgs";
		PshortFunctionDcl.localInheritedAttributes[silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_9_8_contexts__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = new common.Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		PshortFunctionDcl.occurs_local[silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_9_8_contexts__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = "silver:compiler:modification:concisefunctions:shortFunctionDcl:local:silver:compiler:modification:concisefunctions:java:ConciseFunctions_sv:9:8:contexts";
		// Marks contexts as a local that is decorated with the inherited equations above. The
		// genFiles text relies on this when it reads contextParamTrans, contextMemberDeclTrans and
		// contextInitTrans through localDecorated.
		PshortFunctionDcl.localDecorable[silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_9_8_contexts__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = true;
	}
	
	/**
	 * Installs lazy equations into the production tables. Nothing is evaluated here. Each
	 * Lazy.eval later receives the DecoratedNode of one production instance and reads that
	 * instance's children, locals and inherited attributes through it.
	 */
	private static void initProductionAttributeDefinitions() {
		// className is "P" appended to the name synthesized by child 1, which is read lazily. For
		// example, a child 1 whose name is foo gives "Pfoo". This becomes both the generated class
		// name and the file name stem.
		PshortFunctionDcl.localAttributes[silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_6_8_className__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("P"), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
		} public final silver.core.NLocation getSourceLocation() {
			// Source location reported for this equation: a fixed Ploc built from the grammar file
			// path and integer position values.
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/java/ConciseFunctions.sv"), java.lang.Integer.valueOf(6), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(6), java.lang.Integer.valueOf(45), java.lang.Integer.valueOf(164), java.lang.Integer.valueOf(207));
		} };
		// commaIfArgs is "," when the signature has at least one context or input element, and ""
		// when both lists are empty. For example, 0 contexts and 2 inputs sum to 2, which gives
		// ","; 0 and 0 give "". It is placed right after the originCtx parameter of the generated
		// invoke, so a separator appears only when javaSignature follows.
		PshortFunctionDcl.localAttributes[silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_7_8_commaIfArgs__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// Both lengths come from the List Length instance applied to thunks over namedSig's
			// contexts and inputElements. The two results are unboxed with intValue before they
			// are summed.
			return (((common.NodeFactory<java.lang.Integer>) common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
			} })}, null)).intValue() + (((common.NodeFactory<java.lang.Integer>) common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
			} })}, null)).intValue() != 0 ? new common.StringCatter(",") : new common.StringCatter("");
		} public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/java/ConciseFunctions.sv"), java.lang.Integer.valueOf(7), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(7), java.lang.Integer.valueOf(116), java.lang.Integer.valueOf(210), java.lang.Integer.valueOf(324));
		} };
		// contexts is the foldContexts global applied to namedSig's list of contexts. It yields
		// the Contexts value that is decorated as this local and later supplies the context
		// parameter, member, initializer and reference text.
		PshortFunctionDcl.localAttributes[silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_9_8_contexts__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return ((common.NodeFactory) common.Util.uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
			} })}, null);
		} public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/java/ConciseFunctions.sv"), java.lang.Integer.valueOf(9), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(9), java.lang.Integer.valueOf(61), java.lang.Integer.valueOf(328), java.lang.Integer.valueOf(387));
		} };
		PshortFunctionDcl.localInheritedAttributes[silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_9_8_contexts__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl][silver.compiler.definition.env.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return ((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
		} public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/java/ConciseFunctions.sv"), java.lang.Integer.valueOf(10), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(10), java.lang.Integer.valueOf(51), java.lang.Integer.valueOf(390), java.lang.Integer.valueOf(439));
		} };
		// genFiles is a collection attribute. The CAgenFiles holder is created only when the slot
		// is still null, so a holder already placed there is kept. setBase then supplies this
		// production's own base contribution.
		if (PshortFunctionDcl.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] == null) PshortFunctionDcl.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.translation.java.core.CAgenFiles(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl);
		((common.CollectionAttribute) PshortFunctionDcl.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new common.ConsCell(new silver.core.Ppair(Boolean.valueOf(false), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The file name is className followed by ".java", for example "Pfoo.java".
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_6_8_className__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl), new common.StringCatter(".java")}, null);
			} }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The file text is built as one right-nested chain of StringCatter pieces. It
				// holds a package line from makeName of the inherited grammarName, an import of
				// silver.core.*, a line comment with the unparsed signature (child 2), and a final
				// class named className. The class has a static invoke method and a Factory nested
				// class.
				return new common.StringCatter(new common.StringCatter("\npackage "),
					new common.StringCatter(silver.compiler.translation.java.core.PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)),
					new common.StringCatter(new common.StringCatter(";\n\nimport silver.core.*;\n\n// "),
					new common.StringCatter((common.StringCatter)(context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionSignature)),
					new common.StringCatter(new common.StringCatter("\npublic final class "),
					new common.StringCatter((common.StringCatter)(context.localAsIs(silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_6_8_className__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl)),
					new common.StringCatter(new common.StringCatter(" {\n\n\tpublic static "),
					new common.StringCatter((common.StringCatter)(((common.Decorable)(new common.OriginContext(context.getNode(), null)).attrAccessCopy((silver.compiler.definition.type.NType)((common.Decorable)(((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type)),
					new common.StringCatter(new common.StringCatter(" invoke(final common.OriginContext originCtx "),
					new common.StringCatter((common.StringCatter)(context.localAsIs(silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_7_8_commaIfArgs__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl)),
					new common.StringCatter(new common.StringCatter(" "),
					new common.StringCatter((common.StringCatter)(((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_javaSignature__ON__silver_compiler_definition_env_NamedSignature)),
					new common.StringCatter(new common.StringCatter(") {\n\t\tfinal common.DecoratedNode context = common.TopNode.singleton;\n\t\ttry {\n\t\t\t//"),
					new common.StringCatter((common.StringCatter)(context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)),
					new common.StringCatter(new common.StringCatter("\n\t\t\treturn "),
					new common.StringCatter((common.StringCatter)(context.childDecorated(4).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr)),
					new common.StringCatter(new common.StringCatter(";\n\t\t} catch(Throwable t) {\n\t\t\tthrow new common.exceptions.TraceException(\"Error while evaluating function "),
					new common.StringCatter((common.StringCatter)(((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature)),
					new common.StringCatter(new common.StringCatter("\", t);\n\t\t}\n\t}\n\n"),
					new common.StringCatter(silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return ((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
					} })).booleanValue()
						? new common.StringCatter(new common.StringCatter("\n\tpublic static final common.NodeFactory<"), new common.StringCatter((common.StringCatter)(((common.Decorable)(new common.OriginContext(context.getNode(), null)).attrAccessCopy((silver.compiler.definition.type.NType)((common.Decorable)(((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type)), new common.StringCatter("> factory = new Factory();\n")))
						: new common.StringCatter(new common.StringCatter("\n\tpublic static final common.NodeFactory<"), new common.StringCatter((common.StringCatter)(((common.Decorable)(new common.OriginContext(context.getNode(), null)).attrAccessCopy((silver.compiler.definition.type.NType)((common.Decorable)(((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type)), new common.StringCatter(new common.StringCatter("> getFactory("), new common.StringCatter((common.StringCatter)(context.localDecorated(silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_9_8_contexts__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts)), new common.StringCatter(new common.StringCatter(") {\n\t\treturn new Factory("), new common.StringCatter(silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(", "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return (new silver.core.Isilver_core_Functor_List().getMember_map()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<common.StringCatter>() { public final common.StringCatter invoke(common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
							// Each Context element is decorated under the current node with
							// boundVariables set to namedSig's freeVariables, matching the
							// contexts local. Its contextRefElem string is then read.
							return (common.StringCatter)((common.Decorable)(common.Util.demandIndex(args, 0))).decorate(context, common.Util.populateInh(silver.compiler.definition.type.NContext.num_inh_attrs, new int[] {silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context}, new common.Lazy[] {new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
								common.OriginContext originCtx = context.originCtx;
								return ((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
							} public final silver.core.NLocation getSourceLocation() {
								return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/java/ConciseFunctions.sv"), java.lang.Integer.valueOf(36), java.lang.Integer.valueOf(88), java.lang.Integer.valueOf(36), java.lang.Integer.valueOf(128), java.lang.Integer.valueOf(1538), java.lang.Integer.valueOf(1578));
							} }}), (common.Lazy)null).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context);
						} public final common.TypeRep getType() {
							// Type reported for this mapping lambda: a one-argument function from
							// Context to String.
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.BaseTypeRep("String"));
						} public final java.lang.String toString() {
							// Label used when the lambda is printed.
							return "lambda at silver:compiler:modification:concisefunctions:java:ConciseFunctions.sv:36:55";
						} }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return ((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
						} })}, null);
					} })), new common.StringCatter(");\n\t}\n"))))))),
					new common.StringCatter(new common.StringCatter("\n\n\tpublic static final class Factory extends common.NodeFactory<"),
					new common.StringCatter((common.StringCatter)(((common.Decorable)(new common.OriginContext(context.getNode(), null)).attrAccessCopy((silver.compiler.definition.type.NType)((common.Decorable)(((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type)),
					new common.StringCatter(new common.StringCatter("> {\n"),
					new common.StringCatter((common.StringCatter)(context.localDecorated(silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_9_8_contexts__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_contextMemberDeclTrans__ON__silver_compiler_definition_env_Contexts)),
					new common.StringCatter(new common.StringCatter("\n\n\t\tpublic Factory("),
					new common.StringCatter((common.StringCatter)(context.localDecorated(silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_9_8_contexts__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_contextParamTrans__ON__silver_compiler_definition_env_Contexts)),
					new common.StringCatter(new common.StringCatter(") {\n"),
					new common.StringCatter((common.StringCatter)(context.localDecorated(silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_9_8_contexts__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_contextInitTrans__ON__silver_compiler_definition_env_Contexts)),
					new common.StringCatter(new common.StringCatter("\n\t\t}\n\n\t\t@Override\n\t\tpublic final "),
					new common.StringCatter((common.StringCatter)(((common.Decorable)(new common.OriginContext(context.getNode(), null)).attrAccessCopy((silver.compiler.definition.type.NType)((common.Decorable)(((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type)),
					new common.StringCatter(new common.StringCatter(" invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {\n\t\t\treturn "),
					new common.StringCatter((common.StringCatter)(context.localAsIs(silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_6_8_className__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl)),
					new common.StringCatter(new common.StringCatter(".invoke("),
					new common.StringCatter(silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(", "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.ConsCell(new common.StringCatter("originCtx"), common.ConsCell.nil), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								return (new silver.core.Isilver_core_Functor_List().getMember_map()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<common.StringCatter>() { public final common.StringCatter invoke(common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
									return (common.StringCatter)((common.Decorable)(common.Util.demandIndex(args, 0))).decorate(context, common.Util.populateInh(silver.compiler.definition.type.NContext.num_inh_attrs, new int[] {silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context}, new common.Lazy[] {new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
										common.OriginContext originCtx = context.originCtx;
										return ((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
									} public final silver.core.NLocation getSourceLocation() {
										return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/java/ConciseFunctions.sv"), java.lang.Integer.valueOf(51), java.lang.Integer.valueOf(63), java.lang.Integer.valueOf(51), java.lang.Integer.valueOf(103), java.lang.Integer.valueOf(2145), java.lang.Integer.valueOf(2185));
									} }}), (common.Lazy)null).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_contextRefElem__ON__silver_compiler_definition_type_Context);
								} public final common.TypeRep getType() {
									return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.BaseTypeRep("String"));
								} public final java.lang.String toString() {
									return "lambda at silver:compiler:modification:concisefunctions:java:ConciseFunctions.sv:51:30";
								} }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return ((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature);
								} })}, null);
							} }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								// unpackChildren starts at index 0 over namedSig's inputElements.
								// The children array handed to Factory.invoke is therefore read
								// from its first slot.
								return silver.compiler.translation.java.core.PunpackChildren.invoke(new common.OriginContext(context.getNode(), null), 0, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return ((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
								} }));
							} })}, null);
						} })}, null);
					} })),
					new common.StringCatter(new common.StringCatter(");\n\t\t}\n\t\t\n\t\t@Override\n\t\tpublic final common.AppTypeRep getType() {\n"),
					new common.StringCatter(silver.compiler.translation.java.core.PmakeTyVarDecls.invoke(new common.OriginContext(context.getNode(), null), Integer.valueOf(3), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return ((common.Decorable)((new common.OriginContext(context.getNode(), null)).attrAccessCopy((silver.compiler.definition.type.NType)((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature)))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
					} })),
					new common.StringCatter(new common.StringCatter("\n\t\t\treturn "),
					new common.StringCatter(silver.compiler.translation.java.type.PtransFreshTypeRep.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return (new common.OriginContext(context.getNode(), null)).attrAccessCopy((silver.compiler.definition.type.NType)((silver.compiler.definition.env.NNamedSignature)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature));
					} })),
					new common.StringCatter(new common.StringCatter(";\n\t\t}\n\t\t\n\t\t@Override\n\t\tpublic final String toString() {\n\t\t\treturn \""),
					new common.StringCatter((common.StringCatter)(context.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_fName__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl)),
					new common.StringCatter("\";\n\t\t}\n\t};\n\n}\n")))))))))))))))))))))))))))))))))))))))));
			} })), common.ConsCell.nil);
		} public final silver.core.NLocation getSourceLocation() {
			// Source location reported for the whole genFiles base equation.
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/java/ConciseFunctions.sv"), java.lang.Integer.valueOf(13), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(68), java.lang.Integer.valueOf(6), java.lang.Integer.valueOf(532), java.lang.Integer.valueOf(2536));
		} });
		// translation for a parameter reference is "common.Util.<T>demand(" + lazyTranslation +
		// ")". T is transType of this expression's finalType. For example, with T written as
		// Object and a lazyTranslation of c_x, the result is "common.Util.<Object>demand(c_x)".
		PshortFunParamReference.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter(new common.StringCatter("common.Util.<"), new common.StringCatter((common.StringCatter)(((common.Decorable)(new common.OriginContext(context.getNode(), null)).attrAccessCopy((silver.compiler.definition.type.NType)(context.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr)))).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type)), new common.StringCatter(new common.StringCatter(">demand("), new common.StringCatter((common.StringCatter)(context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr)), new common.StringCatter(")")))));
		} public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/java/ConciseFunctions.sv"), java.lang.Integer.valueOf(74), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(74), java.lang.Integer.valueOf(94), java.lang.Integer.valueOf(2609), java.lang.Integer.valueOf(2701));
		} };
		// lazyTranslation is "c_" prefixed to the fullName found by looking up child 0, a QName.
		// For example, a lookup whose fullName is x gives "c_x". translation above wraps this same
		// string.
		PshortFunParamReference.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("c_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The QName's lookupValue is copied with attrAccessCopy before fullName is read
				// from it.
				return (new common.OriginContext(context.getNode(), null)).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup)(context.childDecorated(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
			} })}, null);
		} public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/java/ConciseFunctions.sv"), java.lang.Integer.valueOf(75), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(75), java.lang.Integer.valueOf(55), java.lang.Integer.valueOf(2704), java.lang.Integer.valueOf(2757));
		} };
		// initTransDecSites is a collection attribute, handled like genFiles: the holder is
		// created only if the slot is empty. This production's base contribution is the empty
		// string, so a parameter reference adds no text of its own.
		if (PshortFunParamReference.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_initTransDecSites__ON__silver_compiler_definition_core_Expr] == null) PshortFunParamReference.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_initTransDecSites__ON__silver_compiler_definition_core_Expr] = new silver.compiler.translation.java.core.CAinitTransDecSites(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_initTransDecSites__ON__silver_compiler_definition_core_Expr);
		((common.CollectionAttribute) PshortFunParamReference.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_initTransDecSites__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter("");
		} public final silver.core.NLocation getSourceLocation() {
			return new silver.core.Ploc(new common.StringCatter("../grammars/silver/compiler/modification/concisefunctions/java/ConciseFunctions.sv"), java.lang.Integer.valueOf(76), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(76), java.lang.Integer.valueOf(30), java.lang.Integer.valueOf(2760), java.lang.Integer.valueOf(2788));
		} });
		return;
	}
	
	/**
	 * Each slot index takes the shared counter's current value and advances it by one. The three
	 * locals therefore get consecutive indices in declaration order. Static initialization
	 * completes before any method of this class runs, so setupInheritedAttributes always sees
	 * assigned indices.
	 */
	public final static int silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_6_8_className__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl = silver.compiler.modification.concisefunctions.Init.count_local__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl++;
	public final static int silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_7_8_commaIfArgs__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl = silver.compiler.modification.concisefunctions.Init.count_local__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl++;
	public final static int silver_compiler_modification_concisefunctions_java_ConciseFunctions_sv_9_8_contexts__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl = silver.compiler.modification.concisefunctions.Init.count_local__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl++;
	final static common.DecoratedNode context = common.TopNode.singleton;
}
