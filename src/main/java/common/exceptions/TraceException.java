package common.exceptions;

/** Wraps an error with the place (function, attribute, ...) it passed through. */
public class TraceException extends SilverException {
	/**
	 * A cause is always required: the message names the place, and the cause holds the error.
	 */
	public TraceException(String msg, Throwable cause) { super(msg, cause); }
}
