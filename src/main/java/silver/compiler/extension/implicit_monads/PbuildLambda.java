/*
 * Builds a lambda expression with exactly one typed parameter. The parameter list is a single cons
 * cell ended by a nil. The cell holds a Name made from the given string, a "::" token and a type
 * expression wrapping the given Type. The body follows the parameter list. Every constructed node
 * gets its own construction origin from the same context. The factory makes this callable by
 * position with the type Expr ::= String Type Expr.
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

/** The lambda taking one parameter n of type ty, with the given body. */
public final class PbuildLambda {
	/**
	 * The type and body are stored in the tree as passed, without being forced here. Only the name
	 * is turned into a Name node, through Pname.
	 */
	public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_n, final Object c_ty, final Object c_body) {
		try {
			// The parameter list is built as cons(element, nil), so the resulting lambda always
			// has one parameter.
			return new silver.compiler.modification.lambda_fn.Plambdap(originCtx.makeNewConstructionOrigin(true), false,
				new silver.compiler.modification.lambda_fn.PlambdaRHSCons(originCtx.makeNewConstructionOrigin(true), false,
					new silver.compiler.modification.lambda_fn.PlambdaRHSElemIdTy(originCtx.makeNewConstructionOrigin(true), false, silver.compiler.definition.core.Pname.invoke(originCtx, c_n),
						new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), silver.core.PbogusLoc.invoke(originCtx)),
						new silver.compiler.definition.type.syntax.PtyperepTypeExpr(originCtx.makeNewConstructionOrigin(true), c_ty)),
					new silver.compiler.modification.lambda_fn.PlambdaRHSNil(originCtx.makeNewConstructionOrigin(true), false)), c_body);
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildLambda", t); }
	}
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PbuildLambda.invoke(originCtx, args[0], args[1], args[2]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:extension:implicit_monads:buildLambda"; }
	}
}
