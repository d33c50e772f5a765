/*
 * Checks that the driver's productions are registered once the runtime is set up, and that a
 * grammar interface survives a round trip. The interface items are serialized to bytes and read
 * back by their type, and then wrapped in an interface root spec whose attributes are read. An
 * interface with no declared name gives an error.
 */
package silver.compiler.driver.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The driver's grammars at the start, and a grammar interface written and read back. */
class RootSpecTest {
	static final OriginContext ctx = new OriginContext((Node) null, null);

	@BeforeAll static void init() { silver.compiler.Main.init(); }

	static ConsCell list(final Object... xs) {
		ConsCell l = ConsCell.nil;
		for (int i = xs.length - 1; i >= 0; i--) l = new ConsCell(xs[i], l);
		return l;
	}
	static List<String> strings(final Object l) {
		final List<String> r = new ArrayList<>();
		for (ConsCell c = (ConsCell) l; !c.nil(); c = c.tail()) r.add(c.head().toString());
		return r;
	}

	/**
	 * Each named production must have a registered prodleton once Main.init has run.
	 */
	@Test void productionsAreRegisteredAtTheStart() {
		for (final String p : new String[]{"silver:compiler:driver:versionFlag", "silver:compiler:driver:outFlag", "silver:compiler:driver:printAllParsingErrors",
				"silver:compiler:driver:util:compilation", "silver:compiler:driver:util:interfaceRootSpec", "silver:compiler:driver:util:consInterfaceItem", "silver:compiler:driver:util:runError"}) {
			assertNotNull(RTTIManager.getProdleton(p), p);
		}
	}

	@Test void interfaceIsWrittenAndReadBack() {
		// Items: declared name a:b, source /src/a/b/, module c:d, exported grammar e:f, and then
		// the end of the list.
		final NInterfaceItems items = new PconsInterfaceItem(false, new PdeclaredNameInterfaceItem(false, new StringCatter("a:b")),
			new PconsInterfaceItem(false, new PgrammarSourceInterfaceItem(false, new StringCatter("/src/a/b/")),
			new PconsInterfaceItem(false, new PmoduleNamesInterfaceItem(false, list(new StringCatter("c:d"))),
			new PconsInterfaceItem(false, new PexportedGrammarsInterfaceItem(false, list(new StringCatter("e:f"))), new PnilInterfaceItem(false)))));
		// Serializing is expected to succeed, so Pright is cast without a check.
		final Object bytes = ((silver.core.Pright) silver.reflect.PserializeBytes.invoke(ctx, items)).getChild_value();
		// Deserializing needs the type's full name to rebuild InterfaceItems.
		final Object read = silver.reflect.PdeserializeBytes.invoke(ctx, new BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), bytes);
		assertTrue(read instanceof silver.core.Pright, read.toString());
		final NInterfaceItems back = (NInterfaceItems) ((silver.core.Pright) read).getChild_value();
		// Every required item is present after the round trip, so there are no errors.
		assertTrue(strings(back.synthesized(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems)).isEmpty());
		// The root spec gets the read items, a Just with the gen directory, and Nothing, and is
		// decorated at the top node.
		final DecoratedNode r = new PinterfaceRootSpec(false, back, new silver.core.Pjust(false, new StringCatter("/gen/")), silver.core.Pnothing.singleton).decorate(TopNode.singleton, null, null);
		assertEquals("a:b", r.synthesized(Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec).toString());
		assertEquals("/src/a/b/", r.synthesized(Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec).toString());
		assertEquals(List.of("c:d"), strings(r.synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec)));
		// No definition items were written, so defs is empty.
		assertEquals(List.of(), strings(r.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec)));
		// Mentioned grammars list the module names first, then the exported grammars.
		assertEquals(List.of("c:d", "e:f"), strings(PmentionedGrammars.invoke(ctx, r)));
	}

	@Test void interfaceWithoutANameIsAnError() {
		// Only a source item, with no declared name.
		final NInterfaceItems items = new PconsInterfaceItem(false, new PgrammarSourceInterfaceItem(false, new StringCatter("/src/a/b/")), new PnilInterfaceItem(false));
		// The missing declaredName item is reported by its name.
		assertEquals(List.of("Missing item declaredName"), strings(items.synthesized(Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems)));
	}
}
