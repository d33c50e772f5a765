package common.exceptions;

/** An error raised by the program itself (e.g. {@code error("...")} or a failed reify). */
public class SilverError extends SilverException {
	/**
	 * The cause is optional; when given, the underlying failure stays in the chain.
	 */
	public SilverError(String msg) { super(msg); }
	public SilverError(String msg, Throwable cause) { super(msg, cause); }
}
