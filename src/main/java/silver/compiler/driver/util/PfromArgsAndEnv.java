/*
 * Builds the build environment from command-line options and environment variables, letting each
 * option take precedence over its variable. invoke forces every argument and picks the home and
 * generated directories. It then builds the grammar search path and the host generated path in
 * priority order and turns both into cons lists of strings through paths. withSlash keeps
 * directory names ending in "/", and stdlibLocation supplies the last search-path entry. Factory
 * lets the runtime call invoke with its eight arguments by position; any failure is rethrown as a
 * TraceException naming the function.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

/**
 * The build environment from the command-line options and the environment variables (SILVER_HOME, SILVER_GEN, GRAMMAR_PATH, SILVER_HOST_GEN).
 */
public final class PfromArgsAndEnv {
	/**
	 * Each argument may be a thunk and is demanded here; the list arguments are cons lists whose
	 * heads are turned into Java strings.
	 */
	public static NBuildEnv invoke(final OriginContext originCtx, final Object c_envSilverHome, final Object c_envSilverGen, final Object c_envGrammarPath, final Object c_envSilverHostGen, final Object c_silverHomeOption, final Object c_genOption, final Object c_searchPathOption, final Object c_noStdlib) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// Command-line options come before the environment; paths are made to end in "/".
			final ConsCell homeOpt = (ConsCell) Util.demand(c_silverHomeOption), genOpt = (ConsCell) Util.demand(c_genOption);
			// Only the head of the option list is used; with no option, SILVER_HOME is used
			// instead. For example, an option "home" gives "home/".
			final String home = withSlash(homeOpt.nil() ? Util.demand(c_envSilverHome).toString() : homeOpt.head().toString());
			final String envGen = Util.demand(c_envSilverGen).toString();
			// Priority is the option, then a non-empty SILVER_GEN, then "generated/" under home.
			// Home already ends in "/", so with home "h/" and neither of the others set, gen is
			// "h/generated/".
			final String gen = !genOpt.nil() ? withSlash(genOpt.head().toString()) : !envGen.isEmpty() ? withSlash(envGen) : home + "generated/";
			final java.util.ArrayList<String> path = new java.util.ArrayList<>();
			// The search path keeps this order: search-path options, then GRAMMAR_PATH entries,
			// then the standard library, so earlier sources come first in the final list.
			for(ConsCell c = (ConsCell) Util.demand(c_searchPathOption); !c.nil(); c = c.tail()) { path.add(c.head().toString()); }
			for(ConsCell c = (ConsCell) Util.demand(c_envGrammarPath); !c.nil(); c = c.tail()) { path.add(c.head().toString()); }
			// Unless --no-stdlib, the standard library is found where this program was loaded from.
			if(!((Boolean) Util.demand(c_noStdlib)).booleanValue()) { path.add(stdlibLocation()); }
			final java.util.ArrayList<String> hostGen = new java.util.ArrayList<>();
			// The generated directory always heads the host list, ahead of the SILVER_HOST_GEN
			// entries.
			hostGen.add(gen);
			for(ConsCell c = (ConsCell) Util.demand(c_envSilverHostGen); !c.nil(); c = c.tail()) { hostGen.add(c.head().toString()); }
			// Only the search path accepts jar entries as they are; in the host list even a name
			// ending in ".jar" gets a trailing slash.
			return new PbuildEnv(false, new StringCatter(home), new StringCatter(gen), paths(path, true), paths(hostGen, false));
		} catch(Throwable t) {
			// Any failure, including a cast on an argument of the wrong kind, is wrapped with the
			// function's name for tracing.
			throw new TraceException("Error while evaluating function silver:compiler:driver:util:fromArgsAndEnv", t);
		}
	}

	/**
	 * Appends "/" only when it is missing, so applying it twice changes nothing: "a" and "a/" both
	 * become "a/".
	 */
	static String withSlash(final String p) {
		return p.endsWith("/") ? p : p + "/";
	}

	/** The paths, empty ones left out; directories (not jars) made to end in "/". */
	static ConsCell paths(final java.util.List<String> ps, final boolean jarsAllowed) {
		ConsCell result = ConsCell.nil;
		// Walks the list backwards and prepends, so the cons list keeps the input order. With
		// ["a", "", "b.jar"] and jars allowed, the result is ["a/", "b.jar"].
		for(int i = ps.size() - 1; i >= 0; i--) {
			final String p = ps.get(i);
			if(!p.isEmpty()) { result = new ConsCell(new StringCatter(jarsAllowed && p.endsWith(".jar") ? p : withSlash(p)), result); }
		}
		return result;
	}

	/** The jar (or classes directory) this program, and so its standard library, was loaded from. */
	static String stdlibLocation() {
		try {
			// The code-source location is a URL; going through a URI and a File yields a platform
			// file path with escapes decoded rather than URL text.
			return new java.io.File(PfromArgsAndEnv.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		} catch(final java.net.URISyntaxException e) {
			throw new common.exceptions.SilverInternalError("Cannot locate the standard library", e);
		}
	}

	public static final NodeFactory<NBuildEnv> factory = new Factory();
	public static final class Factory extends NodeFactory<NBuildEnv> {
		@Override
		public final NBuildEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are passed by position in the order of invoke's parameters, from the
			// SILVER_HOME value first to the no-stdlib flag last.
			return PfromArgsAndEnv.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type of eight arguments (two Strings, five lists of String and a Boolean)
			// giving a BuildEnv; it must match invoke's parameter order.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:fromArgsAndEnv";
		}
	}
}
