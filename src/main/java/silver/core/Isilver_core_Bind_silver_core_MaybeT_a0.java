/*
 * Supplies bind for MaybeT over an inner monad, given that monad's instance. The result wraps an
 * inner-monad bind over the first computation's run attribute. The continuation hands a nothing
 * back through the inner pure, or passes the just's payload to the function and returns the run of
 * the MaybeT it builds. The Apply superclass is the MaybeT Apply instance on the same inner monad,
 * whose ap is built from this bind.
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

/** Instance Monad m => Bind MaybeT<m>: a nothing from the first computation ends the chain; the function is not called. */
public class Isilver_core_Bind_silver_core_MaybeT_a0 implements CBind {
	private final CMonad inst_a0;

	public Isilver_core_Bind_silver_core_MaybeT_a0(final CMonad inst_a0) { this.inst_a0 = inst_a0; }

	@Override public CApply getSuper_silver_core_Apply() { return new Isilver_core_Apply_silver_core_MaybeT_a0(inst_a0); }

	@Override public NodeFactory<NMaybeT> getMember_bind() {
		return new NodeFactory<NMaybeT>() {
			@Override public NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The Thunk defers the inner bind, so building the result demands neither args[0]
				// nor its run attribute.
				return new PmaybeT(false, new Thunk<Object>(() -> inst_a0.getSuper_silver_core_Bind().getMember_bind().invoke(originCtx, new Object[] {
					new Thunk<Object>(() -> ((NMaybeT) Util.demandIndex(args, 0)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT)),
					Init.fun(1, r -> {
						final NMaybe m = Util.demand(r[0]);
						// A non-Pjust result is passed through the inner pure unchanged and
						// args[1] is not demanded; this is what ends a chain early.
						if (!(m instanceof Pjust)) return inst_a0.getSuper_silver_core_Applicative().getMember_pure().invoke(originCtx, new Object[] {m}, null);
						// For just(7), the function gets 7 lazily through getChildLazy(0), and the
						// run attribute of the MaybeT it returns becomes the inner result.
						final NMaybeT next = (NMaybeT) ((NodeFactory<?>) Util.demandIndex(args, 1)).invoke(originCtx, new Object[] {m.getChildLazy(0)}, null);
						return next.synthesized(Init.silver_core_run__ON__silver_core_MaybeT);
					})}, null)));
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), mt = new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(mt, a)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(mt, b))), new AppTypeRep(mt, b));
			}
		};
	}
}
