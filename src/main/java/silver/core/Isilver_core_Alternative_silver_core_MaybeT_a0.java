/*
 * Supplies the Alternative instance for MaybeT over an inner monad by pairing the MaybeT
 * Applicative and Plus instances. Each is constructed anew, with the same inner monad instance, on
 * every request.
 */
package silver.core;

/** Instance Monad m => Alternative MaybeT<m>. */
public class Isilver_core_Alternative_silver_core_MaybeT_a0 implements CAlternative {
	private final CMonad inst_a0;

	public Isilver_core_Alternative_silver_core_MaybeT_a0(final CMonad inst_a0) { this.inst_a0 = inst_a0; }

	@Override public CApplicative getSuper_silver_core_Applicative() { return new Isilver_core_Applicative_silver_core_MaybeT_a0(inst_a0); }

	@Override public CPlus getSuper_silver_core_Plus() { return new Isilver_core_Plus_silver_core_MaybeT_a0(inst_a0); }
}
