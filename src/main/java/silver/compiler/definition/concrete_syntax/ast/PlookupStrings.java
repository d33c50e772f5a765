/*
 * Maps each name in a list to its search result in an environment tree, lazily. The output list
 * mirrors the input, and each lookup and each tail runs only when that element is demanded.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.*;
import common.exceptions.TraceException;

/** Function lookupStrings: for each name, the declarations found under it in the environment. */
public final class PlookupStrings {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_names, final Object c_env) {
		try {
			final ConsCell names = (ConsCell) Util.demand(c_names);
			// An empty name list gives the empty list without touching env.
			if (names.nil()) return ConsCell.nil;
			// Example: names ["x", "y"] give a list whose head is searchEnvTree of "x" in env and
			// whose tail is this call on ["y"]. These thunks run later, outside this try.
			return new ConsCell(new Thunk<Object>(() -> silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, names.headLazy(), c_env)), new Thunk<Object>(() -> invoke(originCtx, names.tail(), c_env)));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:ast:lookupStrings", t); }
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PlookupStrings.invoke(originCtx, args[0], args[1]); }
		// The type [String] -> EnvTree<a> -> [[a]], with a fresh type variable a on each call.
		@Override public TypeRep getType() { final TypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvTree"), a)), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), a))); }
		@Override public String toString() { return "silver:compiler:definition:concrete_syntax:ast:lookupStrings"; }
	};
}
