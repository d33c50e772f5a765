/*
 * Implements makeParserName in the same shape as makeName. invoke forces the argument, replaces
 * each colon with an underscore and adds the "Parser_" prefix, so the result is a single Java
 * identifier rather than a dotted package. Failures are rethrown as a TraceException naming the
 * function, and Factory exposes the call with children[0] as the argument and a String-to-String
 * type.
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
 * The Java class name of a parser: a:b:p gives Parser_a_b_p.
 */
public final class PmakeParserName {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_fn) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// A name with no colon, such as p, gives Parser_p; with colons, "x:y" gives
			// Parser_x_y.
			return new StringCatter("Parser_" + Util.demand(c_fn).toString().replace(':', '_'));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:makeParserName", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PmakeParserName.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:translation:java:core:makeParserName";
		}
	}
}
