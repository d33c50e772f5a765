/*
 * Checks the command-line rules of the driver. Flags are parsed into CmdArgs, or else an error
 * with the usage text is returned. The build environment is built from home, gen, paths and
 * options, and a grammar name is found along a search path of directories. Lists cross into the
 * runtime as cons lists of StringCatter and come back as Java string lists.
 */
package silver.compiler.driver;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import silver.compiler.driver.util.PfromArgsAndEnv;

/** The rules under the command line: flags into CmdArgs, the build environment, finding grammars. */
class CommandTest {
	static final OriginContext ctx = new OriginContext((Node) null, null);

	@BeforeAll static void init() { silver.compiler.Main.init(); }

	/**
	 * Wraps each string in StringCatter and builds the cons list from the end so order is kept.
	 */
	static ConsCell list(final String... xs) {
		ConsCell l = ConsCell.nil;
		for (int i = xs.length - 1; i >= 0; i--) l = new ConsCell(new StringCatter(xs[i]), l);
		return l;
	}
	/**
	 * Turns a cons list into Java strings in order, using each head's toString.
	 */
	static List<String> strings(final Object l) {
		final List<String> r = new ArrayList<>();
		for (ConsCell c = (ConsCell) l; !c.nil(); c = c.tail()) r.add(c.head().toString());
		return r;
	}

	@Test void flagsAreParsedIntoCmdArgs() {
		// -I given twice builds up a path in order, and the two bare names are the grammars to
		// build.
		final Object parsed = PparseArgs.invoke(ctx, list("-I", "a", "-o", "x.jar", "-I", "b", "--clean", "--warn-error", "g:one", "g:two"));
		assertTrue(parsed instanceof silver.core.Pright, parsed.toString());
		// The Right holds the already-decorated CmdArgs, so attributes are read from it directly.
		final DecoratedNode a = (DecoratedNode) ((silver.core.Pright) parsed).getChild_value();
		assertEquals(List.of("a", "b"), strings(a.synthesized(Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs)));
		assertEquals(List.of("x.jar"), strings(a.synthesized(Init.silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs)));
		assertEquals(List.of("g:one", "g:two"), strings(a.synthesized(Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs)));
		assertEquals(Boolean.TRUE, a.synthesized(Init.silver_compiler_driver_doClean__ON__silver_util_cmdargs_CmdArgs));
		assertEquals(Boolean.TRUE, a.synthesized(Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs));
		// Flags not given keep their false defaults.
		assertEquals(Boolean.FALSE, a.synthesized(Init.silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs));
		assertEquals(Boolean.FALSE, a.synthesized(Init.silver_compiler_driver_noSemanticAnalysis__ON__silver_util_cmdargs_CmdArgs));
	}

	@Test void badFlagsAreAnErrorWithTheUsage() {
		// -G takes one value, so giving it twice is an error.
		final Object parsed = PparseArgs.invoke(ctx, list("-G", "a", "-G", "b"));
		assertTrue(parsed instanceof silver.core.Pleft);
		final String msg = ((silver.core.Pleft) parsed).getChild_value().toString();
		// The error names the flag and both values, followed by the usage text with its flag
		// descriptions.
		assertTrue(msg.startsWith("Multiple options given for -G flag: a b\n"), msg);
		assertTrue(msg.contains("location to store generate files (SILVER_GEN)"), msg);
	}

