/*
 * Searches a list of pairs for the first pair whose first component the Eq instance's eq member
 * reports equal to the key, and returns that pair's second component wrapped in a just node, or
 * the shared nothing value. getFactory closes over the instance so the runtime can call lookup
 * with positional arguments.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;
import common.exceptions.TraceException;

/** Function silver:core:lookup. The snd of the first pair whose fst equals key. */
public final class Plookup {
	public static NMaybe invoke(final OriginContext originCtx, final CEq eq, final Object c_key, final Object c_l) {
		try {
			// Walks from the head, so the earliest matching pair wins. An empty list falls
			// straight through to nothing.
			for (ConsCell l = Init.list(c_l); !l.nil(); l = l.tail()) {
				final NPair p = (NPair) l.head();
				if (Init.test(originCtx, eq.getMember_eq(), c_key, p.anno_silver_core_fst)) return new Pjust(false, p.anno_silver_core_snd);
			}
			return Pnothing.singleton;
		} catch (final Throwable t) {
			// Any failure, including a list element that is not an NPair, is rethrown with the
			// function name for the trace.
			throw new TraceException("Error while evaluating function silver:core:lookup", t);
		}
	}

	public static NodeFactory<NMaybe> getFactory(final CEq eq) {
		return new NodeFactory<NMaybe>() {
			@Override public NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Plookup.invoke(originCtx, eq, args[0], args[1]); }
			// The type is a -> [Pair<a, b>] -> Maybe<b>. Fresh type variables are built on each
			// call.
			@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); final VarTypeRep b = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), a), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), a), b))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), b)); }
			@Override public String toString() { return "silver:core:lookup"; }
		};
	}
}
