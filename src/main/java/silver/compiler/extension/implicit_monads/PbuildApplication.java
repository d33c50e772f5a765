/*
 * Builds a function-application expression from a function expression and a list of argument
 * expressions by handing both to mkFunctionInvocation unchanged. The static factory exposes the
 * same call to the runtime: it takes the two values by position and reports the type Expr ::= Expr
 * [Expr].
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

/** The application of an expression to a list of arguments. */
public final class PbuildApplication {
	/**
	 * Neither argument is forced here. Any Throwable raised by the delegate is rethrown inside a
	 * TraceException that names this function.
	 */
	public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_fun, final Object c_args) {
		try {
			return silver.compiler.definition.core.PmkFunctionInvocation.invoke(originCtx, c_fun, c_args);
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildApplication", t); }
	}
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * args[0] is the function and args[1] the argument list. namedArgs is never read.
		 */
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PbuildApplication.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:extension:implicit_monads:buildApplication"; }
	}
}
