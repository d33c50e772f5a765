/*
 * Turns a list into type environment definitions: for each element of l it asks the global
 * freshTyVar factory for a star-kinded type variable, wraps the element, that variable, sg and sl
 * in a lexTyVarDcl, and packages the result as a typeDef environment item.
 */
package silver.compiler.definition.type.syntax;

import common.*;
import common.exceptions.*;

public final class PaddNewLexicalTyVars {
	public static ConsCell invoke(final OriginContext originCtx, final Object sg, final Object sl, final Object l) {
		try {
			ConsCell r = ConsCell.nil;
			// Consing onto r inverts the order of the list walked, and an empty l gives an empty
			// result.
			for (ConsCell c = silver.compiler.definition.type.PprettyTypeWith.reverse((ConsCell) Util.demand(l)); !c.nil(); c = c.tail()) {
				// The factory is called once per element, with a star kind and no named arguments.
				final Object tv = ((NodeFactory<?>) silver.compiler.definition.type.Init.global_freshTyVar.eval()).invoke(originCtx, new Object[] {new silver.compiler.definition.type.PstarKind(false)}, null);
				// defaultEnvItem receives the fullName, compareTo and isEqual attribute indices
				// for TypeDclInfo alongside the declaration.
				r = new ConsCell(new silver.compiler.definition.env.PtypeDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new silver.compiler.definition.env.PlexTyVarDcl(false, c.headLazy(), tv, sg, sl))), r);
			}
			return r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:addNewLexicalTyVars", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PaddNewLexicalTyVars.invoke(originCtx, args[0], args[1], args[2]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:type:syntax:addNewLexicalTyVars"; }
	};
}
