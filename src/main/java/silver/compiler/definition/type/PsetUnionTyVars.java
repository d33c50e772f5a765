/*
 * Unions two lists of type variables and keeps their order. The result is every element of a in
 * its order, followed by the elements of b that are not members of a, in b's order. For example, a
 * = [x, y] and b = [y, z] give [x, y, z].
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PsetUnionTyVars {
	public static ConsCell invoke(final OriginContext originCtx, final Object a, final Object b) {
		try {
			ConsCell r = ConsCell.nil;
			// Walking the reversed b and consing onto the front puts the kept elements of b back
			// in their original order. Duplicates within b itself are not removed, because each is
			// only checked against a.
			for (ConsCell c = PprettyTypeWith.reverse((ConsCell) Util.demand(b)); !c.nil(); c = c.tail()) if (!Psubst.member(a, c.head())) r = new ConsCell(c.head(), r);
			// The reversed a is then consed in front, which places a's elements first in their
			// original order, including any duplicates a already has.
			for (ConsCell c = PprettyTypeWith.reverse((ConsCell) Util.demand(a)); !c.nil(); c = c.tail()) r = new ConsCell(c.head(), r);
			return r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:setUnionTyVars", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PsetUnionTyVars.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))); }
		@Override public String toString() { return "silver:compiler:definition:type:setUnionTyVars"; }
	};
}
