package silver.core;

import common.Thunk;

/** Instance Monad m => Plus MaybeT<m>: empty is the inner pure of nothing. */
public class Isilver_core_Plus_silver_core_MaybeT_a0 implements CPlus {
	/**
	 * The inner monad; both empty and the Alt superclass build from it.
	 */
	private final CMonad inst_a0;

	public Isilver_core_Plus_silver_core_MaybeT_a0(final CMonad inst_a0) { this.inst_a0 = inst_a0; }

	/**
	 * The Alt superclass is built from the same inner monad, so the two instances agree.
	 */
	@Override public CAlt getSuper_silver_core_Alt() { return new Isilver_core_Alt_silver_core_MaybeT_a0(inst_a0); }

	@Override public NMaybeT getMember_empty() {
		// The thunk defers the lookup of pure and its call on nothing until the run attribute is
		// demanded.
		return new PmaybeT(false, new Thunk<Object>(() -> inst_a0.getSuper_silver_core_Applicative().getMember_pure().invoke(null, new Object[] {Pnothing.singleton}, null)));
	}
}
