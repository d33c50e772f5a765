/*
 * Builds, as an EitherT over IO failing with RunError, the pair of parsed command-line arguments
 * and their build environment. invoke parses the arguments first. A parse failure becomes a run
 * error with code 1; otherwise the parsed value is lifted with pure. The bound continuation then
 * does two things in order: a conditional version check, and a mapped call to determineBuildEnv
 * that pairs the arguments with the environment it yields. version supplies the text for the
 * version message from a properties resource on the class path.
 */
package silver.compiler.driver;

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
import silver.compiler.driver.util.PthrowRunError;

/**
 * The command-line arguments and the build environment from them: a usage error (code 1) for bad arguments, the version (code 0) for --version.
 */
public final class PcomputeEnv {
	public static silver.core.NEitherT invoke(final OriginContext originCtx, final Object c_args) {
		// A top-level function has no node of its own, so the shared TopNode serves as its
		// context.
		final DecoratedNode context = TopNode.singleton;
		try {
			// Parsing happens right away, outside any action. It yields Left with an error or
			// Right with the parsed arguments.
			final silver.core.NEither parsed = PparseArgs.invoke(originCtx, c_args);
			// Both branches produce an EitherT value, so bind can treat a bad parse and a good one
			// the same way.
			final Object cmdArgs = parsed instanceof silver.core.Pleft
				? PthrowRunError.invoke(originCtx, Integer.valueOf(1), ((silver.core.Pleft) parsed).getChild_value())
				: ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_pure())).invoke(originCtx, new Object[]{((silver.core.Pright) parsed).getChild_value()}, null);
			// bind only runs the continuation when cmdArgs carries no run error. So the version
			// check and the environment lookup happen only for arguments that parsed.
			return (silver.core.NEitherT) ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object[]{cmdArgs, new NodeFactory<silver.core.NEitherT>() {
				// The continuation's single argument, the decorated CmdArgs, sits at index 0 of a.
				public final silver.core.NEitherT invoke(final OriginContext originCtx, final Object[] a, final Object[] namedNotApplicable) {
					// when_ produces the code-0 run error carrying the version text only if the
					// displayVersion attribute is true. applySecond runs that check first and
					// keeps the mapped result, so a version request stops the action before any
					// build environment is determined.
					return (silver.core.NEitherT) Util.uncheckedCast(silver.core.PapplySecond.invoke(originCtx, new silver.core.Isilver_core_Apply_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pwhen_.invoke(originCtx, new silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode) Util.demandIndex(a, 0)).synthesized(Init.silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PthrowRunError.invoke(originCtx, Integer.valueOf(0), new StringCatter("Version " + version())); } })); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Functor_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Functor_silver_core_IO()).getMember_map())).invoke(originCtx, new Object[]{new NodeFactory<silver.core.NPair>() {
				public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] benv, final Object[] namedNotApplicable) {
					// Pairs the decorated arguments from the outer continuation with the
					// environment that determineBuildEnv produced.
					return new silver.core.Ppair(false, Util.demandIndex(a, 0), Util.demandIndex(benv, 0));
				}
				public final common.TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))); }
				public final String toString() { return "lambda at silver:compiler:driver:computeEnv"; }
			}, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PdetermineBuildEnv.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(a, 0); } })); } })}, null); } })));
				}
				// The continuation's type: decorated CmdArgs to EitherT over RunError and IO of
				// that pair.
				public final common.TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:util:RunError")), new BaseTypeRep("silver:core:IO")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")))); }
				public final String toString() { return "lambda at silver:compiler:driver:computeEnv"; }
			}}, null);
		} catch(Throwable t) {
			// Failures while building the action are rewrapped with this function's name, with the
			// cause kept.
			throw new TraceException("Error while evaluating function silver:compiler:driver:computeEnv", t);
		}
	}

	/** The version of this build: from the jar's Maven properties, or "unknown" when run from classes. */
	static String version() {
		// getResourceAsStream yields null when the resource is not on the class path.
		// try-with-resources closes the stream when one is opened.
		try(final java.io.InputStream in = PcomputeEnv.class.getResourceAsStream("/META-INF/maven/silver.compiler/silver-compiler/pom.properties")) {
			if(in != null) {
				final java.util.Properties props = new java.util.Properties();
				props.load(in);
				// A properties file that has no version key also yields unknown.
				return props.getProperty("version", "unknown");
			}
		} catch(final java.io.IOException e) {}
		return "unknown";
	}

	public static final NodeFactory<silver.core.NEitherT> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NEitherT> {
		@Override
		public final silver.core.NEitherT invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PcomputeEnv.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is a list of String to EitherT over RunError and IO of the pair of
			// decorated CmdArgs and BuildEnv.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:util:RunError")), new BaseTypeRep("silver:core:IO")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"))));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:computeEnv";
		}
	}
}
