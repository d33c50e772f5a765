/*
 * Turns an AST value into an expression tree. It decorates the forced AST with two inherited
 * attributes, a location from PbogusLoc and an absent invocation origin, and then reads the
 * translation synthesized attribute as an Expr. The Factory makes the same call from an argument
 * array, with the type AST to Expr.
 */
package silver.compiler.metatranslation;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

/**
 * The expression that constructs the value an AST describes (as in quoting a tree back into source).
 */
public final class Ptranslate {
	/**
	 * c_ast is forced with Util.demand and cast to NAST before decoration. A value of another type
	 * fails the cast and is then wrapped like any other error.
	 */
	public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_ast) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The expression that builds the value the AST describes, placed at the bogus location.
			return (silver.compiler.definition.core.NExpr) ((silver.core.NAST) Util.demand(c_ast)).decorate(TopNode.singleton, Util.populateInh(silver.core.NAST.num_inh_attrs, new int[]{Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST, Init.silver_compiler_metatranslation_invocationOrigin__ON__silver_core_AST}, new common.Lazy[]{ctx -> silver.core.PbogusLoc.invoke(originCtx), ctx -> silver.core.Pnothing.singleton}), null).synthesized(Init.silver_compiler_metatranslation_translation__ON__silver_core_AST);
		} catch(Throwable t) {
			// Every Throwable is rethrown as a TraceException carrying the function name.
			throw new TraceException("Error while evaluating function silver:compiler:metatranslation:translate", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only the first argument is passed on; the third array is ignored.
			return Ptranslate.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A one-argument function from AST to Expr.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:metatranslation:translate";
		}
	}
}
