/*
 * Checks for several modification grammars. A default-attribute aspect signature whose left-hand
 * type is Integer yields exactly one error. Occurs and inherited-subset pattern-constraint
 * declarations give back the names and types they were built with when read through the
 * environment's lookup attributes. A concise function declaration computes its full name from the
 * grammar name and takes its named signature from its signature child. The helpers build each node
 * with fixture values, decorate it with only the inherited attributes the test reads, and return
 * plain values to assert on.
 */
package silver.compiler.modification;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.modification.defaultattr.PaspectDefaultProductionSignature;
import silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature;

/** Checks of the default-attribute aspect signature. */
public class ModificationRulesTest {
	static final OriginContext oc = new OriginContext((Node) null, null);

	@BeforeAll
	static void setup() { silver.compiler.Main.init(); }

	/**
	 * Builds a signature whose left-hand name is top and whose type expression is te. It decorates
	 * that signature with an empty environment and grammar "test", then returns the message of
	 * each error in order.
	 */
	static List<String> errors(final Object te) {
		final Node sig = new PaspectDefaultProductionSignature(false, new silver.compiler.definition.core.PnameIdLower(false, new silver.compiler.definition.core.TIdLower_t(new StringCatter("top"), silver.core.PbogusLoc.invoke(oc))), null, te, null);
		final int[] slots = {
			silver.compiler.modification.defaultattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature,
			silver.compiler.modification.defaultattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature };
		// The equations line up with the slots: the first gives env, the second grammarName.
		final Lazy[] eqs = { c -> silver.compiler.definition.env.PemptyEnv.singleton, c -> new StringCatter("test") };
		final DecoratedNode d = sig.decorate(TopNode.singleton, Util.populateInh(NAspectDefaultProductionSignature.num_inh_attrs, slots, eqs), null);
		final List<String> r = new ArrayList<>();
		// Walks the cons list until nil. Util.demand forces each head, since list elements may
		// still be unevaluated.
		for (ConsCell c = (ConsCell) d.synthesized(silver.compiler.modification.defaultattr.Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature); !c.nil(); c = c.tail())
			r.add(((silver.langutil.Perr) Util.demand(c.head())).getChild_m().toString());
		return r;
	}

	@Test
	void defaultSignatureLhsMustBeANonterminal() {
		final List<String> bad = errors(new silver.compiler.definition.type.syntax.PintegerTypeExpr(false, new silver.compiler.definition.type.syntax.TInteger_tkwd(new StringCatter("Integer"), silver.core.PbogusLoc.invoke(oc))));
		// Exactly one error is expected, and the list is printed if the count differs.
		assertEquals(1, bad.size(), bad.toString());
		assertTrue(bad.get(0).startsWith("Default production LHS type must be a nonterminal.  Instead it is of type "), bad.get(0));
		assertTrue(bad.get(0).contains("Integer"), bad.get(0));
	}

