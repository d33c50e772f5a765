/*
 * Calls the Java translation's naming helpers and type translation directly and compares the text
 * they produce. Colon-separated Silver names map to dotted Java names, and types map to Java type
 * text or to type-rep constructor text. A named signature with one type-class context yields a
 * parameter list, a member declaration, a constructor assignment and foreign-call text. The last
 * check builds a one-entry environment holding a local declaration and asks where a decorated
 * local of that name is found.
 */
package silver.compiler.translation.java;

import static org.junit.jupiter.api.Assertions.*;

import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.type.*;

/** The Java names and type text the translation gives grammars, productions and types. */
class JavaNamesTest {
	/**
	 * Origin context with no node, shared by every direct invoke call in this class.
	 */
	static final OriginContext ctx = new OriginContext((Node) null, null);

	@BeforeAll static void init() { silver.compiler.Main.init(); }

	@Test void namesOfGrammarsProductionsAndParsers() {
		// a:b:c becomes a.b.c; a production's last segment gets a P prefix, as in a.b.Pprod, and a
		// parser name joins all segments with underscores after Parser_.
		assertEquals("a.b.c", silver.compiler.translation.java.core.PmakeName.invoke(ctx, new StringCatter("a:b:c")).toString());
		assertEquals("a.b.Pprod", silver.compiler.translation.java.core.PmakeProdName.invoke(ctx, new StringCatter("a:b:prod")).toString());
		assertEquals("Parser_a_b_p", silver.compiler.translation.java.core.PmakeParserName.invoke(ctx, new StringCatter("a:b:p")).toString());
		final ConsCell two = new ConsCell("x", new ConsCell("y", ConsCell.nil));
		// Children are numbered from the given start 0, so the two-element list gives children[0]
		// and children[1], then nil.
		final ConsCell children = silver.compiler.translation.java.core.PunpackChildren.invoke(ctx, Integer.valueOf(0), two);
		assertEquals("children[0]", children.head().toString());
		assertEquals("children[1]", children.tail().head().toString());
		assertTrue(children.tail().tail().nil());
	}

	@Test void typesAndTheirFreshVariables() {
		// Type variable of kind star with id 7; the id shows up in the generated local name
		// freshTypeVar_7.
		final NTyVar a = new PtyVar(false, new PstarKind(false), Integer.valueOf(7));
		// A one-parameter function type applied first to the variable and then to Maybe Integer;
		// the expected text mirrors this nesting, with the variable replaced by a reference to its
		// fresh local.
		final NType t = new PappType(false, new PappType(false, new PfunctionType(false, Integer.valueOf(1), ConsCell.nil), new PvarType(false, a)),
			new PappType(false, new PnonterminalType(false, new StringCatter("silver:core:Maybe"), ConsCell.nil, Boolean.TRUE, Boolean.FALSE), new PintType(false)));
		assertEquals("new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), freshTypeVar_7), new common.AppTypeRep(new common.BaseTypeRep(\"silver:core:Maybe\"), new common.BaseTypeRep(\"Integer\")))",
			silver.compiler.translation.java.type.PtransFreshTypeRep.invoke(ctx, t).toString());
		// The count 2 matches the two leading tabs of the expected line, and the single type
		// variable gives a single VarTypeRep declaration.
		assertEquals("\t\tcommon.VarTypeRep freshTypeVar_7 = new common.VarTypeRep();\n", silver.compiler.translation.java.core.PmakeTyVarDecls.invoke(ctx, Integer.valueOf(2), new ConsCell(a, ConsCell.nil)).toString());
	}

