package silver.core;

import common.ConsCell;

/** Instance Plus []: empty is the empty list. */
public class Isilver_core_Plus_List implements CPlus {
	/**
	 * The superclass instance is built anew on each call, with no shared state.
	 */
	@Override public CAlt getSuper_silver_core_Alt() { return new Isilver_core_Alt_List(); }

	/**
	 * Returns the shared nil cell, so every empty list is the same object.
	 */
	@Override public ConsCell getMember_empty() { return ConsCell.nil; }
}
