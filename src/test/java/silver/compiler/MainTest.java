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
		assertNotEquals(0, r.code());
		assertTrue(r.out().contains("Usage: silver [options] [grammar:to:build ...]"), r.out());
		assertTrue(r.out().contains("--warn-error") && r.out().contains("treat warnings as errors"), r.out());
		assertTrue(r.out().contains("--frobnicate"), r.out());
	}

	@Test void outputNameTwiceIsAnError() {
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
		final Run inferred = run("--silver-home", home.toString(), "--no-stdlib", "a:b");
		assertEquals(1, inferred.code());
		assertTrue(inferred.out().contains("Missing SILVER_GEN or -G <path>.") && inferred.out().contains(home + "/generated/ is not a directory."), inferred.out());
		final Run supplied = run("--silver-home", home.toString(), "-G", home.resolve("nope").toString(), "--no-stdlib", "a:b");
		assertEquals(1, supplied.code());
		assertTrue(supplied.out().contains("Supplied SILVER_GEN location " + home.resolve("nope") + "/ is not a directory."), supplied.out());
	}

	@Test void grammarPathEntriesMustExist(@TempDir final Path home) throws Exception {
		Files.createDirectory(home.resolve("generated"));
		final Run r = run("--silver-home", home.toString(), "-I", home.resolve("missing").toString(), "--no-stdlib", "a:b");
		assertEquals(1, r.code());
		assertTrue(r.out().contains("Failed to find include dirs or jars in grammar path: " + home.resolve("missing") + "/"), r.out());
	}

	@Test void grammarOnNoPathIsReportedByName(@TempDir final Path home) throws Exception {
		Files.createDirectory(home.resolve("generated"));
		Files.createDirectory(home.resolve("grammars"));
		final Run r = run("--silver-home", home.toString(), "-I", home.resolve("grammars").toString(), "--no-stdlib", "no:such:grammar");
		assertNotEquals(0, r.code());
		assertTrue(r.out().contains("The specified grammar(s) no:such:grammar could not be found."), r.out());
	}
}
