/*
 * Runs a build as one EitherT action over IO whose error type is RunError, so a failing step stops
 * the steps after it. First it runs a pre-build check on the grammars requested in the
 * command-line arguments, and fails with code 1 if that check returns any messages. Then it runs
 * the build. It fails again if a requested grammar is missing from the compilation, and then runs
 * the compilation's initial checks. The IO steps are lifted into EitherT and linked with bind,
 * applySecond and ap, and the built Compilation is the final result.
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
import common.Thunk.Evaluable;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.driver.util.NCompilation;
import silver.compiler.driver.util.PthrowRunError;
import silver.core.Isilver_core_Applicative_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Apply_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Bind_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Functor_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_MonadTrans_silver_core_EitherT_a0;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NEitherT;
import silver.core.PapplySecond;
import silver.core.Pimplode;
import silver.core.Pnull;
import silver.core.PremoveAll;
import silver.core.Pwhen_;

 /**
  * Holds only static members: a factory for node-style calls and the function body itself.
  */
 public final class PsetupBuildRun  {
/**
 * Shared factory, so callers can apply this function through the generic NodeFactory interface.
 */
public static final NodeFactory<NEitherT> factory = new Factory();

public static final class Factory extends NodeFactory<NEitherT> {
	public Factory() {}
	public final NEitherT invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Children are taken by position as parser, command-line arguments and build environment,
		// and annotations are ignored, so a caller must pass at least three children.
		return PsetupBuildRun.invoke(originCtx, children[0], children[1], children[2]);
	}
	/**
	 * Describes the function type: a parser taking two Strings to a ParseResult of File, decorated
	 * CmdArgs and a BuildEnv, returning EitherT RunError IO Compilation.
	 */
	public final AppTypeRep getType() {
	/* The standard type of this node */
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:File")))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:util:RunError")), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:Compilation")));
	}
	/**
	 * Reports the fully qualified function name, the same name the TraceException in invoke uses.
	 */
	public final String toString() { return "silver:compiler:driver:setupBuildRun"; }
}

/**
 * Arguments arrive as possibly unevaluated values and are demanded only inside the thunks that use
 * them, so an argument a path never reaches is never forced.
 */
