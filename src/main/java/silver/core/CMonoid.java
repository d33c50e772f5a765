package silver.core;

import common.NodeFactory;

/** Type class silver:core:Monoid. concat defaults to appending the elements onto mempty from the right. */
public interface CMonoid {
	/**
	 * Both append and the default concat come through this Semigroup instance.
	 */
	CSemigroup getSuper_silver_core_Semigroup();
	Object getMember_mempty();
	default NodeFactory<?> getMember_concat() {
		final CMonoid m = this;
		// A right fold with mempty last: [a, b] gives append(a, append(b, mempty)).
		return Init.fun(1, args -> Pfoldr.invoke(new common.OriginContext((common.Node) null, null), m.getSuper_silver_core_Semigroup().getMember_append(), m.getMember_mempty(), args[0]));
	}
	default CMonoid currentInstance() { return this; }
}
