package common;

/** The body of a pattern match, evaluated against a context and a scrutinee. */
public interface PatternLazy<S, T> {
	/**
	 * Like Lazy.eval, but the value being matched is passed alongside the context.
	 */
	T eval(DecoratedNode context, S scrutinee);
}
