/*
 * Maps over a MaybeT computation by reusing the Maybe functor inside the wrapped monad. The Maybe
 * map is partially applied to the user function, then mapped over the run result with the inner
 * monad's functor instance. The whole result sits in a thunk inside a new PmaybeT.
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

/** Instance Functor m => Functor MaybeT<m>: maps f over the just results of the inner computation. */
public class Isilver_core_Functor_silver_core_MaybeT_a0 implements CFunctor {
	/**
	 * The functor instance of the wrapped monad.
	 */
	private final CFunctor inst_a0;

	public Isilver_core_Functor_silver_core_MaybeT_a0(final CFunctor inst_a0) { this.inst_a0 = inst_a0; }

	@Override public NodeFactory<NMaybeT> getMember_map() {
		return new NodeFactory<NMaybeT>() {
			@Override public NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// invokePartial with index 0 fixes the function argument, leaving a one-argument
				// Maybe mapper. Argument 1's run attribute is taken lazily, so neither input is
				// demanded until the PmaybeT content is. A nothing result stays nothing, and
				// just(x) becomes just(f(x)).
				return new PmaybeT(false, new Thunk<Object>(() -> inst_a0.getMember_map().invoke(originCtx, new Object[] {
					new Isilver_core_Functor_silver_core_Maybe().getMember_map().invokePartial(new int[] {0}, new Object[] {args[0]}),
					new Thunk<Object>(() -> ((NMaybeT) Util.demandIndex(args, 1)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT))}, null)));
			}
			@Override public TypeRep getType() {
				final TypeRep a = new VarTypeRep(), b = new VarTypeRep(), mt = new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(mt, a)), new AppTypeRep(mt, b));
			}
		};
	}
}
