package silver.core;

import common.NodeFactory;

/** Type class silver:core:ConvertiblePrim; toString takes {x}. */
public interface CConvertiblePrim {
	/**
	 * This class has no superclass; toString is its only member.
	 */
	NodeFactory<?> getMember_toString();
	default CConvertiblePrim currentInstance() { return this; }
}
