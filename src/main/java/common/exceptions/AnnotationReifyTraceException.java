package common.exceptions;

/** An annotation AST of a production could not be reified. */
public class AnnotationReifyTraceException extends TraceException {
	public AnnotationReifyTraceException(String prodName, String annoName, SilverException cause) {
		// The message names both the annotation and the production; the cause stays in the chain.
		super("While reifying annotation " + annoName + " of production " + prodName, cause);
	}
}
