/*
 * Exercises the compiler's environment layer through its generated functions: env trees keyed by
 * name, nested scopes, instance lookup, import filtering and renaming, and the inherited reference
 * sets of decorated types. Tests build declarations with local and item, wrap them in defs and
 * scopes, and call the invoke functions with the shared context oc. Type helpers make fresh type
 * variables, skolems and inherited-set types, so that isMoreSpecific, checkDecorable and the
 * ref-set functions can be checked case by case. Some tests instead decorate a node under TopNode
 * with hand-filled inherited slots, through withInh or typeError, and read its synthesized
 * attributes.
 */
package silver.compiler.definition.env;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import java.util.TreeMap;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.type.*;

/** Environment trees and scopes, specificity of instance types, decorability and shared references. */
public class EnvTest {
	static final OriginContext oc = new OriginContext((Node) null, null);

	@BeforeAll
	static void setup() { silver.compiler.Main.init(); }

	/**
	 * A local value declaration of the given name and type, with source grammar test and a bogus
	 * location.
	 */
	static NValueDclInfo local(final String name, final NType ty) { return new PlocalDcl(false, new StringCatter(name), ty, new StringCatter("test"), silver.core.PbogusLoc.invoke(oc)); }
	/**
	 * Wraps a declaration as an env item keyed by its fullName, and compared and ordered through
	 * the ValueDclInfo isEqual and compareTo slots.
	 */
	static NEnvItem item(final NValueDclInfo d) {
		return PdefaultEnvItem.invoke(oc, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, d);
	}
	/**
	 * Builds a cons list in argument order by consing from the last element backwards; no
	 * arguments give ConsCell.nil.
	 */
	static ConsCell list(final Object... xs) { ConsCell r = ConsCell.nil; for (int i = xs.length - 1; i >= 0; i--) r = new ConsCell(xs[i], r); return r; }
	/**
	 * Reads a declaration's type as the typerep of its type scheme.
	 */
	static NType typeOf(final Object dcl) {
		return (NType) ((NPolyType) ((NValueDclInfo) dcl).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
	}

	@Test
	void treeBuiltAppendedAndSearchedByName() {
		// x and x2 share the name x but have different types, so a merged tree has to keep both.
		final NValueDclInfo x = local("x", new PintType(false)), y = local("y", new PboolType(false)), x2 = local("x", new PstringType(false));
		final TreeMap<Object, ConsCell> t1 = PbuildTree.invoke(oc, list(item(x), item(y)));
		assertEquals(1, PsearchEnvTree.invoke(oc, new StringCatter("x"), t1).length());
		assertSame(y, PsearchEnvTree.invoke(oc, new StringCatter("y"), t1).head());
		assertTrue(PsearchEnvTree.invoke(oc, new StringCatter("z"), t1).nil());
		// appendEnvTree merges the new tree with t1 without dropping entries: x now has two
		// declarations, while y still has one.
		final TreeMap<Object, ConsCell> t2 = PappendEnvTree.invoke(oc, PbuildTree.invoke(oc, list(item(x2))), t1);
		assertEquals(2, PsearchEnvTree.invoke(oc, new StringCatter("x"), t2).length());
		assertEquals(1, PsearchEnvTree.invoke(oc, new StringCatter("y"), t2).length());
	}

	@Test
	void newScopeShadowsTheOuterOne() {
		// The outer scope binds x and y, both Integer, on top of the empty env.
		final NEnv outer = new PnewScopeEnv(false, list(new PvalueDef(false, item(local("x", new PintType(false)))), new PvalueDef(false, item(local("y", new PintType(false))))), PemptyEnv.singleton);
		final NEnv inner = new PnewScopeEnv(false, list(new PvalueDef(false, item(local("x", new PboolType(false))))), outer);
		// getValueDcl returns only the matches from the innermost scope that has the name, so x
		// resolves to the Boolean one alone; getValueDclAll, checked last, sees both scopes.
		final ConsCell found = PgetValueDcl.invoke(oc, new StringCatter("x"), inner);
		assertEquals(1, found.length());
		assertTrue(typeOf(found.head()) instanceof PboolType);
		assertTrue(typeOf(PgetValueDcl.invoke(oc, new StringCatter("x"), outer).head()) instanceof PintType);
		// y is absent from the inner scope, so the lookup falls through to the outer scope.
		assertEquals(1, PgetValueDcl.invoke(oc, new StringCatter("y"), inner).length());
		assertEquals(2, PgetValueDclAll.invoke(oc, new StringCatter("x"), inner).length());
	}

	/**
	 * A fresh type variable of kind star: global_freshTyVar is evaluated to a factory and invoked
	 * with the kind as its only argument.
	 */
	static NType var() { return new PvarType(false, ((NodeFactory<?>) silver.compiler.definition.type.Init.global_freshTyVar.eval()).invoke(oc, new Object[] {new PstarKind(false)}, null)); }
	/**
	 * Maybe a, built by applying the silver:core:Maybe nonterminal, which has one star-kinded
	 * parameter, to a.
	 */
	static NType maybe(final NType a) { return new PappType(new PnonterminalType(false, new StringCatter("silver:core:Maybe"), list(new PstarKind(false)), false, false), a); }

	@Test
	void isMoreSpecificComparesChildByChild() {
		// A concrete type is more specific than a type variable, but not the reverse.
		assertTrue(PisMoreSpecific.invoke(oc, new PintType(false), var()));
		assertFalse(PisMoreSpecific.invoke(oc, var(), new PintType(false)));
		// Inside Maybe the comparison falls to the argument and gives the same answers as for the
		// bare types.
		assertTrue(PisMoreSpecific.invoke(oc, maybe(new PintType(false)), maybe(var())));
		assertFalse(PisMoreSpecific.invoke(oc, maybe(var()), maybe(new PintType(false))));
		// Integer is not more specific than an unrelated concrete type such as Boolean.
		assertFalse(PisMoreSpecific.invoke(oc, new PintType(false), new PboolType(false)));
	}

	/**
	 * Runs checkDecorable on t in the empty env, with both downSubst and finalSubst set to the
	 * empty substitution, and returns its typeerror flag.
	 */
	static boolean typeError(final NType t) {
		final Lazy s = (c) -> PemptySubst.invoke(oc);
		final int down = silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck;
		final int fin = silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck;
		return (Boolean) new silver.compiler.analysis.typechecking.core.PcheckDecorable(false, PemptyEnv.singleton, t)
			.decorate(TopNode.singleton, Util.populateInh(silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs, new int[] {down, fin}, new Lazy[] {s, s}), null)
			.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
	}

	@Test
	void checkDecorableReportsTypesThatAreNotDecorable() {
		// Integer cannot be decorated and is flagged; a nonterminal type can be, and the error
		// type is not flagged again.
		assertTrue(typeError(new PintType(false)));
		assertFalse(typeError(new PnonterminalType(false, new StringCatter("a:Expr"), ConsCell.nil, false, false)));
		assertFalse(typeError(new PerrorType(false)));
	}

	@Test
	void sharedRefsCollectsTheReferencesSharedTwice() {
		// Two pairs with the same key x at two different sites.
		final ConsCell refs = list(new silver.core.Ppair(false, new StringCatter("x"), new StringCatter("site1")), new silver.core.Ppair(false, new StringCatter("x"), new StringCatter("site2")));
		// sharedRefs is decorated with no inherited values; it reports the sharing and keeps both
		// entries.
		final DecoratedNode d = new silver.compiler.analysis.uniqueness.PsharedRefs(false, refs).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		assertTrue((Boolean) d.synthesized(silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_hasSharedRefs__ON__silver_compiler_driver_util_InterfaceItem));
		assertEquals(2, ((ConsCell) d.synthesized(silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_sharedRefs__ON__silver_compiler_driver_util_InterfaceItem)).length());
	}

	/**
	 * Decorates n under TopNode with vals as constant equations at the given inherited slots; each
	 * lambda captures its own final copy v, because the loop index i cannot be captured.
	 */
	static DecoratedNode withInh(final Node n, final int size, final int[] slots, final Object... vals) {
		final Lazy[] eqs = new Lazy[vals.length];
		for (int i = 0; i < vals.length; i++) { final Object v = vals[i]; eqs[i] = (c) -> v; }
		return n.decorate(TopNode.singleton, Util.populateInh(size, slots, eqs), null);
	}

	@Test
	void importFiltersAndRenamesDefs() {
		// A value with full name a:b:x; the filters and the rename below match it by its last
		// part, x.
		final NDef d = new PvalueDef(false, item(local("a:b:x", new PintType(false))));
		final int items = Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def;
		final int only = Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def;
		final int hiding = Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def;
		// filterIncludeOnly is true when the short name is among filterItems and false otherwise;
		// filterIncludeHiding is false for a listed name.
		assertTrue((Boolean) withInh(d, NDef.num_inh_attrs, new int[] {items}, list(new StringCatter("x"))).synthesized(only));
		assertFalse((Boolean) withInh(d, NDef.num_inh_attrs, new int[] {items}, list(new StringCatter("y"))).synthesized(only));
		assertFalse((Boolean) withInh(d, NDef.num_inh_attrs, new int[] {items}, list(new StringCatter("x"))).synthesized(hiding));
		// withRenames maps x to z, and the renamed def is then visible only under z in a fresh
		// scope.
		final NDef renamed = (NDef) withInh(d, NDef.num_inh_attrs, new int[] {Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def},
			list(new silver.core.Ppair(false, new StringCatter("x"), new StringCatter("z")))).synthesized(Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def);
		final NEnv e = new PnewScopeEnv(false, list(renamed), PemptyEnv.singleton);
		assertEquals(1, PgetValueDcl.invoke(oc, new StringCatter("z"), e).length());
		assertTrue(PgetValueDcl.invoke(oc, new StringCatter("a:b:x"), e).nil());
	}

	@Test
	void instancesAreFoundByClassAndType() {
		// One Eq instance for Integer in a single scope; a lookup must match both the class and
		// the type to find it.
		final NEnv e = new PnewScopeEnv(false, list(PcurrentInstDef.invoke(oc, new StringCatter("test"), silver.core.PbogusLoc.invoke(oc), new StringCatter("silver:core:Eq"), new PintType(false))), PemptyEnv.singleton);
		assertEquals(1, PgetInstanceDcl.invoke(oc, new StringCatter("silver:core:Eq"), new PintType(false), e).length());
		assertTrue(PgetInstanceDcl.invoke(oc, new StringCatter("silver:core:Eq"), new PboolType(false), e).nil());
		assertTrue(PgetInstanceDcl.invoke(oc, new StringCatter("silver:core:Ord"), new PintType(false), e).nil());
	}

	/**
	 * Decorated a:Expr, with the given inherited-set type as its reference set.
	 */
	static NType decorated(final Object inhs) { return new PdecoratedType(false, new PnonterminalType(false, new StringCatter("a:Expr"), ConsCell.nil, false, false), inhs); }
	/**
	 * Forces each list element and collects its string form, in list order.
	 */
	static java.util.List<String> strs(final ConsCell l) { final java.util.List<String> r = new java.util.ArrayList<>(); for (ConsCell c = l; !c.nil(); c = c.tail()) r.add(Util.demand(c.head()).toString()); return r; }

	@Test
	void refSetsReadTheInheritedSetOfADecoratedType() {
		final NType t = decorated(new PinhSetType(false, list(new StringCatter("a:env"), new StringCatter("a:b"))));
		// For a decorated type with a concrete set, the max ref set is just that set, in its
		// written order.
		final silver.core.NMaybe max = PgetMaxRefSet.invoke(oc, t, PemptyEnv.singleton);
		assertTrue(max instanceof silver.core.Pjust);
		assertEquals(java.util.List.of("a:env", "a:b"), strs((ConsCell) ((silver.core.Pjust) max).getChild__G_0()));
		// A type that is not decorated gives just the empty list as its max set and an empty min
		// set.
		final silver.core.NMaybe notDec = PgetMaxRefSet.invoke(oc, new PintType(false), PemptyEnv.singleton);
		assertTrue(notDec instanceof silver.core.Pjust && ((ConsCell) ((silver.core.Pjust) notDec).getChild__G_0()).nil());
		assertTrue(PgetMinRefSet.invoke(oc, new PintType(false), PemptyEnv.singleton).nil());
	}

	/**
	 * A fresh skolem of inherited-set kind, unlike var, which has star kind.
	 */
	static NType skolem() { return new PskolemType(false, ((NodeFactory<?>) silver.compiler.definition.type.Init.global_freshTyVar.eval()).invoke(oc, new Object[] {new PinhSetKind(false)}, null)); }
	static NType inhs(final String... names) { final Object[] xs = new Object[names.length]; for (int i = 0; i < names.length; i++) xs[i] = new StringCatter(names[i]); return new PinhSetType(false, list(xs)); }
	static NDef subset(final NType i1, final NType i2) {
		// Declares the constraint that i1 is a subset of i2 as a type-class instance def, with an
		// empty context and a bogus location.
		return new PtcInstDef(false, new silver.compiler.modification.primitivepattern.PinhSubsetPatternConstraintDcl(false, i1, i2, new PtypeErrorContext(false, new StringCatter("")), ConsCell.nil, new StringCatter(""), new StringCatter("test"), silver.core.PbogusLoc.invoke(oc)));
	}

	@Test
	void refSetsOfASkolemSetFollowItsSubsetConstraints() {
		final NType i = skolem(), j = skolem(), free = skolem();
		// Constraints: {a:env} is within i, i is within both {a:env, a:b} and {a:b, a:c}, and j is
		// within i, while free has none. So min of i is a:env, max of i is {a:b}, the names common
		// to both upper bounds, and j reaches the same bound through i; free has no upper bound
		// and gives nothing.
		final NEnv e = new PnewScopeEnv(false, list(subset(inhs("a:env"), i), subset(i, inhs("a:env", "a:b")), subset(i, inhs("a:b", "a:c")), subset(j, i)), PemptyEnv.singleton);
		assertEquals(java.util.List.of("a:env"), strs(PgetMinRefSet.invoke(oc, decorated(i), e)));
		assertEquals(java.util.List.of("a:env"), strs(PgetMinRefSet.invoke(oc, decorated(inhs("a:env")), e)));
		assertTrue(PgetMinRefSet.invoke(oc, decorated(free), e).nil());
		assertEquals(java.util.List.of("a:b"), strs((ConsCell) ((silver.core.Pjust) PgetMaxRefSet.invoke(oc, decorated(i), e)).getChild__G_0()));
		assertEquals(java.util.List.of("a:b"), strs((ConsCell) ((silver.core.Pjust) PgetMaxRefSet.invoke(oc, decorated(j), e)).getChild__G_0()));
		assertTrue(PgetMaxRefSet.invoke(oc, decorated(free), e) instanceof silver.core.Pnothing);
	}

	@Test
	void inhSetMembersOfAVariableSetAreOpen() {
		// A type variable, not a skolem, of inherited-set kind, with no constraints in the empty
		// env.
		final NType v = new PvarType(false, ((NodeFactory<?>) silver.compiler.definition.type.Init.global_freshTyVar.eval()).invoke(oc, new Object[] {new PinhSetKind(false)}, null));
		// Both results come out empty: the max as just an empty list, the min with empty fst and
		// snd.
		final silver.core.NPair max = PgetMaxInhSetMembers.invoke(oc, ConsCell.nil, v, PemptyEnv.singleton);
		assertTrue(((ConsCell) ((silver.core.Pjust) Util.demand(max.getAnno_silver_core_fst())).getChild__G_0()).nil());
		final silver.core.NPair min = PgetMinInhSetMembers.invoke(oc, ConsCell.nil, v, PemptyEnv.singleton);
		assertTrue(((ConsCell) Util.demand(min.getAnno_silver_core_fst())).nil());
		assertTrue(((ConsCell) Util.demand(min.getAnno_silver_core_snd())).nil());
	}

	@Test
	void lexerClassDefsAreEqualWhenTheirItemsAre() {
		// Builds a lexer-class def for the name n, with no members, in grammar g.
		final java.util.function.Function<String, NDef> def = n -> new silver.compiler.modification.copper.PlxrClsDef(false, item(new silver.compiler.modification.copper.PlexerClassDcl(false, new StringCatter(n), ConsCell.nil, new StringCatter("g"), silver.core.PbogusLoc.invoke(oc))));
		// The Eq dictionary for Def is built from the Def compareTo and isEqual slots; its eq
		// member takes both operands in one argument array.
		final NodeFactory<Boolean> eq = new silver.core.Isilver_core_Eq_a0(Init.silver_core_compareTo__ON__silver_compiler_definition_env_Def, Init.silver_core_isEqual__ON__silver_compiler_definition_env_Def).getMember_eq();
		// Defs built separately with the same class name are equal, and a different name makes
		// them unequal.
		assertTrue(eq.invoke(oc, new Object[] {def.apply("g:C"), def.apply("g:C")}, null));
		assertFalse(eq.invoke(oc, new Object[] {def.apply("g:C"), def.apply("g:D")}, null));
	}
}
