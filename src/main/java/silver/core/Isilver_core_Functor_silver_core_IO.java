/*
 * Maps a function over an IO action by building a single PmapIO node. The mapping is described
 * here, not performed.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/** Instance Functor IO: the action, its result f applied to the action's (silver:core:mapIO). */
public class Isilver_core_Functor_silver_core_IO implements CFunctor {
	@Override public NodeFactory<NIO> getMember_map() {
		return new NodeFactory<NIO>() {
			@Override public NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The args are passed as given, without Util.demandIndex, so the function and the
				// action stay unevaluated until the PmapIO node needs them. The function comes
				// first, then the action.
				return new PmapIO(false, args[0], args[1]);
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), io = new BaseTypeRep("silver:core:IO");
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(io, a)), new AppTypeRep(io, b));
			}
		};
	}
}
