/*
 * Supplies the applicative instance for MaybeT over an inner monad, given that monad's instance.
 * Pure places just(x) into the inner monad's pure. The Apply superclass is the MaybeT Apply
 * instance on the same inner monad.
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

/** Instance Monad m => Applicative MaybeT<m>: pure(x) is the inner pure of just(x). */
public class Isilver_core_Applicative_silver_core_MaybeT_a0 implements CApplicative {
	private final CMonad inst_a0;

	public Isilver_core_Applicative_silver_core_MaybeT_a0(final CMonad inst_a0) { this.inst_a0 = inst_a0; }

	@Override public CApply getSuper_silver_core_Apply() { return new Isilver_core_Apply_silver_core_MaybeT_a0(inst_a0); }

	@Override public NodeFactory<NMaybeT> getMember_pure() {
		return new NodeFactory<NMaybeT>() {
			@Override public NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The inner pure runs only when the Thunk is forced, and args[0] enters the Pjust
				// undemanded, so building pure(x) evaluates neither the inner pure nor x.
				return new PmaybeT(false, new Thunk<Object>(() -> inst_a0.getSuper_silver_core_Applicative().getMember_pure().invoke(originCtx, new Object[] {new Pjust(false, args[0])}, null)));
			}
			@Override public TypeRep getType() {
				// a links the argument to the MaybeT's value type, while the inner monad parameter
				// is a fresh variable.
				final TypeRep a = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new VarTypeRep()), a));
			}
		};
	}
}
