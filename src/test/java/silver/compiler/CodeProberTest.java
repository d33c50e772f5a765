/*
 * Launches the code prober's start class in a separate process on a tiny grammar directory. It
 * checks that the named grammar is compiled and the probed file reported, and that a run error's
 * message and exit code are passed on.
 */
package silver.compiler;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The code prober's start: compiles with all arguments but the last, and names the probed file's trees as in the main file. */
class CodeProberTest {
	@Test void probedFileIsTheMainFile(@TempDir final Path home) throws Exception {
		final Path g = Files.createDirectories(home.resolve("grammars/my/g"));
		Files.writeString(g.resolve("G.sv"), "grammar my:g;\n");
		Files.writeString(g.resolve("H.sv"), "grammar my:g;\n");
		// G.sv and H.sv both declare my:g, so the grammar has two files while the last argument
		// names only one of them.
		final String[] args = {"-I", home.resolve("grammars").toString(), "-G", Files.createDirectory(home.resolve("gen")).toString(), "my:g", g.resolve("G.sv").toString()};
		final MainTest.Run r = MainTest.runStart(CodeProber.class, null, java.util.Map.of(), args);
		assertEquals(0, r.code(), r.out());
		assertTrue(r.out().contains("codeProberRun " + String.join(" ", args) + "\n") && r.out().contains("Compiling my:g") && r.out().contains("codeProberRun finished"), r.out());
		// Output lines that are a bare .sv file name list the probed file's trees, and only G.sv
		// may appear.
		assertEquals(java.util.List.of("G.sv"), r.out().lines().filter(l -> l.matches("\\w+\\.sv")).toList());
	}

	@Test void runErrorIsPrintedAndExitsWithItsCode(@TempDir final Path home) throws Exception {
		Files.createDirectories(home.resolve("grammars"));
		// No grammar no:such exists under the grammars directory, so compilation fails and the
		// exit code must be 1.
		final MainTest.Run r = MainTest.runStart(CodeProber.class, null, java.util.Map.of(), "-I", home.resolve("grammars").toString(), "-G", Files.createDirectory(home.resolve("gen")).toString(), "no:such", home.resolve("grammars/no/such/A.sv").toString());
		assertEquals(1, r.code(), r.out());
		assertTrue(r.out().contains("The specified grammar(s) no:such could not be found.") && r.out().contains("codeProberRun finished"), r.out());
	}
}
