/*
 * Decorates single concrete syntax modifiers with hand-set inherited attributes and checks their
 * cstErrors and resolved values. A name absent from cstEnv yields a "not included in this parser"
 * error that also names the owning nonterminal or terminal, while a present name resolves to its
 * declaration. env builds that environment with directBuildTree from name and declaration pairs,
 * dcl supplies a decorated declaration to put in it, and str flattens a result list into
 * newline-ended text for comparison. Further tests cover buildLayoutEnv, the joining of collection
 * attributes, and the errors a whole cstRoot reports.
 */
package silver.compiler.definition.concrete_syntax.ast;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Layout, prefix separator and dominance clauses of the concrete syntax AST, checked against the parser's environment. */
public class TerminalModifiersTest {
	@BeforeAll static void start() { silver.compiler.Main.init(); }

	/**
	 * Conses from the last argument back, so the list keeps argument order; an empty call gives
	 * nil.
	 */
	static ConsCell list(final Object... xs) { ConsCell r = ConsCell.nil; for (int i = xs.length - 1; i >= 0; i--) r = new ConsCell(xs[i], r); return r; }
	/**
	 * A fresh origin context with no node, passed to every invoke in these tests.
	 */
	static OriginContext oc() { return new OriginContext((Node) null, null); }
	/**
	 * Arguments alternate name and value, so an even count is expected; walking back two at a time
	 * keeps the pairs in argument order, and env() with no arguments gives an empty tree.
	 */
	static Object env(final Object... pairs) {
		ConsCell l = ConsCell.nil;
		for (int i = pairs.length - 2; i >= 0; i -= 2) l = new ConsCell(new silver.core.Ppair(false, new StringCatter((String) pairs[i]), pairs[i + 1]), l);
		return silver.compiler.definition.env.PdirectBuildTree.invoke(oc(), l);
	}
	/**
	 * Demands and renders each item followed by a newline, so items a and b give a, newline, b,
	 * newline, and nil gives an empty string.
	 */
	static String str(final ConsCell l) { final StringBuilder b = new StringBuilder(); for (ConsCell c = l; !c.nil(); c = c.tail()) b.append(Util.demand(c.head()).toString()).append('\n'); return b.toString(); }
	/**
	 * A disambiguation group named name in grammar g, decorated with no inherited attributes; it
	 * serves as the declaration that env maps a name to.
	 */
	static DecoratedNode dcl(final String name) {
		return new PsyntaxDisambiguationGroup(false, new StringCatter(name), ConsCell.nil, false, new StringCatter(""), new StringCatter("g"), null).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
	}

