/*
 * Tells whether an attribute name is plain by checking that its string contains no dot.
 */
package silver.compiler.definition.flow.syntax;

import common.*;

/**
 * Whether attr is a plain attribute name, not transAttr.inh for an inherited attribute of a translation attribute.
 */
public final class PnotTransAttr {
	public static Boolean invoke(final OriginContext originCtx, final Object attr) {
		try {
			// The name is demanded and turned into a Java string before the search, so "a" gives
			// true and "a.b" gives false.
			return ((StringCatter)Util.demand(attr)).toString().indexOf(".") == -1;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:syntax:notTransAttr", t);
		}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The single child is the attribute name, passed through without being demanded here.
			return PnotTransAttr.invoke(originCtx, children[0]);
		}
		@Override
		public final TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:syntax:notTransAttr";
		}
	}
}
