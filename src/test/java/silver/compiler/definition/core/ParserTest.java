/*
 * Runs the generated parser Pparse directly on source text named F.sv and inspects its result:
 * either a parseFailed holding a syntaxError with a location and message, or a parseSucceeded
 * holding the File tree. A successful tree is decorated with a grammar name and an empty
 * compiled-grammar tree, and its module lists are read back through list.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.*;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The parser of a source file: its tree, and the place of a syntax error. */
class ParserTest {
	@BeforeAll static void init() { silver.compiler.Main.init(); }

	/**
	 * The name F.sv is what appears as the prefix of diagnostic strings.
	 */
	static Object parse(final String text) { return Pparse.invoke(new OriginContext((Node) null, null), new StringCatter(text), new StringCatter("F.sv")); }

	/**
	 * Reads a synthesized list through its slot, forcing each head and joining the heads with
	 * single spaces; trim drops the trailing space, and an empty list gives an empty string.
	 */
	static String list(final DecoratedNode d, final int slot) {
		final StringBuilder sb = new StringBuilder();
		for (ConsCell c = (ConsCell) d.synthesized(slot); !c.nil(); c = c.tail()) sb.append((Object) Util.demand(c.head())).append(' ');
		return sb.toString().trim();
	}

	@Test void syntaxErrorGivesFileLineAndColumn() {
		final Object r = parse("grammar a:b; -- ok\n{- a\n block -}\n  nonterminal X;\n");
		final silver.core.PsyntaxError e = (silver.core.PsyntaxError) ((silver.core.PparseFailed) r).getChild_e();
		final silver.core.Ploc l = (silver.core.Ploc) e.getChild_location();
		assertEquals(4, l.getChild_line());
		assertEquals(3, l.getChild_column());
		assertTrue(e.getChild_diagnosticString().toString().startsWith("F.sv:4:3: error: Syntax error: unexpected 'nonterminal'"), e.getChild_diagnosticString().toString());
	}

	@Test void moduleStatementsGiveTheirGrammars() {
		final Object r = parse("-- c\ngrammar a:b;\nimport c:d; exports e;\noption f; {- x -} build g with h:i;\n");
		final NFile f = (NFile) ((silver.core.PparseSucceeded) r).getChild_t();
		// compiledGrammars is an empty tree, so no imported or exported grammar can be found,
		// which gives the two errors counted last.
		final Lazy[] inhs = Util.populateInh(NFile.num_inh_attrs, new int[] {Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_File, Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_File},
			new Lazy[] {c -> new StringCatter("a:b"), c -> silver.compiler.definition.env.PdirectBuildTree.invoke(new OriginContext((Node) null, null), ConsCell.nil)});
		final DecoratedNode d = f.decorate(TopNode.singleton, inhs, null);
		// moduleNames holds the import c:d and the export e together, while the option and the
		// build statement appear only in their own lists.
		assertEquals("c:d e", list(d, Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_File));
		assertEquals("e", list(d, Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_File));
		assertEquals("f", list(d, Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_File));
		// Each condBuild element prints as a bracketed list, g together with h:i.
		assertEquals("[g, h:i]", list(d, Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_File));
		assertEquals(2, ((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_File)).length()); // c:d and e are not found
	}
}
