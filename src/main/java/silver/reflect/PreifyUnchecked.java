package silver.reflect;

import common.ConsCell;
import common.OriginContext;
import common.Reflection;
import common.TypeRep;
import common.Util;
import silver.core.NAST;

/** The value of the given type that an AST stands for; an error if it stands for none. */
public final class PreifyUnchecked {
	public static Object invoke(final OriginContext originCtx, final TypeRep type, final Object c_ast) {
		// The AST is reified with empty rules. Errors propagate to the caller unwrapped.
		return Reflection.reify(ConsCell.nil, type, (NAST) Util.demand(c_ast));
	}
}
