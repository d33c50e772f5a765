/*
 * Runs a computation wrapped in an EitherT over IO and turns its outcome into an IO that yields an
 * Integer code. invoke forces the argument as an EitherT, reads its run attribute to get an IO of
 * Either, and binds that IO to a lambda that matches on the result. A Left RunError passes its
 * errMsg annotation to Peprintln and then yields its code annotation. A Right Compilation hands
 * the compilation's postOps attribute to PrunAll, whose IO becomes the final result. Factory lets
 * the function be called with a children array.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.driver.util.Acode;
import silver.compiler.driver.util.AerrMsg;
import silver.compiler.driver.util.NCompilation;
import silver.compiler.driver.util.NRunError;
import silver.compiler.driver.util.PrunAll;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.NEither;
import silver.core.NEitherT;
import silver.core.NIO;
import silver.core.Peprintln;
import silver.core.Perror;
import silver.core.Pleft;
import silver.core.Pright;

public final class PperformActions {
	/**
	 * unit is forced with Util.demand before its run attribute is read. Any Throwable raised while
	 * building the bind is wrapped in a TraceException naming performActions.
	 */
	public static NIO invoke(final OriginContext originCtx, final Object unit) {
		DecoratedNode context = TopNode.singleton;
		try {
		// bind sequences the IO: the lambda below receives the Either produced by running the
		// EitherT and must return the next IO. Nothing in the lambda runs until that Either
		// exists.
		return (NIO)(new Isilver_core_Bind_silver_core_IO().getMember_bind()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>(){
			@Override public final Object eval() {
		return ((NEitherT)Util.<NEitherT>demand(unit)).synthesized(silver.core.Init.silver_core_run__ON__silver_core_EitherT);
			}}), new NodeFactory<NIO>(){
				@Override
				public final NIO invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
		return (NIO)(new Thunk<NIO>(new Thunk.Evaluable<NIO>(){
			@Override public final NIO eval() {
		final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>(){
			@Override public final NEither eval() {
		// The lambda takes a single argument, the Either; demandIndex forces slot 0 of lambdaArgs.
		return (NEither)(Util.<NEither>demandIndex(lambdaArgs, 0));
			}});
		return (NIO)(new Thunk<NIO>(new Thunk.Evaluable<NIO>(){
			@Override public final NIO eval() {
		// Fallback for an Either that is neither Pleft nor Pright: it hands Perror a message
		// naming the match location instead of producing an IO.
		final Thunk<NIO> matchFail = new Thunk<NIO>(new Thunk.Evaluable<NIO>(){
			@Override public final NIO eval() {
		return (NIO)(Util.<NIO>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:driver:BuildProcess.sv:35:4\n"))));
			}});
		return (new PatternLazy<NEither, NIO>(){
@Override
public final NIO eval(final DecoratedNode context, final NEither scrutineeIter) {
NEither scrutinee = scrutineeIter;
	final NEither scrutinee0 = scrutinee;
	// Left case: the run stopped with a RunError, which carries an exit code and a message as
	// annotations.
	if(scrutinee0 instanceof Pleft) {
		final Thunk<NRunError> runError = (Thunk<NRunError>)(new Thunk<NRunError>(new Thunk.Evaluable<NRunError>(){
			@Override public final NRunError eval() {
		return (NRunError)(Util.<NRunError>uncheckedCast(((Pleft)scrutinee0).getChild_value()));
			}}));
		return (NIO)(new Thunk<NIO>(new Thunk.Evaluable<NIO>(){
			@Override public final NIO eval() {
		new Thunk<NIO>(new Thunk.Evaluable<NIO>(){
			@Override public final NIO eval() {
		return (matchFail.eval());
			}});
		return (NIO)(new Thunk<NIO>(new Thunk.Evaluable<NIO>(){
			@Override public final NIO eval() {
		final Thunk<NRunError> runErr = (Thunk<NRunError>)(new Thunk<NRunError>(new Thunk.Evaluable<NRunError>(){
			@Override public final NRunError eval() {
		return (NRunError)(runError.eval());
			}}));
		// map puts the Peprintln IO first and then replaces its Unit result with the error's code,
		// so the message is emitted before the code is produced. For example, a RunError with code
		// 1 gives an IO that prints its message and yields 1.
		return (NIO)((new Isilver_core_Functor_silver_core_IO().getMember_map()).invoke(originCtx, new Object[]{new NodeFactory<Integer>(){
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
		// The Unit value in lambdaArgs is ignored; only the captured runErr is read, through its
		// Acode annotation.
		return ((Acode)(runErr.eval())).getAnno_silver_compiler_driver_util_code();
			}
			@Override
			public final TypeRep getType() {
				// Type of this mapping function: Unit to Integer.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("Integer"));
			}
			@Override
			public final String toString() { return "lambda at silver:compiler:driver:BuildProcess.sv:35:4"; }
		}, new Thunk(new Thunk.Evaluable<Object>(){
			@Override public final Object eval() {
		return (Peprintln.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>(){
			@Override public final Object eval() {
		// The message comes from the AerrMsg annotation of the same RunError that supplies the
		// code.
		return ((AerrMsg)(runErr.eval())).getAnno_silver_compiler_driver_util_errMsg();
			}})));
			}})}, null));
			}}).eval());
			}}).eval());
	}
	else {
		// Right case: the compilation succeeded. Its postOps attribute is handed to PrunAll, whose
		// IO Integer becomes the overall result without further mapping.
		if(scrutinee0 instanceof Pright) {
		final Thunk<NCompilation> compilation = (Thunk<NCompilation>)(new Thunk<NCompilation>(new Thunk.Evaluable<NCompilation>(){
			@Override public final NCompilation eval() {
		return (NCompilation)(Util.<NCompilation>uncheckedCast(((Pright)scrutinee0).getChild_value()));
			}}));
		return (NIO)(new Thunk<NIO>(new Thunk.Evaluable<NIO>(){
			@Override public final NIO eval() {
		new Thunk<NIO>(new Thunk.Evaluable<NIO>(){
			@Override public final NIO eval() {
		return (matchFail.eval());
			}});
		return (NIO)(new Thunk<NIO>(new Thunk.Evaluable<NIO>(){
			@Override public final NIO eval() {
		final Thunk<NCompilation> comp = (Thunk<NCompilation>)(new Thunk<NCompilation>(new Thunk.Evaluable<NCompilation>(){
			@Override public final NCompilation eval() {
		return (NCompilation)(compilation.eval());
			}}));
		return PrunAll.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>(){
			@Override public final Object eval() {
		return ((NCompilation)(comp.eval())).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
			}}));
			}}).eval());
			}}).eval());
		}
		else {
		// Reached only for an Either value built from some other constructor.
		return (matchFail.eval());
		}
	}
}}).eval(context, (NEither)matchExpr.eval());
			}}).eval());
			}}).eval());
				}
				@Override
				public final TypeRep getType() {
					// Type of the bind continuation: Either RunError Compilation to IO Integer.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("silver:compiler:driver:util:RunError")), new BaseTypeRep("silver:compiler:driver:util:Compilation"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
				}
				@Override
				public final String toString() { return "lambda at silver:compiler:driver:BuildProcess.sv:34:4"; }
			}}, null);
		} catch(Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:driver:performActions", t); }
	}
	public static final NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<NIO> {
		public Factory() {}
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0], the EitherT computation, is passed on as unit.
			return PperformActions.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// One-parameter function from EitherT RunError IO Compilation to IO Integer, with no
			// named parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:util:RunError")), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:compiler:driver:util:Compilation"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
		}
		@Override
		public final String toString() { return "silver:compiler:driver:performActions"; }
	}
}
