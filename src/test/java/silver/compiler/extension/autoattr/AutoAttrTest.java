/*
 * JUnit tests for the autoattr extension that build compiler syntax and declaration nodes by hand,
 * decorate them at the top node and check the synthesized attributes, locals and forwards they
 * produce. Most cases decorate with no inherited attributes. The equality, monoid and propagate
 * cases supply only the one inherited attribute their checked attributes need, in an array built
 * by Util.populateInh. Every invoked function shares one origin context. Main.init runs once
 * before any test, ahead of all node construction and registry lookups.
 */
package silver.compiler.extension.autoattr;

import static org.junit.jupiter.api.Assertions.*;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TString_t;
import silver.compiler.modification.collection.PplusPlusOperationString;

class AutoAttrTest {
	/**
	 * Origin context with a null node, passed to every invoke call so the built nodes carry no
	 * real origin.
	 */
	static final OriginContext CTX = new OriginContext((Node) null, null);

	/**
	 * Runs once for the whole class; the registry checks and node construction come after it.
	 */
	@BeforeAll static void init() { silver.compiler.Main.init(); }

	/**
	 * Decorates under the top-node singleton with no inherited-attribute array and a null final
	 * argument, so it only suits nodes whose checked attributes need no inherited attribute.
	 */
	static DecoratedNode dec(final Node n) { return n.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null); }
	/**
	 * Wraps a plain string such as "a:isEqual" or "foo" into a qualified-name node through its
	 * invoke function.
	 */
	static Object qn(final String s) { return PqName.invoke(CTX, new StringCatter(s)); }

	/**
	 * Builds monoid declaration info named "a:b:m" whose empty value is a string constant and
	 * whose operation is string ++. It then reads back the full name, the empty value, the append
	 * production and the definition dispatcher.
	 */
	@Test void monoidDeclarationGivesEmptyValueAndAppend() {
		// The lexeme keeps its quote characters, so unparsing this constant later yields exactly
		// two quote marks.
		final PstringConst empty = new PstringConst(null, false, new TString_t(new StringCatter("\"\""), null));
		final PplusPlusOperationString append = new PplusPlusOperationString(false);
		final DecoratedNode d = dec(new PmonoidDcl(null, false, new StringCatter("a:b:m"), ConsCell.nil, new silver.compiler.definition.type.PstringType(false), empty, append, new StringCatter("a:b"), null));
		// The full name comes back unchanged from the StringCatter passed as the third constructor
		// argument.
		assertEquals("a:b:m", d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo).toString());
		final Object e = d.synthesized(Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo);
		assertInstanceOf(PstringConst.class, e);
		assertEquals("\"\"", dec((Node) e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		final Object op = d.synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo);
		// The operation is decorated on its own because appendProd is an attribute of Operation,
		// not of the declaration info; for ++ it names a partial application of plusPlus.
		assertEquals("partial application of silver:compiler:definition:core:plusPlus", dec((Node) op).synthesized(Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation).toString());
		// Identity check: the dispatcher must be the very factory singleton, not an equal copy.
		assertSame(PmonoidErrorRegularAttributeDef.factory, d.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo));
	}

	@Test void namesListsAndRegistration() {
		// An empty production-name list reports no errors, and its errors value is the shared nil
		// cell.
		assertEquals(ConsCell.nil, dec(new PprodNameListNil(null, false)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList));
		// Two forward ids in a cons list; the second is built with a null terminal, and the length
		// check still counts it.
		final NChildNameList ids = new PidCons(null, false, new PidForward(null, false, new silver.compiler.definition.core.TForward_kwd(new StringCatter("forward"), null)), null,
			new PidSingle(null, false, new PidForward(null, false, null)));
		final ConsCell got = (ConsCell) dec(ids).synthesized(Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList);
		assertEquals(2, got.length());
		assertEquals("forward", got.head().toString());
		// The registry maps each full production name to the production's own prodleton instance.
		assertSame(PpropagateAttrList.prodleton, RTTIManager.getProdleton("silver:compiler:extension:autoattr:propagateAttrList"));
		assertSame(PbiequalityAttributeDcl.prodleton, RTTIManager.getProdleton("silver:compiler:extension:autoattr:biequalityAttributeDcl"));
	}

	@Test void makeAnnoArgPassesTheAnnotationOn() {
		// Given the name "top" and a signature element for "silver:core:location", makeAnnoArg
		// pairs the short annotation name with an expression that reads it from top.
		final silver.core.NPair p = PmakeAnnoArg.invoke(CTX, new StringCatter("top"), new silver.compiler.definition.env.PnamedSignatureElement(null, false, new StringCatter("silver:core:location"), null, false));
		assertEquals("location", p.getAnno_silver_core_fst().toString());
		// The second component is an expression node, so it must be decorated before it can be
		// unparsed to "top.location".
		assertEquals("top.location", dec((Node) p.getAnno_silver_core_snd()).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
	}

	/**
	 * An equality attribute declaration names an inherited attribute and a synthesized one. With
	 * grammar "a:b", the synthesized full name becomes "a:b:isEqual", and the declaration adds two
	 * definitions.
	 */
	@Test void equalityAttributeDeclarationDefinesBothAttributes() {
		final silver.compiler.definition.core.TSemi_t semi = new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), null);
		final Node d = new PequalityAttributeDcl(null, false, new TEquality_kwd(new StringCatter("equality"), null), new silver.compiler.definition.core.TAttribute_kwd(new StringCatter("attribute"), null),
			silver.compiler.definition.core.Pname.invoke(CTX, new StringCatter("isEqualTo")), new silver.compiler.definition.core.TComma_t(new StringCatter(","), null), silver.compiler.definition.core.Pname.invoke(CTX, new StringCatter("isEqual")), semi);
		// populateInh sizes the array to every AGDcl inherited attribute and fills only the
		// grammarName slot; the grammar name is the only inherited attribute passed in.
		final DecoratedNode dn = d.decorate(TopNode.singleton, common.Util.populateInh(silver.compiler.definition.core.NAGDcl.num_inh_attrs,
			new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl}, new Lazy[] {c -> new StringCatter("a:b")}), null);
		assertEquals("equality attribute isEqualTo, isEqual;", dn.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString());
		// synFName is a local of the equalityAttributeDcl production, so it is read with localAsIs
		// rather than as a synthesized attribute.
		assertEquals("a:b:isEqual", dn.localAsIs(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl).toString());
		assertEquals(2, ((ConsCell) dn.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl)).length());
	}

	@Test void propagatingAnEqualityAttributeDispatchesToItsPropagation() {
		// Equality declaration info whose inherited side is "a:isEqualTo" and synthesized side is
		// "a:isEqual".
		final Object dcl = new PequalityDcl(false, new StringCatter("a:isEqualTo"), new StringCatter("a:isEqual"), new StringCatter("a"), silver.core.PbogusLoc.invoke(CTX));
		// Wraps the info as an environment item keyed by its full name, using the info's own
		// compareTo and isEqual attributes for ordering and equality.
		final silver.compiler.definition.env.NEnvItem item = silver.compiler.definition.env.PdefaultEnvItem.invoke(CTX, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
			silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, dcl);
		// One new scope holding just this attribute definition over the empty environment, so
		// looking up "a:isEqual" finds exactly this declaration.
		final silver.compiler.definition.env.NEnv env = new silver.compiler.definition.env.PnewScopeEnv(false, new ConsCell(new silver.compiler.definition.env.PattrDef(false, item), ConsCell.nil), silver.compiler.definition.env.PemptyEnv.singleton);
		// The only inherited attribute supplied is the environment, which the propagate statement
		// needs in order to find the attribute's declaration.
		final DecoratedNode d = new PpropagateOneAttr(false, new silver.compiler.definition.core.PelemNotShared(false), qn("a:isEqual")).decorate(TopNode.singleton, common.Util.populateInh(silver.compiler.definition.core.NProductionStmt.num_inh_attrs,
			new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt}, new Lazy[] {c -> env}), null);
		// The synthesized side of the pair is propagated through the inherited one it is given.
		final PpropagateEquality fwd = assertInstanceOf(PpropagateEquality.class, d.forward().getNode());
		assertEquals("a:isEqualTo", fwd.getChild_inh().toString());
		// The forward still unparses as the original propagate statement with the qualified name.
		assertEquals("propagate a:isEqual;", d.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString());
	}

	/**
	 * A monoid attribute "text" of type String with "" as empty value and ++ as operator. With
	 * grammar "a:b", it yields one definition and the full name "a:b:text".
	 */
	@Test void monoidAttributeDeclarationDefinesAMonoidAttribute() {
		final silver.compiler.definition.core.NExpr empty = new PstringConst(null, false, new TString_t(new StringCatter("\"\""), null));
		final Node d = new PmonoidAttributeDcl(null, false, new TMonoid_kwd(new StringCatter("monoid"), null), new silver.compiler.definition.core.TAttribute_kwd(new StringCatter("attribute"), null),
			silver.compiler.definition.core.Pname.invoke(CTX, new StringCatter("text")), new silver.compiler.definition.type.syntax.PbotlNone(null, false),
			new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), null), new silver.compiler.definition.type.syntax.PstringTypeExpr(null, false, new silver.compiler.definition.type.syntax.TString_tkwd(new StringCatter("String"), null)),
			new silver.compiler.definition.core.TWith_kwd(new StringCatter("with"), null), empty, new silver.compiler.definition.core.TComma_t(new StringCatter(","), null),
			new silver.compiler.modification.collection.PplusplusOperator(null, false, null), new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), null));
		// As in the equality case, the grammar name is the only inherited attribute supplied.
		final DecoratedNode dn = d.decorate(TopNode.singleton, common.Util.populateInh(silver.compiler.definition.core.NAGDcl.num_inh_attrs,
			new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl}, new Lazy[] {c -> new StringCatter("a:b")}), null);
		final ConsCell defs = (ConsCell) dn.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, defs.length());
		assertEquals("a:b:text", dn.localAsIs(Init.silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_monoidAttributeDcl).toString());
	}

	@Test void propagatingAnAttributeWithoutADispatcherIsAnError() {
		// The qualified name is decorated with no inherited attributes before it is handed to
		// PpropagateError as a decorated child.
		final DecoratedNode attr = dec((Node) qn("foo"));
		final DecoratedNode d = dec(new PpropagateError(null, false, false, attr));
		assertEquals("propagate foo;", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString());
		// Exactly one message is expected for one attribute that cannot be propagated.
		final ConsCell errs = (ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		assertEquals(1, errs.length());
		// The message text is read through the message attribute of the Message node at the head
		// of the list.
		assertEquals("Attribute 'foo' cannot be propagated", ((Node) errs.head()).synthesized(silver.langutil.Init.silver_langutil_message__ON__silver_langutil_Message).toString());
	}
}
