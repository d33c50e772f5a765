package silver.core;

import common.NodeFactory;

/** Type class silver:core:MonadTrans; lift, given the inner monad's instance, takes {ma}. */
public interface CMonadTrans {
	/**
	 * lift needs the inner monad's instance at each call.
	 */
	NodeFactory<?> getMember_lift(CMonad m);
	default CMonadTrans currentInstance() { return this; }
}
