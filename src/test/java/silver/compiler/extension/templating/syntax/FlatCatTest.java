/*
 * Two cases of flatCat over pretty-printing documents. Given two text documents, it returns one
 * text whose string is their concatenation. Given a text and a cat, it returns a cat whose right
 * child is that very cat instance.
 */
package silver.compiler.extension.templating.syntax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.Node;
import common.OriginContext;
import common.StringCatter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.langutil.pp.NDocument;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/** A template's pieces are joined by flatCat: adjacent texts merge, a hole stays a separate document. */
class FlatCatTest {
	private static final OriginContext CTX = new OriginContext((Node) null, null);

	@BeforeAll
	static void init() { silver.compiler.Main.init(); }

	@Test
	void adjacentTextsMerge() {
		// "Hello, " and "world" fuse into the single text "Hello, world".
		final NDocument d = PflatCat.invoke(CTX, new Ptext(false, new StringCatter("Hello, ")), new Ptext(false, new StringCatter("world")));
		assertTrue(d instanceof Ptext);
		assertEquals("Hello, world", ((Ptext) d).getChild_s().toString());
	}

	@Test
	void holeIsKeptApart() {
		final NDocument hole = new Pcat(false, new Ptext(false, new StringCatter("x")), new Ptext(false, new StringCatter("y")));
		final NDocument d = PflatCat.invoke(CTX, new Ptext(false, new StringCatter("Hello, ")), hole);
		assertTrue(d instanceof Pcat);
		// assertSame checks identity, so the hole document is not copied or rebuilt.
		assertSame(hole, ((Pcat) d).getChild_r());
	}
}
