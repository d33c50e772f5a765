package common;

import silver.core.NOriginInfo;

/** A tree of a nonterminal whose values record their origins. */
public interface Tracked {
	/** A copy recording this as its origin (and {@code redex}, if any), children copied likewise. */
	Node duplicate(Node redex, ConsCell notes);

	/** A shallow copy with the given origin. */
	Node updateOriginInfo(NOriginInfo oi);

	/** A copy whose redex is the node of {@code originCtx}, with its notes. */
	default Node duplicate(final OriginContext originCtx) {
		// The node of the context is the redex, and its rules become the notes as a list.
		return duplicate(originCtx.lhs, originCtx.rulesAsSilverList());
	}
}
