/*
 * Pretty-prints a type whose variables are named by their position among the type's own free
 * variables. It does this by passing that free-variable list as the bound list to prettyTypeWith.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PprettyType {
	public static StringCatter invoke(final OriginContext originCtx, final Object te) {
		try {
			final NType t = (NType) Util.demand(te);
			// Because the bound list is the type's freeVariables, unnamed variables are lettered
			// in that list's order: the first is a, the second b, and so on.
			return PprettyTypeWith.invoke(originCtx, t, t.synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:prettyType", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new NodeFactory<StringCatter>() {
		@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PprettyType.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")); }
		@Override public String toString() { return "silver:compiler:definition:type:prettyType"; }
	};
}
