/*
 * Tests for deriving declarations built as PderiveDcl from a type-class name and a nonterminal
 * name. Decoration either forwards to the Eq or Ord declaration, to an error declaration, or on to
 * an instance declaration. Environments are built with PtoEnv from a hand-made type definition,
 * plus production definitions where needed, and are supplied as the only inherited attribute.
 */
package silver.compiler.extension.deriving;

import static org.junit.jupiter.api.Assertions.*;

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

class DerivingTest {
	/**
	 * Shared origin context with a null node for every invoke call.
	 */
	static final OriginContext CTX = new OriginContext((Node) null, null);

	@BeforeAll static void init() {
		silver.compiler.Main.init();
	}

	/**
	 * Builds a derive declaration from two plain strings. Either may be short ("Eq") or fully
	 * qualified ("silver:core:Ord").
	 */
	static Node derive(final String tc, final String nt) { return new PderiveDcl(null, false, PqName.invoke(CTX, new StringCatter(tc)), PqName.invoke(CTX, new StringCatter(nt))); }

	@Test void registered() {
		// The registry must hold prodletons for both target declaration productions.
		assertNotNull(RTTIManager.getProdleton("silver:compiler:extension:deriving:deriveEqDcl"));
		assertNotNull(RTTIManager.getProdleton("silver:compiler:extension:deriving:deriveOrdDcl"));
	}

	@Test void eqAndOrdForwardToTheirDeclarations() {
		// Decorated with no environment; the choice of forward depends only on the class name
		// given.
		final DecoratedNode eq = derive("Eq", "Foo").decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		assertInstanceOf(PderiveEqDcl.class, eq.forward().getNode());
		final DecoratedNode ord = derive("silver:core:Ord", "Foo").decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		assertInstanceOf(PderiveOrdDcl.class, ord.forward().getNode());
	}

	@Test void otherClassesCannotBeDerived() {
		// "Show" is neither Eq nor Ord, so the forward is an error declaration; the message names
		// the class fully qualified.
		final Node f = derive("Show", "Foo").decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).forward().getNode();
		assertInstanceOf(silver.compiler.definition.core.PerrorAGDcl.class, f);
		// Child 0 of the error declaration holds the message list.
		final Object msgs = Util_first(f.getChild(0));
		assertTrue(msgs.toString().contains("Cannot derive type class silver:core:Show"), msgs.toString());
	}

	/**
	 * Demands the lazy list, takes its first message, demands that message and returns its child
	 * 1, which the assertion reads as the message text.
	 */
	static Object Util_first(final Object l) {
		final Object m = ((common.ConsCell) common.Util.demand(l)).head();
		return ((Node) common.Util.demand(m)).getChild(1);
	}

	@Test void closedNonterminalsCannotHaveDerivedInstances() {
		// This declaration differs from the one in the two-production test only in its second
		// boolean, and here the derive reports an error.
		final Object nt = new silver.compiler.definition.env.PntDcl(null, false, new StringCatter("a:Foo"), common.ConsCell.nil, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, new StringCatter("a"), silver.core.PbogusLoc.invoke(CTX));
		// Environment with a single type definition for a:Foo and no other definitions.
		final Object env = silver.compiler.definition.env.PtoEnv.invoke(CTX, new common.ConsCell(new silver.compiler.definition.env.PtypeDef(null, false, new silver.compiler.definition.env.PdefaultEnvItem(null, false, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, nt)), common.ConsCell.nil), common.ConsCell.nil);
		final DecoratedNode d = derive("Eq", "a:Foo").decorate(TopNode.singleton, common.Util.populateInh(silver.compiler.definition.core.NAGDcl.num_inh_attrs,
			new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl}, new Lazy[] {c -> env}), null);
		final common.ConsCell errs = (common.ConsCell) d.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		final java.util.List<String> ms = new java.util.ArrayList<>();
		// Collects each error's child 1 text so the assertion can report all messages on failure.
		for (common.ConsCell c = errs; !c.nil(); c = c.tail()) ms.add(((Node) c.head()).getChild(1).toString());
		assertTrue(ms.stream().anyMatch(m -> m.startsWith("Cannot derive instances for a:Foo")), ms.toString());
	}

	/**
	 * A production definition with the given full name, no parameters, and a top of nonterminal
	 * type a:Foo, so the environment lists it as a production of a:Foo.
	 */
	static Object prod(final String fn) {
		final Object top = new silver.compiler.definition.env.PnamedSignatureElement(null, false, new StringCatter("top"), new silver.compiler.definition.type.PnonterminalType(null, false, new StringCatter("a:Foo"), common.ConsCell.nil, Boolean.FALSE, Boolean.FALSE), Boolean.FALSE);
		final Object ns = new silver.compiler.definition.env.PnamedSignature(null, false, new StringCatter(fn), common.ConsCell.nil, common.ConsCell.nil, top, common.ConsCell.nil);
		return new silver.compiler.definition.env.PprodDclDef(null, false, new silver.compiler.definition.env.PprodDcl(null, false, ns, silver.core.Pnothing.singleton, Boolean.FALSE, new StringCatter("a"), silver.core.PbogusLoc.invoke(CTX)));
	}

	@Test void eqOnANonterminalWithTwoProductionsForwardsToAnInstance() {
		final Object nt = new silver.compiler.definition.env.PntDcl(null, false, new StringCatter("a:Foo"), common.ConsCell.nil, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, new StringCatter("a"), silver.core.PbogusLoc.invoke(CTX));
		// The environment holds a:Foo's type definition and two of its productions, a:one and
		// a:two.
		final Object env = silver.compiler.definition.env.PtoEnv.invoke(CTX, new common.ConsCell(new silver.compiler.definition.env.PtypeDef(null, false, new silver.compiler.definition.env.PdefaultEnvItem(null, false, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, nt)),
			new common.ConsCell(prod("a:one"), new common.ConsCell(prod("a:two"), common.ConsCell.nil))), common.ConsCell.nil);
		final DecoratedNode d = derive("Eq", "a:Foo").decorate(TopNode.singleton, common.Util.populateInh(silver.compiler.definition.core.NAGDcl.num_inh_attrs,
			new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl}, new Lazy[] {c -> env}), null);
		final DecoratedNode eq = d.forward();
		assertInstanceOf(PderiveEqDcl.class, eq.getNode());
		// includedProds is a local of deriveEqDcl; it holds both productions found for a:Foo.
		assertEquals(2, ((common.ConsCell) eq.localAsIs(Init.silver_compiler_extension_deriving_Derive_sv_85_8_includedProds__ON__silver_compiler_extension_deriving_deriveEqDcl)).length());
		final Node inst = eq.forward().getNode();
		assertInstanceOf(silver.compiler.definition.core.PinstanceDcl.class, inst);
		// Child 3 of the instance declaration is its class name; it is decorated separately to
		// unparse as "silver:core:Eq".
		assertEquals("silver:core:Eq", ((Node) inst.getChild(3)).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType).toString());
	}
}
