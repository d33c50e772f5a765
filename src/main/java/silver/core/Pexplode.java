/*
 * Splits a string into the list of pieces found between occurrences of a separator. An empty
 * separator splits the string into single characters, and an empty input gives the empty list.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.exceptions.TraceException;

/** Function silver:core:explode. The pieces of s between occurrences of sep; the empty string gives no pieces. */
public final class Pexplode {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_sep, final Object c_s) {
		try {
			final String sep = Init.str(c_sep), s = Init.str(c_s);
			final java.util.ArrayList<Object> parts = new java.util.ArrayList<>();
			// This is checked first, so an empty input gives nil rather than a list holding one
			// empty piece.
			if (s.isEmpty()) return ConsCell.nil;
			if (sep.isEmpty()) { for (final char ch : s.toCharArray()) parts.add(new StringCatter(String.valueOf(ch))); return Init.fromArray(parts); }
			int from = 0;
			// Each match ends a piece, and the search resumes just past the separator. With
			// separator "," the input "a,,b" gives "a", "", "b".
			for (int at; (at = s.indexOf(sep, from)) >= 0; from = at + sep.length()) parts.add(new StringCatter(s.substring(from, at)));
			// The text after the last match is always added, so a trailing separator gives a final
			// empty piece: "a," gives "a", "".
			parts.add(new StringCatter(s.substring(from)));
			return Init.fromArray(parts);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:explode", t);
		}
	}
}
