/*
 * Holds text either as a ready string or as a pair of halves; toString joins the halves once and
 * caches the string, and every CharSequence, comparison, equality and hash method goes through
 * toString.
 */
package common;

import java.util.ArrayDeque;

/** A string built by appending: the pieces are joined once, when the text is first asked for. */
public final class StringCatter implements CharSequence, Comparable<StringCatter> {
	private String text;
	private StringCatter left, right;

	public StringCatter(final String s) { this.text = s; }

	public StringCatter(final StringCatter s) { this.text = s.toString(); }

	public StringCatter(final StringCatter left, final StringCatter right) {
		this.left = left;
		this.right = right;
	}

	@Override
	public String toString() {
		if (text == null) {
			final StringBuilder sb = new StringBuilder();
			final ArrayDeque<StringCatter> todo = new ArrayDeque<>();
			todo.push(this);
			// An explicit stack walks the halves without recursion; right is pushed before left so
			// left pops first and the pieces keep their order.
			while (!todo.isEmpty()) {
				final StringCatter s = todo.pop();
				if (s.text != null) sb.append(s.text);
				else { todo.push(s.right); todo.push(s.left); }
			}
			text = sb.toString();
			// Dropping the halves lets them be freed; text is now non-null, so later calls return
			// it at once.
			left = right = null;
		}
		return text;
	}

	@Override public int length() { return toString().length(); }
	@Override public char charAt(final int i) { return toString().charAt(i); }
	@Override public CharSequence subSequence(final int a, final int b) { return toString().subSequence(a, b); }
	@Override public int compareTo(final StringCatter o) { return toString().compareTo(o.toString()); }
	@Override public boolean equals(final Object o) { return (o instanceof StringCatter || o instanceof String) && toString().equals(o.toString()); }
	@Override public int hashCode() { return toString().hashCode(); }
}
