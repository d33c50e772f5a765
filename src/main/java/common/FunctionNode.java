package common;

/** A function call: its children are the arguments, its locals the function's locals. */
public abstract class FunctionNode extends Node {
	/**
	 * A function call has no origin and is never unique.
	 */
	protected FunctionNode() { super(null, false); }

	/** The context in which the function's body and locals are evaluated. */
	public final DecoratedNode decorate(final OriginContext originCtx) {
		// Each call makes a fresh context under the top node with no inherited equations or
		// decoration site, so locals are never shared between calls.
		return new DecoratedNode(this, TopNode.singleton, null, null, null, originCtx);
	}

	// A function has no attributes of its own.
	@Override public Lazy getSynthesized(final int index) { return null; }
	/**
	 * These zero counts size the DecoratedNode tables to empty, so no attribute slot exists on a
	 * function.
	 */
	@Override public int getNumberOfSynAttrs() { return 0; }
	@Override public int getNumberOfInhAttrs() { return 0; }
	@Override public String getNameOfSynAttr(final int index) { return null; }
	@Override public String getNameOfInhAttr(final int index) { return null; }
	@Override public Lazy getDefaultSynthesized(final int index) { return null; }
}
