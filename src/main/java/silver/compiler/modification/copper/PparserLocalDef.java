/*
 * Builds an environment definition for a parser-local value: a PparserLocalDcl made from the four
 * arguments is wrapped in a default environment item, using the fullName, compareTo and isEqual
 * attributes on ValueDclInfo, and then in a PvalueDef.
 */
package silver.compiler.modification.copper;

import common.*;
import common.exceptions.TraceException;

/** Function silver:compiler:modification:copper:parserLocalDef. */
public final class PparserLocalDef {
	public static silver.compiler.definition.env.NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
		// The declaration receives its arguments as c_fn, c_ty, c_sg, c_sl, which is not the sg,
		// sl, fn, ty order of this method's parameters.
		try { return new silver.compiler.definition.env.PvalueDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PparserLocalDcl(false, c_fn, c_ty, c_sg, c_sl))); }
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:modification:copper:parserLocalDef", t); }
	}
	public static final NodeFactory<silver.compiler.definition.env.NDef> factory = new NodeFactory<silver.compiler.definition.env.NDef>() {
		// Positional args 0 to 3 map to sg, sl, fn and ty; namedArgs is ignored.
		@Override public silver.compiler.definition.env.NDef invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PparserLocalDef.invoke(originCtx, args[0], args[1], args[2], args[3]); }
		@Override public TypeRep getType() { return new FunctionTypeRep(4, new String[0]); }
		@Override public String toString() { return "silver:compiler:modification:copper:parserLocalDef"; }
	};
}
