package common;

/** Lazy list append. */
public final class AppendCell {
	private AppendCell() {}

	/** {@code a ++ b}: walks {@code a} only as far as the result is demanded; {@code b} (a ConsCell or a thunk of one) only when {@code a} runs out. */
	public static ConsCell append(final ConsCell a, final Object b) {
		if (a.nil()) return Util.demand(b);
		// The head is passed on without demanding it, and the rest of the append stays a thunk, so
		// each demanded tail walks one more cell of a.
		return new ConsCell(a.headLazy(), new Thunk<ConsCell>(() -> append(a.tail(), b)));
	}
}
