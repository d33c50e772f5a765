/*
 * Builds the expression fail("Empty equation for an implicit attribute"), a call to
 * silver:core:fail with one string-constant argument. The static invoke assembles it through the
 * function-invocation helper, passing a one-element argument list, and rethrows failures as a
 * TraceException that names the function. The Factory returns the same result as a zero-argument
 * function of type Expr.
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

/** The failing value an empty implicit equation stands for: fail("Empty equation for an implicit attribute"). */
public final class PmonadFail {
	public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx) {
		try {
			return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(originCtx, new StringCatter("silver:core:fail"), new ConsCell(new silver.compiler.definition.core.PstringConst(originCtx.makeNewConstructionOrigin(true), false,
				new silver.compiler.definition.core.TString_t(new StringCatter("\"Empty equation for an implicit attribute\""), silver.core.PbogusLoc.invoke(originCtx))), ConsCell.nil));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadFail", t); }
	}
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PmonadFail.invoke(originCtx); }
		/**
		 * Zero parameters and no named parameters, matching invoke, which reads neither args nor
		 * namedArgs.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:extension:implicit_monads:monadFail"; }
	}
}
