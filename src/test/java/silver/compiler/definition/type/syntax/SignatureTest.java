/*
 * Checks the errors of type-expression signatures and the instances a class constraint defines.
 * Two stub nodes stand in for the left-hand side and the named parameters, and each answers only
 * the attribute the rules read. A signature is decorated at the top node and its error messages
 * are read off as strings. The last test builds an environment of three classes chained by
 * superclass and collects the instance names of the superclass definitions for a C Integer
 * instance.
 */
package silver.compiler.definition.type.syntax;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.core.NOriginInfo;

/** The errors of type-expression signatures: with named parameters, and with an empty right-hand side; what a class constraint in one defines. */
public class SignatureTest {
	@BeforeAll
	static void setup() { silver.compiler.Main.init(); }

	/** No production of SignatureLHS or NamedTypeExprs exists: these stand in, with no equations the rules under test read. */
	static final class Lhs extends NSignatureLHS {
		/**
		 * No origin and no children. Every child and attribute accessor below answers null or
		 * zero.
		 */
		Lhs() { super(null, false); }
		@Override public String getName() { return "test:lhs"; }
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		@Override public Lazy getSynthesized(final int i) { return null; }
		/**
		 * With no children or state there is nothing to copy, so the same instance is returned.
		 * The same holds for updateOriginInfo.
		 */
		@Override public NSignatureLHS duplicate(final Node redex, final ConsCell notes) { return this; }
		@Override public NSignatureLHS updateOriginInfo(final NOriginInfo oi) { return this; }
	}
	/** Named parameters whose types all have kind *. */
	static final class Named extends NNamedTypeExprs {
		Named() { super(null, false); }
		@Override public String getName() { return "test:named"; }
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		/**
		 * Only errorsKindStar is answered, always with an empty list, so the named types count as
		 * kind *. Any other attribute index gives null.
		 */
		@Override public Lazy getSynthesized(final int i) { return i == Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_NamedTypeExprs ? (c) -> ConsCell.nil : null; }
		@Override public NNamedTypeExprs duplicate(final Node redex, final ConsCell notes) { return this; }
		@Override public NNamedTypeExprs updateOriginInfo(final NOriginInfo oi) { return this; }
	}

	/**
	 * A one-element type list holding Integer, with a bogus location, for use as the argument
	 * types.
	 */
	static NTypeExprs integer() { return new PtypeListSingle(false, new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), silver.core.PbogusLoc.invoke(new OriginContext((Node) null, null))))); }

	/**
	 * Decorates the signature at the top node, reads its errors list, and decorates each demanded
	 * message to read its text, keeping the list order.
	 */
	static List<String> errors(final NSignature s) {
		final List<String> r = new ArrayList<>();
		for (ConsCell c = (ConsCell) s.decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature); !c.nil(); c = c.tail())
			r.add(((Node) Util.demand(c.head())).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.langutil.Init.silver_langutil_message__ON__silver_langutil_Message).toString());
		return r;
	}

	@Test
	void namedParametersWithMissingArgumentTypesAreAnError() {
		// Argument types with a missing part, together with named parameters, give exactly this
		// one error.
		assertEquals(List.of("Named parameters cannot be present when argument types are missing"), errors(new PsignatureNamed(false, new Lhs(), null, new PtypeListConsMissing(false, null, integer()), null, new Named())));
		// With full argument types, the same named parameters give no error.
		assertEquals(List.of(), errors(new PsignatureNamed(false, new Lhs(), null, integer(), null, new Named())));
	}

	@Test
	void anEmptyRightHandSideIsNoError() {
		assertEquals(List.of(), errors(new PsignatureEmptyRhs(false, new Lhs(), null)));
	}

	static final OriginContext oc = new OriginContext((Node) null, null);
	static ConsCell list(final Object... xs) { ConsCell r = ConsCell.nil; for (int i = xs.length - 1; i >= 0; i--) r = new ConsCell(xs[i], r); return r; }

	/** A constraint C Integer, where C's superclass is D and D's is E, also defines instances D Integer and E Integer. */
	@Test
	void aClassConstraintDefinesTheInstancesOfItsSuperclassesTransitively() {
		// One type variable of kind *, with id 0, shared as the parameter of all three classes.
		final silver.compiler.definition.type.PtyVar a = new silver.compiler.definition.type.PtyVar(false, new silver.compiler.definition.type.PstarKind(false), 0);
		final Object loc = silver.core.PbogusLoc.invoke(oc);
		// A new scope over the empty env holding C with superclass D, D with superclass E, and E
		// with none.
		final Object e = new silver.compiler.definition.env.PnewScopeEnv(false, list(
			silver.compiler.definition.env.PclassDef.invoke(oc, new StringCatter("g"), loc, new StringCatter("g:C"), list(new silver.compiler.definition.type.PinstContext(new StringCatter("g:D"), new silver.compiler.definition.type.PvarType(a))), a, new silver.compiler.definition.type.PstarKind(false), ConsCell.nil),
			silver.compiler.definition.env.PclassDef.invoke(oc, new StringCatter("g"), loc, new StringCatter("g:D"), list(new silver.compiler.definition.type.PinstContext(new StringCatter("g:E"), new silver.compiler.definition.type.PvarType(a))), a, new silver.compiler.definition.type.PstarKind(false), ConsCell.nil),
			silver.compiler.definition.env.PclassDef.invoke(oc, new StringCatter("g"), loc, new StringCatter("g:E"), ConsCell.nil, a, new silver.compiler.definition.type.PstarKind(false), ConsCell.nil)), silver.compiler.definition.env.PemptyEnv.singleton);
		// The instance being defined: C for Integer in grammar g.
		final Object inst = new silver.compiler.definition.env.PcurrentInstDcl(false, new StringCatter("g:C"), new silver.compiler.definition.type.PintType(false), new StringCatter("g"), loc);
		final List<String> names = new ArrayList<>();
		// For each super definition, decorates it, walks its instList, and collects each
		// instance's full name.
		for (ConsCell c = PtransitiveSuperDefs.invoke(oc, e, new silver.compiler.definition.type.PintType(false), ConsCell.nil, inst); !c.nil(); c = c.tail())
			for (ConsCell i = (ConsCell) ((Node) Util.demand(c.head())).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def); !i.nil(); i = i.tail())
				names.add(((Node) Util.demand(i.head())).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo).toString());
		// D's instance comes before E's, which shows the chain is followed transitively in
		// superclass order.
		assertEquals(List.of("g:D", "g:E"), names);
		// No occurs definitions are expected for these classes.
		assertTrue(PtransitiveSuperOccursDefs.invoke(oc, e, new silver.compiler.definition.type.PintType(false), ConsCell.nil, inst).nil());
	}
}
