package common.exceptions;

/** A child AST of a production could not be reified. */
public class ChildReifyTraceException extends TraceException {
	public ChildReifyTraceException(String prodName, String childName, int numChildren, int index, SilverException cause) {
		// index is zero-based but shown one-based: index 0 of 3 reads "child 1 of 3".
		super("While reifying child " + (index + 1) + " of " + numChildren + " (" + childName + ") of production " + prodName, cause);
	}
}
