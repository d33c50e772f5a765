/*
 * Maps a function over a cons list without forcing it. The factory reads the function and the
 * list, then the private recursive map builds cells whose head and tail are thunks. Work therefore
 * happens only as elements and tails are demanded.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/** Instance Functor []: map, lazily (each element and the rest are computed when demanded). */
public class Isilver_core_Functor_List implements CFunctor {
	@Override public NodeFactory<ConsCell> getMember_map() {
		return new NodeFactory<ConsCell>() {
			@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Argument 0 is the function and argument 1 is the list.
				return map(originCtx, Util.demandIndex(args, 0), Util.demandIndex(args, 1));
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), list = new BaseTypeRep("[]");
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(list, a)), new AppTypeRep(list, b));
			}
		};
	}

	/**
	 * Recursion is deferred through the tail thunk. Each call builds only one cell, so an infinite
	 * list can be mapped as long as only a prefix is demanded.
	 */
	private static ConsCell map(final OriginContext originCtx, final NodeFactory<?> f, final ConsCell l) {
		// Only the spine of l is inspected here, and the empty list maps to ConsCell.nil.
		if (l.nil()) return ConsCell.nil;
		// Mapping f over [1,2] yields a cell whose head thunk calls f on the unforced first
		// element and whose tail thunk maps [2] when demanded.
		return new ConsCell(new Thunk<Object>(() -> f.invoke(originCtx, new Object[] {l.headLazy()}, null)), new Thunk<ConsCell>(() -> map(originCtx, f, l.tail())));
	}
}