	static final silver.compiler.definition.type.NType nt(final String n) { return new silver.compiler.definition.type.PnonterminalType(false, new StringCatter(n), ConsCell.nil, false, false); }
	/**
	 * Reads the typerep of a PolyType, the plain type underneath its scheme.
	 */
	static Object typerep(final Object polyType) { return ((Node) polyType).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType); }

	@Test
	void patternConstraintDclsAnswerTheirLookUps() {
		// An occurs constraint saying that a:attr occurs on a:Expr with attribute type a:Value.
		final silver.compiler.definition.env.NOccursDclInfo occ = new silver.compiler.modification.primitivepattern.PoccursPatternConstraintDcl(false, new StringCatter("a:attr"), nt("a:Expr"), nt("a:Value"), null, ConsCell.nil, new StringCatter("t"), new StringCatter("test"), silver.core.PbogusLoc.invoke(oc));
		assertEquals("a:attr", occ.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo).toString());
		assertEquals("a:Value", occ.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrTypeName__ON__silver_compiler_definition_env_OccursDclInfo).toString());
		// The type scheme's underlying type is the attribute type a:Value, not the nonterminal
		// a:Expr.
		final Object occTy = typerep(occ.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo));
		assertEquals("a:Value", ((silver.compiler.definition.type.PnonterminalType) occTy).getChild_fn().toString());
		final silver.compiler.definition.env.NInstDclInfo sub = new silver.compiler.modification.primitivepattern.PinhSubsetPatternConstraintDcl(false,
			new silver.compiler.definition.type.PinhSetType(false, ConsCell.nil), nt("a:Other"), null, ConsCell.nil, new StringCatter("t"), new StringCatter("test"), silver.core.PbogusLoc.invoke(oc));
		// The subset constraint's full name is the fixed string "subset".
		assertEquals("subset", sub.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo).toString());
		assertTrue(typerep(sub.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)) instanceof silver.compiler.definition.type.PinhSetType);
		// typerep2 gives back the second type given to the constructor, a:Other.
		assertEquals("a:Other", ((silver.compiler.definition.type.PnonterminalType) sub.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo)).getChild_fn().toString());
	}

	/** A function signature that has its named signature (no production of the program gives one yet). */
	static silver.compiler.definition.core.NFunctionSignature signatureNamed(final Object ns) {
		// An anonymous signature with no children. Of the synthesized attributes it answers only
		// namedSignature, with ns; any other index gets null.
		return new silver.compiler.definition.core.NFunctionSignature(null, false) {
			@Override public String getName() { return "test:signature"; }
			@Override public int getNumberOfChildren() { return 0; }
			@Override public Object getChild(final int i) { return null; }
			@Override public Object getChildLazy(final int i) { return null; }
			@Override public String getNameOfChild(final int i) { return null; }
			@Override public boolean isChildDecorable(final int i) { return false; }
			@Override public Lazy getChildDecSite(final int i) { return null; }
			@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
			@Override public Lazy getSynthesized(final int i) { return i == silver.compiler.definition.core.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature ? c -> ns : null; }
			// Duplicating and updating origin info return this same instance.
			@Override public silver.compiler.definition.core.NFunctionSignature duplicate(final Node redex, final ConsCell notes) { return this; }
			@Override public silver.compiler.definition.core.NFunctionSignature updateOriginInfo(final silver.core.NOriginInfo oi) { return this; }
		};
	}

	@Test
	void conciseFunctionHasItsFullNameAndItsSignaturesNamedSignature() {
		// Named signature g:double with a null context, no inputs, output __func__lhs of type
		// Integer and no annotations.
		final Object ns = new silver.compiler.definition.env.PnamedSignature(false, new StringCatter("g:double"), null, silver.compiler.definition.env.PnilNamedSignatureElement.singleton,
			new silver.compiler.definition.env.PnamedSignatureElement(false, new StringCatter("__func__lhs"), new silver.compiler.definition.type.PintType(false), false), silver.compiler.definition.env.PnilNamedSignatureElement.singleton);
		// Only the name double and the fixture signature are given; the other children are null.
		final Node dcl = new silver.compiler.modification.concisefunctions.PshortFunctionDcl(null, new silver.compiler.definition.core.PnameIdLower(false, new silver.compiler.definition.core.TIdLower_t(new StringCatter("double"), silver.core.PbogusLoc.invoke(oc))), signatureNamed(ns), null, null, null);
		// grammarName g is the only inherited attribute supplied.
		final DecoratedNode d = dcl.decorate(TopNode.singleton, Util.populateInh(silver.compiler.definition.core.NAGDcl.num_inh_attrs,
			new int[] { silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl }, new Lazy[] { c -> new StringCatter("g") }), null);
		// fName joins grammar and name with a colon: g and double give g:double.
		assertEquals("g:double", d.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_fName__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl).toString());
		// The named signature local is the very object the signature child returned, not a copy.
		assertSame(ns, d.localAsIs(silver.compiler.modification.concisefunctions.Init.silver_compiler_modification_concisefunctions_namedSig__ON__silver_compiler_modification_concisefunctions_shortFunctionDcl));
	}
}
