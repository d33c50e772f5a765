/*
 * Drives the compiler's command line end to end and checks exit codes and printed messages for
 * option errors, path checks, parse failures, interface reuse, imports, jar freshness and the
 * export graph dump. run calls Main.run in this process and captures both output streams. runStart
 * launches a start class in a separate JVM where the working directory or environment variables
 * matter. grammarWithInterface and exportingGrammar lay out grammars under a temporary home, and
 * with joins their flags with further arguments.
 */
package silver.compiler;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of the command line, run from the start as java -jar would. */
class MainTest {
	/** The exit code and everything printed. */
	record Run(int code, String out) {}

	/**
	 * Sends System.out and System.err to one buffer so messages from both appear together in
	 * order. finally restores the originals even if Main.run throws.
	 */
	static Run run(final String... args) {
		final PrintStream out = System.out, err = System.err;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final PrintStream both = new PrintStream(bytes, true);
		System.setOut(both);
		System.setErr(both);
		try {
			return new Run(Main.run(args), bytes.toString());
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
	}

	@Test void versionPrintsTheVersionAndExitsZero() {
		final Run r = run("--version");
		assertEquals(0, r.code());
		assertTrue(r.out().contains("Version "), r.out());
	}

	@Test void unknownFlagPrintsUsageAndError() {
		final Run r = run("--frobnicate", "a:b");
		// Only a nonzero code is checked. The output must hold the usage line, one option's help
		// text and the unknown flag's name.
		assertNotEquals(0, r.code());
		assertTrue(r.out().contains("Usage: silver [options] [grammar:to:build ...]"), r.out());
		assertTrue(r.out().contains("--warn-error") && r.out().contains("treat warnings as errors"), r.out());
		assertTrue(r.out().contains("--frobnicate"), r.out());
	}

	@Test void outputNameTwiceIsAnError() {
		// -o given twice is rejected with both values listed, followed by the usage text.
		final Run r = run("-o", "a.jar", "-o", "b.jar", "a:b");
		assertNotEquals(0, r.code());
		assertTrue(r.out().contains("Multiple options given for -o flag: a.jar b.jar"), r.out());
		assertTrue(r.out().contains("Usage: silver"), r.out());
	}

	@Test void noOriginsWithForceOriginsIsAnError() {
		final Run r = run("--no-origins", "--force-origins", "a:b");
		assertNotEquals(0, r.code());
		assertTrue(r.out().contains("Can't specify --no-origins and --force-origins"), r.out());
	}

	@Test void generatedFilesLocationMustBeADirectory(@TempDir final Path home) {
		// Without -G the generated directory is inferred as home/generated/, which the empty
		// temporary home lacks. With -G the supplied path is checked instead. Both runs fail with
		// code 1.
		final Run inferred = run("--silver-home", home.toString(), "--no-stdlib", "a:b");
		assertEquals(1, inferred.code());
		assertTrue(inferred.out().contains("Missing SILVER_GEN or -G <path>.") && inferred.out().contains(home + "/generated/ is not a directory."), inferred.out());
		final Run supplied = run("--silver-home", home.toString(), "-G", home.resolve("nope").toString(), "--no-stdlib", "a:b");
		assertEquals(1, supplied.code());
		assertTrue(supplied.out().contains("Supplied SILVER_GEN location " + home.resolve("nope") + "/ is not a directory."), supplied.out());
	}

	@Test void grammarPathEntriesMustExist(@TempDir final Path home) throws Exception {
		// Creating the generated directory lets the run get past that check and reach the grammar
		// path.
		Files.createDirectory(home.resolve("generated"));
		final Run r = run("--silver-home", home.toString(), "-I", home.resolve("missing").toString(), "--no-stdlib", "a:b");
		assertEquals(1, r.code());
		assertTrue(r.out().contains("Failed to find include dirs or jars in grammar path: " + home.resolve("missing") + "/"), r.out());
	}

	@Test void grammarOnNoPathIsReportedByName(@TempDir final Path home) throws Exception {
		Files.createDirectory(home.resolve("generated"));
		Files.createDirectory(home.resolve("grammars"));
		// The grammar path exists but is empty, so the grammar is reported as not found.
		final Run r = run("--silver-home", home.toString(), "-I", home.resolve("grammars").toString(), "--no-stdlib", "no:such:grammar");
		assertNotEquals(0, r.code());
		assertTrue(r.out().contains("The specified grammar(s) no:such:grammar could not be found."), r.out());
	}

	@Test void sourcesThatDoNotParseAreReported(@TempDir final Path home) throws Exception {
		Files.createDirectory(home.resolve("generated"));
		Files.createDirectories(home.resolve("grammars/foo/bar"));
		// The test expects this source to fail parsing, with exit code 1 and a message naming the
		// grammar.
		Files.writeString(home.resolve("grammars/foo/bar/A.sv"), "grammar foo:bar;\nnonterminal X;\n");
		final Run r = run("--silver-home", home.toString(), "-I", home.resolve("grammars").toString(), "--no-stdlib", "foo:bar");
		assertEquals(1, r.code());
		assertTrue(r.out().contains("Parse errors in grammar foo:bar:"), r.out());
	}

	/** The start in a fresh process with the given environment variables. */
	static Run runWithEnv(final java.util.Map<String, String> env, final String... args) throws Exception {
		return runStart(Main.class, null, env, args);
	}

	/** A start class in a fresh process, in the directory dir (null: this one), with the given environment variables. */
	static Run runStart(final Class<?> start, final Path dir, final java.util.Map<String, String> env, final String... args) throws Exception {
		// Runs the java binary of the current installation, with the classpath taken from the
		// location Main was loaded from, so the start class runs with just the given arguments.
		final java.util.List<String> cmd = new java.util.ArrayList<>(java.util.List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString(), start.getName()));
		cmd.addAll(java.util.List.of(args));
		// Merges stderr into stdout so one stream holds all output. A null dir leaves the child in
		// the current directory.
		final ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).directory(dir == null ? null : dir.toFile());
		// Drops the Silver variables inherited from the test's own environment, so only env sets
		// them.
		pb.environment().keySet().removeAll(java.util.List.of("SILVER_HOME", "SILVER_GEN", "GRAMMAR_PATH", "SILVER_HOST_GEN"));
		pb.environment().putAll(env);
		final Process p = pb.start();
		// Reads all output before waiting, so a full pipe cannot hold the child up before it
		// exits. waitFor then returns the exit code.
		final String out = new String(p.getInputStream().readAllBytes());
		return new Run(p.waitFor(), out);
	}

	@Test void environmentVariablesAreRead(@TempDir final Path home) throws Exception {
		// SILVER_GEN names a missing directory, so it is reported as the supplied location.
		final Run gen = runWithEnv(java.util.Map.of("SILVER_HOME", home.toString(), "SILVER_GEN", home.resolve("nope").toString()), "--no-stdlib", "a:b");
		assertEquals(1, gen.code());
		assertTrue(gen.out().contains("Supplied SILVER_GEN location " + home.resolve("nope") + "/ is not a directory."), gen.out());
		Files.createDirectory(home.resolve("generated"));
		// GRAMMAR_PATH holds a missing entry and the home, joined by a colon; only the missing
		// entry is reported.
		final Run path = runWithEnv(java.util.Map.of("SILVER_HOME", home.toString(), "GRAMMAR_PATH", home.resolve("missing") + ":" + home), "--no-stdlib", "a:b");
		assertEquals(1, path.code());
		assertTrue(path.out().contains("Failed to find include dirs or jars in grammar path: " + home.resolve("missing") + "/"), path.out());
		// SILVER_HOME points elsewhere, but --silver-home and the other options take precedence,
		// so the run gets as far as looking for the grammar.
		final Run options = runWithEnv(java.util.Map.of("SILVER_HOME", home.resolve("elsewhere").toString()), "--silver-home", home.toString(), "-G", home.resolve("generated").toString(), "-I", home.toString(), "--no-stdlib", "no:such");
		assertTrue(options.out().contains("The specified grammar(s) no:such could not be found."), options.out());
	}

	@Test void currentInterfaceIsReusedAndCleanIgnoresIt(@TempDir final Path home) throws Exception {
		final Path gen = Files.createDirectory(home.resolve("generated"));
		final Path src = Files.createDirectories(home.resolve("grammars/foo/bar"));
		Files.writeString(src.resolve("A.sv"), "grammar foo:bar;\nnonterminal X;\n");
		// The source is dated an hour back, so the interface written below is newer than it.
		Files.setLastModifiedTime(src.resolve("A.sv"), java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() - 3_600_000));
		// Initialises the generated grammar classes before the test uses them.
		Main.init();
		final common.OriginContext ctx = new common.OriginContext((common.Node) null, null);
		// Interface items holding the declared name foo:bar and the source directory, serialized
		// below as an interface file.
		final Object items = new silver.compiler.driver.util.PconsInterfaceItem(false, new silver.compiler.driver.util.PdeclaredNameInterfaceItem(false, new common.StringCatter("foo:bar")),
			new silver.compiler.driver.util.PconsInterfaceItem(false, new silver.compiler.driver.util.PgrammarSourceInterfaceItem(false, new common.StringCatter(src + "/")), new silver.compiler.driver.util.PnilInterfaceItem(false)));
		// The serialization result is taken as a right value; the cast throws if serialization
		// returned anything else.
		final Object bytes = ((silver.core.Pright) silver.reflect.PserializeBytes.invoke(ctx, items)).getChild_value();
		Files.createDirectories(gen.resolve("src/foo/bar"));
		// Writes the bytes to Silver.svi under foo/bar in the generated sources.
		silver.core.NIO.run(new silver.core.PwriteBinaryFile(false, new common.StringCatter(gen.resolve("src/foo/bar/Silver.svi").toString()), bytes));
		final Run reused = run("--silver-home", home.toString(), "-I", home.resolve("grammars").toString(), "--no-stdlib", "foo:bar");
		// The source would not parse, so exit 0 and "Found foo:bar" show that the current
		// interface was used instead.
		assertEquals(0, reused.code(), reused.out());
		assertTrue(reused.out().contains("Found foo:bar"), reused.out());
		// --clean ignores the interface, so the same source now gives parse errors and code 1.
		final Run clean = run("--clean", "--silver-home", home.toString(), "-I", home.resolve("grammars").toString(), "--no-stdlib", "foo:bar");
		assertEquals(1, clean.code());
		assertTrue(clean.out().contains("Parse errors in grammar foo:bar:"), clean.out());
	}


	/** A grammar with its sources and, newer than them, its interface naming the grammars it imports. */
	static void grammarWithInterface(final Path home, final String name, final String... imports) throws Exception {
		// Colons become slashes, so foo:bar lives under grammars/foo/bar and
		// generated/src/foo/bar.
		final String path = name.replace(':', '/');
		final Path src = Files.createDirectories(home.resolve("grammars/" + path));
		Files.writeString(src.resolve("A.sv"), "grammar " + name + ";\n");
		// The source is dated an hour back, so the interface written after it counts as newer.
		Files.setLastModifiedTime(src.resolve("A.sv"), java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() - 3_600_000));
		final common.OriginContext ctx = new common.OriginContext((common.Node) null, null);
		common.ConsCell ims = common.ConsCell.nil;
		// Building from the last import to the first keeps the cons list in the order given.
		for (int i = imports.length - 1; i >= 0; i--) ims = new common.ConsCell(new common.StringCatter(imports[i]), ims);
		final Object items = new silver.compiler.driver.util.PconsInterfaceItem(false, new silver.compiler.driver.util.PdeclaredNameInterfaceItem(false, new common.StringCatter(name)),
			new silver.compiler.driver.util.PconsInterfaceItem(false, new silver.compiler.driver.util.PgrammarSourceInterfaceItem(false, new common.StringCatter(src + "/")),
			new silver.compiler.driver.util.PconsInterfaceItem(false, new silver.compiler.driver.util.PmoduleNamesInterfaceItem(false, ims), new silver.compiler.driver.util.PnilInterfaceItem(false))));
		final Object bytes = ((silver.core.Pright) silver.reflect.PserializeBytes.invoke(ctx, items)).getChild_value();
		Files.createDirectories(home.resolve("generated/src/" + path));
		silver.core.NIO.run(new silver.core.PwriteBinaryFile(false, new common.StringCatter(home.resolve("generated/src/" + path + "/Silver.svi").toString()), bytes));
	}

	@Test void importedGrammarsAreBuiltAndMustBeFound(@TempDir final Path home) throws Exception {
		Main.init();
		// The interface of foo:bar names foo:baz as an import, so building foo:bar must also find
		// foo:baz.
		grammarWithInterface(home, "foo:bar", "foo:baz");
		grammarWithInterface(home, "foo:baz");
		final Run both = run("--silver-home", home.toString(), "-I", home.resolve("grammars").toString(), "--no-stdlib", "foo:bar");
		assertEquals(0, both.code(), both.out());
		assertTrue(both.out().contains("Found foo:bar") && both.out().contains("Found foo:baz"), both.out());
		// foo:missing has neither sources nor an interface, so building foo:qux fails with a
		// message naming both grammars.
		grammarWithInterface(home, "foo:qux", "foo:missing");
		final Run missing = run("--silver-home", home.toString(), "-I", home.resolve("grammars").toString(), "--no-stdlib", "foo:qux");
		assertEquals(1, missing.code());
		assertTrue(missing.out().contains("Grammar foo:missing, imported by foo:qux, could not be found."), missing.out());
	}

	/** A grammar my:a, exporting my:b, in its sources under home/grammars. */
	static String[] exportingGrammar(final Path home) throws Exception {
		Files.createDirectories(home.resolve("grammars/my/b"));
		Files.createDirectories(home.resolve("generated"));
		// my:a exports my:b, whose source sits beside it.
		Files.writeString(Files.createDirectories(home.resolve("grammars/my/a")).resolve("A.sv"), "grammar my:a;\nexports my:b;\n");
		Files.writeString(home.resolve("grammars/my/b/B.sv"), "grammar my:b;\n");
		// Returns only the path flags; callers append the grammar and any other options.
		return new String[]{"-I", home.resolve("grammars").toString(), "-G", home.resolve("generated").toString()};
	}

	static String[] with(final String[] flags, final String... more) {
		// Concatenates the two arrays, flags first.
		return java.util.stream.Stream.concat(java.util.Arrays.stream(flags), java.util.Arrays.stream(more)).toArray(String[]::new);
	}

	@Test void jarNewerThanEveryGrammarIsUpToDate(@TempDir final Path home) throws Exception {
		final String[] flags = with(exportingGrammar(home), "-o", "app.jar", "my:a");
		// Runs in home, so the relative output name app.jar resolves there.
		assertEquals(0, runStart(Main.class, home, java.util.Map.of(), flags).code());
		// An app.jar stamped a minute ahead is newer than every source, so the next run reports it
		// up to date with code 127.
		Files.setLastModifiedTime(Files.createFile(home.resolve("app.jar")), java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 60_000));
		final Run upToDate = runStart(Main.class, home, java.util.Map.of(), flags);
		assertEquals(127, upToDate.code(), upToDate.out());
		assertTrue(upToDate.out().contains("Jar file app.jar is up to date."), upToDate.out());
		// Dating A.sv two minutes ahead puts it past the jar, so the jar is stale and my:a
		// compiles again.
		Files.setLastModifiedTime(home.resolve("grammars/my/a/A.sv"), java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 120_000));
		final Run recompiled = runStart(Main.class, home, java.util.Map.of(), flags);
		assertEquals(0, recompiled.code(), recompiled.out());
		assertTrue(recompiled.out().contains("Compiling my:a") && !recompiled.out().contains("up to date"), recompiled.out());
	}

	@Test void dumpExportGraphWritesExportsDot(@TempDir final Path home) throws Exception {
		final String[] flags = exportingGrammar(home);
		assertEquals(0, runStart(Main.class, home, java.util.Map.of(), with(flags, "my:a")).code());
		// Without --dump-export-graph no exports.dot is written.
		assertFalse(Files.exists(home.resolve("exports.dot")));
		final Run dumped = runStart(Main.class, home, java.util.Map.of(), with(flags, "--dump-export-graph", "my:a"));
		assertEquals(0, dumped.code(), dumped.out());
		// The dump is a dot digraph holding the export edge from my:a to my:b.
		assertEquals("digraph exports {\n  \"my:a\" -> \"my:b\";\n}", Files.readString(home.resolve("exports.dot")));
	}
}
