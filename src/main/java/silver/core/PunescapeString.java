package silver.core;

import common.OriginContext;
import common.StringCatter;
import common.exceptions.TraceException;

/** Function silver:core:unescapeString. s with its backslash escapes (\\n \\t \\r \\" \\' \\\\) turned into the characters they stand for. */
public final class PunescapeString {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
		try {
			final String s = Init.str(c_s);
			final StringBuilder sb = new StringBuilder();
			for (int i = 0; i < s.length(); i++) {
				final char ch = s.charAt(i);
				// A lone trailing backslash has nothing to escape and is copied as is.
				if (ch != '\\' || i + 1 == s.length()) { sb.append(ch); continue; }
				final char e = s.charAt(++i);
				// Only n, t and r are translated. Any other escaped character is kept without its
				// backslash, so two backslashes give one and "\q" gives "q".
				sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e);
			}
			return new StringCatter(sb.toString());
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:unescapeString", t);
		}
	}
}
