/*
 * Returns the entries recorded for a production name by forcing the environment and searching its
 * prodOccursTree with PsearchEnvTree.invoke, the same keyed search getAttrOccursOn runs on
 * occursTree. In the empty environment the tree comes from PdirectBuildTree.emptyTree. Errors are
 * wrapped in a TraceException naming this function.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PgetProdAttrs {
	public static ConsCell invoke(final OriginContext originCtx, final Object fnprod, final Object e) {
		try {
			return PsearchEnvTree.invoke(originCtx, fnprod, ((NEnv) Util.demand(e)).synthesized(Init.silver_compiler_definition_env_prodOccursTree__ON__silver_compiler_definition_env_Env));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:getProdAttrs", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PgetProdAttrs.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:getProdAttrs"; }
	};
}
