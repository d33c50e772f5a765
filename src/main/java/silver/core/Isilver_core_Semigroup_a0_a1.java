package silver.core;

import common.NodeFactory;

/** Instance Alt f => Semigroup f<a>: append is alt. */
public class Isilver_core_Semigroup_a0_a1 implements CSemigroup {
	/**
	 * The Alt instance whose alt serves as append.
	 */
	private final CAlt inst_a0;

	public Isilver_core_Semigroup_a0_a1(final CAlt inst_a0) { this.inst_a0 = inst_a0; }

	/**
	 * Returns the Alt instance's own factory, so append and alt are the same operation.
	 */
	@Override public NodeFactory<?> getMember_append() { return inst_a0.getMember_alt(); }
}
