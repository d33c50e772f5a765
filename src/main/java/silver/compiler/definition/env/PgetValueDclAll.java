/*
 * Searches an environment for value declarations under a key. It forces the environment argument,
 * reads that node's synthesized valueTree attribute, and hands it with the search key to
 * PsearchEnvTree.scope, passing the flag true. Any throwable is rethrown as a TraceException that
 * names the function. factory exposes the same call as a two-argument function value.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PgetValueDclAll {
	public static ConsCell invoke(final OriginContext originCtx, final Object search, final Object e) {
		try {
			return PsearchEnvTree.scope(originCtx, search, ((NEnv) Util.demand(e)).synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env), true);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:getValueDclAll", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		// args[0] is the search key and args[1] the environment, the same order invoke takes;
		// named arguments are ignored.
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PgetValueDclAll.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:getValueDclAll"; }
	};
}