	/**
	 * Reads the Java type text the translation synthesizes for a type node.
	 */
	static String transType(final NType t) { return t.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type).toString(); }

	@Test void javaTypesSignaturesAndLocalSlots() {
		final NType a = new PvarType(false, new PtyVar(false, new PstarKind(false), Integer.valueOf(3)));
		final NType maybe = new PnonterminalType(false, new StringCatter("silver:core:Maybe"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE);
		assertEquals("Integer", transType(new PintType(false)));
		assertEquals("common.StringCatter", transType(new PstringType(false)));
		// Lists translate to ConsCell whatever their element type, a nonterminal applied to an
		// argument to its N class in its grammar's package, a decorated type to DecoratedNode, and
		// a bare type variable to Object.
		assertEquals("common.ConsCell", transType(new silver.compiler.modification.list.PlistType(false, a)));
		assertEquals("silver.core.NMaybe", transType(new PappType(false, maybe, new PintType(false))));
		assertEquals("common.DecoratedNode", transType(new PdecoratedType(false, maybe, new PinhSetType(false, ConsCell.nil))));
		assertEquals("Object", transType(a));
		final NType boolToInt = new PappType(false, new PappType(false, new PfunctionType(false, Integer.valueOf(1), ConsCell.nil), new PboolType(false)), new PintType(false));
		// The outer function's result is itself a function type, so its NodeFactory carries a
		// wildcard bound on the inner NodeFactory<Integer>.
		assertEquals("common.NodeFactory<? extends common.NodeFactory<Integer>>", transType(new PappType(false, new PappType(false, new PfunctionType(false, Integer.valueOf(1), ConsCell.nil), new PstringType(false)), boolToInt)));

		// f :: Eq a => Integer ::= x::a
		final silver.compiler.definition.env.NNamedSignature sig = new silver.compiler.definition.env.PnamedSignature(false, new StringCatter("g:f"),
			new silver.compiler.definition.env.PconsContext(false, new PinstContext(false, new StringCatter("silver:core:Eq"), a), new silver.compiler.definition.env.PnilContext(false)),
			new silver.compiler.definition.env.PconsNamedSignatureElement(false, new silver.compiler.definition.env.PnamedSignatureElement(false, new StringCatter("x"), a, false), silver.compiler.definition.env.PnilNamedSignatureElement.singleton),
			new silver.compiler.definition.env.PnamedSignatureElement(false, new StringCatter("__func__lhs"), new PintType(false), false), silver.compiler.definition.env.PnilNamedSignatureElement.singleton);
		// The Eq context becomes a leading dictionary parameter of type CEq, named from the class
		// with colons turned into underscores plus the suffix a0; each child then follows as a
		// final c_ parameter, and the type-variable child is typed Object.
		assertEquals("final silver.core.CEq d_silver_core_Eq_a0, final Object c_x", sig.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_javaSignature__ON__silver_compiler_definition_env_NamedSignature).toString());
		// The contexts child is decorated on its own, with boundVariables set to the one type
		// variable as its only inherited attribute, so that its member and initializer text can be
		// read.
		final common.DecoratedNode contexts = ((Node) ((silver.compiler.definition.env.PnamedSignature) sig).getChild_contexts()).decorate(common.TopNode.singleton, common.Util.populateInh(silver.compiler.definition.env.NContexts.num_inh_attrs,
			new int[] {silver.compiler.definition.env.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_env_Contexts}, new common.Lazy[] {c -> new ConsCell(((PvarType) a).getChild_tv(), ConsCell.nil)}), null);
		assertEquals("\t\tpublic final silver.core.CEq d_silver_core_Eq_a0;\n", contexts.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_contextMemberDeclTrans__ON__silver_compiler_definition_env_Contexts).toString());
		assertEquals("\t\t\tthis.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;\n", contexts.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_contextInitTrans__ON__silver_compiler_definition_env_Contexts).toString());
		// In the foreign template, %x% becomes a demanded c_x, %?x?% the plain c_x, and #context0#
		// the first context's dictionary name.
		assertEquals("g(common.Util.demand(c_x), c_x, d_silver_core_Eq_a0)", silver.compiler.modification.ffi.java.PcomputeSigTranslation.invoke(ctx, new StringCatter("g(%x%, %?x?%, #context0#)"), sig).toString());

		// A local x of production g:p is reached through its slot in grammar g's Init.
		final Object x = new silver.compiler.definition.env.PlocalDcl(false, new StringCatter("g:p:local:x"), new PintType(false), new StringCatter("g"), silver.core.PbogusLoc.invoke(ctx));
		// A new scope over the empty environment holding one value def; defaultEnvItem receives
		// the ValueDclInfo fullName, compareTo and isEqual attribute indices along with the
		// declaration.
		final silver.compiler.definition.env.NEnv env = new silver.compiler.definition.env.PnewScopeEnv(false, new ConsCell(new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(ctx,
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo,
			silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, x)), ConsCell.nil), silver.compiler.definition.env.PemptyEnv.singleton);
		// Asks for the decoration site of local vertex g:p:local:x under nonterminal g:N; the
		// result is cast to Right, and its value is the Java expression text.
		final Object site = silver.compiler.translation.java.core.PrefDecSiteTranslationHelp.invoke(ctx, env, null, new StringCatter("g:N"), new silver.compiler.definition.flow.ast.PlocalVertexType(false, new StringCatter("g:p:local:x")));
		assertEquals("context.localDecorated(g.Init.g_x__ON__g_p)", ((silver.core.Pright) site).getChild_value().toString());
	}
}
