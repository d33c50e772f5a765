package silver.core;

import common.NodeFactory;

/** Type class silver:core:Functor; map takes {f, fa}. */
public interface CFunctor {
	/**
	 * map is Functor's only member; there is no superclass.
	 */
	NodeFactory<?> getMember_map();
	default CFunctor currentInstance() { return this; }
}
