package common;

/** A lazy list: head and tail are demanded (and kept) when first asked for. */
public class ConsCell {
	/** The empty list. */
	public static final ConsCell nil = new ConsCell();

	/**
	 * Each holds a value or a thunk until demanded; it is then replaced by the demanded value, so
	 * later calls reuse it.
	 */
	private Object head, tail;

	private ConsCell() {}

	/** @param head a value or a thunk; @param tail a ConsCell or a thunk of one */
	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
	}

	/**
	 * Empty means identity with the shared nil; every other cell has a head and a tail.
	 */
	public boolean nil() { return this == nil; }

	public Object head() {
		if (this == nil) throw new common.exceptions.SilverError("Demanded head of an empty list");
		return head = Util.demand(head);
	}

	/** The head without demanding it. */
	public Object headLazy() { return head; }

	public ConsCell tail() {
		if (this == nil) throw new common.exceptions.SilverError("Demanded tail of an empty list");
		final ConsCell t = (ConsCell) Util.demand(tail);
		tail = t;
		return t;
	}

	public int length() {
		int n = 0;
		// Demands every tail but no head; on an endless list this never returns.
		for (ConsCell c = this; !c.nil(); c = c.tail()) n++;
		return n;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("[");
		for (ConsCell c = this; !c.nil(); c = c.tail()) {
			// The separator goes before every element but the first.
			if (c != this) sb.append(", ");
			sb.append(c.head());
		}
		return sb.append("]").toString();
	}
}
