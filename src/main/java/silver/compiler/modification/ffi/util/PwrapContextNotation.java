/*
 * Wraps a value's string form in #context and # markers, so 3 becomes #context3#. The factory
 * forwards argument-array calls to the same one-argument method.
 */
package silver.compiler.modification.ffi.util;

import common.*;
import common.exceptions.TraceException;

/** Function silver:compiler:modification:ffi:util:wrapContextNotation. */
public final class PwrapContextNotation {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_i) {
		// The argument is forced and converted with toString, so any value type is accepted. Any
		// failure is rethrown as TraceException naming this function.
		try { return new StringCatter("#context" + Util.demand(c_i).toString() + "#"); }
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:modification:ffi:util:wrapContextNotation", t); }
	}
	public static final NodeFactory<StringCatter> factory = new NodeFactory<StringCatter>() {
		@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PwrapContextNotation.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new FunctionTypeRep(1, new String[0]); }
		@Override public String toString() { return "silver:compiler:modification:ffi:util:wrapContextNotation"; }
	};
}
