package silver.core;

import common.StringCatter;

/** Instance Monoid String: the empty string, and concatenation. */
public class Isilver_core_Monoid_String implements CMonoid {
	@Override public CSemigroup getSuper_silver_core_Semigroup() { return new Isilver_core_Semigroup_String(); }

	/**
	 * A new empty StringCatter on each call, serving as the identity for append.
	 */
	@Override public StringCatter getMember_mempty() { return new StringCatter(""); }
}
