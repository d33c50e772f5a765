package common;

/** A value computed once on first demand and kept. */
public final class Thunk<T> {
	public interface Evaluable<T> { T eval(); }

	/**
	 * Non-null until the value is computed. If the body throws, it stays set and the next call
	 * tries again.
	 */
	private Evaluable<T> body;
	private Object value;

	public Thunk(final Evaluable<T> body) { this.body = body; }

	@SuppressWarnings("unchecked")
	public T eval() {
		if (body != null) {
			final Evaluable<T> b = body;
			// Demanding the result forces any thunk the body returns, so value never holds a
			// Thunk.
			value = Util.demand(b.eval());
			body = null;
		}
		return (T) value;
	}

	/** A lazy undecorated tree from a lazy (or already demanded) decorated one. */
	public static Thunk<Object> transformUndecorate(final Object decorated) {
		return new Thunk<Object>(() -> ((DecoratedNode) Util.demand(decorated)).undecorate());
	}

	/** As above, the result carrying the origin of an attribute access in {@code originCtx}. */
	public static Thunk<Object> transformUndecorate(final Object decorated, final OriginContext originCtx) {
		return new Thunk<Object>(() -> originCtx.attrAccessCopy(((DecoratedNode) Util.demand(decorated)).undecorate()));
	}
}
