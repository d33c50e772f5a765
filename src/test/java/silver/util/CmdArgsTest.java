/*
 * Runs interpretCmdArgs over a small spec list with one option, -I, which takes an argument, and
 * one flag, --version. The tests check which flag productions were applied, the arguments left
 * over, the error reported and the generated help text. Flag productions are replaced by noting
 * factories that record each use in the shared seen list and return the CmdArgs they were given,
 * so the result is the end node holding the remaining arguments.
 */
package silver.util;

import static org.junit.jupiter.api.Assertions.*;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import silver.core.NMaybe;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.util.cmdargs.*;

import java.util.ArrayList;
import java.util.List;

/** The command line read against flag specs into CmdArgs: flags, options, the other arguments, errors. */
class CmdArgsTest {
	static final OriginContext ctx = new OriginContext((Node) null, null);
	/**
	 * Shared by every noting factory; cleared before the test that reads it.
	 */
	static final List<String> seen = new ArrayList<>();

	@BeforeAll
	static void init() {
		silver.compiler.Main.init();
	}

	/** A flag production that notes it was given (with its option argument) and stands for the rest. */
	static NodeFactory<NCmdArgs> noting(final String name) {
		return new NodeFactory<NCmdArgs>() {
			@Override public NCmdArgs invoke(final OriginContext c, final Object[] args, final Object[] named) {
				// An option's production gets two arguments, its value and the rest, so it records
				// name=value; a plain flag gets only the rest.
				seen.add(args.length == 2 ? name + "=" + Util.demand(args[0]) : name);
				// The last argument is the CmdArgs read from the later words, returned unchanged.
				return (NCmdArgs) Util.demand(args[args.length - 1]);
			}
			// Reports a one-parameter function type from CmdArgs to CmdArgs.
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")); }
		};
	}

	static ConsCell list(final Object... xs) {
		ConsCell l = ConsCell.nil;
		for (int i = xs.length - 1; i >= 0; i--) l = new ConsCell(xs[i], l);
		return l;
	}

	static ConsCell strings(final String... xs) {
		final Object[] s = new Object[xs.length];
		for (int i = 0; i < xs.length; i++) s[i] = new StringCatter(xs[i]);
		return list(s);
	}

	/**
	 * Each spec pairs a production with its help description, its flag text and an optional
	 * argument placeholder used in the help text.
	 */
	static final ConsCell specs = list(
		new PflagSpec(false, new Poption(false, noting("I")), new StringCatter("path to grammars"), new StringCatter("-I"), new Pjust(false, new StringCatter("<path>"))),
		new PflagSpec(false, new Pflag(false, noting("version")), new StringCatter("display version"), new StringCatter("--version"), Pnothing.singleton));

	static Object cmdError(final NCmdArgs a) { return a.synthesized(silver.util.cmdargs.Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs); }

	@Test
	void flagsOptionsAndGrammars() {
		seen.clear();
		final NCmdArgs a = PinterpretCmdArgs.invoke(ctx, specs, strings("-I", "lib", "a:b", "--version", "c:d", "-I", "x"));
		// each flag gets the reading of the arguments after it, so the last is built first
		assertEquals(List.of("I=x", "version", "I=lib"), seen);
		// With no error, the grammars a:b and c:d end up in order in the end node's rest.
		assertTrue(cmdError(a) instanceof Pnothing);
		assertTrue(a instanceof PendCmdArgs);
		assertEquals("[a:b, c:d]", ((PendCmdArgs) a).getChild_rest().toString());
	}

	@Test
	void unknownFlagAndMissingOptionArgument() {
		// An unknown flag gives an error naming it, even after a valid grammar.
		final NCmdArgs a = PinterpretCmdArgs.invoke(ctx, specs, strings("a:b", "--bogus"));
		assertEquals("Unrecognized flag: --bogus", ((Pjust) cmdError(a)).getChild__G_0().toString());
		// -I is the last word, so it has no value to read.
		final NMaybe m = (NMaybe) cmdError(PinterpretCmdArgs.invoke(ctx, specs, strings("--version", "-I")));
		assertEquals("Missing argument for flag -I", ((Pjust) m).getChild__G_0().toString());
	}

	@Test
	void helpText() {
		// Each spec gives one line: two spaces, the flag with its placeholder if any, two spaces
		// and the description.
		assertEquals("  -I <path>  path to grammars\n  --version  display version\n", PflagSpecsToHelpText.invoke(ctx, specs).toString());
	}
}
