/*
 * Supplies Apply for EitherT over an inner monad by expressing ap through the EitherT bind. The
 * function-holding computation runs first, and its function is then mapped over the argument
 * computation with the EitherT functor. The functor superclass wraps the inner monad's functor,
 * reached by walking from Monad through Applicative and Apply.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/** Instance Monad m => Apply EitherT<e m>: the function's computation, then the argument's; the first left ends it. */
public class Isilver_core_Apply_silver_core_EitherT_a0_a1 implements CApply {
	private final CMonad inst_a1;

	public Isilver_core_Apply_silver_core_EitherT_a0_a1(final CMonad inst_a1) { this.inst_a1 = inst_a1; }

	@Override public CFunctor getSuper_silver_core_Functor() {
		return new Isilver_core_Functor_silver_core_EitherT_a0_a1(inst_a1.getSuper_silver_core_Applicative().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
	}

	@Override public NodeFactory<NEitherT> getMember_ap() {
		return new NodeFactory<NEitherT>() {
			@Override public NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// ap(mf, mx) is bind(mf, f -> map(f, mx)). Because that bind skips its function on
				// a left, a left from mf becomes the result and mx is never used. A new functor
				// instance is built each time the continuation runs.
				return (NEitherT) new Isilver_core_Bind_silver_core_EitherT_a0_a1(inst_a1).getMember_bind().invoke(originCtx, new Object[] {args[0],
					Init.fun(1, f -> getSuper_silver_core_Functor().getMember_map().invoke(originCtx, new Object[] {f[0], args[1]}, null))}, null);
			}
			@Override public TypeRep getType() {
				// et is EitherT with fresh error and monad variables, shared so that all three
				// positions use the same ones.
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), et = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new VarTypeRep()), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(et, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b))), new AppTypeRep(et, a)), new AppTypeRep(et, b));
			}
		};
	}
}