public static NEitherT invoke(final OriginContext originCtx, final Object svParser, final Object cmdArgs, final Object benv) {
	final DecoratedNode context = TopNode.singleton;
	// Outer bind: the lifted pre-build check yields a list of Strings, which the lambda below
	// receives as lambdaArgs[0].
	try {
/* Function Body */ return ((NodeFactory<NEitherT>)(((Isilver_core_Bind_silver_core_EitherT_a0_a1)(new Isilver_core_Bind_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()))).getMember_bind())).invoke(originCtx, new Object[] {(new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// lift wraps the pre-build IO action into EitherT without a failure case, so any error
		// here comes from the lambda's explicit check, not from the action itself.
		return ((NodeFactory<NEitherT>)(((Isilver_core_MonadTrans_silver_core_EitherT_a0)(new Isilver_core_MonadTrans_silver_core_EitherT_a0())).getMember_lift(new Isilver_core_Monad_silver_core_IO()))).invoke(originCtx, new Object[] {(new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return PcheckPreBuild.invoke(originCtx, benv, new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// cmdArgs must demand to a DecoratedNode, because the requested grammars are read from its
		// synthesized buildGrammars attribute. The build step and the missing-grammar check read
		// the same attribute.
		return ((DecoratedNode)Util.demand(cmdArgs)).synthesized(Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs);
	}
	})); //CapplicationExpr
	}
	}))}, null); //CapplicationExpr
	}
	})), new NodeFactory<NEitherT>() {
	@Override
	public final NEitherT invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] annotations) {
				// applySecond runs the error check first and keeps only the second action's
				// result, so the build never starts when the pre-build check reports anything.
				return (NEitherT) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()), (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return (Object) Util.uncheckedCast(Pwhen_.invoke(originCtx, new Isilver_core_Applicative_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()), (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// The condition is true exactly when the pre-build check returned at least one message.
		return Boolean.valueOf(!Pnull.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return Util.demandIndex(lambdaArgs, 0);
	}
	})));
	}
	})), (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// Joins the messages with newlines into one error with code 1, e.g. ["a", "b"] becomes
		// "a\nb".
		return PthrowRunError.invoke(originCtx, 1, new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return Pimplode.invoke(originCtx, new StringCatter("\n"), new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return (Object) Util.demandIndex(lambdaArgs, 0);
	}
	}));
	}
	})); //CapplicationExpr
	}
	})))); //CapplicationExpr
	}
	})), (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// Second bind: the lifted build run produces the Compilation passed to the next lambda as
		// its lambdaArgs[0].
		return ((NodeFactory<NEitherT>)(((Isilver_core_Bind_silver_core_EitherT_a0_a1)(new Isilver_core_Bind_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()))).getMember_bind())).invoke(originCtx, new Object[] {(new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return ((NodeFactory<NEitherT>)(((Isilver_core_MonadTrans_silver_core_EitherT_a0)(new Isilver_core_MonadTrans_silver_core_EitherT_a0())).getMember_lift(new Isilver_core_Monad_silver_core_IO()))).invoke(originCtx, new Object[] {(new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// The build gets the parser, the arguments, the environment and the requested grammars, so
		// it builds only the grammars named on the command line.
		return PbuildRun.invoke(originCtx, svParser, cmdArgs, benv, new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return ((DecoratedNode)Util.demand(cmdArgs)).synthesized(Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs);
	}
	})); //CapplicationExpr
	}
	}))}, null); //CapplicationExpr
	}
	})), new NodeFactory<NEitherT>() {
	@Override
	public final NEitherT invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] annotations) {
		// Wraps the let-body in a thunk that is evaluated at once, so missingGrammars is defined
		// once and used by both the condition and the error message.
		return (new Thunk<NEitherT>(new Evaluable<NEitherT>() {
	public final NEitherT eval(){
final Thunk<ConsCell> missingGrammars = (new Thunk<ConsCell>(new Evaluable<ConsCell>() {
	public final ConsCell eval(){
		// removeAll compares Strings by equality and receives the declared names of the
		// compilation's grammars first and the requested grammar names second. Its result is the
		// list that the error below reports as not found.
		return (ConsCell ) Util.uncheckedCast(PremoveAll.invoke(originCtx, new Isilver_core_Eq_String(), (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// Maps each decorated RootSpec in the grammar list to its declaredName, giving one String
		// per grammar in the compilation.
		return (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {new NodeFactory<StringCatter>() {
	@Override
	public final StringCatter invoke(final OriginContext originCtx, final Object[] nodeArgs, final Object[] annotations) {
		final DecoratedNode node = (DecoratedNode)Util.demandIndex(nodeArgs, 0);
		
				return (StringCatter) node.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec);
			
	}
	@Override
	public final TypeRep getType() {
		/* The standard type of this node */
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new BaseTypeRep("String"));
	}
	@Override
	public final String toString() { return "lambda at silver:compiler:driver:BuildProcess.sv:80:20"; }
}, (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// lambdaArgs[0] is the Compilation returned by the build, and its grammarList attribute
		// supplies the RootSpecs.
		return (Object) Util.uncheckedCast(((NCompilation)Util.demandIndex(lambdaArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation));
	}
	}))}, null); //CapplicationExpr
	}
	})), (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return ((DecoratedNode)Util.demand(cmdArgs)).synthesized(Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs);
	}
	})))); //CapplicationExpr
	}
	})); //CfunAppExprs
		// ap combines two actions: the missing-grammar check, mapped to a function, and the
		// initial checks. This makes the result depend on both, and the Compilation is returned
		// only when neither fails.
		return ((NodeFactory<NEitherT>)(((Isilver_core_Apply_silver_core_EitherT_a0_a1)(new Isilver_core_Apply_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()))).getMember_ap())).invoke(originCtx, new Object[] {(new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// Maps the Unit result of the missing-grammar check to a curried function that also
		// discards the initial-check result and yields the Compilation.
		return ((NodeFactory<NEitherT>)(((Isilver_core_Functor_silver_core_EitherT_a0_a1)(new Isilver_core_Functor_silver_core_EitherT_a0_a1(new Isilver_core_Functor_silver_core_IO()))).getMember_map())).invoke(originCtx, new Object[] {(new NodeFactory<NodeFactory<NCompilation>>() {
	@Override
	public final NodeFactory<NCompilation> invoke(final OriginContext originCtx, final Object[] checkArgs, final Object[] annotations) {
		return new NodeFactory<NCompilation>() {
	@Override
	public final NCompilation invoke(final OriginContext originCtx, final Object[] unitArgs, final Object[] annotations) {
		// Ignores the unit result of the check and yields the compilation itself
		return (NCompilation) Util.demandIndex(lambdaArgs, 0);
	}
	@Override
	public final TypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:compiler:driver:util:Compilation"));
	}
	@Override
	public final String toString() { return "lambda at silver:compiler:driver:BuildProcess.sv:81:4"; }
};
	}
	@Override
	public final AppTypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:Unit")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:compiler:driver:util:Compilation")));
	}
	@Override
	public final String toString() { return "lambda at silver:compiler:driver:BuildProcess.sv:81:4"; }
}), (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return (Object) Util.uncheckedCast(Pwhen_.invoke(originCtx, new Isilver_core_Applicative_silver_core_EitherT_a0_a1(new Isilver_core_Monad_silver_core_IO()), (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return (new Thunk<Boolean>(new Evaluable<Boolean>() {
	public final Boolean eval(){
		/* Choice Condition */
		return !((Boolean)(new Thunk<Boolean>(new Evaluable<Boolean>() {
	public final Boolean eval(){
		return (Boolean) Pnull.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// Forces the shared missingGrammars thunk. If the list is empty, when_ does nothing and no
		// error is raised.
		return (Object) missingGrammars.eval();
	}
	})); //CapplicationExpr
	}
	}).eval())).booleanValue();
	}
	})).eval(); //CapplicationExpr
	}
	})), (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return PthrowRunError.invoke(originCtx, 1, new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// Builds the message from three pieces, e.g. missing ["foo", "bar"] gives "The specified
		// grammar(s) foo, bar could not be found.\n".
		return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("The specified grammar(s) "), (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {(new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		return Pimplode.invoke(originCtx, new StringCatter(", "), (new Thunk<ConsCell>(new Evaluable<ConsCell>() {
	public final ConsCell eval(){
		return (ConsCell) missingGrammars.eval();
	}
	}))); //CapplicationExpr
	}
	})), new StringCatter(" could not be found.\n")}, null); //CapplicationExpr
	}
	}))}, null); //CapplicationExpr
	}
	})); //CapplicationExpr
	}
	})))); //CapplicationExpr
	}
	}))}, null); //CapplicationExpr
	}
	})), (new Thunk<Object>(new Evaluable<Object>() {
	public final Object eval(){
		// initialChecks is a synthesized attribute of the Compilation, and its Unit-valued action
		// is the argument side of ap.
		return (Object) Util.uncheckedCast(((NCompilation)Util.demandIndex(lambdaArgs, 0)).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_initialChecks__ON__silver_compiler_driver_util_Compilation));
	}
	}))}, null); //CapplicationExpr
	}
	})).eval();
	}
	@Override
	public final TypeRep getType() {
		// Type of the build-result lambda: it takes a Compilation and returns the same EitherT
		// type as the whole function.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:driver:util:Compilation")), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:util:RunError")), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:Compilation")));
	}
	@Override
	public final String toString() { return "lambda at silver:compiler:driver:BuildProcess.sv:78:4"; }
}}, null); //CapplicationExpr
	}
	})))); //CapplicationExpr
	}
	@Override
	public final AppTypeRep getType() {
		// Type of the pre-build lambda: it takes a list of Strings and returns EitherT RunError IO
		// Compilation.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:util:RunError")), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:Compilation")));
	}
	@Override
	public final String toString() { return "lambda at silver:compiler:driver:BuildProcess.sv:74:4"; }
}}, null); //CapplicationExpr
	} catch (Throwable t) {
		// Any Throwable raised while building the action is wrapped with this function's name so
		// traces show where evaluation failed.
		throw new TraceException("Error while evaluating function silver:compiler:driver:setupBuildRun", t);
	}
}

}
