/*
 * Builds the empty substitution as a good substitution holding an empty list, with a factory that
 * lets it be called as a zero-argument function.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PemptySubst {
	public static NSubstitution invoke(final OriginContext originCtx) {
		try {
			return new PgoodSubst(false, ConsCell.nil);
		} catch (final Throwable t) {
			// Any failure, including errors, is rethrown wrapped with the function's name so the
			// trace shows where evaluation broke.
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:emptySubst", t);
		}
	}
	public static final NodeFactory<NSubstitution> factory = new NodeFactory<NSubstitution>() {
		@Override public NSubstitution invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PemptySubst.invoke(originCtx); }
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Substitution")); }
		@Override public String toString() { return "silver:compiler:definition:type:emptySubst"; }
	};
}
