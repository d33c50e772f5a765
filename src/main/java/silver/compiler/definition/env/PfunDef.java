/*
 * Builds the environment definition for a function. A funDcl node is wrapped by defaultEnvItem,
 * which is given the declaration's fullName attribute index along with its compareTo and isEqual
 * indices, and the result becomes a value definition. Parameters arrive as grammar, location,
 * signature, but funDcl takes the signature first, so the order is swapped at the construction.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PfunDef {
	public static NDef invoke(final OriginContext originCtx, final Object sg, final Object sl, final Object ns) {
		try {
			return new PvalueDef(false, PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PfunDcl(false, ns, sg, sl)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:funDef", t);
		}
	}
	public static final NodeFactory<NDef> factory = new NodeFactory<NDef>() {
		@Override public NDef invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PfunDef.invoke(originCtx, args[0], args[1], args[2]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:funDef"; }
	};
}
