package silver.core;

import common.NodeFactory;

/** Type class silver:core:Bind; bind takes {ma, f}. */
public interface CBind {
	/**
	 * bind needs the Apply instance beneath it.
	 */
	CApply getSuper_silver_core_Apply();
	NodeFactory<?> getMember_bind();
	default CBind currentInstance() { return this; }
}
