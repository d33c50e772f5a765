/*
 * Joins two strings with an @ between them. The static invoke does the joining, and the factory
 * reads the two operands from a children array and hands them to that same method.
 */
package silver.compiler.definition.flow.ast;

import common.*;

/**
 * Joins two names into one lookup key, a@b, as used by the flow environment's tables.
 */
public final class Pcrossnames {
	public static StringCatter invoke(final OriginContext originCtx, final Object a, final Object b) {
		try {
			// Both operands are demanded and cast to StringCatter, so "x" and "y" give "x@y". Any
			// failure, including a failed cast, is rethrown wrapped with the function's name.
			return new StringCatter((StringCatter)Util.demand(a), new StringCatter(new StringCatter("@"), (StringCatter)Util.demand(b)));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:ast:crossnames", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pcrossnames.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:ast:crossnames";
		}
	}
}
