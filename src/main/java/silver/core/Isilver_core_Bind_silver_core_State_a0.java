/*
 * Supplies bind for State. bind places the first computation and the continuation into a
 * PbindState node. The Apply superclass is the State Apply instance, whose ap builds the same kind
 * of node.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/** Instance Bind State<s>: threads the state through the first computation, then the one the function makes. */
public class Isilver_core_Bind_silver_core_State_a0 implements CBind {
	@Override public CApply getSuper_silver_core_Apply() { return new Isilver_core_Apply_silver_core_State_a0(); }

	@Override public NodeFactory<NState> getMember_bind() {
		return new NodeFactory<NState>() {
			@Override public NState invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Both arguments are stored as given, so nothing is demanded when the node is
				// built.
				return new PbindState(false, args[0], args[1]);
			}
			@Override public TypeRep getType() {
				// st shares one state variable, so the first computation, the function's
				// computation and the result all use the same state type.
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), st = new AppTypeRep(new BaseTypeRep("silver:core:State"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(st, a)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(st, b))), new AppTypeRep(st, b));
			}
		};
	}
}
