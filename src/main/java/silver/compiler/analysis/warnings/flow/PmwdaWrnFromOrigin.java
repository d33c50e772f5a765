package silver.compiler.analysis.warnings.flow;

import common.*;

/**
 * A warning of the modular well-definedness analysis, located at the origin of the tree decorated
 * at context (whose configuration is its inherited attribute at slot config).
 */
public final class PmwdaWrnFromOrigin {
	public static silver.langutil.NMessage invoke(final OriginContext originCtx, final int config, final DecoratedNode context, final Object msg) {
		try {
			// The warning is placed at context's origin. Failures are rethrown with this
			// function's name attached.
			return silver.langutil.PwrnFromOrigin.invoke(originCtx, context, msg);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:mwdaWrnFromOrigin", t);
		}
	}
}
