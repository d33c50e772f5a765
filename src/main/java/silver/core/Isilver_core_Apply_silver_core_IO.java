/*
 * Supplies Apply for IO: ap packs the function action and the argument action into a PapIO node.
 * The functor superclass is the IO functor instance, made anew on each request.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/** Instance Apply IO: the function's action, then the argument's; the result the function applied (silver:core:apIO). */
public class Isilver_core_Apply_silver_core_IO implements CApply {
	@Override public CFunctor getSuper_silver_core_Functor() { return new Isilver_core_Functor_silver_core_IO(); }

	@Override public NodeFactory<NIO> getMember_ap() {
		return new NodeFactory<NIO>() {
			@Override public NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Neither argument is demanded here; both go into the PapIO node as given, so
				// building the action runs nothing.
				return new PapIO(false, args[0], args[1]);
			}
			@Override public TypeRep getType() {
				// a and b are shared between the function type inside the first IO and the other
				// two IO types.
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), io = new BaseTypeRep("silver:core:IO");
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(io, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b))), new AppTypeRep(io, a)), new AppTypeRep(io, b));
			}
		};
	}
}
