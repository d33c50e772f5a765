/*
 * Builds a failed step of an EitherT-over-IO computation: the result wraps an IO that yields Left
 * of a runError node holding the given code and message. Both layers are thunks, so neither the IO
 * nor the runError node is built until demanded. c_code and c_msg are passed through without being
 * forced here.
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
 * Stops the build with a message and an exit code.
 */
public final class PthrowRunError {
	public static silver.core.NEitherT invoke(final OriginContext originCtx, final Object c_code, final Object c_msg) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The outer thunk calls IO's pure on an inner thunk, so the Left value is created only
			// when the IO's contents are demanded. This path never produces the Unit right side
			// that the type declares.
			return new silver.core.PeitherT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Applicative_silver_core_IO().getMember_pure())).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Pleft(false, new PrunError(false, c_code, c_msg)); } })}, null); } }));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:util:throwRunError", t);
		}
	}

	public static final NodeFactory<silver.core.NEitherT> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NEitherT> {
		@Override
		public final silver.core.NEitherT invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PthrowRunError.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type takes an Integer and a String and returns EitherT over RunError and IO with
			// a Unit result.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new BaseTypeRep("silver:compiler:driver:util:RunError")), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("silver:core:Unit")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:throwRunError";
		}
	}
}
