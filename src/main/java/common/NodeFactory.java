package common;

/** A function value: a production or function constructor, a lambda, a partial application. */
public abstract class NodeFactory<T> {
	/**
	 * @param args positional arguments, each a value or a thunk
	 * @param namedArgs named arguments in the order of the type's named parameters, or null
	 */
	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

	public abstract TypeRep getType();

	/** This function with the arguments at {@code indices} given; the rest are supplied by the result. */
	public NodeFactory<T> invokePartial(final int[] indices, final Object[] args) {
		// Captured so the anonymous factory can call the original function.
		final NodeFactory<T> fn = this;
		return new NodeFactory<T>() {
			@Override
			public T invoke(final OriginContext originCtx, final Object[] rest, final Object[] namedArgs) {
				final Object[] all = new Object[indices.length + rest.length];
				// The indices must be ascending. With indices [0, 2], args [a, c] and rest [b, d],
				// all becomes [a, b, c, d].
				for (int i = 0; i < indices.length; i++) all[indices[i]] = args[i];
				for (int i = 0, j = 0; i < all.length; i++) {
					// j counts the given positions passed so far, so rest[i - j] is the next
					// unfilled argument.
					if (j < indices.length && indices[j] == i) j++; else all[i] = rest[i - j];
				}
				return fn.invoke(originCtx, all, namedArgs);
			}
			@Override
			public TypeRep getType() { return TypeRep.partialApplication(fn.getType(), indices); }
			@Override
			public String toString() { return "partial application of " + fn; }
		};
	}
}
