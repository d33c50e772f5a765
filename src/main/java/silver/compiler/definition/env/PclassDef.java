/*
 * Turns a type class declaration into an environment definition. The seven arguments become a
 * class declaration record. That record is wrapped in a default environment item keyed by the
 * TypeDclInfo fullName attribute and ordered and compared through its compareTo and isEqual
 * attributes. The item is then tagged as a type definition. Failures are rethrown as a
 * TraceException naming the function.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PclassDef {
	public static NDef invoke(final OriginContext originCtx, final Object sg, final Object sl, final Object fn, final Object supers, final Object tv, final Object k, final Object members) {
		try {
			// sg and sl, passed first to this function, are passed last to the declaration record;
			// the other five arguments keep their order.
			return new PtypeDef(false, PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new PclsDcl(false, fn, supers, tv, k, members, sg, sl)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:classDef", t);
		}
	}
	public static final NodeFactory<NDef> factory = new NodeFactory<NDef>() {
		// args must hold at least seven entries in this parameter order; named arguments are
		// ignored.
		@Override public NDef invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PclassDef.invoke(originCtx, args[0], args[1], args[2], args[3], args[4], args[5], args[6]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:classDef"; }
	};
}
