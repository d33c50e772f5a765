/*
 * Checks the export-graph output built from interface root specs. Each spec is decorated with a
 * declared-name item and an exported-grammars item, then given either to the dot generator, whose
 * edge lines are compared as text, or to the driver action, which writes exports.dot in the
 * working directory.
 */
package silver.compiler.definition.flow;

import static org.junit.jupiter.api.Assertions.*;

import common.*;
import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.compiler.analysis.warnings.exporting.PdumpExportGraphAction;
import silver.compiler.analysis.warnings.exporting.PgenerateDotExportGraph;
import silver.compiler.driver.util.*;

/** The export graph: one dot edge per exported grammar, written to exports.dot by its driver action. */
public class ExportGraphTest {
	static final OriginContext oc = new OriginContext((Node) null, null);

	@BeforeAll
	static void setup() { silver.compiler.Main.init(); }

	static StringCatter s(final String x) { return new StringCatter(x); }
	static ConsCell list(final Object... xs) { ConsCell r = ConsCell.nil; for (int i = xs.length - 1; i >= 0; i--) r = new ConsCell(xs[i], r); return r; }
	/**
	 * A decorated interface root spec for grammar name that exports the given grammars, with .svi
	 * and .jar paths under /tmp.
	 */
	static DecoratedNode spec(final String name, final String... exports) {
		final NInterfaceItems items = new PconsInterfaceItem(false, new PdeclaredNameInterfaceItem(false, s(name)), new PconsInterfaceItem(false, new PexportedGrammarsInterfaceItem(false, list((Object[]) java.util.Arrays.stream(exports).map(StringCatter::new).toArray())), new PnilInterfaceItem(false)));
		return new PinterfaceRootSpec(false, items, s("/tmp/" + name + ".svi"), s("/tmp/" + name + ".jar")).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
	}

	@Test
	void edgesForEachExport() {
		// Each export gives one indented edge line in list order; d exports nothing and adds no
		// line.
		assertEquals("  \"a\" -> \"b\";\n  \"a\" -> \"c\";\n", PgenerateDotExportGraph.invoke(oc, list(spec("a", "b", "c"), spec("d"))).toString());
	}

	@Test
	void actionWritesTheGraphFile() throws Exception {
		// A relative path, so the file lands in the working directory; the finally block deletes
		// it even when an assertion fails.
		final File f = new File("exports.dot");
		try {
			final Object run = new PdumpExportGraphAction(false, list(spec("a", "b"))).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction);
			// Running the action's IO value through NIO.run yields 0.
			assertEquals(0, (Integer) Util.demand(silver.core.NIO.run(run)));
			// The file wraps the edge lines in a digraph exports block, with no trailing newline.
			assertEquals("digraph exports {\n  \"a\" -> \"b\";\n}", new String(Files.readAllBytes(f.toPath())));
		} finally {
			f.delete();
		}
	}
}
