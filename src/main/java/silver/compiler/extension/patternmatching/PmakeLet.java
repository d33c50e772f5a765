/*
 * Builds the expression tree for a typed let binding, let n :: t = e in o end, from a name string,
 * a type and two expressions. Every keyword and punctuation token shares one location from
 * PbogusLoc, and each tree node gets its own fresh construction origin from the context. The
 * Factory exposes the same function to callers that pass their arguments as an array.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.core.NLocation;
import silver.core.PbogusLoc;

/** Function silver:compiler:extension:patternmatching:makeLet: {@code let n :: t = e in o end}. */
public final class PmakeLet {
	/**
	 * Only the name is demanded here, so it can be turned into a Name node; the type, the bound
	 * expression and the body are stored without being forced.
	 */
	public static NExpr invoke(final OriginContext originCtx, final Object c_n, final Object c_t, final Object c_e, final Object c_o) {
		// Any throwable raised while building the tree, including one from demanding the name, is
		// rethrown as a TraceException naming makeLet.
		try {
			final NLocation l = PbogusLoc.invoke(originCtx);
			return new Pletp_c(originCtx.makeNewConstructionOrigin(true), false, new TLet_kwd(new StringCatter("let"), l),
				new PassignListSingle(originCtx.makeNewConstructionOrigin(true), false, new PassignExpr(originCtx.makeNewConstructionOrigin(true), false,
					Pname.invoke(originCtx, Util.demand(c_n)), new TColonColon_t(new StringCatter("::"), l),
					new PtyperepTypeExpr(originCtx.makeNewConstructionOrigin(true), false, c_t), new TEqual_t(new StringCatter("="), l), c_e)),
				new TIn_kwd(new StringCatter("in"), l), c_o, new TEnd_kwd(new StringCatter("end"), l));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:makeLet", t); }
	}
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Takes the four positional arguments in the order n, t, e, o; named arguments are
		 * ignored.
		 */
		@Override public NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PmakeLet.invoke(originCtx, args[0], args[1], args[2], args[3]); }
		/**
		 * Curried type String, Type, Expr, Expr returning Expr.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public String toString() { return "silver:compiler:extension:patternmatching:makeLet"; }
	}
}
