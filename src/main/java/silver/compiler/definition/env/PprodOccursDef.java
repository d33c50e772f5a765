/*
 * Builds a Def from a list of declarations by wrapping one element of that list, still lazy, in a
 * PpaDef. An empty list gives the PpaDef a null child. The factory exposes the same function to
 * callers that pass their arguments as an array.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PprodOccursDef {
	public static NDef invoke(final OriginContext originCtx, final Object sg, final Object sl, final Object ns, final Object dcls) {
		try {
			ConsCell l = ConsCell.nil;
			// Prepending each element of the list returned by PprettyTypeWith.reverse rebuilds
			// that list in the opposite order. As a result, the head of l is that list's last
			// element, copied as a lazy head.
			for (ConsCell c = silver.compiler.definition.type.PprettyTypeWith.reverse((ConsCell) Util.demand(dcls)); !c.nil(); c = c.tail()) l = new ConsCell(c.headLazy(), l);
			// When dcls is empty, the loop never runs and the child is null rather than a thunk.
			// Any exception, including a failed demand of dcls, is rethrown as a TraceException
			// that names the function.
			return new PpaDef(false, l.nil() ? null : l.headLazy());
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:prodOccursDef", t);
		}
	}
	public static final NodeFactory<NDef> factory = new NodeFactory<NDef>() {
		@Override public NDef invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PprodOccursDef.invoke(originCtx, args[0], args[1], args[2], args[3]); }
		// Four-argument function type with no named parameters, whose arguments and result are all
		// fresh type variables.
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:prodOccursDef"; }
	};
}
