package silver.core;

import common.NodeFactory;

/** Type class silver:core:Semiring; add and mul take {a, b}, zero and one are values. */
public interface CSemiring {
	NodeFactory<?> getMember_add();
	NodeFactory<?> getMember_mul();
	Object getMember_zero();
	Object getMember_one();
	default CSemiring currentInstance() { return this; }
}
