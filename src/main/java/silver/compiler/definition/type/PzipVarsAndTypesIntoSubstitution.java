/*
 * Builds a substitution pairing type variables with types by position: zip pairs the two lists,
 * invoke reorders the pairs and wraps them in PgoodSubst, and renaming feeds invoke a list of
 * PvarType values built from its fresh variables.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PzipVarsAndTypesIntoSubstitution {
	public static NSubstitution invoke(final OriginContext originCtx, final Object tvs, final Object tys) {
		try {
			ConsCell r = ConsCell.nil;
			// Consing each pair onto r inverts the order of the list being walked; any failure,
			// such as an argument that is not a ConsCell, resurfaces as a TraceException naming
			// this function.
			for (ConsCell a = PprettyTypeWith.reverse(zip((ConsCell) Util.demand(tvs), (ConsCell) Util.demand(tys))); !a.nil(); a = a.tail()) r = new ConsCell(a.head(), r);
			return new PgoodSubst(false, r);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:zipVarsAndTypesIntoSubstitution", t);
		}
	}
	public static ConsCell zip(ConsCell a, ConsCell b) {
		ConsCell r = ConsCell.nil;
		// Stops at the shorter list, so [a, b, c] with [X, Y] gives two pairs and drops c; heads
		// stay lazy and are not forced.
		for (; !a.nil() && !b.nil(); a = a.tail(), b = b.tail()) r = new ConsCell(new silver.core.Ppair(false, a.headLazy(), b.headLazy()), r);
		return PprettyTypeWith.reverse(r);
	}
	/** bound renamed to the fresh variables. */
	public static NSubstitution renaming(final OriginContext oc, final ConsCell bound, final ConsCell fresh) {
		ConsCell tys = ConsCell.nil;
		// Wraps each fresh variable as a PvarType without forcing it, then delegates to invoke.
		for (ConsCell c = PprettyTypeWith.reverse(fresh); !c.nil(); c = c.tail()) tys = new ConsCell(new PvarType(false, c.headLazy()), tys);
		return invoke(oc, bound, tys);
	}
	public static final NodeFactory<NSubstitution> factory = new NodeFactory<NSubstitution>() {
		@Override public NSubstitution invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PzipVarsAndTypesIntoSubstitution.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Substitution")); }
		@Override public String toString() { return "silver:compiler:definition:type:zipVarsAndTypesIntoSubstitution"; }
	};
}
