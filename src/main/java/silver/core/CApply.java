package silver.core;

import common.NodeFactory;

/** Type class silver:core:Apply; ap takes {ff, fa}. */
public interface CApply {
	/**
	 * Apply instances also carry their Functor instance.
	 */
	CFunctor getSuper_silver_core_Functor();
	NodeFactory<?> getMember_ap();
	default CApply currentInstance() { return this; }
}
