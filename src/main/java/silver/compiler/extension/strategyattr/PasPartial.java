/*
 * Wraps an already built translation expression in a call to silver:core:just, so a total strategy
 * translation becomes a partial one of Maybe type.
 */
package silver.compiler.extension.strategyattr;

import common.ConsCell;
import common.OriginContext;
import common.exceptions.TraceException;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PmkFunctionInvocation;
import silver.compiler.definition.core.PqName;

/** asPartial(e): the total translation e made partial, silver:core:just(e). */
public final class PasPartial {
	public static NExpr invoke(final OriginContext originCtx, final Object c_e) {
		try {
			// c_e goes into a one-element argument list just as it was given, and the function is
			// named by its fully qualified name.
			return PmkFunctionInvocation.invoke(originCtx, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, PqName.invoke(originCtx, new common.StringCatter("silver:core:just"))), new ConsCell(c_e, ConsCell.nil));
		} catch (final Throwable t) {
			// Any failure is rethrown wrapped with the Silver function's name, so traces show
			// which function was being evaluated.
			throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:asPartial", t);
		}
	}
}