	@Test void layoutNamingTerminalOutsideParserIsAnError() {
		final Object empty = env();
		// Only cstEnv and nonterminalName are set, and with an empty cstEnv other:WhiteSpace
		// cannot be found.
		final Lazy[] inhs = Util.populateInh(NSyntaxNonterminalModifier.num_inh_attrs,
			new int[] { Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier, Init.silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier },
			new Lazy[] { ctx -> empty, ctx -> new StringCatter("g:Expr") });
		final DecoratedNode d = new PntLayout(null, false, list(new StringCatter("other:WhiteSpace"))).decorate(TopNode.singleton, inhs, null);
		final String errs = str((ConsCell) d.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier));
		assertTrue(errs.contains("Terminal other:WhiteSpace was referenced but this grammar was not included in this parser."), errs);
		// The error also names the nonterminal that the layout clause belongs to.
		assertTrue(errs.contains("g:Expr"), errs);
		// Once g:WS is in the environment, the same kind of clause must report nothing.
		final Object lay = env("g:WS", dcl("g:WS"));
		final Lazy[] ok = Util.populateInh(NSyntaxNonterminalModifier.num_inh_attrs,
			new int[] { Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier, Init.silver_compiler_definition_core_nonterminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier },
			new Lazy[] { ctx -> lay, ctx -> new StringCatter("g:Expr") });
		assertTrue(((ConsCell) new PntLayout(null, false, list(new StringCatter("g:WS"))).decorate(TopNode.singleton, ok, null).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifier)).nil());
	}

	@Test void usePrefixSeparatorNamingTerminalOutsideParserIsAnError() {
		final Object empty = env();
		// Besides cstEnv and the terminal's own name, componentGrammarMarkingTerminals is given an
		// empty tree.
		final Lazy[] inhs = Util.populateInh(NSyntaxTerminalModifier.num_inh_attrs,
			new int[] { Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier, Init.silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier, Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier },
			new Lazy[] { ctx -> empty, ctx -> new StringCatter("g:Prefix"), ctx -> env() });
		final DecoratedNode d = new PtermUsePrefixSeperatorFor(null, false, list(new StringCatter("other:Id")), ConsCell.nil).decorate(TopNode.singleton, inhs, null);
		// Only the first error is checked, and only as a prefix, so further errors would not fail
		// this test.
		final String first = Util.demand(((ConsCell) d.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier)).head()).toString();
		assertTrue(first.startsWith("Terminal other:Id was referenced but this grammar was not included in this parser."), first);
	}

	@Test void dominanceAndPrefixSeparatorResolvedByName() {
		final DecoratedNode a = dcl("g:A");
		// The environment maps g:A to the decorated node a itself.
		final Object e = env("g:A", a);
		final Lazy[] inhs = Util.populateInh(NSyntaxTerminalModifier.num_inh_attrs,
			new int[] { Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier, Init.silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier, Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier },
			new Lazy[] { ctx -> e, ctx -> new StringCatter("g:T"), ctx -> env() });
		// g:A is found, so dominates gives no errors and a one-element list.
		final DecoratedNode d = new PtermDominates(false, list(new StringCatter("g:A"))).decorate(TopNode.singleton, inhs, null);
		assertTrue(((ConsCell) d.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier)).nil());
		final ConsCell doms = (ConsCell) d.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		assertEquals(1, doms.length());
		// assertSame shows that the name resolves to the very node held in the environment.
		assertSame(a, Util.demand(doms.head()));
		final String missing = str((ConsCell) new PtermDominates(false, list(new StringCatter("g:Missing"))).decorate(TopNode.singleton, inhs, null).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
		// An unknown name in a dominates clause is reported as a terminal or lexer class, and the
		// message names g:T, the terminal holding the clause.
		assertTrue(missing.startsWith("Terminal / Lexer Class g:Missing was referenced but this grammar was not included in this parser."), missing);
		assertTrue(missing.contains("g:T"), missing);
		// A prefix separator clause gives its string wrapped in a just.
		final DecoratedNode p = new PtermPrefixSeperator(null, false, new StringCatter("::")).decorate(TopNode.singleton, inhs, null);
		final silver.core.NMaybe sep = (silver.core.NMaybe) Util.demand(p.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
		assertEquals("::", Util.demand(sep.synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)).toString());
		// g:A resolves, but its declaration is a disambiguation group with no prefix separator, so
		// exactly one error is produced, as the exact equality below shows.
		final String noSep = str((ConsCell) new PtermUsePrefixSeperatorFor(null, false, list(new StringCatter("g:A")), ConsCell.nil).decorate(TopNode.singleton, inhs, null).synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
		assertEquals("Terminal g:A does not define a prefix separator, and must use an explicit terminal to define a prefix.\n", noSep);
	}

	@Test void layoutEnvironmentOfNonterminalsFollowsClausesThenDefaults() {
		// g:Expr has a layout clause naming g:Tab; g:Stmt has none and takes the parser's default layout;
		// production g:assign takes its left-hand side's; g:Raw has an empty layout clause.
		final java.util.TreeMap<Object, ConsCell> lay = PbuildLayoutEnv.invoke(oc(),
			list(new StringCatter("g:WS"), new StringCatter("g:Comment"), new StringCatter("g:Tab")),
			list(new StringCatter("g:Expr"), new StringCatter("g:Stmt"), new StringCatter("g:assign"), new StringCatter("g:Raw")),
			list(new silver.core.Ppair(false, new StringCatter("g:Expr"), new StringCatter("g:Tab")),
				new silver.core.Ppair(false, new StringCatter("g:Stmt"), new StringCatter("g:Parser")),
				new silver.core.Ppair(false, new StringCatter("g:Parser"), new StringCatter("g:Comment")),
				new silver.core.Ppair(false, new StringCatter("g:Parser"), new StringCatter("g:WS")),
				new silver.core.Ppair(false, new StringCatter("g:assign"), new StringCatter("g:Stmt"))));
		assertEquals("g:Tab\n", str(silver.util.treemap.Plookup.invoke(oc(), new StringCatter("g:Expr"), lay)));
		// g:Stmt reaches g:Comment and g:WS through g:Parser; the result follows the order of the
		// terminal list, not the order of the pairs.
		assertEquals("g:WS\ng:Comment\n", str(silver.util.treemap.Plookup.invoke(oc(), new StringCatter("g:Stmt"), lay)));
		// g:assign reaches the same terminals two steps away, through g:Stmt and then g:Parser.
		assertEquals("g:WS\ng:Comment\n", str(silver.util.treemap.Plookup.invoke(oc(), new StringCatter("g:assign"), lay)));
		assertTrue(silver.util.treemap.Plookup.invoke(oc(), new StringCatter("g:Raw"), lay).nil());
		// g:Parser is not in the list of names, so looking it up gives nothing even though pairs
		// link it to terminals.
		assertTrue(silver.util.treemap.Plookup.invoke(oc(), new StringCatter("g:Parser"), lay).nil());
	}

	@Test void collectionJoinsBaseThenPiecesInOrder() {
		final CAcstErrors c = new CAcstErrors(0);
		c.setBase(ctx -> list(new StringCatter("base")));
		c.addPiece(ctx -> list(new StringCatter("one")));
		c.addPiece(ctx -> list(new StringCatter("two"), new StringCatter("three")));
		// The base comes first, then the list of each piece in the order added, giving base, one,
		// two, three.
		assertEquals("base\none\ntwo\nthree\n", str((ConsCell) c.eval(null)));
		final CAprefixSeperator m = new CAprefixSeperator(0);
		m.setBase(ctx -> silver.core.Pnothing.singleton);
		m.addPiece(ctx -> new silver.core.Pjust(false, new StringCatter("x")));
		m.addPiece(ctx -> new silver.core.Pjust(false, new StringCatter("y")));
		// For the Maybe-valued collection, the first just added wins over both the nothing base
		// and the later just y.
		assertEquals("x", Util.demand(((silver.core.NMaybe) m.eval(null)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)).toString());
	}

	@Test void rootReportsErrorsOfItsDeclarationsAgainstItsOwnEnvironment() {
		// The only declaration in the root is a parser attribute aspect for g:missing, and no
		// declaration of g:missing is in the root's syntax.
		final NSyntax s = new PconsSyntax(false, new PsyntaxParserAttributeAspect(false, new StringCatter("g:missing"), new StringCatter(""), new StringCatter("g"), null), PnilSyntax.singleton);
		final DecoratedNode root = new PcstRoot(false, new StringCatter("g:Parser"), new StringCatter("g:Root"), s, silver.core.Pnothing.singleton, ConsCell.nil, ConsCell.nil, new StringCatter("g"), null).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
		final String errs = str((ConsCell) root.synthesized(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot));
		// Exact equality shows that the root reports that one error and no other.
		assertEquals("Parser attribute g:missing was referenced but this grammar was not included in this parser.\n", errs);
	}
}
