/*
 * Maps over a State computation by binding it to a continuation that wraps the transformed value
 * in a pure State. All state threading therefore comes from the bind and pure productions.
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

/** Instance Functor State<s>: the same state changes, the value is f applied (lazily) to the old value. */
public class Isilver_core_Functor_silver_core_State_a0 implements CFunctor {
	@Override public NodeFactory<NState> getMember_map() {
		return new NodeFactory<NState>() {
			@Override public NState invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args[1] is the original computation, passed unforced, and the continuation's
				// a[0] is its result value. f (argument 0) is read only inside the thunk, so for a
				// computation yielding 5 and f = x -> x*2 the new value is a thunk giving 10.
				return new PbindState(false, args[1], Init.fun(1, a -> new PpureState(false,
					new Thunk<Object>(() -> ((NodeFactory<?>) Util.demandIndex(args, 0)).invoke(originCtx, new Object[] {a[0]}, null)))));
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), st = new AppTypeRep(new BaseTypeRep("silver:core:State"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(st, a)), new AppTypeRep(st, b));
			}
		};
	}
}
