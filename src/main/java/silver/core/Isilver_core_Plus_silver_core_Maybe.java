package silver.core;

/** Instance Plus Maybe: empty is nothing. */
public class Isilver_core_Plus_silver_core_Maybe implements CPlus {
	/**
	 * A new Alt instance is made on each call; it holds no state.
	 */
	@Override public CAlt getSuper_silver_core_Alt() { return new Isilver_core_Alt_silver_core_Maybe(); }

	/**
	 * Returns the shared nothing value; no new node is built for each empty.
	 */
	@Override public NMaybe getMember_empty() { return Pnothing.singleton; }
}
