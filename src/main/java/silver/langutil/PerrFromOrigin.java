/*
 * Builds an error message placed at a tree's parsed origin location, found through
 * PgetParsedOriginLocationOrFallback. The lookup sits in a thunk, so it runs only when the
 * Location child is demanded, for instance when output is computed. The message text is passed on
 * unforced. Factory exposes the same function, with a type variable for the tree argument.
 */
package silver.langutil;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.VarTypeRep;
import common.exceptions.TraceException;

/** err(loc, msg) at the parsed origin location of a tree (see getParsedOriginLocationOrFallback). */
public final class PerrFromOrigin {
	public static NMessage invoke(final OriginContext originCtx, final Object c_a, final Object c_msg) {
		try {
			// Only construction happens inside this try; the deferred lookup runs later, outside
			// it.
			return new Perr(originCtx.makeNewConstructionOrigin(true), false, new Thunk<Object>(() -> PgetParsedOriginLocationOrFallback.invoke(originCtx, c_a)), c_msg);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:langutil:errFromOrigin", t);
		}
	}

	public static final NodeFactory<NMessage> factory = new Factory();

	public static final class Factory extends NodeFactory<NMessage> {
		/**
		 * Passes args[0] as the tree and args[1] as the message; namedArgs is not read.
		 */
		@Override public NMessage invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PerrFromOrigin.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message")); }
		@Override public String toString() { return "silver:langutil:errFromOrigin"; }
	}
}
