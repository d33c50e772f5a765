/*
 * Builds a type-class instance definition. It wraps a PinstDcl, which holds the name, bound,
 * contexts, type and defined members, inside a PtcInstDef. Any failure is rethrown as a
 * TraceException that names the function.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PinstDef {
	public static NDef invoke(final OriginContext originCtx, final Object sg, final Object sl, final Object fn, final Object bound, final Object contexts, final Object ty, final Object definedMembers) {
		try {
			// The arguments are reordered here: sg and sl come first in invoke but are the last
			// two arguments of PinstDcl, where they act as its grammar and location annotations.
			return new PtcInstDef(false, new PinstDcl(false, fn, bound, contexts, ty, definedMembers, sg, sl));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:instDef", t);
		}
	}
	public static final NodeFactory<NDef> factory = new NodeFactory<NDef>() {
		// args[0] to args[6] map in order onto sg, sl, fn, bound, contexts, ty and definedMembers.
		@Override public NDef invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PinstDef.invoke(originCtx, args[0], args[1], args[2], args[3], args[4], args[5], args[6]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:instDef"; }
	};
}
