/*
 * Unions a list of type-variable lists into one list by folding setUnionTyVars from the left. The
 * first occurrence of each variable fixes its place.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PsetUnionTyVarsAll {
	public static ConsCell invoke(final OriginContext originCtx, final Object ls) {
		try {
			Object r = ConsCell.nil;
			// Starting from nil, each list adds only variables not already seen: [[x], [y, x],
			// [z]] gives [x, y, z], and an empty outer list gives nil.
			for (ConsCell c = (ConsCell) Util.demand(ls); !c.nil(); c = c.tail()) r = PsetUnionTyVars.invoke(originCtx, r, c.headLazy());
			return (ConsCell) r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:setUnionTyVarsAll", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PsetUnionTyVarsAll.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))); }
		@Override public String toString() { return "silver:compiler:definition:type:setUnionTyVarsAll"; }
	};
}
