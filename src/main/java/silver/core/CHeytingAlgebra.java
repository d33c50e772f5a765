package silver.core;

import common.NodeFactory;

/** Type class silver:core:HeytingAlgebra; conj and disj take {a, b}, top and bottom are values. */
public interface CHeytingAlgebra {
	/**
	 * conj and disj are function values; top and bottom are plain values.
	 */
	NodeFactory<?> getMember_conj();
	NodeFactory<?> getMember_disj();
	Object getMember_top();
	Object getMember_bottom();
	default CHeytingAlgebra currentInstance() { return this; }
}
