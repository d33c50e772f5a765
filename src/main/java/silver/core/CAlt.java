package silver.core;

import common.NodeFactory;

/** Type class silver:core:Alt; alt takes {a, b}. */
public interface CAlt {
	/**
	 * Alt instances also carry their Functor instance.
	 */
	CFunctor getSuper_silver_core_Functor();
	NodeFactory<?> getMember_alt();
	default CAlt currentInstance() { return this; }
}
