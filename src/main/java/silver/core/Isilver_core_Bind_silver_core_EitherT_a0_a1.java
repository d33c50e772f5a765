/*
 * Supplies bind for EitherT over an inner monad. The new EitherT wraps an inner-monad bind over
 * the first computation's run attribute. Its continuation either passes a left back through the
 * inner pure, or feeds the right value to the function and returns the run of the EitherT that
 * function makes. The Apply superclass is the EitherT Apply instance on the same inner monad,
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

/** Instance Monad m => Bind EitherT<e m>: a left from the first computation ends the chain; the function is not called. */
public class Isilver_core_Bind_silver_core_EitherT_a0_a1 implements CBind {
	private final CMonad inst_a1;

	public Isilver_core_Bind_silver_core_EitherT_a0_a1(final CMonad inst_a1) { this.inst_a1 = inst_a1; }

	@Override public CApply getSuper_silver_core_Apply() { return new Isilver_core_Apply_silver_core_EitherT_a0_a1(inst_a1); }

	@Override public NodeFactory<NEitherT> getMember_bind() {
		return new NodeFactory<NEitherT>() {
			@Override public NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Wrapping in a Thunk keeps the inner bind, and with it args[0]'s run, from being
				// evaluated until the result's wrapped computation is demanded.
				return new PeitherT(false, new Thunk<Object>(() -> inst_a1.getSuper_silver_core_Bind().getMember_bind().invoke(originCtx, new Object[] {
					new Thunk<Object>(() -> ((NEitherT) Util.demandIndex(args, 0)).synthesized(Init.silver_core_run__ON__silver_core_EitherT)),
					Init.fun(1, r -> {
						final NEither e = Util.demand(r[0]);
						// Any non-Pright value, e.g. left("err"), is re-wrapped unchanged with the
						// inner pure, so args[1] is never demanded in that case.
						if (!(e instanceof Pright)) return inst_a1.getSuper_silver_core_Applicative().getMember_pure().invoke(originCtx, new Object[] {e}, null);
						// The right's payload is passed lazily through getChildLazy(0). For
						// right(5), this calls the function with 5 unevaluated and then runs the
						// EitherT it returns.
						final NEitherT next = (NEitherT) ((NodeFactory<?>) Util.demandIndex(args, 1)).invoke(originCtx, new Object[] {e.getChildLazy(0)}, null);
						return next.synthesized(Init.silver_core_run__ON__silver_core_EitherT);
					})}, null)));
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), et = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new VarTypeRep()), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(et, a)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(et, b))), new AppTypeRep(et, b));
			}
		};
	}
}
