/*
 * Supplies bind for IO: bind stores the action and the continuation in a PbindIO node, and the
 * Apply superclass is the IO Apply instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/** Instance Bind IO: the action, then the action the function makes of its result (silver:core:bindIO). */
public class Isilver_core_Bind_silver_core_IO implements CBind {
	@Override public CApply getSuper_silver_core_Apply() { return new Isilver_core_Apply_silver_core_IO(); }

	@Override public NodeFactory<NIO> getMember_bind() {
		return new NodeFactory<NIO>() {
			@Override public NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Both arguments are kept as given, so nothing runs and nothing is demanded when
				// the node is built.
				return new PbindIO(false, args[0], args[1]);
			}
			@Override public TypeRep getType() {
				// a links the first action's result to the function's parameter, and b links the
				// function's IO to the result.
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), io = new BaseTypeRep("silver:core:IO");
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(io, a)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(io, b))), new AppTypeRep(io, b));
			}
		};
	}
}
