/*
 * Maps a function over an EitherT computation by mapping a function on Either results inside the
 * wrapped monad. Right values get the function applied lazily, and left values are returned as
 * they are. Everything is deferred in a thunk, so nothing runs until the content of the new
 * EitherT is demanded.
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

/** Instance Functor m => Functor EitherT<e m>: maps f over the right results of the inner computation; lefts pass unchanged. */
public class Isilver_core_Functor_silver_core_EitherT_a0_a1 implements CFunctor {
	/**
	 * The functor instance of the inner monad, used to reach inside the run result.
	 */
	private final CFunctor inst_a1;

	public Isilver_core_Functor_silver_core_EitherT_a0_a1(final CFunctor inst_a1) { this.inst_a1 = inst_a1; }

	@Override public NodeFactory<NEitherT> getMember_map() {
		return new NodeFactory<NEitherT>() {
			@Override public NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The inner map receives the Either-level function and a thunk for the run
				// attribute of argument 1, so the original EitherT is only evaluated on demand.
				return new PeitherT(false, new Thunk<Object>(() -> inst_a1.getMember_map().invoke(originCtx, new Object[] {
					Init.fun(1, r -> {
						final NEither e = Util.demand(r[0]);
						// Left values pass through unchanged, so left(err) stays left(err).
						if (!(e instanceof Pright)) return e;
						// For right(x), the result is right of a thunk that applies argument 0 to
						// x's lazy child. The user function is read only when that thunk is
						// forced.
						return new Pright(false, new Thunk<Object>(() -> ((NodeFactory<?>) Util.demandIndex(args, 0)).invoke(originCtx, new Object[] {e.getChildLazy(0)}, null)));
					}),
					new Thunk<Object>(() -> ((NEitherT) Util.demandIndex(args, 1)).synthesized(Init.silver_core_run__ON__silver_core_EitherT))}, null)));
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), et = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new VarTypeRep()), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(et, a)), new AppTypeRep(et, b));
			}
		};
	}
}
