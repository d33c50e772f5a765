package silver.core;

import common.NodeFactory;

/** Type class silver:core:Applicative; pure takes {a}. */
public interface CApplicative {
	/**
	 * pure needs the Apply instance beneath it.
	 */
	CApply getSuper_silver_core_Apply();
	NodeFactory<?> getMember_pure();
	default CApplicative currentInstance() { return this; }
}
