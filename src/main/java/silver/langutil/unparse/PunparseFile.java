package silver.langutil.unparse;

import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;
import silver.core.*;
import silver.langutil.pp.NDocument;
import silver.langutil.pp.Ptext;

import java.util.regex.Pattern;

/**
 * A concrete syntax tree as text, against the text it was parsed from: its terminals in order. A terminal
 * still at its place in that text keeps the layout before it there (when that is only spaces and comments);
 * any other terminal is put after a space.
 */
public final class PunparseFile {
	/**
	 * Layout is any run of whitespace, "--" comments to end of line, and "{- -}" comments. The
	 * reluctant match makes a block end at the first "-}". The pattern also matches the empty
	 * string.
	 */
	private static final Pattern LAYOUT = Pattern.compile("(\\s|--[^\\n]*|\\{-(?s:.)*?-\\})*");

	public static NDocument invoke(final OriginContext originCtx, final Object c_text, final Object c_tree) {
		try {
			final String text = Util.demand(c_text).toString();
			final StringBuilder out = new StringBuilder();
			// Starting at 0 keeps the layout before the first terminal, when that layout is only
			// spaces and comments.
			final int end = terminals(Reflection.reflect(Util.demand(c_tree)), text, out, 0);
			// Trailing text is kept only when it is all layout. For example, a tail of "  -- c\n"
			// is appended as is.
			if (LAYOUT.matcher(text.substring(end)).matches()) out.append(text.substring(end));
			return new Ptext(false, new StringCatter(out.toString()));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:langutil:unparse:unparseFile", t);
		}
	}

	/** Appends the terminals of ast; pos is where, in the text, the last terminal appended ended. */
	private static int terminals(final NAST ast, final String text, final StringBuilder out, int pos) {
		if (ast instanceof PterminalAST) {
			final PterminalAST t = (PterminalAST) ast;
			final String lexeme = t.getChild_lexeme().toString();
			final NLocation l = t.getChild_location();
			// A location that is not a Ploc gives -1 for both ends. The checks below then fail,
			// and the lexeme is put after a space.
			final int from = l instanceof Ploc ? ((Ploc) l).getChild_index() : -1, to = l instanceof Ploc ? ((Ploc) l).getChild_endIndex() : -1;
			// Text is copied only when the lexeme still sits at from..to and only layout lies
			// between pos and from. For example, pos 3, from 5, to 8 appends text[3,8).
			if (pos >= 0 && pos <= from && from <= to && to <= text.length() && text.substring(from, to).equals(lexeme) && LAYOUT.matcher(text.substring(pos, from)).matches()) {
				out.append(text, pos, to);
				return to;
			}
			// A space is added only if out already has text not ending in whitespace.
			if (out.length() > 0 && !Character.isWhitespace(out.charAt(out.length() - 1))) out.append(' ');
			out.append(lexeme);
			// A span inside the text moves pos to its end even though nothing was copied from it.
			// Otherwise pos stays.
			return from <= to && to <= text.length() && from >= 0 ? to : pos;
		}
		// Strings, numbers and other non-terminal kinds hold no terminals and leave pos unchanged.
		NASTs cs = ast instanceof PnonterminalAST ? ((PnonterminalAST) ast).getChild_children() : ast instanceof PlistAST ? ((PlistAST) ast).getChild_vals() : null;
		for (; cs instanceof PconsAST; cs = ((PconsAST) cs).getChild_t()) pos = terminals(((PconsAST) cs).getChild_h(), text, out, pos);
		return pos;
	}
}
