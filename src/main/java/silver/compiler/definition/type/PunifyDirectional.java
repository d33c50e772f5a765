/*
 * Runs Punify.unify in directional mode, so only type variables of the first argument can be
 * bound. It also exposes this as a two-argument function from two Types to a Substitution.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PunifyDirectional {
	public static NSubstitution invoke(final OriginContext originCtx, final Object a, final Object b) {
		try {
			// Both arguments are forced before unifying. A failure, including a failed cast to
			// NType, is rethrown as a TraceException naming this function.
			return Punify.unify(originCtx, (NType) Util.demand(a), (NType) Util.demand(b), true);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:unifyDirectional", t);
		}
	}
	public static final NodeFactory<NSubstitution> factory = new NodeFactory<NSubstitution>() {
		@Override public NSubstitution invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PunifyDirectional.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")); }
		@Override public String toString() { return "silver:compiler:definition:type:unifyDirectional"; }
	};
}
