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

/** Instance Functor IO: runs the action; its result is f applied (lazily) to the action's result. */
public class Isilver_core_Functor_silver_core_IO implements CFunctor {
	@Override public NodeFactory<NIO> getMember_map() {
		return new NodeFactory<NIO>() {
			@Override public NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return Isilver_core_Applicative_silver_core_IO.io(() -> {
					final Object a = NIO.run(args[1]);
					return new Thunk<Object>(() -> ((NodeFactory<?>) Util.demandIndex(args, 0)).invoke(originCtx, new Object[] {a}, null));
				});
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), io = new BaseTypeRep("silver:core:IO");
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(io, a)), new AppTypeRep(io, b));
			}
		};
	}
}
