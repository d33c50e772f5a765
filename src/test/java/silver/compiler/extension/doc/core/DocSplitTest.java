/*
 * Tests grammar documentation output: a doc comment is parsed into a DclComment and decorated with
 * five inherited attributes, and formatFile turns documentation items into name and page pairs.
 * toSplitFiles over a grammar yields its _index.md, plus a page once a file has documented
 * declarations. DocumentedDcl is a hand-made AGDcl that supplies a parsed comment as its docs and
 * configuration, so a real parsed grammar file can carry one.
 */
package silver.compiler.extension.doc.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;
import java.util.TreeMap;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PconsGrammar;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.definition.core.Proot;
import silver.compiler.extension.doc.core.doclang.NDclComment;
import silver.core.NPair;
import silver.core.PbogusLoc;
import silver.core.Pnothing;

/** A grammar's documentation: a doc comment parsed into its page, and the grammar's _index.md. */
class DocSplitTest {
	/**
	 * Shared origin context with a null node for every invoke call.
	 */
	private static final OriginContext CTX = new OriginContext((Node) null, null);

	@BeforeAll
	static void init() { silver.compiler.Main.init(); }

	private static DecoratedNode parsed(final String text) {
		// The comment text becomes a doc-comment terminal at the bogus location, and parseComment
		// turns it into a DclComment tree.
		final NDclComment c = PparseComment.invoke(CTX, ConsCell.nil, new TDocComment_t(new StringCatter(text), PbogusLoc.invoke(CTX)));
		// The five inherited slots filled for a comment, paired by position with the values below.
		final int[] slots = {
			silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment,
			silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment,
			silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment,
			silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment,
			silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment};
		// No parameter names, a comment on a function, an empty doc environment map, no downward
		// configuration and a bogus offset location.
		final Lazy[] vals = {ctx -> Pnothing.singleton, ctx -> new StringCatter("function"), ctx -> new TreeMap<Object, Object>(), ctx -> ConsCell.nil, ctx -> PbogusLoc.invoke(CTX)};
		return c.decorate(TopNode.singleton, Util.populateInh(silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs, slots, vals), (Lazy) null);
	}

