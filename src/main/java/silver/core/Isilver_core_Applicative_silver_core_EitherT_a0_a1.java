/*
 * Supplies the applicative instance for EitherT over an inner monad. Its pure member wraps a value
 * as a right inside the inner monad's pure. Its Apply superclass is the EitherT Apply instance
 * built on the same inner monad.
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

/** Instance Monad m => Applicative EitherT<e m>: pure(x) is the inner pure of right(x). */
public class Isilver_core_Applicative_silver_core_EitherT_a0_a1 implements CApplicative {
	private final CMonad inst_a1;

	public Isilver_core_Applicative_silver_core_EitherT_a0_a1(final CMonad inst_a1) { this.inst_a1 = inst_a1; }

	@Override public CApply getSuper_silver_core_Apply() { return new Isilver_core_Apply_silver_core_EitherT_a0_a1(inst_a1); }

	@Override public NodeFactory<NEitherT> getMember_pure() {
		return new NodeFactory<NEitherT>() {
			@Override public NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The inner pure call is deferred in a Thunk, and args[0] goes into the Pright
				// undemanded, so pure(x) forces neither the inner monad nor x.
				return new PeitherT(false, new Thunk<Object>(() -> inst_a1.getSuper_silver_core_Applicative().getMember_pure().invoke(originCtx, new Object[] {new Pright(false, args[0])}, null)));
			}
			@Override public TypeRep getType() {
				// The same variable a is both the argument type and the last parameter of EitherT,
				// so the result carries the argument's type.
				final TypeRep a = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), new VarTypeRep()), new VarTypeRep()), a));
			}
		};
	}
}
