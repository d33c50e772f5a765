package common;

/** An equation: evaluated against the decorated node it belongs to. */
public interface Lazy {
	/**
	 * For inherited equations the context is the decorating parent, as DecoratedNode passes it.
	 */
	Object eval(DecoratedNode context);

	/** Where the equation was written, for messages; null if unknown. */
	default silver.core.NLocation getSourceLocation() { return null; }
}
