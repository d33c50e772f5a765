/*
 * Turns a partial strategy translation of Maybe type into a total one by building
 * fromMaybe(error("Total strategy failed"), e). A strategy that yields nothing then becomes a
 * runtime error instead of a missing value.
 */
package silver.compiler.extension.strategyattr;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.exceptions.TraceException;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PmkFunctionInvocation;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TString_t;
import silver.core.NLocation;
import silver.core.PbogusLoc;

/** asTotal(t, e): the partial translation e of type Maybe&lt;t&gt; made total, fromMaybe(error("..."), e). */
public final class PasTotal {
	public static NExpr invoke(final OriginContext originCtx, final Object c_t, final Object c_e) {
		try {
			// The lexeme keeps its surrounding quote marks, as a string literal in source text
			// would. It sits at a bogus location because it has no source position.
			final NExpr err = PmkFunctionInvocation.invoke(originCtx, base(originCtx, "silver:core:error"), new ConsCell(new PstringConst(originCtx.makeNewConstructionOrigin(true), false,
				new TString_t(new StringCatter("\"Total strategy failed\""), (NLocation) PbogusLoc.invoke(originCtx))), ConsCell.nil));
			// fromMaybe takes the default first and the Maybe value second, so err must come
			// before c_e in the argument list.
			return PmkFunctionInvocation.invoke(originCtx, base(originCtx, "silver:core:fromMaybe"), new ConsCell(err, new ConsCell(c_e, ConsCell.nil)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:asTotal", t);
		}
	}
	/**
	 * Each call makes its own construction origin, so every name reference is a separate tree
	 * node.
	 */
	private static PbaseExpr base(final OriginContext originCtx, final String name) {
		return new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, PqName.invoke(originCtx, new StringCatter(name)));
	}
}
