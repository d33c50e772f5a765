package silver.core;

import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;

/** Type class silver:core:Eq. Each of eq and neq defaults to the negation of the other. */
public interface CEq {
	/**
	 * An instance must override eq or neq. With neither overridden, each default calls the other
	 * without end.
	 */
	default NodeFactory<Boolean> getMember_eq() { return CEq.negate(getMember_neq()); }
	default NodeFactory<Boolean> getMember_neq() { return CEq.negate(getMember_eq()); }
	default CEq currentInstance() { return this; }

	/**
	 * Keeps f's type and flips only the Boolean result.
	 */
	static NodeFactory<Boolean> negate(final NodeFactory<Boolean> f) {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return !f.invoke(originCtx, args, namedArgs); }
			@Override public TypeRep getType() { return f.getType(); }
		};
	}
}
