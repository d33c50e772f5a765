package common;

/**
 * The constructor of a dispatch production: invoked with all {@code arity} arguments it builds the
 * production; with fewer, it gives a function of the rest.
 */
public final class DispatchNodeFactory<T> extends NodeFactory<T> {
	private final NodeFactory<T> prodFactory;
	private final int arity;

	public DispatchNodeFactory(final NodeFactory<T> prodFactory, final int arity) {
		this.prodFactory = prodFactory;
		this.arity = arity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		// Arguments beyond the arity are passed on with the rest.
		if (args.length >= arity) return prodFactory.invoke(originCtx, args, namedArgs);
		final int[] given = new int[args.length];
		// The given arguments fill the leading positions 0..n-1; the partial application takes the
		// remainder. Arity 3 with one argument gives a function of two.
		for (int i = 0; i < given.length; i++) given[i] = i;
		return (T) prodFactory.invokePartial(given, args);
	}

	@Override
	public TypeRep getType() { return prodFactory.getType(); }

	@Override
	public String toString() { return prodFactory.toString(); }
}
