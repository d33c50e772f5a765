/*
 * Maps over Maybe values, examining only the Maybe argument right away. For a just value it builds
 * a new just whose payload is a thunk that calls the function on the old payload.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/** Instance Functor Maybe: just(x) becomes just(f(x)), f applied lazily; nothing stays nothing. */
public class Isilver_core_Functor_silver_core_Maybe implements CFunctor {
	@Override public NodeFactory<NMaybe> getMember_map() {
		return new NodeFactory<NMaybe>() {
			@Override public NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Argument 1 is the Maybe value. Argument 0, the function, is left untouched at
				// this point.
				final NMaybe m = Util.demandIndex(args, 1);
				// A nothing is returned as the same object, so the function argument is never
				// read.
				if (!(m instanceof Pjust)) return m;
				// just(3) with f = x -> x+1 gives a just holding a thunk that yields 4 when
				// forced. The old payload is passed lazily.
				return new Pjust(false, new Thunk<Object>(() -> ((NodeFactory<?>) Util.demandIndex(args, 0)).invoke(originCtx, new Object[] {m.getChildLazy(0)}, null)));
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), maybe = new BaseTypeRep("silver:core:Maybe");
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(maybe, a)), new AppTypeRep(maybe, b));
			}
		};
	}
}
