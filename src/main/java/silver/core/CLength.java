package silver.core;

import common.NodeFactory;

/** Type class silver:core:Length; length takes {x}. */
public interface CLength {
	/**
	 * length is the only member; there is no superclass.
	 */
	NodeFactory<?> getMember_length();
	default CLength currentInstance() { return this; }
}