	@Test void environmentDefaults() {
		// Arguments: home /home, an empty gen from the environment, grammar path entries, four
		// empty option lists, and true for the final flag.
		final silver.compiler.driver.util.NBuildEnv e = PfromArgsAndEnv.invoke(ctx, new StringCatter("/home"), new StringCatter(""), list("/p1", "/lib.jar"), list(), list(), list(), list(), true);
		// A slash is added to home.
		assertEquals("/home/", e.getAnno_silver_compiler_driver_util_silverHome().toString());
		// With the gen from the environment empty, gen becomes home plus generated/, the same as
		// the default below.
		assertEquals("/home/generated/", e.getAnno_silver_compiler_driver_util_silverGen().toString());
		assertEquals("/home/generated/", e.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv).toString());
		// The directory entry gets a trailing slash, and the .jar entry is left as given.
		assertEquals(List.of("/p1/", "/lib.jar"), strings(e.getAnno_silver_compiler_driver_util_grammarPath()));
		assertEquals(List.of("/home/generated/"), strings(e.getAnno_silver_compiler_driver_util_silverHostGen()));
	}

	@Test void environmentOverriddenByOptions() {
		// Now each option list is filled: home /opt, gen /gen, and include /i.
		final silver.compiler.driver.util.NBuildEnv e = PfromArgsAndEnv.invoke(ctx, new StringCatter("/home"), new StringCatter("/envgen"), list("/p1"), list("/host"), list("/opt"), list("/gen"), list("/i"), true);
		// Options take precedence over the home and gen from the environment.
		assertEquals("/opt/", e.getAnno_silver_compiler_driver_util_silverHome().toString());
		assertEquals("/gen/", e.getAnno_silver_compiler_driver_util_silverGen().toString());
		// Include options come before the grammar path.
		assertEquals(List.of("/i/", "/p1/"), strings(e.getAnno_silver_compiler_driver_util_grammarPath()));
		// The gen directory in use comes before the host gen entries.
		assertEquals(List.of("/gen/", "/host/"), strings(e.getAnno_silver_compiler_driver_util_silverHostGen()));
		// Empty home, gen only from the environment, all lists empty, and false for the final
		// flag.
		final silver.compiler.driver.util.NBuildEnv envGen = PfromArgsAndEnv.invoke(ctx, new StringCatter(""), new StringCatter("/envgen"), list(), list(), list(), list(), list(), false);
		// An empty home becomes just a slash.
		assertEquals("/", envGen.getAnno_silver_compiler_driver_util_silverHome().toString());
		assertEquals("/envgen/", envGen.getAnno_silver_compiler_driver_util_silverGen().toString());
		// With the final flag false, one path entry appears even with every list empty. With true,
		// the defaults test got only the given entries.
		assertEquals(1, strings(envGen.getAnno_silver_compiler_driver_util_grammarPath()).size(), "the standard library is on the path unless --no-stdlib");
	}

	/**
	 * Runs the MaybeT's IO action and demands the resulting Maybe.
	 */
	static Object found(final silver.core.NMaybeT m) {
		return common.Util.demand(silver.core.NIO.run(m.synthesized(silver.core.Init.silver_core_run__ON__silver_core_MaybeT)));
	}

	@Test void grammarsAreLookedUpAlongThePath(@TempDir final Path tmp) throws Exception {
		// Two search-path roots: second holds a/b/c, and first holds a dotted directory x.y/z.
		final Path first = Files.createDirectories(tmp.resolve("one")), second = Files.createDirectories(tmp.resolve("two"));
		Files.createDirectories(second.resolve("a/b/c"));
		Files.createDirectories(first.resolve("x.y/z"));
		// a/b/c is absent from first, so the search goes on to second and returns its full path.
		final Object abc = found(PfindGrammarLocation.invoke(ctx, new StringCatter("a/b/c/"), list(first + "/", second + "/")));
		assertTrue(abc instanceof silver.core.Pjust);
		assertEquals(second + "/a/b/c/", ((silver.core.Pjust) abc).getChild__G_0().toString());
		// x/y/z matches the directory x.y/z, with dots standing for slashes in the first part.
		final Object xyz = found(PfindGrammarInLocation.invoke(ctx, new StringCatter("x/y/z/"), new StringCatter(first + "/")));
		assertEquals(first + "/x.y/z/", ((silver.core.Pjust) xyz).getChild__G_0().toString());
		// A grammar found under no root gives Pnothing.
		assertTrue(found(PfindGrammarLocation.invoke(ctx, new StringCatter("q/"), list(first + "/", second + "/"))) instanceof silver.core.Pnothing);
		// Colons become slashes, and a trailing slash is added.
		assertEquals("a/b/c/", silver.compiler.driver.util.PgrammarToPath.invoke(ctx, new StringCatter("a:b:c")).toString());
	}
}
