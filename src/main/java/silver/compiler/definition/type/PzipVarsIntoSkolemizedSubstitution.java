/*
 * Builds a substitution that maps each type variable in tvs to a skolem type made from the element
 * of sks at the same position, by wrapping each element in PskolemType and handing both lists to
 * PzipVarsAndTypesIntoSubstitution.invoke, which pairs them.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PzipVarsIntoSkolemizedSubstitution {
	public static NSubstitution invoke(final OriginContext originCtx, final Object tvs, final Object sks) {
		try {
			ConsCell tys = ConsCell.nil;
			// Consing builds tys in the opposite order from the list walked; if sks and tvs differ
			// in length, the zip keeps only as many pairs as the shorter list has.
			for (ConsCell c = PprettyTypeWith.reverse((ConsCell) Util.demand(sks)); !c.nil(); c = c.tail()) tys = new ConsCell(new PskolemType(false, c.headLazy()), tys);
			return PzipVarsAndTypesIntoSubstitution.invoke(originCtx, tvs, tys);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:zipVarsIntoSkolemizedSubstitution", t);
		}
	}
	public static final NodeFactory<NSubstitution> factory = new NodeFactory<NSubstitution>() {
		@Override public NSubstitution invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PzipVarsIntoSkolemizedSubstitution.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Substitution")); }
		@Override public String toString() { return "silver:compiler:definition:type:zipVarsIntoSkolemizedSubstitution"; }
	};
}
