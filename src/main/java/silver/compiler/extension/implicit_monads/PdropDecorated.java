/*
 * Removes one layer of decoration from a type. If the forced type is a decoratedType node, its te
 * child is returned. Any other type is returned unchanged. The factory exposes this as a Type ::=
 * Type function.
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

/** The type with its decoration dropped: the undecorated type of a decorated type, otherwise the type itself. */
public final class PdropDecorated {
	public static silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object c_ty) {
		try {
			// The argument may be an unevaluated thunk. Demanding it first matters because the
			// instanceof test would otherwise look at the thunk, not the type.
			final silver.compiler.definition.type.NType ty = (silver.compiler.definition.type.NType) Util.demand(c_ty);
			// Only one layer is stripped. Decorated Expr gives Expr, and Integer comes back as
			// Integer. A decorated type whose te is itself decorated would still be decorated.
			return ty instanceof silver.compiler.definition.type.PdecoratedType ? ((silver.compiler.definition.type.PdecoratedType) ty).getChild_te() : ty;
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:dropDecorated", t); }
	}
	public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
		@Override public silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PdropDecorated.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:extension:implicit_monads:dropDecorated"; }
	}
}
