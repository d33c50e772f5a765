/*
 * Supplies Apply for MaybeT over an inner monad, defining ap through the MaybeT bind and map. A
 * nothing from the function computation therefore skips the argument computation. The functor
 * superclass wraps the inner monad's functor, reached through its Applicative and Apply instances.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/** Instance Monad m => Apply MaybeT<m>: the function's computation, then the argument's; a nothing from either ends it. */
public class Isilver_core_Apply_silver_core_MaybeT_a0 implements CApply {
	private final CMonad inst_a0;

	public Isilver_core_Apply_silver_core_MaybeT_a0(final CMonad inst_a0) { this.inst_a0 = inst_a0; }

	@Override public CFunctor getSuper_silver_core_Functor() {
		return new Isilver_core_Functor_silver_core_MaybeT_a0(inst_a0.getSuper_silver_core_Applicative().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
	}

	@Override public NodeFactory<NMaybeT> getMember_ap() {
		return new NodeFactory<NMaybeT>() {
			@Override public NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// ap(mf, mx) becomes bind(mf, f -> map(f, mx)). The MaybeT bind calls this
				// continuation only for a Pjust, and getSuper_silver_core_Functor builds a fresh
				// functor on each call.
				return (NMaybeT) new Isilver_core_Bind_silver_core_MaybeT_a0(inst_a0).getMember_bind().invoke(originCtx, new Object[] {args[0],
					Init.fun(1, f -> getSuper_silver_core_Functor().getMember_map().invoke(originCtx, new Object[] {f[0], args[1]}, null))}, null);
			}
			@Override public TypeRep getType() {
				// mt fixes one inner-monad variable for all three MaybeT types in the signature.
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), mt = new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(mt, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b))), new AppTypeRep(mt, a)), new AppTypeRep(mt, b));
			}
		};
	}
}
