/*
 * Builds a let expression that binds a name to an identifier made from the aspect left-hand side's
 * unparsed text, with the given expression as the body. The binding's type is a fresh type, and
 * the nested factory lets the runtime call the same function with positional arguments.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import silver.compiler.extension.patternmatching.*;

/** Function silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming. */
public final class PmakeLetExprForTopRenaming {
	/**
	 * Arguments may be thunks and are forced with Util.demand where used; c_e goes to the let
	 * unforced. Any failure, including a bad cast, is rethrown as a TraceException naming this
	 * function.
	 */
	public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_n, final Object c_aspectLHS, final Object c_e) {
		try {
			// The left-hand side must already be decorated, because its text is read from its
			// synthesized unparse attribute.
			final StringCatter lhs = (StringCatter) ((common.DecoratedNode) Util.demand(c_aspectLHS)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
			// PmakeLet takes the name string, the fresh type, the bound identifier expression and
			// the body, in that order.
			return PmakeLet.invoke(originCtx, ((Node) Util.demand(c_n)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), silver.compiler.definition.type.PfreshType.invoke(originCtx),
				new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, silver.compiler.definition.core.Pname.invoke(originCtx, lhs))), c_e);
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming", t); }
	}
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override public silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PmakeLetExprForTopRenaming.invoke(originCtx, args[0], args[1], args[2]); }
		/**
		 * Curried type Name, decorated ConvAspectLHS, Expr to Expr: the three-argument function
		 * constructor is applied to each parameter type in turn, then to the result type.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Name")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:extension:convenienceaspects:makeLetExprForTopRenaming"; }
	}
}
