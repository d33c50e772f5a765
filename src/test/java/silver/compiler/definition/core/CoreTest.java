/*
 * Builds trees of the core grammar's productions directly in Java, decorates them at the top with
 * hand-filled inherited-attribute arrays, and checks synthesized errors, unparsed text, free
 * variables and the production each tree forwards to. Every group shares the static helpers:
 * decorate starts each check; text, severity and texts turn message nodes into strings; pieceTexts
 * evaluates a collection attribute's pieces one by one; envWithAttribute builds a one-item
 * environment. Grammar initialisation must run before any tree is built. One group swaps an entry
 * of a production's static attribute table and restores it in a finally block, so that table is
 * shared state across tests.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;
import common.Util;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.type.PfloatType;
import silver.compiler.definition.type.PintType;
import silver.core.NLocation;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.langutil.Perr;

/** Rules of the core grammar, checked on trees built from its productions. */
class CoreTest {
	/**
	 * Placed on the outer class, so it runs once before any test here, including those in the
	 * nested groups.
	 */
	@BeforeAll
	static void initGrammars() {
		silver.compiler.Main.init(); // every grammar's Init, so that all slots on this grammar's nonterminals exist
	}

	/**
	 * Every node built in these tests gets this same location; the tests compare message text and
	 * severity, never positions.
	 */
	static NLocation loc() { return new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 1, 0, 1); }

	/**
	 * Conses from the last argument back to the first, so order is kept: for {a, b}, i=1 gives
	 * b:nil and i=0 gives a:b:nil. With no arguments the result is ConsCell.nil.
	 */
	static ConsCell list(final Object... xs) {
		ConsCell l = ConsCell.nil;
		for (int i = xs.length - 1; i >= 0; i--) l = new ConsCell(xs[i], l);
		return l;
	}

	/**
	 * Tests that read no inherited attribute pass null for inhs; the others pass an array sized by
	 * the nonterminal's num_inh_attrs with only the slots they need filled.
	 */
	static DecoratedNode decorate(final Object tree, final Lazy[] inhs) {
		return ((Decorable) Util.demand(tree)).decorate(TopNode.singleton, inhs, null);
	}

	/**
	 * A message needs no inherited attributes, so it is decorated with none and its message
	 * attribute is read as a string.
	 */
	static String text(final Object message) {
		return decorate(message, null).synthesized(silver.langutil.Init.silver_langutil_message__ON__silver_langutil_Message).toString();
	}

	/**
	 * The severity attribute is cast to Integer; the float-modulo test expects 1 from it.
	 */
	static int severity(final Object message) {
		return (Integer) decorate(message, null).synthesized(silver.langutil.Init.silver_langutil_severity__ON__silver_langutil_Message);
	}

	/** Texts of the messages the pieces of a collection attribute give on d; pieces that need more context than the test gives are skipped. */
	static List<String> pieceTexts(final DecoratedNode d, final Lazy collection) {
		// Each piece is evaluated on d separately, so one piece that fails does not lose the
		// messages of the others.
		final List<String> r = new ArrayList<>();
		// Because failing pieces are dropped, tests that use this helper check with contains or
		// noneMatch rather than comparing the whole list.
		for (final Lazy piece : ((CollectionAttribute) collection).getPieces()) {
			try {
				r.addAll(texts(piece.eval(d)));
			} catch (final RuntimeException e) {
				// a piece about another rule
			}
		}
		return r;
	}

	/**
	 * Walks the cons list from head to tail, so the texts keep the list's order; an empty list
	 * gives an empty Java list.
	 */
	static List<String> texts(final Object messages) {
		final List<String> r = new ArrayList<>();
		for (ConsCell l = (ConsCell) Util.demand(messages); !l.nil(); l = l.tail()) r.add(text(l.head()));
		return r;
	}

	/**
	 * One new scope holding a single attribute definition, over the empty environment. The item is
	 * named by reading the dcl's fullName slot, so a PinhDcl given "a" is found by a lookup of a.
	 */
	static Object envWithAttribute(final Object dcl) {
		return new silver.compiler.definition.env.PnewScopeEnv(false, list(new silver.compiler.definition.env.PattrDef(null, false, silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext((common.Node) null, null),
			silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, 0, 0, dcl))), silver.compiler.definition.env.PemptyEnv.singleton);
	}

	/**
	 * Missing-member errors of an instance body that has no items.
	 */
	@Nested
	class InstanceBodies {
		/**
		 * Each expected pair is a member name and a flag; a true flag marks a member with a
		 * default. Only these two inherited attributes are set.
		 */
		List<String> errorsOfEmptyBody(final ConsCell expected) {
			final Lazy[] inhs = new Lazy[NInstanceBody.num_inh_attrs];
			// The lambdas ignore their context argument and return fixed values.
			inhs[Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = c -> expected;
			inhs[Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody] = c -> new StringCatter("C");
			return texts(decorate(new PnilInstanceBody(null, false), inhs).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody));
		}

		@Test
		void eachMemberWithoutDefaultIsReportedMissing() {
			assertEquals(List.of("Missing instance member m1 for class C", "Missing instance member m3 for class C"),
				errorsOfEmptyBody(list(new Ppair(false, new StringCatter("m1"), false), new Ppair(false, new StringCatter("m2"), true), new Ppair(false, new StringCatter("m3"), false))));
		}

		@Test
		void membersWithDefaultsNeedNoItem() {
			assertEquals(List.of(), errorsOfEmptyBody(list(new Ppair(false, new StringCatter("m2"), true))));
		}
	}

	/**
	 * Name lookups that fail, and how each of them reports the failure.
	 */
	@Nested
	class ErrorLookups {
		@Test
		void yieldsItsOwnMessagesAndClaimsFound() {
			final DecoratedNode d = decorate(new PerrorLookup(null, false, list(new Perr(false, loc(), new StringCatter("no such thing")))), null);
			assertEquals(List.of("no such thing"), texts(d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup)));
			assertEquals(Boolean.TRUE, d.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup));
			assertTrue(((ConsCell) d.synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup)).nil());
		}

		@Test
		void aReferenceToAnUndeclaredNameIsAnError() {
			final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
			// The environment is the only inherited attribute the expression reads for this error.
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = c -> silver.compiler.definition.env.PemptyEnv.singleton;
			final DecoratedNode d = decorate(new PbaseExpr(null, false, PqName.invoke(new common.OriginContext((common.Node) null, null), new StringCatter("x"))), inhs);
			assertEquals(List.of("Undeclared value 'x'."), texts(d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
		}

		@Test
		void aLookupThatFindsNothingReportsTheNameUndeclared() {
			final DecoratedNode d = decorate(new PcustomLookup(null, false, new StringCatter("value"), ConsCell.nil, new StringCatter("x"), loc(),
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo), null);
			assertEquals(Boolean.FALSE, d.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup));
			assertEquals(List.of("Undeclared value 'x'."), texts(d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup)));
		}
	}

	/**
	 * The float warning of %, and how % unparses.
	 */
	@Nested
	class Modulus {
		/** The warnings modulus itself adds, when its operands' final type is the given one. */
		List<Object> ownMessages(final Lazy finalType) {
			// The finalType slot is numbered by the typechecking grammar's Init, not by this
			// grammar's.
			final int slot = silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr;
			// The table is static, so the swap below affects every applicationExpr decorated
			// anywhere until it is restored.
			final Lazy saved = PapplicationExpr.synthesizedAttributes[slot];
			PapplicationExpr.synthesizedAttributes[slot] = finalType; // the type of the forward, silver:core:mod(e1, e2)
			try {
				// An empty inherited array is passed: none of the attributes read here need
				// inherited values, because finalType is stubbed.
				final DecoratedNode d = decorate(new Pmodulus(null, false, new PfloatConst(null, false, new TFloat_t(new StringCatter("1.5"), loc())),
					new TModulus_t(new StringCatter("%"), loc()), new PfloatConst(null, false, new TFloat_t(new StringCatter("2.0"), loc()))), new Lazy[NExpr.num_inh_attrs]);
				final List<Object> r = new ArrayList<>();
				// Reading Pmodulus's own pieces, not its whole errors attribute, leaves out
				// anything its operands or forward report. Unlike pieceTexts, a piece that throws
				// here fails the test.
				for (final Lazy piece : ((CollectionAttribute) Pmodulus.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getPieces()) {
					// The message nodes are kept as they are so a test can read both text and
					// severity.
					for (ConsCell l = (ConsCell) Util.demand(piece.eval(d)); !l.nil(); l = l.tail()) r.add(l.head());
				}
				return r;
			} finally {
				// Restored even when decoration throws, so later tests see the real finalType rule
				// again.
				PapplicationExpr.synthesizedAttributes[slot] = saved;
			}
		}

		@Test
		void onFloatsWarnsThatItAlwaysReturnsZero() {
			final List<Object> ms = ownMessages(c -> new PfloatType(null, false));
			assertEquals(1, ms.size());
			assertEquals("Float modulo always returns zero", text(ms.get(0)));
			assertEquals(1, severity(ms.get(0)));
		}

		@Test
		void onIntegersSaysNothing() {
			assertEquals(List.of(), ownMessages(c -> new PintType(null, false)));
		}

		@Test
		void unparsesWithPercent() {
			final DecoratedNode d = decorate(new Pmodulus(null, false, new PintConst(null, false, new TInt_t(new StringCatter("7"), loc())),
				new TModulus_t(new StringCatter("%"), loc()), new PintConst(null, false, new TInt_t(new StringCatter("2"), loc()))), null);
			assertEquals("7 % 2", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		}
	}

	/**
	 * The attribute-access handler chosen by the type of the accessed expression.
	 */
	@Nested
	class Accesses {
		/** The production `e.a` forwards to, for an inherited attribute a and e of the given type. */
		String handlerFor(final Object type) {
			// The environment declares a as an inherited attribute of type Integer in grammar g.
			final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = c -> envWithAttribute(new silver.compiler.definition.env.PinhDcl(ConsCell.nil, new StringCatter("a"), new PintType(null, false), new StringCatter("g"), loc()));
			// PhackLHSExprType stands in as e with the given type, so the test sets e's type
			// directly; the name of the production the decorated access forwards to is returned.
			return decorate(new Paccess(null, false, new silver.compiler.extension.strategyattr.PhackLHSExprType(false, type), null,
				new PqNameAttrOccur(false, PqName.invoke(new common.OriginContext((common.Node) null, null), new StringCatter("a")))), inhs).forward().getNode().getName();
		}

		@Test
		void theTypeOfTheAccessedExpressionChoosesTheAttributesHandler() {
			// g:N with no type arguments.
			final Object nt = new silver.compiler.definition.type.PnonterminalType(false, new StringCatter("g:N"), ConsCell.nil, false, false);
			assertEquals("silver:compiler:definition:core:inhDecoratedAccessHandler", handlerFor(new silver.compiler.definition.type.PdecoratedType(false, nt, new PintType(null, false))));
			assertEquals("silver:compiler:definition:core:inhUndecoratedAccessErrorHandler", handlerFor(nt));
		}

		@Test
		void anAttributeAccessedOnAnIntegerIsAnErrorAndOnAnErrorTypeIsNotReportedAgain() {
			final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = c -> envWithAttribute(new silver.compiler.definition.env.PinhDcl(ConsCell.nil, new StringCatter("a"), new PintType(null, false), new StringCatter("g"), loc()));
			// One occurrence node is used as the attribute in both trees below.
			final Object a = new PqNameAttrOccur(false, PqName.invoke(new common.OriginContext((common.Node) null, null), new StringCatter("a")));
			assertEquals(List.of("Attribute 'a' cannot be accessed on a value of type Integer."),
				texts(decorate(new Paccess(null, false, new PintConst(null, false, new TInt_t(new StringCatter("1"), loc())), null, a), inhs).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
			assertEquals(List.of(), texts(decorate(new Paccess(null, false, new PerrorExpr(null, false, ConsCell.nil), null, a), inhs).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
		}
	}

	/**
	 * What a definition's left-hand side forwards to, going by the value its name resolves to.
	 */
	@Nested
	class DefinitionLHSs {
		/** The production the left-hand side `x` forwards to, when x is declared by the given dcl. */
		String forwardFor(final String x, final Object dcl) {
			// The environment holds one value definition, named by dcl's fullName.
			final Lazy[] inhs = new Lazy[NDefLHS.num_inh_attrs];
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = c -> new silver.compiler.definition.env.PnewScopeEnv(false, list(new silver.compiler.definition.env.PvalueDef(false,
				silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext((common.Node) null, null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, 0, 0, dcl))), silver.compiler.definition.env.PemptyEnv.singleton);
			// The name x is wrapped in a concreteDefLHS, and the name of the production it
			// forwards to is returned.
			return decorate(new PconcreteDefLHS(null, false, PqName.invoke(new common.OriginContext((common.Node) null, null), new StringCatter(x))), inhs).forward().getNode().getName();
		}

		@Test
		void aLeftHandSideForwardsThroughItsValuesDispatcher() {
			final Object child = new silver.compiler.modification.copper.PactionChildDcl(null, false, new StringCatter("x"), new PintType(null, false), new StringCatter("g"), loc());
			assertEquals("silver:compiler:modification:copper:parserAttributeDefLHS", forwardFor("x", child));
			assertEquals("silver:compiler:definition:core:errorDefLHS", forwardFor("y", child));
		}
	}

	/**
	 * Trees built by helper productions, and attributes computed over their structure.
	 */
	@Nested
	class Building {
		@Test
		void strFunctionInvocationAppliesTheNamedFunction() {
			final NExpr call = PmkStrFunctionInvocation.invoke(new common.OriginContext((common.Node) null, null), new StringCatter("silver:core:map"),
				list(new PintConst(null, false, new TInt_t(new StringCatter("1"), loc())), new PbaseExpr(null, false, PqName.invoke(new common.OriginContext((common.Node) null, null), new StringCatter("xs")))));
			assertEquals("silver:core:map(1, xs)", decorate(call, null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		}

		@Test
		void anExpressionsFreeVariablesAreTheNamesItRefersTo() {
			final common.OriginContext oc = new common.OriginContext((common.Node) null, null);
			final NExpr e = new Pplus(null, false, new PbaseExpr(null, false, PqName.invoke(oc, new StringCatter("y"))), new TPlus_t(new StringCatter("+"), loc()),
				new Pplus(null, false, new PbaseExpr(null, false, PqName.invoke(oc, new StringCatter("x"))), new TPlus_t(new StringCatter("+"), loc()), new PintConst(null, false, new TInt_t(new StringCatter("1"), loc()))));
			assertEquals("[x, y]", decorate(e, null).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr).toString());
		}

		@Test
		void appendedDeclarationsJoinTheirErrors() {
			final NAGDcl dcls = new PappendAGDcl(null, false, new PerrorAGDcl(null, false, list(new Perr(false, loc(), new StringCatter("first")))),
				new PappendAGDcl(null, false, new PemptyAGDcl(null, false), new PerrorAGDcl(null, false, list(new Perr(false, loc(), new StringCatter("second"))))));
			assertEquals(List.of("first", "second"), texts(decorate(dcls, new Lazy[NAGDcl.num_inh_attrs]).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)));
		}
	}

	@Nested
	class Declarations {
		/**
		 * A single origin context with no node, shared by every invoke call in this group.
		 */
		final common.OriginContext oc = new common.OriginContext((common.Node) null, null);

		/** Errors of the body of `instance C Integer { x = ...; }`, class C declaring only the named member: its item's, then those of the rest of the body. */
		List<String> memberErrors(final String expected) {
			final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> new silver.compiler.definition.env.PnewScopeEnv(false, list(
				silver.compiler.definition.env.PclassDef.invoke(oc, new StringCatter("g"), loc(), new StringCatter("C"), ConsCell.nil, new silver.compiler.definition.type.PtyVar(false, new silver.compiler.definition.type.PstarKind(false), 0),
					new silver.compiler.definition.type.PstarKind(false), list(new Ppair(false, new StringCatter(expected), false))),
				silver.compiler.definition.env.PclassMemberDef.invoke(oc, new StringCatter("g"), loc(), new StringCatter("x"), ConsCell.nil, null, ConsCell.nil, null)), silver.compiler.definition.env.PemptyEnv.singleton);
			inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> new StringCatter("g");
			// The body is taken as a child of the instance declaration, so its expected members
			// and class name come from instanceDcl rather than from the test.
			final DecoratedNode body = decorate(new PinstanceDcl(null, false, null, new silver.compiler.definition.type.syntax.PnilConstraint(null, false), null, new PqNameTypeId(null, false, new TIdUpper_t(new StringCatter("C"), loc())),
				new silver.compiler.definition.type.syntax.PintegerTypeExpr(null, false, new silver.compiler.definition.type.syntax.TInteger_tkwd(new StringCatter("Integer"), loc())), null,
				new PconsInstanceBody(null, false, new PinstanceBodyItem(null, false, PqName.invoke(oc, new StringCatter("x")), null, null, null), new PnilInstanceBody(null, false)), null), inhs).childDecorated(PinstanceDcl.i_body);
			return texts(body.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody));
		}

		@Test
		void aMemberTheClassDoesNotDeclareIsUnexpectedAndTheDeclaredOneMissing() {
			assertEquals(List.of("Unexpected instance member x for class C", "Missing instance member y for class C"), memberErrors("y"));
			assertEquals(List.of(), memberErrors("x"));
		}

		/**
		 * Only the name is given, with no environment or grammar name; pieces that need them throw
		 * and are skipped by pieceTexts.
		 */
		List<String> classErrors(final String name) {
			final DecoratedNode d = decorate(new PtypeClassDcl(null, false, null, null, null, new PqNameTypeId(null, false, new TIdUpper_t(new StringCatter(name), loc())), null, null, null, null), new Lazy[NAGDcl.num_inh_attrs]);
			return pieceTexts(d, PtypeClassDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]);
		}

		@Test
		void aClassNameMustBeCapitalized() {
			assertTrue(classErrors("foo").contains("Types must be capitalized. Invalid class name foo"));
			assertTrue(classErrors("Foo").stream().noneMatch(m -> m.startsWith("Types must be capitalized")));
		}

		/** Errors of class C, when C's superclass is D and D's superclass is the named one, in grammar g. */
		List<String> superclassErrors(final String superOfD) {
			// Both classes reuse this one type variable, so each superclass context constrains the
			// same parameter.
			final silver.compiler.definition.type.PtyVar a = new silver.compiler.definition.type.PtyVar(false, new silver.compiler.definition.type.PstarKind(false), 0);
			final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
			// C's context names D, and D's context names superOfD; both are declared in grammar g.
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> new silver.compiler.definition.env.PnewScopeEnv(false, list(
				silver.compiler.definition.env.PclassDef.invoke(oc, new StringCatter("g"), loc(), new StringCatter("g:C"), list(new silver.compiler.definition.type.PinstContext(new StringCatter("g:D"), new silver.compiler.definition.type.PvarType(a))), a, new silver.compiler.definition.type.PstarKind(false), ConsCell.nil),
				silver.compiler.definition.env.PclassDef.invoke(oc, new StringCatter("g"), loc(), new StringCatter("g:D"), list(new silver.compiler.definition.type.PinstContext(new StringCatter(superOfD), new silver.compiler.definition.type.PvarType(a))), a, new silver.compiler.definition.type.PstarKind(false), ConsCell.nil)),
				silver.compiler.definition.env.PemptyEnv.singleton);
			inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> new StringCatter("g");
			final DecoratedNode d = decorate(new PtypeClassDcl(null, false, null, null, null, new PqNameTypeId(null, false, new TIdUpper_t(new StringCatter("C"), loc())),
				new silver.compiler.definition.type.syntax.PintegerTypeExpr(null, false, new silver.compiler.definition.type.syntax.TInteger_tkwd(new StringCatter("Integer"), loc())), null, null, null), inhs);
			return pieceTexts(d, PtypeClassDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]);
		}

		@Test
		void aClassAmongItsOwnSuperclassesIsACycle() {
			assertTrue(superclassErrors("g:C").contains("Cycle exists in superclass relationships."));
			assertTrue(superclassErrors("g:E").stream().noneMatch(m -> m.startsWith("Cycle")));
		}

		/**
		 * The environment holds class C plus the given number of identical instances of C on
		 * Integer, all defined in grammar g; grammar is the grammar the checked declaration sits
		 * in.
		 */
		List<String> instanceErrors(final int instances, final String grammar) {
			final List<Object> defs = new ArrayList<>(List.of(silver.compiler.definition.env.PclassDef.invoke(oc, new StringCatter("g"), loc(), new StringCatter("C"), ConsCell.nil,
				new silver.compiler.definition.type.PtyVar(false, new silver.compiler.definition.type.PstarKind(false), 0), new silver.compiler.definition.type.PstarKind(false), ConsCell.nil)));
			// Each loop pass adds one more instance definition of the same head, C Integer.
			for (int i = 0; i < instances; i++) defs.add(silver.compiler.definition.env.PinstDef.invoke(oc, new StringCatter("g"), loc(), new StringCatter("C"), ConsCell.nil, ConsCell.nil, new PintType(null, false), ConsCell.nil));
			final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> new silver.compiler.definition.env.PnewScopeEnv(false, list(defs.toArray()), silver.compiler.definition.env.PemptyEnv.singleton);
			inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> new StringCatter(grammar);
			// compiledGrammars is an empty tree; the orphan check reads it.
			inhs[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl] = c -> silver.compiler.definition.env.PdirectBuildTree.emptyTree(oc);
			final DecoratedNode d = decorate(new PinstanceDcl(null, false, null, new silver.compiler.definition.type.syntax.PnilConstraint(null, false), null, new PqNameTypeId(null, false, new TIdUpper_t(new StringCatter("C"), loc())),
				new silver.compiler.definition.type.syntax.PintegerTypeExpr(null, false, new silver.compiler.definition.type.syntax.TInteger_tkwd(new StringCatter("Integer"), loc())), null, null, null), inhs);
			return pieceTexts(d, PinstanceDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]);
		}

		@Test
		void twoInstancesForOneHeadOverlap() {
			assertTrue(instanceErrors(2, "g").contains("Overlapping instances exist for C Integer"));
			assertTrue(instanceErrors(1, "g").stream().noneMatch(m -> m.startsWith("Overlapping")));
		}

		@Test
		void anInstanceOutsideTheGrammarsOfItsClassAndTypeIsOrphaned() {
			assertTrue(instanceErrors(1, "h").contains("Orphaned instance declaration for C Integer"));
			assertTrue(instanceErrors(1, "g").stream().noneMatch(m -> m.startsWith("Orphaned")));
		}

		List<String> forwardParentErrors(final boolean shared) {
			// Signature of g:p with one Integer child c, whose shared flag comes from the
			// argument, and no annotations.
			final Object sig = new silver.compiler.definition.env.PnamedSignature(null, false, new StringCatter("g:p"), ConsCell.nil,
				new silver.compiler.definition.env.PconsNamedSignatureElement(null, false, new silver.compiler.definition.env.PnamedSignatureElement(null, false, new StringCatter("c"), new PintType(null, false), shared),
					new silver.compiler.definition.env.PnilNamedSignatureElement(null, false)), null, new silver.compiler.definition.env.PnilNamedSignatureElement(null, false));
			final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
			// The frame, an aspect production context for g:p in grammar g, is the only inherited
			// attribute supplied.
			inhs[Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = c -> new PaspectProductionContext(null, false, sig, null, new StringCatter("g"));
			final DecoratedNode d = decorate(new PforwardParentReference(null, false, null), inhs);
			return pieceTexts(d, PforwardParentReference.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]);
		}

		/** `attribute at occurs on N;` decorated in an environment holding the attribute dcl under the name "a". */
		DecoratedNode attribution(final String at, final Object dcl) {
			// Only the environment is supplied; at is the name looked up, and the dcl is always
			// found under its own name.
			final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> envWithAttribute(dcl);
			// PbotlNone appears in both bracketed type-argument positions, so the declaration
			// gives no type arguments.
			return decorate(new PattributionDcl(null, PqName.invoke(oc, new StringCatter(at)), new silver.compiler.definition.type.syntax.PbotlNone(false), null, null,
				PqName.invoke(oc, new StringCatter("N")), new silver.compiler.definition.type.syntax.PbotlNone(false), null), inhs);
		}

		@Test
		void anOccursDeclarationForwardsThroughItsAttributesDispatcher() {
			// An inherited attribute forwards to defaultAttributionDcl, and the forward's child 0
			// is the attribute's name a. A functor attribute forwards to its own production and
			// has no errors. The name b is not in the environment and is reported as undeclared.
			final DecoratedNode plain = attribution("a", new silver.compiler.definition.env.PinhDcl(ConsCell.nil, new StringCatter("a"), new PintType(null, false), new StringCatter("g"), loc()));
			assertEquals("silver:compiler:definition:core:defaultAttributionDcl", plain.forward().getNode().getName());
			assertEquals("a", plain.forward().childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString());
			final DecoratedNode functor = attribution("a", new silver.compiler.extension.autoattr.PfunctorDcl(new StringCatter("a"), ConsCell.nil, new StringCatter("g"), loc()));
			assertEquals("silver:compiler:extension:autoattr:functorAttributionDcl", functor.forward().getNode().getName());
			assertEquals("a", functor.forward().childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString());
			assertEquals(List.of(), texts(functor.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)));
			final DecoratedNode undeclared = attribution("b", new silver.compiler.definition.env.PinhDcl(ConsCell.nil, new StringCatter("a"), new PintType(null, false), new StringCatter("g"), loc()));
			assertEquals(List.of("Undeclared attribute 'b'."), texts(undeclared.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl)));
		}

		@Test
		void aFunctorAttributeIsAttributedWithItsNonterminalAsTypeArgument() {
			// attribute a occurs on N; (a functor attribute takes <N> as its type arguments)
			final DecoratedNode functor = attribution("a", new silver.compiler.extension.autoattr.PfunctorDcl(new StringCatter("a"), ConsCell.nil, new StringCatter("g"), loc()));
			final DecoratedNode inner = functor.forward().forward().forward(); // functorAttributionDcl, altParamAttributionDcl, then its inner declaration
			assertEquals("silver:compiler:definition:core:defaultAttributionDcl", inner.getNode().getName());
			assertEquals("a", inner.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString());
			// the name stands in through a decoration-site wrapper: a match on it sees the name as decorated once, not a second decoration
			assertSame(functor.forward().forward().childDecorated(2), inner.childDecorated(0).forward());
			assertEquals("<N>", inner.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs).toString()); // the replacement <N>, not the empty list given
		}

		@Test
		void aStrategyAttributeIsAlsoAttributedWithEachOfItsLiftedStrategies() {
			// The strategy attribute a lists b as its one lifted strategy; the other lists are
			// empty.
			final DecoratedNode strategy = attribution("a", new silver.compiler.extension.strategyattr.PstrategyDcl(false, new StringCatter("a"), false, false, list(new StringCatter("b")),
				ConsCell.nil, ConsCell.nil, ConsCell.nil, ConsCell.nil, false, null, new StringCatter("g"), loc()));
			final DecoratedNode dcls = strategy.forward().forward().forward(); // strategyAttributionDcl, extraDclsAttributionDcl, then the attribution joined with the extra declarations
			assertEquals("silver:compiler:definition:core:appendAGDcl", dcls.getNode().getName());
			// The appended declaration's first part is the attribution of a itself, which forwards
			// to defaultAttributionDcl.
			assertEquals("silver:compiler:definition:core:defaultAttributionDcl", dcls.childDecorated(0).forward().getNode().getName());
			assertEquals(List.of("Undeclared attribute 'b'."), texts(dcls.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl))); // the lifted strategy b is not declared
		}

		@Test
		void aFunctionSignatureIsNamedByItsDeclaration() {
			// Each call builds a new type expression, so the result type and the parameter get
			// separate nodes.
			final java.util.function.Supplier<Object> integer = () -> new silver.compiler.definition.type.syntax.PintegerTypeExpr(null, false, new silver.compiler.definition.type.syntax.TInteger_tkwd(new StringCatter("Integer"), loc()));
			final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
			inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> new StringCatter("g");
			// f :: Integer ::= x::Integer
			final DecoratedNode d = decorate(new PfunctionDcl(null, Pname.invoke(oc, new StringCatter("f")), new PfunctionSignatureNoCL(new PfunctionLHS(integer.get()), null,
				new PproductionRHSCons(new PproductionRHSElem(new PelemNotShared(), Pname.invoke(oc, new StringCatter("x")), null, integer.get()), new PproductionRHSNil())), null), inhs);
			// Child 2 of functionDcl is the signature. Its full name joins grammar g and name f
			// into "g:f", and its first input name is x.
			final silver.compiler.definition.env.NNamedSignature ns = (silver.compiler.definition.env.NNamedSignature) d.childDecorated(2).synthesized(Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature);
			assertEquals("g:f", ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature).toString());
			assertEquals("x", ((ConsCell) ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature)).head().toString());
			assertEquals("(Integer ::= Integer)", silver.compiler.definition.type.PprettyType.invoke(oc, ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature)).toString());
		}

		@Test
		void forwardParentNeedsASharedChild() {
			final String m = "This production has no shared children, and thus is not known to be the target of forwarding.";
			assertTrue(forwardParentErrors(false).contains(m));
			assertTrue(!forwardParentErrors(true).contains(m));
		}
	}
}
