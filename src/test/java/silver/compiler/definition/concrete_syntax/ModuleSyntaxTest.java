/*
 * Checks that decorating a moduleExportedDefs for module g:a gives, as syntaxAst, the syntax
 * declarations of g:a and of every grammar reached through exports. A conditionally built grammar
 * is added only when its trigger is among the dependencies. Spec carries each grammar's syntax,
 * exports and conditional builds, and grammar pairs a name with a decorated Spec. directBuildTree
 * turns three such pairs into the compiled tree that syntaxOf hands to the module, and syntaxOf
 * then reads back the name stored in each declaration.
 */
package silver.compiler.definition.concrete_syntax;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The concrete syntax a module brings in: that of the grammars it exports, as its defs. */
public class ModuleSyntaxTest {
	/**
	 * Initializes the compiler runtime once, before any test in the class runs.
	 */
	@BeforeAll static void start() { silver.compiler.Main.init(); }

	/**
	 * Builds a cons list by consing from the last argument back to the first, so list(x, y) is x
	 * then y; no arguments give nil.
	 */
	static ConsCell list(final Object... xs) { ConsCell r = ConsCell.nil; for (int i = xs.length - 1; i >= 0; i--) r = new ConsCell(xs[i], r); return r; }

	/** A compiled grammar giving this syntax, exported grammars and [built, trigger] conditional builds (no RootSpec production defines syntaxAst). */
	static final class Spec extends silver.compiler.driver.util.NRootSpec {
		private final Object syntax, exports, condBuild;
		Spec(final Object syntax, final Object exports, final Object condBuild) { super(false); this.syntax = syntax; this.exports = exports; this.condBuild = condBuild; }
		@Override public String getName() { return "fixture:spec"; }
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		/**
		 * Each known attribute index gets a lazy that ignores its context and returns the field
		 * unchanged; every other index yields null.
		 */
		@Override public Lazy getSynthesized(final int i) {
			if (i == Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_RootSpec) return c -> syntax;
			if (i == silver.compiler.driver.util.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec) return c -> exports;
			if (i == silver.compiler.driver.util.Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_driver_util_RootSpec) return c -> condBuild;
			return null;
		}
	}

	static Object grammar(final String name, final String dcl, final ConsCell exports, final ConsCell condBuild) {
		// The declaration's first child is dcl, which syntaxOf reads back through getChild(0).
		final Object syntax = list(new silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup(false, new StringCatter(dcl), ConsCell.nil, false, new StringCatter(""), new StringCatter(name), null));
		return new silver.core.Ppair(false, new StringCatter(name), new Spec(syntax, exports, condBuild).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null));
	}

	/**
	 * g:a exports g:b and g:b exports g:a, so the cycle must still give each grammar once; g:a
	 * builds g:c only if g:t is a dependency.
	 */
	static List<String> syntaxOf(final String dependency) {
		final Object compiled = silver.compiler.definition.env.PdirectBuildTree.invoke(new OriginContext((Node) null, null), list(
			grammar("g:a", "g:a:D", list(new StringCatter("g:b")), list(list(new StringCatter("g:c"), new StringCatter("g:t")))),
			grammar("g:b", "g:b:D", list(new StringCatter("g:a")), ConsCell.nil),
			grammar("g:c", "g:c:D", ConsCell.nil, ConsCell.nil)));
		final List<String> r = new ArrayList<>();
		// Each head is demanded before the cast, since list elements may be unevaluated thunks.
		for (ConsCell c = (ConsCell) Util.demand(new silver.compiler.definition.core.PmoduleExportedDefs(compiled, list(new StringCatter(dependency)), list(new StringCatter("g:a")), ConsCell.nil)
				.synthesized(Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs)); !c.nil(); c = c.tail())
			r.add(((Node) Util.demand(c.head())).getChild(0).toString());
		return r;
	}

	@Test void aModuleGivesTheSyntaxOfTheGrammarsItExportsAndOfThoseItBuildsWithADependency() {
		assertEquals(List.of("g:a:D", "g:b:D"), syntaxOf("g:other"));
		// With g:t as the dependency, the [g:c, g:t] entry of g:a fires and the syntax of g:c
		// comes last.
		assertEquals(List.of("g:a:D", "g:b:D", "g:c:D"), syntaxOf("g:t"));
	}
}
