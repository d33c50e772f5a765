/*
 * Builds the AST for an application of e to positional arguments and named arguments. Both input
 * lists are forced, then folded left to right into snoc-style chains with comma tokens. Which
 * application production is returned depends on which of the two chains ended up empty. All tokens
 * get a bogus location, and any failure is rethrown as a TraceException naming this function.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.NLocation;
import silver.core.PbogusLoc;

/**
 * mkFullFunctionInvocation(e, es, anns): the application e(es..., name=value...) of e to the
 * expressions es and the named arguments anns, a list of pairs of name and expression.
 */
public final class PmkFullFunctionInvocation {
	public static NExpr invoke(final OriginContext originCtx, final Object e, final Object es, final Object anns) {
		try {
			final ConsCell args = (ConsCell) Util.demand(es), named = (ConsCell) Util.demand(anns);
			NAppExprs appExprs = null;
			// Builds a left-nested chain. For es = [a, b] the result is snoc(one(a), ",", b), so
			// the arguments keep their original order.
			for (ConsCell l = args; !l.nil(); l = l.tail()) {
				final NAppExpr a = new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, l.headLazy());
				appExprs = appExprs == null ? new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, a)
					: new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true), false, appExprs, new TComma_t(new StringCatter(","), loc(originCtx)), a);
			}
			NAnnoAppExprs annoExprs = null;
			for (ConsCell l = named; !l.nil(); l = l.tail()) {
				// Each element is a pair. Its first part is turned into a qualified name and its
				// second part becomes the argument expression, giving name = value.
				final Object p = l.head();
				final NAnnoExpr a = new PannoExpr(originCtx.makeNewConstructionOrigin(true), false, PqName.invoke(originCtx, ((Afst) p).getAnno_silver_core_fst()),
					new TEqual_t(new StringCatter("="), loc(originCtx)), new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, ((Asnd) p).getAnno_silver_core_snd()));
				annoExprs = annoExprs == null ? new PoneAnnoAppExprs(originCtx.makeNewConstructionOrigin(true), false, a)
					: new PsnocAnnoAppExprs(originCtx.makeNewConstructionOrigin(true), false, annoExprs, new TComma_t(new StringCatter(","), loc(originCtx)), a);
			}
			final TLParen_t lp = new TLParen_t(new StringCatter("("), loc(originCtx));
			final TRParen_t rp = new TRParen_t(new StringCatter(")"), loc(originCtx));
			// A null chain means that list was empty. With both empty, e() is built with no
			// argument list at all.
			if (appExprs == null && annoExprs == null) return new PapplicationEmpty(originCtx.makeNewConstructionOrigin(true), false, e, lp, rp);
			if (annoExprs == null) return new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false, e, lp, appExprs, rp);
			if (appExprs == null) return new PapplicationAnno(originCtx.makeNewConstructionOrigin(true), false, e, lp, annoExprs, rp);
			// Both lists are non-empty, so positional arguments come first, then a comma, then the
			// named ones.
			return new Papplication(originCtx.makeNewConstructionOrigin(true), false, e, lp, appExprs, new TComma_t(new StringCatter(","), loc(originCtx)), annoExprs, rp);
		} catch (final Throwable t) {
			// Wraps any failure, including bad casts of the list elements, so the error trace
			// names this function.
			throw new TraceException("Error while evaluating function silver:compiler:definition:core:mkFullFunctionInvocation", t);
		}
	}

	/**
	 * Gives every synthesized token the same kind of placeholder location, since these tokens do
	 * not come from parsed source.
	 */
	private static NLocation loc(final OriginContext originCtx) { return (NLocation) PbogusLoc.invoke(originCtx); }
}
