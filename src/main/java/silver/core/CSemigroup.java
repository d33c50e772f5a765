/*
 * Semigroup instance with a single abstract member, append; Init implements it with a lambda.
 */
package silver.core;

import common.NodeFactory;

/** Type class silver:core:Semigroup. */
public interface CSemigroup {
	NodeFactory<?> getMember_append();
	default CSemigroup currentInstance() { return this; }
}
