package silver.compiler.definition.core;

import common.ConsCell;
import common.OriginContext;

/** mkFunctionInvocation(e, es): the application of e to the expressions es. */
public final class PmkFunctionInvocation {
	/**
	 * With no named arguments, the result is always applicationEmpty or applicationExpr.
	 */
	public static NExpr invoke(final OriginContext originCtx, final Object e, final Object es) {
		return PmkFullFunctionInvocation.invoke(originCtx, e, es, ConsCell.nil);
	}
}
