/*
 * Turns a colon-separated full name into the Java class name of its production or function. The
 * Factory exposes the same function to the runtime as a one-argument function from String to
 * String.
 */
package silver.compiler.translation.java.core;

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
 * The Java class of a production or function: a:b:prod gives a.b.Pprod.
 */
public final class PmakeProdName {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_fn) {
		final DecoratedNode context = TopNode.singleton;
		try {
			final String fn = Util.demand(c_fn).toString();
			// i is the position of the last colon. Example: a:b:prod gives i = 3, so the prefix
			// a:b: becomes a.b. and the result is a.b.Pprod. With no colon, i is -1, the prefix is
			// empty and the result is P followed by the whole name.
			final int i = fn.lastIndexOf(':');
			return new StringCatter(fn.substring(0, i + 1).replace(':', '.') + "P" + fn.substring(i + 1));
		} catch(Throwable t) {
			// Any failure, including one thrown while demanding the argument, is rethrown with
			// this function's name in the trace.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:makeProdName", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PmakeProdName.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is built curried: an arity-1 function applied to String, with String as the
			// result.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:translation:java:core:makeProdName";
		}
	}
}
