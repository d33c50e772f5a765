package common;

/** Helpers the generated code calls. */
public final class Util {
	private Util() {}

	/** The value of {@code o}, forcing it (and any thunk it gives) if it is a thunk. */
	@SuppressWarnings("unchecked")
	public static <T> T demand(Object o) {
		while (o instanceof Thunk) o = ((Thunk<?>) o).eval();
		// The loop unwraps nested thunks, so the result is never a Thunk.
		return (T) o;
	}

	/** The value of {@code args[i]}, forced and stored back. */
	public static <T> T demandIndex(final Object[] args, final int i) {
		final T v = demand(args[i]);
		// Stored back so later reads of the slot skip forcing.
		args[i] = v;
		return v;
	}

	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object o) { return (T) o; }

	/** "a, b, c", or {@code none} if there are no names. */
	public static String namesToString(final String[] names, final String none) {
		// An empty array gives none.
		return names.length == 0 ? none : String.join(", ", names);
	}

	/** An inherited-equation table of {@code size} slots holding {@code eqs[k]} at {@code indices[k]}. */
	public static Lazy[] populateInh(final int size, final int[] indices, final Lazy[] eqs) {
		final Lazy[] inhs = new Lazy[size];
		// indices and eqs run in parallel; slots not named in indices stay null.
		for (int k = 0; k < indices.length; k++) inhs[indices[k]] = eqs[k];
		return inhs;
	}

	/** The decoration site of child {@code child} of the node decorated at {@code parentSite}. */
	public static Lazy wrapDecSiteAccessorChildDecorated(final Lazy parentSite, final int child) {
		// The parent site is only evaluated when the returned Lazy is, with that context.
		return context -> ((DecoratedNode) demand(parentSite.eval(context))).childDecorated(child);
	}
}
