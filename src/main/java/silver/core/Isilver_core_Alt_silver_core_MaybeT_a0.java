/*
 * Supplies the alternative-choice instance for MaybeT over a monad, given that monad's instance.
 * The alt member builds a MaybeT that runs the first argument's run attribute through the inner
 * bind. A just result is re-wrapped with the inner pure; any other result switches to the second
 * argument's run attribute. The functor superclass comes from the Apply instance built on the same
 * inner monad.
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

/** Instance Monad m => Alt MaybeT<m>: the first computation; only if it gives nothing, the second. */
public class Isilver_core_Alt_silver_core_MaybeT_a0 implements CAlt {
	/**
	 * The inner monad's instance, through which every inner bind and pure call goes.
	 */
	private final CMonad inst_a0;

	public Isilver_core_Alt_silver_core_MaybeT_a0(final CMonad inst_a0) { this.inst_a0 = inst_a0; }

	@Override public CFunctor getSuper_silver_core_Functor() { return new Isilver_core_Apply_silver_core_MaybeT_a0(inst_a0).getSuper_silver_core_Functor(); }

	@Override public NodeFactory<NMaybeT> getMember_alt() {
		return new NodeFactory<NMaybeT>() {
			@Override public NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The whole inner bind sits in a Thunk, so neither argument is demanded until the
				// new PmaybeT's wrapped computation is. The second argument's run is reached only
				// when the first's result is not a Pjust; an inner result of just(2), for example,
				// is passed to pure unchanged.
				return new PmaybeT(false, new Thunk<Object>(() -> inst_a0.getSuper_silver_core_Bind().getMember_bind().invoke(originCtx, new Object[] {
					new Thunk<Object>(() -> ((NMaybeT) Util.demandIndex(args, 0)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT)),
					Init.fun(1, r -> Util.demand(r[0]) instanceof Pjust
						? inst_a0.getSuper_silver_core_Applicative().getMember_pure().invoke(originCtx, new Object[] {r[0]}, null)
						: ((NMaybeT) Util.demandIndex(args, 1)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT))}, null)));
			}
			@Override public TypeRep getType() {
				// Both type variables are fresh on each call, and mt is reused so both arguments
				// and the result share one MaybeT type.
				final TypeRep mt = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new VarTypeRep()), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), mt), mt), mt);
			}
		};
	}
}
