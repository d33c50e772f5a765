/*
 * Builds an environment from two arguments: the first is placed in a fresh scope on top of the
 * empty environment, and the second is then layered over that scope as occurs information.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PtoEnv {
	public static NEnv invoke(final OriginContext originCtx, final Object d, final Object o) {
		try {
			// Any failure while building the environment is rethrown as a TraceException that
			// names this function and keeps the cause.
			return new PoccursEnv(false, o, new PnewScopeEnv(false, d, PemptyEnv.singleton));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:toEnv", t);
		}
	}
	public static final NodeFactory<NEnv> factory = new NodeFactory<NEnv>() {
		@Override public NEnv invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PtoEnv.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:toEnv"; }
	};
}
