/*
 * Builds a pattern-list node from a non-empty lazy list by recursing on the tail. When one element
 * remains it becomes a single-pattern node; otherwise the head is joined to the result for the
 * tail by a bar keyword placed at a placeholder location. Any throwable raised during evaluation
 * is rewrapped in a trace exception that names the function. A nested factory exposes the same
 * function, with its declared type, for generic invocation.
 */
package silver.compiler.extension.deriving;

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
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.compiler.modification.primitivepattern.NPrimPatterns;
import silver.compiler.modification.primitivepattern.PconsPattern;
import silver.compiler.modification.primitivepattern.PonePattern;
import silver.core.PbogusLoc;

/** Function silver:compiler:extension:deriving:foldPrimPatterns: a non-empty list of patterns as {@code p1 | p2 | ... | pn}. */
public final class PfoldPrimPatterns {
	public static NPrimPatterns invoke(final OriginContext originCtx, final Object c_ps) {
		try {
			final ConsCell ps = (ConsCell) Util.demand(c_ps);
			// The base case checks whether the tail is nil, not the list itself. For [a, b, c] the
			// result is cons(a, |, cons(b, |, one(c))). Elements are passed on lazily through
			// headLazy and are never forced here.
			if (ps.tail().nil()) return new PonePattern(originCtx.makeNewConstructionOrigin(true), false, ps.headLazy());
			return new PconsPattern(originCtx.makeNewConstructionOrigin(true), false, ps.headLazy(), new TVbar_kwd(new StringCatter("|"), PbogusLoc.invoke(originCtx)), invoke(originCtx, ps.tail()));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:deriving:foldPrimPatterns", t); }
	}
	public static final NodeFactory<NPrimPatterns> factory = new Factory();
	public static final class Factory extends NodeFactory<NPrimPatterns> {
		@Override public NPrimPatterns invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PfoldPrimPatterns.invoke(originCtx, args[0]); }
		/**
		 * The declared type is a one-argument function from a list of PrimPattern to PrimPatterns.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"))), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns")); }
		@Override public String toString() { return "silver:compiler:extension:deriving:foldPrimPatterns"; }
	}
}
