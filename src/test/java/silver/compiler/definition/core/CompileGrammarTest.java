/*
 * Drives the Silver compiler's command-line entry point end to end, on grammar sources written
 * into a JUnit temporary directory, and checks its exit code, its captured console text and the
 * files it generates. Each test first lays out sources with file, which also creates the gen
 * output directory, and then calls run, which builds the argument vector and captures everything
 * printed. Main.init runs once before the tests, ahead of every Main.run call in this JVM. The
 * class-level timeout runs each test on a separate thread and fails it after 120 seconds.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** Compiling grammars from their source files, run from the start. */
@Timeout(value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class CompileGrammarTest {
	@BeforeAll static void init() { silver.compiler.Main.init(); }

	/**
	 * Holds the exit code returned by Main.run and all text written to stdout and stderr during
	 * that call, interleaved in one string.
	 */
	record Run(int code, String out) {}

	/**
	 * Runs the compiler on one grammar with the silver home, include path and generated-output
	 * path all under dir, and with the standard library turned off; the extra flags in more go
	 * between these options and the grammar name.
	 */
	static Run run(final Path dir, final String grammar, final String... more) {
		// The previous streams are saved so the finally block can restore them even when Main.run
		// throws; without that, later tests would print into this capture buffer.
		final PrintStream out = System.out, err = System.err;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// A single autoflushing stream serves both stdout and stderr, so messages keep the order
		// in which they were printed.
		final PrintStream both = new PrintStream(bytes, true);
		System.setOut(both);
		System.setErr(both);
		try {
			// The array holds seven fixed options, then the extra flags, then the grammar in the
			// last slot; with two extra flags it has 10 entries: indices 0 to 6 fixed, 7 and 8
			// extra, and 9 the grammar.
			final String[] args = new String[more.length + 8];
			System.arraycopy(new String[] {"--silver-home", dir.toString(), "-I", dir.resolve("grammars").toString(), "-G", dir.resolve("gen").toString(), "--no-stdlib"}, 0, args, 0, 7);
			System.arraycopy(more, 0, args, 7, more.length);
			args[args.length - 1] = grammar;
			return new Run(silver.compiler.Main.run(args), bytes.toString());
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
	}

	/**
	 * Writes text as A.sv in the grammar's directory, mapping colons to path separators, so a:b
	 * becomes grammars/a/b/A.sv; directories that already exist are reused.
	 */
	static void file(final Path dir, final String grammar, final String text) throws Exception {
		final Path g = Files.createDirectories(dir.resolve("grammars/" + grammar.replace(':', '/')));
		Files.writeString(g.resolve("A.sv"), text);
		Files.createDirectories(dir.resolve("gen"));
	}

	@Test void syntaxErrorIsReportedWithItsPlace(@TempDir final Path dir) throws Exception {
		file(dir, "a:b", "grammar a:b;\nimport\n");
		final Run r = run(dir, "a:b");
		assertNotEquals(0, r.code());
		assertTrue(r.out().contains("A.sv:3:1: error: Syntax error: unexpected end of file"), r.out());
	}

	@Test void importedGrammarIsCompiledFirst(@TempDir final Path dir) throws Exception {
		// The line comment and block comment before the import check that comments are skipped.
		file(dir, "a:b", "-- the root\ngrammar a:b;\n{- imports -}\nimport a:c;\n");
		file(dir, "a:c", "grammar a:c;\n");
		final Run r = run(dir, "a:b");
		assertEquals(0, r.code(), r.out());
		assertTrue(r.out().contains("Compiling a:c"), r.out());
	}

	@Test void missingImportIsNamed(@TempDir final Path dir) throws Exception {
		file(dir, "a:b", "grammar a:b;\nimport no:where;\n");
		final Run r = run(dir, "a:b");
		assertNotEquals(0, r.code());
		assertTrue(r.out().contains("no:where"), r.out());
	}

	@Test void importCycleCompiles(@TempDir final Path dir) throws Exception {
		file(dir, "a:b", "grammar a:b;\nimport a:c;\n");
		// a:c exports a:b back, which closes the cycle a:b, a:c, a:b; this must still compile with
		// exit code 0.
		file(dir, "a:c", "grammar a:c;\nexports a:b;\n");
		final Run r = run(dir, "a:b");
		assertEquals(0, r.code(), r.out());
		assertTrue(r.out().contains("Compiling a:c"), r.out());
	}

	@Test void interfaceIsWrittenAndReadBack(@TempDir final Path dir) throws Exception {
		file(dir, "a:b", "grammar a:b;\n");
		// Backdating the source by an hour makes the Silver.svi written by the first run newer
		// than A.sv, and the second run is then expected to report Found a:b.
		Files.setLastModifiedTime(dir.resolve("grammars/a/b/A.sv"), java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() - 3_600_000));
		assertEquals(0, run(dir, "a:b").code());
		assertTrue(Files.exists(dir.resolve("gen/src/a/b/Silver.svi")));
		final Run again = run(dir, "a:b");
		assertEquals(0, again.code(), again.out());
		assertTrue(again.out().contains("Found a:b"), again.out());
	}

	@Test void generatedFilesAreWritten(@TempDir final Path dir) throws Exception {
		file(dir, "a:b", "grammar a:b;\nimport a:c;\n");
		file(dir, "a:c", "grammar a:c;\n");
		assertEquals(0, run(dir, "a:b").code());
		final String init = Files.readString(dir.resolve("gen/src/a/b/Init.java"));
		// The generated Init for a:b must call the static initializer of its import a:c, which is
		// checked through the generated Java text.
		assertTrue(init.contains("package a.b;") && init.contains("a.c.Init.initAllStatics();"), init);
		assertTrue(Files.exists(dir.resolve("gen/src/a/c/Init.java")));
	}
}
