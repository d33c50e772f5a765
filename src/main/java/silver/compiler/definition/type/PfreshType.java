/*
 * Produces a new type variable of a given kind wrapped as a Type, defaulting to a star kind when
 * called as a zero-argument function.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PfreshType {
	public static NType invoke(final OriginContext originCtx) {
		try {
			// Uses a new star kind; any failure is rethrown with this function's name attached.
			return fresh(new PstarKind(false));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:freshType", t);
		}
	}
	public static NType fresh(final NKind k) {
		// Evaluates the global freshTyVar value, invokes it as a node factory with the kind as its
		// only argument and an empty origin context, and wraps the resulting variable in a var
		// type with isUnique false.
		return new PvarType(false, ((NodeFactory<?>) Init.global_freshTyVar.eval()).invoke(new OriginContext((Node) null, null), new Object[] {k}, null));
	}
	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PfreshType.invoke(originCtx); }
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:freshType"; }
	};
}
