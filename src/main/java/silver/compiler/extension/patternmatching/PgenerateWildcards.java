/*
 * Builds a list of n wildcard patterns, each an "_" token at the placeholder location from
 * PbogusLoc. The Factory exposes the function with type Integer -> [Pattern]. Any failure during
 * evaluation is rethrown as a TraceException naming the function.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import silver.compiler.definition.core.TUnderScore_t;
import silver.core.PbogusLoc;

/** Function silver:compiler:extension:patternmatching:generateWildcards: a list of {@code n} wildcard patterns. */
public final class PgenerateWildcards {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_n) {
		// The try also covers the demand and the Integer cast, so a non-Integer argument surfaces
		// as a TraceException.
		try {
			ConsCell r = ConsCell.nil;
			// Counts down from n and prepends one wildcard per step, so n = 3 gives three
			// wildcards. If n is zero or negative, the loop never runs and the result is empty.
			// Each wildcard gets its own construction origin.
			for (int i = ((Integer) Util.demand(c_n)).intValue(); i > 0; i--)
				r = new ConsCell(new PwildcPattern(originCtx.makeNewConstructionOrigin(true), false, new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx))), r);
			return r;
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generateWildcards", t); }
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PgenerateWildcards.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:generateWildcards"; }
	}
}
