package common.exceptions;

/** A state the generated code should never reach. */
public class SilverInternalError extends SilverException {
	/**
	 * Thrown, for example, by TopNode when an attribute is demanded of the top.
	 */
	public SilverInternalError(String msg) { super(msg); }
	public SilverInternalError(String msg, Throwable cause) { super(msg, cause); }
}
