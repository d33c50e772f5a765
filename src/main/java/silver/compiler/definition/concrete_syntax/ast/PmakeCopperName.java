/*
 * Turns a full name into an identifier string by replacing every colon with an underscore; any
 * failure while forcing or converting the argument is rethrown as a TraceException naming this
 * function.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.*;
import common.exceptions.TraceException;

/** Function makeCopperName: a full name made into an identifier (':' becomes '_'). */
public final class PmakeCopperName {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_str) {
		// Example: "silver:core:Maybe" becomes "silver_core_Maybe", and a name without colons
		// comes back unchanged.
		try { return new StringCatter(Util.demand(c_str).toString().replace(":", "_")); }
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:ast:makeCopperName", t); }
	}
	public static final NodeFactory<StringCatter> factory = new NodeFactory<StringCatter>() {
		@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PmakeCopperName.invoke(originCtx, args[0]); }
		// The type String -> String, built as a one-argument function type applied to its
		// parameter type and then its result type.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")); }
		@Override public String toString() { return "silver:compiler:definition:concrete_syntax:ast:makeCopperName"; }
	};
}
