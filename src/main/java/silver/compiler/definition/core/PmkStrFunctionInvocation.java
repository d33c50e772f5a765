package silver.compiler.definition.core;

import common.OriginContext;

/** mkStrFunctionInvocation(fn, es): the application of the function named fn to the expressions es. */
public final class PmkStrFunctionInvocation {
	/**
	 * fn is wrapped in qName, then baseExpr, so it is applied as a plain name reference.
	 */
	public static NExpr invoke(final OriginContext originCtx, final Object fn, final Object es) {
		return PmkFunctionInvocation.invoke(originCtx, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, PqName.invoke(originCtx, fn)), es);
	}
}
