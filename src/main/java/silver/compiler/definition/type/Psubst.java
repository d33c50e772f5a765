/*
 * Builds and inspects type substitutions, which are lists of pairs mapping a type variable to a
 * type, held inside either a good or a bad substitution node. invoke wraps a single pair in a good
 * substitution, sameVar and member compare variables only by their varId annotation, and pairs
 * reads the list from whichever wrapper it is given.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class Psubst {
	public static NSubstitution invoke(final OriginContext originCtx, final Object tv, final Object te) {
		try {
			// The result is a one-element list: tv paired with te.
			return new PgoodSubst(false, new ConsCell(new silver.core.Ppair(false, tv, te), ConsCell.nil));
		} catch (final Throwable t) {
			// Any Throwable raised while building the result is rethrown inside a TraceException
			// that names this function.
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:subst", t);
		}
	}
	public static boolean sameVar(final Object a, final Object b) {
		// Both arguments are forced first, so thunks are accepted. Two variables match when their
		// varIds are equal, even if their kinds differ.
		return ((AvarId) Util.demand(a)).getAnno_silver_compiler_definition_type_varId().equals(((AvarId) Util.demand(b)).getAnno_silver_compiler_definition_type_varId());
	}
	public static boolean member(final Object l, final Object tv) {
		// Stops at the first match, and an empty list gives false.
		for (ConsCell c = (ConsCell) Util.demand(l); !c.nil(); c = c.tail()) if (sameVar(c.head(), tv)) return true;
		return false;
	}
	/** The pairs of a substitution. */
	public static ConsCell pairs(final Object s) {
		final Object n = Util.demand(s);
		// s must force to a PgoodSubst or a PbadSubst; any other node fails the cast.
		return n instanceof PgoodSubst ? ((PgoodSubst) n).getChild_sublst() : ((PbadSubst) n).getChild_sublst();
	}
	public static final NodeFactory<NSubstitution> factory = new NodeFactory<NSubstitution>() {
		@Override public NSubstitution invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return Psubst.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")); }
		@Override public String toString() { return "silver:compiler:definition:type:subst"; }
	};
}
