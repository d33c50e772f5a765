/*
 * Lifts an action of an inner monad into MaybeT by mapping just over its result. It uses the inner
 * monad's functor, reached through the Applicative, Apply and Functor superclass chain.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.VarTypeRep;

/** Instance MonadTrans MaybeT: lift runs the inner computation and wraps its result in just. */
public class Isilver_core_MonadTrans_silver_core_MaybeT implements CMonadTrans {
	/**
	 * The inner monad instance arrives with each call, so one lift serves any monad m.
	 */
	@Override public NodeFactory<NMaybeT> getMember_lift(final CMonad inst_m) {
		return new NodeFactory<NMaybeT>() {
			@Override public NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The map call waits in a thunk inside PmaybeT, and args[0] stays unforced. An
				// action yielding 7 becomes one yielding just(7).
				return new PmaybeT(false, new Thunk<Object>(() -> inst_m.getSuper_silver_core_Applicative().getSuper_silver_core_Apply().getSuper_silver_core_Functor().getMember_map()
					.invoke(originCtx, new Object[] {Init.fun(1, a -> new Pjust(false, a[0])), args[0]}, null)));
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep(), m = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(m, a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), m), a));
			}
		};
	}
}