	@Test
	void commentIsParsedIntoBlocks() {
		// A description followed by an @return tag.
		final DecoratedNode d = parsed("{-- Adds things.\n @return the sum\n-}");
		// The body puts the return text first and then the description, separated by a blank line:
		// "the sum\n\nAdds things.".
		assertEquals("the sum\n\nAdds things.", d.synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment).toString());
		// A well-formed comment is emitted and yields an empty error list.
		assertTrue((Boolean) d.synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment));
		assertEquals(ConsCell.nil, d.synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment));
	}

	@Test
	void filePageHoldsTheDocs() {
		// One standalone item wrapping a parsed comment.
		final ConsCell items = new ConsCell(new PstandaloneDclCommentItem(false, parsed("{-- Adds things. -}")), ConsCell.nil);
		// Arguments are output name, page title, weight 3, a flag, the header text and the items;
		// the page opens with front matter carrying the title and weight.
		final ConsCell files = PformatFile.invoke(CTX, new StringCatter("Util.md"), new StringCatter("Util.sv"), 3, true, new StringCatter("In grammar `a:b`"), items);
		assertEquals(1, files.length());
		final NPair f = (NPair) files.head();
		assertEquals("Util.md", Util.demand(f.getAnno_silver_core_fst()).toString());
		final String page = Util.demand(f.getAnno_silver_core_snd()).toString();
		assertTrue(page.startsWith("---\ntitle: \"Util.sv\"\nweight: 3\n"), page);
		assertTrue(page.contains("Adds things."), page);
		// an empty page that may be skipped is not written
		assertEquals(0, PformatFile.invoke(CTX, new StringCatter("E.md"), new StringCatter("E"), 1, true, new StringCatter(""), ConsCell.nil).length());
	}

	@Test
	void grammarGetsItsIndex() {
		// An empty grammar whose only inherited attribute is its name "a:b".
		final DecoratedNode g = new PnilGrammar(false).decorate(TopNode.singleton, Util.populateInh(silver.compiler.definition.core.NGrammar.num_inh_attrs,
			new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar},
			new Lazy[] {ctx -> new StringCatter("a:b")}), (Lazy) null);
		// With three empty lists and no files, the only output is the grammar's index, and the
		// index marks it "(skel)".
		final ConsCell files = PtoSplitFiles.invoke(CTX, g, ConsCell.nil, ConsCell.nil, ConsCell.nil);
		assertEquals(1, files.length());
		final NPair f = (NPair) files.head();
		assertEquals("_index.md", Util.demand(f.getAnno_silver_core_fst()).toString());
		assertTrue(Util.demand(f.getAnno_silver_core_snd()).toString().contains("[a:b] (skel)"));
	}
	/** Fixture: a declaration with a doc comment (no production of the program builds one). */
	static final class DocumentedDcl extends silver.compiler.definition.core.NAGDcl {
		/**
		 * The decorated comment that both synthesized attributes below are drawn from.
		 */
		final DecoratedNode comment;
		DocumentedDcl(final DecoratedNode comment) { super(null, false); this.comment = comment; }
		@Override public String getName() { return "test:documentedDcl"; }
		/**
		 * The node has no children, so every child accessor below returns null or false.
		 */
		@Override public int getNumberOfChildren() { return 0; }
		@Override public Object getChild(final int i) { return null; }
		@Override public Object getChildLazy(final int i) { return null; }
		@Override public String getNameOfChild(final int i) { return null; }
		@Override public boolean isChildDecorable(final int i) { return false; }
		@Override public Lazy getChildDecSite(final int i) { return null; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		/**
		 * docs is one standalone item wrapping the comment; upDocConfig passes the comment's own
		 * upDocConfig through; every other attribute index gets null.
		 */
		@Override public Lazy getSynthesized(final int i) {
			if (i == Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl) return ctx -> new ConsCell(new PstandaloneDclCommentItem(false, comment), ConsCell.nil);
			if (i == Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl) return ctx -> comment.synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			return null;
		}
		/**
		 * The node holds no origin or children to rebuild, so copying and origin updates hand back
		 * the same instance.
		 */
		@Override public silver.compiler.definition.core.NAGDcl duplicate(final Node redex, final ConsCell notes) { return this; }
		@Override public silver.compiler.definition.core.NAGDcl updateOriginInfo(final silver.core.NOriginInfo oi) { return this; }
	}

	@Test
	void grammarFileWithADeclarationGetsItsPageAndTheIndex() {
		// Parses a real grammar header as file "Util.sv" and keeps its root; the cast assumes the
		// parse succeeds.
		final Proot parsed = (Proot) ((silver.core.PparseSucceeded) silver.compiler.definition.core.Pparse.invoke(CTX, new StringCatter("grammar a:b;\n"), new StringCatter("Util.sv"))).getChild_t();
		// Rebuilds the root with the parsed origin, grammar declaration and module statements, but
		// with one declaration list of the documented fixture appended to an empty declaration.
		// The comment carries @fileSplit.
		final Proot file = new Proot(parsed.origin, false, parsed.getChild_gdcl(), parsed.getChild_ms(),
			new PconsAGDcls(false, new PappendAGDcl(false, new DocumentedDcl(parsed("{-- Adds things.\n @fileSplit\n-}")), new PemptyAGDcl(false)), new PnilAGDcls(false)));
		final DecoratedNode g = new PconsGrammar(false, file, new PnilGrammar(false)).decorate(TopNode.singleton, Util.populateInh(silver.compiler.definition.core.NGrammar.num_inh_attrs,
			new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar},
			new Lazy[] {ctx -> new StringCatter("a:b")}), (Lazy) null);
		final ConsCell files = PtoSplitFiles.invoke(CTX, g, ConsCell.nil, ConsCell.nil, ConsCell.nil);
		// Two files come back, the index first and then the page.
		assertEquals(2, files.length());
		final NPair index = (NPair) files.head(), page = (NPair) files.tail().head();
		assertEquals("_index.md", Util.demand(index.getAnno_silver_core_fst()).toString());
		final String indexText = Util.demand(index.getAnno_silver_core_snd()).toString();
		// With a documented declaration present, the index names the grammar without the "(skel)"
		// mark seen for the empty grammar.
		assertTrue(indexText.contains("[a:b]") && !indexText.contains("(skel)"), indexText);
		// The page is named after the source file, so "Util.sv" gives "Util.md".
		assertEquals("Util.md", Util.demand(page.getAnno_silver_core_fst()).toString());
		final String text = Util.demand(page.getAnno_silver_core_snd()).toString();
		assertTrue(text.contains("In grammar `a:b`") && text.contains("Adds things."), text);
	}
	@Test
	void documentedClassMemberGetsItsEntryOnThePage() {
		// m :: Integer; in class C, with its doc comment
		final Node member = new silver.compiler.definition.core.PconstraintClassBodyItem(false, new silver.compiler.definition.core.PnameIdLower(false, new silver.compiler.definition.core.TIdLower_t(new StringCatter("m"), PbogusLoc.invoke(CTX))),
			null, new silver.compiler.definition.type.syntax.PnilConstraint(false), null, new silver.compiler.definition.type.syntax.PintegerTypeExpr(false, null), null);
		// The member's doc comment is parsed from the terminal given to the documented class body
		// item.
		final DecoratedNode d = new PdocumentedClassBodyItem(false, new TDocComment_t(new StringCatter("{-- Counts things. -}"), PbogusLoc.invoke(CTX)), member).decorate(TopNode.singleton,
			Util.populateInh(silver.compiler.definition.core.NClassBodyItem.num_inh_attrs, new int[] {
				Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem, Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem,
				Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem},
				new Lazy[] {ctx -> new StringCatter("C"), ctx -> new TreeMap<Object, Object>(), ctx -> ConsCell.nil, ctx -> new StringCatter("a:b")}), (Lazy) null);
		// The member's docs go straight into formatFile with an empty header.
		final ConsCell files = PformatFile.invoke(CTX, new StringCatter("C.md"), new StringCatter("C.sv"), 1, true, new StringCatter(""), (ConsCell) d.synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem));
		final String page = Util.demand(((NPair) files.head()).getAnno_silver_core_snd()).toString();
		// The entry heading joins the scope and the member name as "C.m". The empty constraint
		// list leaves nothing between the two spaces before "=>" in the signature.
		assertTrue(page.contains("## `C.m`\n\n```silver\nm ::  => Integer;\n```") && page.contains("Counts things."), page);
	}
}
