/*
 * Turns a list of declarations into a list of paDef definitions, one for each declaration and in
 * the same order, and rethrows any failure as a TraceException that names the function.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PdefsFromPADcls {
	public static ConsCell invoke(final OriginContext originCtx, final Object dcls, final Object ns) {
		try {
			ConsCell r = ConsCell.nil;
			// Reversing first and then prepending restores the input order: [a, b] reverses to [b,
			// a], which yields [paDef(a), paDef(b)]. Heads are passed unevaluated, and an empty
			// list gives nil.
			for (ConsCell c = silver.compiler.definition.type.PprettyTypeWith.reverse((ConsCell) Util.demand(dcls)); !c.nil(); c = c.tail()) r = new ConsCell(new PpaDef(false, c.headLazy()), r);
			return r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:defsFromPADcls", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PdefsFromPADcls.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:defsFromPADcls"; }
	};
}
