package common.exceptions;

/** Base of every error the runtime raises while evaluating a program. */
public class SilverException extends RuntimeException {
	/**
	 * Unchecked, so generated code can throw it without declaring it.
	 */
	public SilverException(String msg) { super(msg); }
	public SilverException(String msg, Throwable cause) { super(msg, cause); }
}
