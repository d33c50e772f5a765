/*
 * Groups tests by node kind of the core grammar and checks synthesized attributes after decorating
 * hand-built trees with only the inherited attributes each one needs. Arguments covers argument
 * and annotation lists, and DefinitionSides the lookup of definition targets and attribute
 * occurrences. Substitutions covers how type substitutions pass from downSubst to upSubst and into
 * finalType, ProductionBodies and StatementsInDeclarations cover what bodies gather and what
 * statements see inside a function, and ModuleExports covers the defs a module collects from its
 * grammars. The static helpers build cons lists, read them back with each element demanded,
 * decorate at the top with no decoration site, and make environments of Integer-typed attribute
 * declarations.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PinhDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;
import silver.core.NLocation;
import silver.core.Ploc;

/** What function applications, definition sides and module exports hand on to the rules that read them. */
class ApplicationTest {
	@BeforeAll
	static void init() {
		// Initializes the compiler runtime once, before any nested test runs.
		silver.compiler.Main.init();
	}

	/**
	 * One origin context with no node, shared by every invoke and qName call here.
	 */
	static final OriginContext oc = new OriginContext((Node) null, null);

	/**
	 * A fixed position in Test.sv, given to every token and declaration that needs a location.
	 */
	static NLocation loc() { return new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 1, 0, 1); }

	/**
	 * Conses from the last argument back, keeping argument order; no arguments give nil.
	 */
	static ConsCell list(final Object... xs) {
		ConsCell l = ConsCell.nil;
		for (int i = xs.length - 1; i >= 0; i--) l = new ConsCell(xs[i], l);
		return l;
	}

	/**
	 * Demands the list itself and then each head, so it accepts thunks and returns plain values in
	 * list order.
	 */
	static List<Object> items(final Object l) {
		final List<Object> r = new ArrayList<>();
		for (ConsCell c = (ConsCell) Util.demand(l); !c.nil(); c = c.tail()) r.add(Util.demand(c.head()));
		return r;
	}

	/**
	 * The tree may be a thunk and is demanded first; callers pass null for inhs when the node
	 * needs no inherited attributes.
	 */
	static DecoratedNode decorate(final Object tree, final Lazy[] inhs) {
		return ((Decorable) Util.demand(tree)).decorate(TopNode.singleton, inhs, null);
	}

	/** An env declaring the attributes with these names. */
	static Object envOfAttributes(final String... names) {
		final Object[] defs = new Object[names.length];
		// Each name becomes an inherited attribute declaration of Integer type in grammar g,
		// wrapped by defaultEnvItem under its fullName, and all of them share one new scope above
		// the empty env.
		for (int i = 0; i < names.length; i++)
			defs[i] = new PattrDef(null, false, PdefaultEnvItem.invoke(oc, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, 0, 0,
				new PinhDcl(ConsCell.nil, new StringCatter(names[i]), new PintType(null, false), new StringCatter("g"), loc())));
		return new PnewScopeEnv(false, list(defs), PemptyEnv.singleton);
	}

	/**
	 * A present argument whose expression is the integer literal n.
	 */
	static NAppExpr arg(final String n) { return new PpresentAppExpr(false, new PintConst(false, new TInt_t(new StringCatter(n), loc()))); }

	static List<String> unparses(final Object exprs) {
		final List<String> r = new ArrayList<>();
		// Each element is already a decorated expression, so its unparse is read straight off it.
		for (final Object e : items(exprs)) r.add(((DecoratedNode) e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		return r;
	}

	@Nested
	class Arguments {
		@Test
		void theArgumentsGiveTheirExpressionsInOrderAndTheirCount() {
			// Built left to right by snoc: a one-argument list, a comma, then 2.
			final DecoratedNode es = decorate(new PsnocAppExprs(false, new PoneAppExprs(false, arg("1")), new TComma_t(new StringCatter(","), loc()), arg("2")), null);
			// exprs keeps source order, appExprSize counts both arguments, and with every argument
			// present isPartial is false.
			assertEquals(List.of("1", "2"), unparses(es.synthesized(Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs)));
			assertEquals((Object) 2, es.synthesized(Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs));
			assertEquals((Object) false, es.synthesized(Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AppExprs));
		}

		@Test
		void theAnnotationArgumentsGiveTheirExpressionsAndThePositionsOfTheirAnnotations() {
			final Lazy[] inhs = new Lazy[NAnnoAppExprs.num_inh_attrs];
			// funcAnnotations lists a at position 0 and b at position 1, and env declares both
			// names so they resolve.
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs] = c -> envOfAttributes("a", "b");
			inhs[Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = c -> list(
				new silver.compiler.definition.env.PnamedSignatureElement(false, new StringCatter("a"), new PintType(null, false), false),
				new silver.compiler.definition.env.PnamedSignatureElement(false, new StringCatter("b"), new PintType(null, false), false));
			// The call supplies b=2 first and a=1 second.
			final DecoratedNode anns = decorate(new PsnocAnnoAppExprs(false, new PoneAnnoAppExprs(false, anno("b", "2")), new TComma_t(new StringCatter(","), loc()), anno("a", "1")), inhs);
			// exprs follows the written order, 2 then 1, while annoIndexSupplied maps each to its
			// position in funcAnnotations: b to 1, a to 0.
			assertEquals(List.of("2", "1"), unparses(anns.synthesized(Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AnnoAppExprs)));
			assertEquals(List.of(1, 0), items(anns.synthesized(Init.silver_compiler_definition_core_annoIndexSupplied__ON__silver_compiler_definition_core_AnnoAppExprs)));
			assertEquals((Object) false, anns.synthesized(Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AnnoAppExprs));
		}

		NAnnoExpr anno(final String name, final String value) {
			// A named annotation argument: the name, an equals token, then the value as an integer
			// argument.
			return new PannoExpr(false, PqName.invoke(oc, new StringCatter(name)), new TEqual_t(new StringCatter("="), loc()), arg(value));
		}
	}

	@Nested
	class DefinitionSides {
		@Test
		void aLeftHandSideThatNamesNothingIsNotFoundAndHasTheErrorType() {
			final Lazy[] inhs = new Lazy[NDefLHS.num_inh_attrs];
			// Only env is set, and it is empty, so y names nothing.
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = c -> PemptyEnv.singleton;
			final DecoratedNode dl = decorate(new PconcreteDefLHS(null, false, PqName.invoke(oc, new StringCatter("y"))), inhs);
			assertEquals((Object) false, dl.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS));
			// An unresolved target reports found as false and has the errorType, compared by
			// production name.
			assertEquals("silver:compiler:definition:type:errorType", ((Node) dl.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS)).getName());
		}

		@Test
		void aLeftHandSideNamingAParserAttributeIsFoundAndHasItsDeclaredType() {
			final Lazy[] inhs = new Lazy[NDefLHS.num_inh_attrs];
			// x is declared as an action child of Integer type, in one scope over the empty env.
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = c -> new PnewScopeEnv(false, list(new silver.compiler.definition.env.PvalueDef(false,
				PdefaultEnvItem.invoke(oc, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, 0, 0,
					new silver.compiler.modification.copper.PactionChildDcl(null, false, new StringCatter("x"), new PintType(null, false), new StringCatter("g"), loc())))), PemptyEnv.singleton);
			final DecoratedNode dl = decorate(new PconcreteDefLHS(null, false, PqName.invoke(oc, new StringCatter("x"))), inhs);
			assertEquals((Object) true, dl.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS));
			// A fresh intType is built only to read its production name for the comparison.
			assertEquals(new PintType(null, false).getName(), ((Node) dl.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS)).getName());
		}

		/** The type of attribute a, which occurs on g:N with type Integer, as it occurs on the nonterminal nt. */
		String attributeTypeOn(final String nt) {
			// The type the occurrence is declared on.
			final Object n = new PnonterminalType(false, new StringCatter("g:N"), ConsCell.nil, false, false);
			final Lazy[] inhs = new Lazy[NQNameAttrOccur.num_inh_attrs];
			// An occurs declaration puts a on g:N with Integer type, layered over an env that
			// declares a itself.
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = c -> new silver.compiler.definition.env.PoccursEnv(false,
				list(new silver.compiler.definition.env.PoccursInstConstraintDcl(new StringCatter("a"), n, new PintType(null, false), new StringCatter("g"), loc())), envOfAttributes("a"));
			// attrFor is the type the attribute is being defined on, and only g:N matches the
			// occurrence.
			inhs[Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = c -> new PnonterminalType(false, new StringCatter(nt), ConsCell.nil, false, false);
			return ((Node) decorate(new PqNameAttrOccur(false, PqName.invoke(oc, new StringCatter("a"))), inhs).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur)).getName();
		}

		@Test
		void anAttributeHasTheTypeItOccursWithOnTheDefinedType() {
			assertEquals(new PintType(null, false).getName(), attributeTypeOn("g:N"));
			// a has no occurrence on g:M, so the result is errorType.
			assertEquals("silver:compiler:definition:type:errorType", attributeTypeOn("g:M"));
		}
	}

	@Nested
	class Substitutions {
		@Test
		void anExpressionWithExprChildrenThreadsItsDownSubstThroughThemToItsUpSubst() {
			// A star-kinded type variable with a fixed id, so it can be looked up in the resulting
			// substitution.
			final silver.compiler.definition.type.NTyVar a = new silver.compiler.definition.type.PtyVar(false, new silver.compiler.definition.type.PstarKind(false), Integer.valueOf(9101));
			// downSubst already binds a to Integer, and nothing in 1 + 2 mentions a.
			final Lazy[] inhs = Util.populateInh(NExpr.num_inh_attrs, new int[] { silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr },
				new Lazy[] { c -> silver.compiler.definition.type.Psubst.invoke(oc, a, new PintType(false)) });
			final Object up = decorate(new Pplus(false, new PintConst(false, new TInt_t(new StringCatter("1"), loc())), new TPlus_t(new StringCatter("+"), loc()), new PintConst(false, new TInt_t(new StringCatter("2"), loc()))), inhs)
				.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			// The binding made before decoration survives to upSubst, so the substitution passed
			// through both operands without losing it.
			assertEquals(true, silver.compiler.definition.type.PperformSubstitution.invoke(oc, new silver.compiler.definition.type.PvarType(false, a), up) instanceof PintType);
		}

		/**
		 * Index of upSubst on Expr, read by the tests below.
		 */
		static final int UP = silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr;

		/** e decorated from the empty substitution, which is also its final one. */
		DecoratedNode typed(final NExpr e, final Object env) {
			// downSubst and finalSubst are both the empty substitution, and env is whatever the
			// caller gives.
			return decorate(e, Util.populateInh(NExpr.num_inh_attrs, new int[] { silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr,
				silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr },
				new Lazy[] { c -> silver.compiler.definition.type.PemptySubst.invoke(oc), c -> silver.compiler.definition.type.PemptySubst.invoke(oc), c -> env }));
		}

		NExpr one() { return new PintConst(false, new TInt_t(new StringCatter("1"), loc())); }

		@Test
		void anArithmeticOperationHasItsOperandsTypeAndUnifiesItsOperands() {
			// Two Integer literals give an Integer finalType, with the operator token left null.
			assertEquals(true, typed(new Pplus(false, one(), null, one()), PemptyEnv.singleton).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr) instanceof PintType);
			final silver.compiler.definition.type.NTyVar a = new silver.compiler.definition.type.PtyVar(false, new silver.compiler.definition.type.PstarKind(false), Integer.valueOf(9102));
			final Lazy[] qInhs = new Lazy[NQName.num_inh_attrs];
			// x is declared with the type variable a as its type.
			qInhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = c -> new PnewScopeEnv(false, list(new silver.compiler.definition.env.PvalueDef(false,
				PdefaultEnvItem.invoke(oc, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, 0, 0,
					new silver.compiler.modification.copper.PactionChildDcl(null, false, new StringCatter("x"), new silver.compiler.definition.type.PvarType(false, a), new StringCatter("g"), loc())))), PemptyEnv.singleton);
			// Adding x to 1 must unify a with Integer, so upSubst binds a.
			final Object up = typed(new Pplus(false, new PfunctionReference(false, decorate(PqName.invoke(oc, new StringCatter("x")), qInhs)), null, one()), PemptyEnv.singleton).synthesized(UP);
			assertEquals(true, silver.compiler.definition.type.PperformSubstitution.invoke(oc, new silver.compiler.definition.type.PvarType(false, a), up) instanceof PintType);
		}

		@Test
		void comparingOperandsOfDifferentTypesFails() {
			// An Integer compared with a String cannot unify.
			final Object up = typed(new PeqOp(false, one(), null, new PstringConst(false, new TString_t(new StringCatter("\"s\""), loc()))), PemptyEnv.singleton).synthesized(UP);
			// The failure attribute of the resulting substitution is true.
			assertEquals((Object) true, ((Node) up).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution));
		}
	}

	@Nested
	class ProductionBodies {
		/** A statement with these production attributes and defs (no statement production gives them without the inherited attributes bodies do not pass on). */
		final class Stmt extends NProductionStmt {
			final String attr, def;
			Stmt(final String attr, final String def) { super(null, false); this.attr = attr; this.def = def; }
			@Override public String getName() { return "test:stmt"; }
			@Override public int getNumberOfChildren() { return 0; }
			@Override public Object getChild(final int i) { return null; }
			@Override public Object getChildLazy(final int i) { return null; }
			@Override public String getNameOfChild(final int i) { return null; }
			@Override public boolean isChildDecorable(final int i) { return false; }
			@Override public Lazy getChildDecSite(final int i) { return null; }
			@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
			@Override public Lazy getSynthesized(final int i) {
				// productionAttributes gives a one-item list of attr, defs gives a one-item list
				// of def, and every other index gives null.
				return i == Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt ? c -> list(attr)
					: i == Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt ? c -> list(def) : null;
			}
			/**
			 * Both methods return the same instance, so copying keeps attr and def.
			 */
			@Override public NProductionStmt duplicate(final Node redex, final ConsCell notes) { return this; }
			@Override public NProductionStmt updateOriginInfo(final silver.core.NOriginInfo oi) { return this; }
		}

		@Test
		void aBodyGivesTheProductionAttributesAndDefsOfItsStatementsInOrder() {
			// Snoc from nil puts statement x before statement y.
			final DecoratedNode body = decorate(new PproductionBody(false, new TLCurly_t(new StringCatter("{"), loc()),
				new PproductionStmtsSnoc(false, new PproductionStmtsSnoc(false, new PproductionStmtsNil(false), new Stmt("x", "dx")), new Stmt("y", "dy")), new TRCurly_t(new StringCatter("}"), loc())), null);
			assertEquals(List.of("x", "y"), items(body.synthesized(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody)));
			// defs come out in the same statement order as productionAttributes.
			assertEquals(List.of("dx", "dy"), items(body.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody)));
		}
	}

	@Nested
	class StatementsInDeclarations {
		/** The decorated statement of {@code function f ... { stmt }}, the declaration decorated with an empty env in grammar g. */
		DecoratedNode statementOf(final NProductionStmt stmt) {
			final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
			// Only env, which is empty, and grammarName g are set on the declaration; its tokens
			// and signature are null.
			inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> PemptyEnv.singleton;
			inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> new StringCatter("g");
			final DecoratedNode dcl = decorate(new PfunctionDcl(false, null, null, null, new PproductionBody(false, null, new PproductionStmtsSnoc(false, new PproductionStmtsNil(false), stmt), null)), inhs);
			// Child 3 of the function is its body, child 1 of the body is its statement list, and
			// child 1 of that snoc is the statement.
			return dcl.childDecorated(3).childDecorated(1).childDecorated(1);
		}

		@Test
		void aStatementInAFunctionBodyLooksItsNamesUpInTheDeclarationsEnv() {
			// A return of the bare name y, which the empty env cannot resolve.
			final Object errors = statementOf(new PreturnDef(false, null, new PbaseExpr(false, PqName.invoke(oc, new StringCatter("y"))), null))
				.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
			// Only the message of each err is compared, and exactly one is expected.
			assertEquals(List.of("Undeclared value 'y'."), items(errors).stream().map(m -> ((silver.langutil.Perr) m).getChild_m().toString()).toList());
		}

		@Test
		void theExpressionsOfAStatementHaveTheirFinalType() {
			// Child 1 of the return is its expression, true && true.
			final DecoratedNode e = statementOf(new PreturnDef(false, null, new Pand(false, new PtrueConst(false, null), null, new PtrueConst(false, null)), null)).childDecorated(1);
			assertEquals(true, e.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr) instanceof silver.compiler.definition.type.PboolType);
			// The left operand also gets Bool as its finalType, not only the whole expression.
			assertEquals(true, e.childDecorated(0).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr) instanceof silver.compiler.definition.type.PboolType);
		}
	}

	@Nested
	class ModuleExports {
		/** A compiled grammar whose interface gives these defs, exported grammars and [built, trigger] conditional builds. */
		Object grammar(final String name, final String def, final ConsCell exports, final ConsCell condBuild) {
			// The interface holds three items in this order: defs, exported grammars, then
			// conditional builds, under the name name.svi.
			return new silver.core.Ppair(false, new StringCatter(name), decorate(new silver.compiler.driver.util.PinterfaceRootSpec(
				new silver.compiler.driver.util.PconsInterfaceItem(new silver.compiler.driver.util.PdefsInterfaceItem(list(def)),
				new silver.compiler.driver.util.PconsInterfaceItem(new silver.compiler.driver.util.PexportedGrammarsInterfaceItem(exports),
				new silver.compiler.driver.util.PconsInterfaceItem(new silver.compiler.driver.util.PcondBuildInterfaceItem(condBuild), silver.compiler.driver.util.PnilInterfaceItem.singleton))),
				new StringCatter(name + ".svi"), new StringCatter("")), null));
		}

		List<Object> defsOf(final String dependency) {
			// g:a and g:b export each other, and g:a builds g:c when g:t is a dependency.
			final Object compiled = silver.compiler.definition.env.PdirectBuildTree.invoke(oc, list(
				grammar("g:a", "a", list(new StringCatter("g:b")), list(list(new StringCatter("g:c"), new StringCatter("g:t")))),
				grammar("g:b", "b", list(new StringCatter("g:a")), ConsCell.nil),
				grammar("g:c", "c", ConsCell.nil, ConsCell.nil)));
			// Module g:a with the one dependency given; defs is read straight from the module
			// node, which is never decorated.
			return items(new PmoduleExportedDefs(compiled, list(new StringCatter(dependency)), list(new StringCatter("g:a")), ConsCell.nil)
				.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs));
		}

		@Test
		void aModuleGivesTheDefsOfTheGrammarsItExportsAndOfThoseItBuildsWithADependency() {
			assertEquals(List.of("a", "b"), defsOf("g:other").stream().map(Object::toString).toList());
			// Only with g:t as a dependency does the def of g:c join the list, after those of g:a
			// and g:b.
			assertEquals(List.of("a", "b", "c"), defsOf("g:t").stream().map(Object::toString).toList());
		}
	}
}
