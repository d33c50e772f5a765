/*
 * Starts a build from command-line arguments by computing the environment and then setting up the
 * run. The two steps are sequenced with EitherT's bind over IO, so the continuation receives
 * computeEnv's successful result. That result is a pair of decorated CmdArgs and a BuildEnv. The
 * lambda splits the pair and hands both parts, together with the parser, to setupBuildRun, whose
 * EitherT of RunError or Compilation becomes the overall result.
 */
package silver.compiler.driver;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;

/**
 * Computes the build environment from the command-line arguments, then sets up the build run
 * with the given parser.
 */
public final class PcmdLineRunInitial {

	/**
	 * args is the raw argument list of strings. svParser is a two-argument function from two
	 * strings to a ParseResult of File, per the factory's declared type.
	 */
	public static silver.core.NEitherT invoke(final OriginContext originCtx, final Object args, final Object svParser) {
		final DecoratedNode context = TopNode.singleton;
		try {
			return (silver.core.NEitherT) ((common.NodeFactory)(common.Util.uncheckedCast((new silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1(new silver.core.Isilver_core_Monad_silver_core_IO()).getMember_bind())))).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {


							// computeEnv is wrapped in a thunk, so it runs only when bind demands
							// it.
							@Override
							public final Object eval() { return (Object)silver.compiler.driver.PcomputeEnv.invoke(originCtx, args); } } ), new common.NodeFactory<silver.core.NEitherT>() {


		@Override
		public final silver.core.NEitherT invoke(final OriginContext originCtx, final Object[] pairArgs, final Object[] namedArgs) {
			// fst and snd are each read from the pair lazily. The arguments reach setupBuildRun in
			// the order parser, then CmdArgs, then BuildEnv.
			return silver.compiler.driver.PsetupBuildRun.invoke(originCtx, svParser, new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)common.Util.<Object>uncheckedCast(((silver.core.Afst)common.Util.demandIndex(pairArgs, 0)).getAnno_silver_core_fst()); } } ), new common.Thunk(new common.Thunk.Evaluable() {


							@Override
							public final Object eval() { return (Object)common.Util.<Object>uncheckedCast(((silver.core.Asnd)common.Util.demandIndex(pairArgs, 0)).getAnno_silver_core_snd()); } } )); }

		@Override
		public common.TypeRep getType() {
		// Type of the continuation: Pair(Decorated CmdArgs, BuildEnv) to EitherT RunError IO
		// Compilation.
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:compiler:driver:util:BuildEnv"))), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), new common.BaseTypeRep("silver:compiler:driver:util:RunError")), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("silver:compiler:driver:util:Compilation")));
		}

		public String toString() {
			return "lambda at silver:compiler:driver:BuildProcess.sv:27:4";
		}
	} , }, null); } catch(Throwable t) {
				// Any failure is rethrown wrapped with this function's name.
				throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:cmdLineRunInitial", t);
			}
		}

	public static final NodeFactory<silver.core.NEitherT> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NEitherT> {
		public Factory() {}

		@Override
		public final silver.core.NEitherT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] supplies args and children[1] the parser.
			return PcmdLineRunInitial.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:ParseResult"), new common.BaseTypeRep("silver:compiler:definition:core:File")))), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), new common.BaseTypeRep("silver:compiler:driver:util:RunError")), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("silver:compiler:driver:util:Compilation")));
		}

		public String toString() {
			return "silver:compiler:driver:cmdLineRunInitial";
		}
	}

}
