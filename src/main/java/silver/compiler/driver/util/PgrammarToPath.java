/*
 * Turns a colon-separated grammar name into a relative directory path ending in a slash, for
 * example "a:b:c" becomes "a/b/c/". The static invoke does the work, and the shared factory lets
 * the runtime call it as a one-argument function value.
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
 * The relative path of a grammar's directory: a:b:c gives a/b/c/.
 */
public final class PgrammarToPath {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_g) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The argument is forced from its thunk before the cast. Every colon becomes a slash
			// and one slash is appended, so a name with no colons, such as "core", gives "core/".
			return new StringCatter(((StringCatter) Util.demand(c_g)).toString().replace(':', '/') + "/");
		} catch(Throwable t) {
			// Any failure, including a cast failure when the demanded value is not a StringCatter,
			// is rethrown with the function's qualified name attached for tracing.
			throw new TraceException("Error while evaluating function silver:compiler:driver:util:grammarToPath", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgrammarToPath.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the function's type as String to String: a one-argument function type
			// applied first to its parameter type, then to its result type.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:grammarToPath";
		}
	}
}
