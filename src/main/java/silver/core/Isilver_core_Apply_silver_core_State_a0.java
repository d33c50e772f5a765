/*
 * Supplies Apply for State. ap builds the same PbindState node the State bind builds, with a
 * continuation that maps the function over the argument computation using the State functor.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/** Instance Apply State<s>: the function's computation, then the argument's, and the function mapped over the latter. */
public class Isilver_core_Apply_silver_core_State_a0 implements CApply {
	@Override public CFunctor getSuper_silver_core_Functor() { return new Isilver_core_Functor_silver_core_State_a0(); }

	@Override public NodeFactory<NState> getMember_ap() {
		return new NodeFactory<NState>() {
			@Override public NState invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args[0] and args[1] stay undemanded. The continuation receives the function as
				// f[0] and returns map(f, args[1]), a new State, creating a fresh functor instance
				// each time it runs.
				return new PbindState(false, args[0], Init.fun(1, f -> getSuper_silver_core_Functor().getMember_map().invoke(originCtx, new Object[] {f[0], args[1]}, null)));
			}
			@Override public TypeRep getType() {
				// st shares one state variable across the three State types.
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), st = new AppTypeRep(new BaseTypeRep("silver:core:State"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(st, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b))), new AppTypeRep(st, a)), new AppTypeRep(st, b));
			}
		};
	}
}
