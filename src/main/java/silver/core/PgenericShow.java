/*
 * Renders any value as text by recursing through show into one shared StringBuilder, so nested
 * lists and trees are appended in place. invoke wraps the finished buffer in a StringCatter and
 * rethrows any failure as a TraceException naming the function.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:genericShow. A rendering of any value: trees as production(children...), strings quoted, lists in brackets. */
public final class PgenericShow {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_x) {
		try {
			final StringBuilder sb = new StringBuilder();
			show(sb, c_x);
			return new StringCatter(sb.toString());
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:genericShow", t);
		}
	}

	/**
	 * The branches are tested in order, so a value matching Terminal is printed by name and lexeme
	 * and never reaches the general Node branch; anything unmatched falls back to its own
	 * toString.
	 */
	private static void show(final StringBuilder sb, final Object v) {
		Object x = Util.demand(v);
		if (x instanceof DecoratedNode) x = ((DecoratedNode) x).getNode();
		if (x instanceof StringCatter) {
			// Backslashes are doubled first so that the backslashes added for quotes, newlines and
			// tabs are not doubled again; the string a"b comes out as "a\"b".
			sb.append('"').append(x.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\t", "\\t")).append('"');
		} else if (x instanceof ConsCell) {
			sb.append('[');
			// The separator is written only when another element follows, so [1, 2] gives "[1, 2]"
			// and the empty list gives "[]".
			for (ConsCell l = (ConsCell) x; !l.nil(); l = l.tail()) { show(sb, l.headLazy()); if (!l.tail().nil()) sb.append(", "); }
			sb.append(']');
		} else if (x instanceof common.Terminal) {
			sb.append(((common.Terminal) x).getName()).append('(');
			show(sb, ((common.Terminal) x).lexeme);
			sb.append(')');
		} else if (x instanceof Node) {
			final Node n = (Node) x;
			sb.append(n.getName()).append('(');
			// A production with no children still prints its parentheses, as name().
			for (int i = 0; i < n.getNumberOfChildren(); i++) { if (i > 0) sb.append(", "); show(sb, n.getChildLazy(i)); }
			sb.append(')');
		} else if (x instanceof NodeFactory) {
			sb.append("<function>");
		} else {
			sb.append(x);
		}
	}
}
