package silver.core;

import common.NodeFactory;

/** Type class silver:core:MonadFix; mfix takes {f}. */
public interface CMonadFix {
	/**
	 * mfix needs the Monad instance beneath it.
	 */
	CMonad getSuper_silver_core_Monad();
	NodeFactory<?> getMember_mfix();
	default CMonadFix currentInstance() { return this; }
}
