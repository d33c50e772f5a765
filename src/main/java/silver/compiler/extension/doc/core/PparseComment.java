/*
 * Builds a DclComment tree directly from the text of a doc-comment terminal by hand, without a
 * grammar. invoke strips the opening "{-" and any further dashes and the closing "-}", then walks
 * the body line by line, collecting text into the current block. A block tag flushes that block
 * through add and starts a new one, while an option tag becomes a key/value pair at once. add
 * sorts finished blocks into parameter and other lists, and list turns each Java list into a
 * ConsCell in the same order. Factory exposes invoke to the runtime as a two-argument function.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import java.util.ArrayList;
import java.util.List;
import silver.compiler.extension.doc.core.doclang.NDclComment;
import silver.compiler.extension.doc.core.doclang.PcommentBlocks;
import silver.compiler.extension.doc.core.doclang.PkwdValue;
import silver.compiler.extension.doc.core.doclang.PnormalDclComment;
import silver.compiler.extension.doc.core.doclang.TConfigValueKeyword_t;
import silver.compiler.extension.doc.core.doclang.TFinalIgnore_t;
import silver.compiler.extension.doc.core.doclang.TInitialIgnore_t;
import silver.core.NLocation;
import silver.core.Ppair;

/**
 * Parses the text of a doc comment ({@code {-- ... -}}) into its blocks: text up to the first tag is a
 * "normal" block; {@code @param name}, {@code @return}, {@code @forward}, {@code @prodattr} and
 * {@code @warning} open blocks running to the next tag; {@code @hide}, {@code @toc}, {@code @split},
 * {@code @fileSplit} and {@code @excludeFile}, optionally followed by a keyword (on/off ...), are options.
 */
public final class PparseComment {
	public static NDclComment invoke(final OriginContext originCtx, final Object c_config, final Object c_comment) {
		try {
			final common.Terminal t = (common.Terminal) Util.demand(c_comment);
			final String text = t.lexeme.toString();
			// Skips "{-" and then any further dashes, so "{--- text" gives b = 4 and the body
			// starts at the space.
			int b = text.startsWith("{-") ? 2 : 0;
			while (b < text.length() && text.charAt(b) == '-') b++;
			// The length check keeps e at or after b: for "{-}", b is 2 and length minus 2 is 1,
			// so e stays 3 and the body is the lone "}".
			final int e = text.endsWith("-}") && text.length() - 2 >= b ? text.length() - 2 : text.length();
			final List<Object> other = new ArrayList<>(), params = new ArrayList<>(), conf = new ArrayList<>();
			String kind = "normal", pname = null;
			StringBuilder cur = new StringBuilder();
			// A limit of -1 keeps trailing empty lines instead of dropping them.
			for (final String raw : text.substring(b, e).split("\n", -1)) {
				final String line = raw.trim();
				// Splits into at most three words: the tag, its first argument, and the rest of
				// the line left whole.
				final String[] w = line.split("\\s+", 3);
				final String tag = line.startsWith("@") ? w[0].substring(1) : null;
				// A block tag closes the block being gathered. "@prodattr" is stored under kind
				// "prodAttr", and "@param x the value" yields name "x" with starting text "the
				// value". A bare "@param" has no name, so add files it among the other blocks with
				// kind "param".
				if (tag != null && (tag.equals("param") || tag.equals("return") || tag.equals("forward") || tag.equals("prodattr") || tag.equals("warning"))) {
					add(kind, pname, cur, other, params);
					kind = tag.equals("prodattr") ? "prodAttr" : tag;
					pname = tag.equals("param") && w.length > 1 ? w[1] : null;
					cur = new StringBuilder(tag.equals("param") ? (w.length > 2 ? w[2] : "") : line.substring(w[0].length()).trim());
				} else if (tag != null && (tag.equals("hide") || tag.equals("toc") || tag.equals("split") || tag.equals("fileSplit") || tag.equals("excludeFile"))) {
					// An option tag takes its second word as the keyword, or "on" when there is
					// none. "@toc off" gives ("toc", off) and "@hide" gives ("hide", on); any
					// further words are dropped. The keyword terminal reuses the whole comment's
					// location.
					conf.add(new Ppair(false, new StringCatter(tag), new PkwdValue(false, new TConfigValueKeyword_t(new StringCatter(w.length > 1 ? w[1] : "on"), t.location))));
				} else {
					// Untagged lines, and lines with an unrecognised "@" tag, extend the current
					// block and are joined by newlines. Blank lines before any text are skipped,
					// but later blank lines are kept.
					if (cur.length() > 0 || !line.isEmpty()) cur.append(cur.length() > 0 ? "\n" : "").append(line);
				}
			}
			// Flushes the last block, which no following tag has closed.
			add(kind, pname, cur, other, params);
			// The stripped opening and closing text become ignore terminals, so the tree still
			// accounts for the whole lexeme.
			return new PnormalDclComment(originCtx.makeNewConstructionOrigin(true), false, new TInitialIgnore_t(new StringCatter(text.substring(0, b)), t.location),
				new PcommentBlocks(originCtx.makeNewConstructionOrigin(true), false, list(other), list(params), list(conf)), new TFinalIgnore_t(new StringCatter(text.substring(e)), t.location));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:parseComment", t); }
	}
	/**
	 * Trims the gathered text first. Parameter blocks are kept even when empty. The untagged
	 * leading block is dropped when empty, so a comment that opens with a tag has no empty normal
	 * block. Other tagged blocks are kept even when empty.
	 */
	private static void add(final String kind, final String pname, final StringBuilder text, final List<Object> other, final List<Object> params) {
		final String s = text.toString().trim();
		if (pname != null) params.add(new Ppair(false, new StringCatter(pname), new StringCatter(s)));
		else if (!s.isEmpty() || !kind.equals("normal")) other.add(new Ppair(false, new StringCatter(kind), new StringCatter(s)));
	}
	/**
	 * Builds from the last element back to the first, so the ConsCell keeps list order; an empty
	 * list gives nil.
	 */
	private static ConsCell list(final List<Object> l) {
		ConsCell r = ConsCell.nil;
		for (int i = l.size() - 1; i >= 0; i--) r = new ConsCell(l.get(i), r);
		return r;
	}
	public static final NodeFactory<NDclComment> factory = new Factory();
	public static final class Factory extends NodeFactory<NDclComment> {
		/**
		 * Passes the first two positional arguments through and ignores named arguments.
		 */
		@Override public NDclComment invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PparseComment.invoke(originCtx, args[0], args[1]); }
		/**
		 * Describes the function type (CmdArgs, DocComment_t) -> DclComment.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")); }
		@Override public String toString() { return "silver:compiler:extension:doc:core:parseComment"; }
	}
}
