/*
 * Builds a list collection attribute's value by lazily concatenating the base and then each piece
 * in order; if neither exists, the empty list ConsCell.nil is returned.
 */
package silver.compiler.definition.env;

import common.*;

public final class CAexportedGrammars extends CollectionAttribute {
	public final int index;
	public CAexportedGrammars(final int index) { this.index = index; }
	@Override public Object eval(final DecoratedNode context) {
		Object r = getBase() == null ? null : getBase().eval(context);
		for (final Lazy p : getPieces()) { final Object v = p.eval(context); r = r == null ? v : append(r, v); }
		return r == null ? ConsCell.nil : r;
	}
	private static Object append(final Object a, final Object b) {
		final ConsCell l = (ConsCell) Util.demand(a);
		// Copies a's cells one demanded tail at a time and reuses b unchanged at the end, so b is
		// never forced early.
		return l.nil() ? b : new ConsCell(l.headLazy(), new Thunk<Object>(() -> append(l.tail(), b)));
	}
}
