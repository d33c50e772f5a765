package silver.core;

/** Instance Plus f => Monoid f<a>: mempty is empty, append is alt. */
public class Isilver_core_Monoid_a0_a1 implements CMonoid {
	private final CPlus inst_a0;

	public Isilver_core_Monoid_a0_a1(final CPlus inst_a0) { this.inst_a0 = inst_a0; }

	/**
	 * The Semigroup is built from the Plus's Alt, so append is alt.
	 */
	@Override public CSemigroup getSuper_silver_core_Semigroup() { return new Isilver_core_Semigroup_a0_a1(inst_a0.getSuper_silver_core_Alt()); }

	/**
	 * mempty is the Plus's empty, returned unchanged.
	 */
	@Override public Object getMember_mempty() { return inst_a0.getMember_empty(); }
}
