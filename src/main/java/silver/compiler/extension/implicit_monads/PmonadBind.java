/*
 * Builds the expression that names silver:core:bind: a qualified name wrapped in a base
 * expression. The static invoke does the construction and rethrows any failure as a TraceException
 * that names the function. The Factory offers the same construction as a zero-argument function of
 * type Expr.
 */
package silver.compiler.extension.implicit_monads;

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

/** A reference to the monadic bind. */
public final class PmonadBind {
	public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx) {
		try {
			return new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, silver.compiler.definition.core.PqName.invoke(originCtx, new StringCatter("silver:core:bind")));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadBind", t); }
	}
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PmonadBind.invoke(originCtx); }
		/**
		 * The type is a zero-parameter function with no named parameters that returns Expr, which
		 * matches invoke ignoring both argument arrays.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:extension:implicit_monads:monadBind"; }
	}
}
