package silver.core;

import common.OriginContext;
import common.exceptions.TraceException;

/** Function silver:core:eprintln. An action printing the text and a newline on standard error. */
public final class Peprintln {
	public static NIO invoke(final OriginContext originCtx, final Object c_s) {
		try {
			// Printing happens only when the returned action runs, not when eprintln is called;
			// the action yields unit.
			return new PstateIO(false, Init.fun(1, args -> { System.err.println(Init.str(c_s)); return Punit.singleton; }));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:eprintln", t);
		}
	}
}
