/*
 * Tokenizes and parses the module-level header of a source text into a File tree or a syntax-error
 * result. Parser holds the cursor (pos, line, col), the current token tok and the list of
 * terminals shifted so far. file() loads the first token and then descends through moduleStmt and
 * qName; these consume input only through expect and shift, which build terminal nodes and call
 * advance for the next token. A failure is thrown as SyntaxError and caught in file(), which turns
 * it into PparseFailed. Success and failure both carry the terminals consumed so far.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.StringCatter;
import common.Terminal;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import java.util.ArrayList;
import java.util.List;
import silver.core.NLocation;
import silver.core.NParseResult;
import silver.core.Ploc;
import silver.core.PoriginOriginInfo;
import silver.core.PparseFailed;
import silver.core.PparseSucceeded;
import silver.core.PsyntaxError;

/**
 * Function silver:compiler:definition:core:parse (String text, String fileName) -> ParseResult<File>.
 * Reads the module level of a source file: `grammar a:b;` then `import a:b;`, `exports a:b;`,
 * `option a:b;`, `build a:b with c:d;`. `--` and `{- -}` comments are skipped. Any other token is a
 * syntax error at that token (line and column count from 1).
 */
public final class Pparse {
	/**
	 * Terminal kinds carry this prefix, and shift strips it with substring, so shift must only run
	 * on a prefixed kind, never on EOF or null.
	 */
	private static final String CORE_PREFIX = "silver:compiler:definition:core:";
	/**
	 * Kind used for end of input; the matching token's lexeme is the empty string.
	 */
	private static final String EOF = "<EOF>";

	/**
	 * Both arguments are forced here, and any throwable, including a failure to force, is wrapped
	 * in TraceException; syntax errors never reach this catch because file() handles them.
	 */
	public static NParseResult invoke(final OriginContext originCtx, final Object c_text, final Object c_fileName) {
		try {
			return new Parser(Util.demand(c_text).toString(), Util.demand(c_fileName).toString()).file();
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:core:parse", t);
		}
	}

	/** A token: its terminal name (EOF at the end, null for a character no terminal matches) and place. */
	private static final class Tok {
		/**
		 * Start position (line, col, index) and end position, where the end values describe the
		 * point just after the token.
		 */
		final String kind, lexeme;
		final int line, col, index, endLine, endCol, endIndex;
		Tok(final String kind, final String lexeme, final int line, final int col, final int index, final int endLine, final int endCol, final int endIndex) {
			this.kind = kind; this.lexeme = lexeme; this.line = line; this.col = col; this.index = index; this.endLine = endLine; this.endCol = endCol; this.endIndex = endIndex;
		}
	}

	private static final class SyntaxError extends RuntimeException {
		final Tok at;
		final String[] expected;
		/**
		 * The super call turns off suppression and stack-trace capture, since this exception only
		 * carries the failing token and expected kinds back to file(); an empty expected array
		 * marks an unclosed block comment.
		 */
		SyntaxError(final Tok at, final String[] expected) { super(null, null, false, false); this.at = at; this.expected = expected; }
	}

	/**
	 * Holds mutable scanning state, so each instance serves exactly one parse.
	 */
	private static final class Parser {
		private final String text, file;
		/**
		 * Lines and columns count from 1, and a column is advanced once per character by step.
		 */
		private int pos = 0, line = 1, col = 1;
		private Tok tok;
		private final List<Terminal> terminals = new ArrayList<>();

		Parser(final String text, final String file) { this.text = text; this.file = file; }

		NParseResult file() {
			try {
				// Must run first so that tok is set; is() reads tok.kind and would fail on a null
				// tok.
				advance();
				final Terminal kwd = expect(CORE_PREFIX + "Grammar_kwd");
				final NQName gn = qName();
				// Java evaluates arguments left to right, so the semicolon is expected only after
				// the keyword and name have been consumed.
				final Object gdcl = new PgrammarDcl_c(false, kwd, gn, expect(CORE_PREFIX + "Semi_t"));
				final List<NModuleStmt> stmts = new ArrayList<>();
				while (!is(EOF)) stmts.add(moduleStmt());
				NModuleStmts ms = new PnilModuleStmts(false);
				// Folding from the last element keeps source order; for example, [import, option]
				// becomes cons(import, cons(option, nil)).
				for (int i = stmts.size() - 1; i >= 0; i--) ms = new PconsModuleStmts(false, stmts.get(i), ms);
				final NLocation whole = new Ploc(new StringCatter(file), 1, 1, line, col, 0, text.length());
				final NFile root = new Proot(new PoriginOriginInfo(false, whole, Boolean.FALSE, ConsCell.nil, OriginsUtil.SET_AT_CONSTRUCTION_OIT), false, gdcl, ms, new PnilAGDcls());
				return new PparseSucceeded(false, root, terminalList());
			} catch (final SyntaxError e) {
				final Tok t = e.at;
				final StringBuilder exp = new StringBuilder();
				ConsCell expNames = ConsCell.nil;
				// Builds the expected kinds as a cons list in their given order.
				for (int i = e.expected.length - 1; i >= 0; i--) expNames = new ConsCell(new StringCatter(e.expected[i]), expNames);
				// Joins the display names with commas and a final "or"; for example, three kinds
				// give "'import', 'exports' or end of file", and one kind gives just its name.
				for (int i = 0; i < e.expected.length; i++) exp.append(i == 0 ? "" : i == e.expected.length - 1 ? " or " : ", ").append(display(e.expected[i]));
				// End of input reads as "end of file"; otherwise the lexeme is quoted, and an
				// empty expected list adds the unclosed-comment note.
				final String found = EOF.equals(t.kind) ? "end of file" : "'" + t.lexeme + "'" + (e.expected.length == 0 ? " (comment not closed)" : "");
				final String msg = file + ":" + t.line + ":" + t.col + ": error: Syntax error: unexpected " + found + (e.expected.length == 0 ? "" : ", expected " + exp);
				final NLocation loc = new Ploc(new StringCatter(file), t.line, t.col, t.endLine, t.endCol, t.index, t.endIndex);
				// Lists the failing token's kind as matched, except for end of input or a
				// character no kind matches.
				final ConsCell matched = t.kind == null || EOF.equals(t.kind) ? ConsCell.nil : new ConsCell(new StringCatter(t.kind), ConsCell.nil);
				return new PparseFailed(false, new PsyntaxError(false, new StringCatter(msg), loc, expNames, matched), terminalList());
			}
		}

		/**
		 * Chooses a statement by the current keyword; each form ends with a semicolon.
		 */
		private NModuleStmt moduleStmt() {
			if (is(CORE_PREFIX + "Import_kwd")) { final Terminal k = shift(); final NQName m = qName(); return new PimportStmt(false, k, m, expect(CORE_PREFIX + "Semi_t")); }
			if (is(CORE_PREFIX + "Exports_kwd")) { final Terminal k = shift(); final NQName m = qName(); return new PexportsStmt(false, k, m, expect(CORE_PREFIX + "Semi_t")); }
			if (is(CORE_PREFIX + "Option_kwd")) { final Terminal k = shift(); final NQName m = qName(); return new PoptionStmt(false, k, m, expect(CORE_PREFIX + "Semi_t")); }
			if (is(CORE_PREFIX + "Build_kwd")) {
				// A build statement needs a second qualified name after the with keyword.
				final Terminal k = shift(); final NQName m = qName(); final Terminal w = expect(CORE_PREFIX + "With_kwd"); final NQName c = qName();
				return new PbuildStmt(false, k, m, w, c, expect(CORE_PREFIX + "Semi_t"));
			}
			// EOF is listed as expected because the caller's loop also stops there.
			throw new SyntaxError(tok, new String[] {CORE_PREFIX + "Import_kwd", CORE_PREFIX + "Exports_kwd", CORE_PREFIX + "Option_kwd", CORE_PREFIX + "Build_kwd", EOF});
		}

		/**
		 * Reads colon-separated lower-case identifiers recursively into a right-nested list; for
		 * example, a:b:c becomes cons(a, :, cons(b, :, id(c))). An upper-case segment fails the
		 * expect.
		 */
		private NQName qName() {
			final NName id = new PnameIdLower(expect(CORE_PREFIX + "IdLower_t"));
			if (!is(CORE_PREFIX + "Colon_t")) return new PqNameId(id);
			final Terminal colon = shift();
			return new PqNameCons(id, colon, qName());
		}

		/**
		 * A null kind never equals a prefixed string, so a character no kind matches fails every
		 * test.
		 */
		private boolean is(final String kind) { return kind.equals(tok.kind); }

		private Terminal expect(final String kind) {
			if (!is(kind)) throw new SyntaxError(tok, new String[] {kind});
			return shift();
		}

		private Terminal shift() {
			final Tok t = tok;
			final StringCatter lx = new StringCatter(t.lexeme);
			final NLocation loc = new Ploc(new StringCatter(file), t.line, t.col, t.endLine, t.endCol, t.index, t.endIndex);
			final Terminal term;
			// IdLower_t is the only other kind that reaches shift, through expect in qName, so the
			// default branch builds that terminal.
			switch (t.kind.substring(CORE_PREFIX.length())) {
				case "Grammar_kwd": term = new TGrammar_kwd(lx, loc); break;
				case "Import_kwd": term = new TImport_kwd(lx, loc); break;
				case "Exports_kwd": term = new TExports_kwd(lx, loc); break;
				case "Option_kwd": term = new TOption_kwd(lx, loc); break;
				case "Build_kwd": term = new TBuild_kwd(lx, loc); break;
				case "With_kwd": term = new TWith_kwd(lx, loc); break;
				case "Colon_t": term = new TColon_t(lx, loc); break;
				case "Semi_t": term = new TSemi_t(lx, loc); break;
				default: term = new TIdLower_t(lx, loc); break;
			}
			// Records each consumed terminal in source order for the result's terminal list.
			terminals.add(term);
			advance();
			return term;
		}

		private ConsCell terminalList() {
			ConsCell r = ConsCell.nil;
			for (int i = terminals.size() - 1; i >= 0; i--) r = new ConsCell(terminals.get(i), r);
			return r;
		}

		/**
		 * Returns '\0' beyond the end, so two-character lookahead needs no bounds check.
		 */
		private char at(final int i) { return i < text.length() ? text.charAt(i) : '\0'; }

		/**
		 * Caller must ensure pos is below the text length; a newline moves to the next line and
		 * resets the column to 1.
		 */
		private void step() {
			if (text.charAt(pos++) == '\n') { line++; col = 1; } else col++;
		}

		/** Reads the next token into tok, skipping layout and comments. */
		private void advance() {
			// Repeats until no layout remains. Line comments stop before the newline, which the
			// whitespace branch then consumes. Block comments do not nest: the first "-}" closes
			// one.
			for (;;) {
				if (pos < text.length() && Character.isWhitespace(text.charAt(pos))) step();
				else if (at(pos) == '-' && at(pos + 1) == '-') { while (pos < text.length() && text.charAt(pos) != '\n') step(); }
				else if (at(pos) == '{' && at(pos + 1) == '-') {
					// Remembers the opener so an unclosed comment is reported at the "{-"
					// position.
					final Tok open = new Tok(null, "{-", line, col, pos, line, col + 2, pos + 2);
					step(); step();
					while (!(at(pos) == '-' && at(pos + 1) == '}')) {
						if (pos >= text.length()) throw new SyntaxError(open, new String[0]);
						step();
					}
					step(); step();
				} else break;
			}
			// Start position of the real token, taken after layout and comments are skipped.
			final int l = line, c = col, start = pos;
			String kind;
			if (pos >= text.length()) kind = EOF;
			else if (Character.isLetter(text.charAt(pos))) {
				// Keywords are checked first, so "grammar" is a keyword and "Grammar" is an
				// IdUpper_t; identifiers take letters, digits and underscores.
				final boolean upper = Character.isUpperCase(text.charAt(pos));
				while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) step();
				switch (text.substring(start, pos)) {
					case "grammar": kind = CORE_PREFIX + "Grammar_kwd"; break;
					case "import": kind = CORE_PREFIX + "Import_kwd"; break;
					case "exports": kind = CORE_PREFIX + "Exports_kwd"; break;
					case "option": kind = CORE_PREFIX + "Option_kwd"; break;
					case "build": kind = CORE_PREFIX + "Build_kwd"; break;
					case "with": kind = CORE_PREFIX + "With_kwd"; break;
					default: kind = CORE_PREFIX + (upper ? "IdUpper_t" : "IdLower_t");
				}
			} else {
				// Any other character is a one-character token: ':' or ';', or null kind
				// otherwise, so an error shows just that character.
				kind = text.charAt(pos) == ':' ? CORE_PREFIX + "Colon_t" : text.charAt(pos) == ';' ? CORE_PREFIX + "Semi_t" : null;
				step();
			}
			// The end fields come from the cursor after consumption, so a token's end line and
			// column describe the point just past it.
			tok = new Tok(kind, EOF.equals(kind) ? "" : text.substring(start, pos), l, c, start, line, col, pos);
		}
	}

	/**
	 * Gives message text for each kind; the default covers both identifier kinds, and any other
	 * unknown kind, as "a name".
	 */
	private static String display(final String kind) {
		switch (kind) {
			case EOF: return "end of file";
			case CORE_PREFIX + "Grammar_kwd": return "'grammar'";
			case CORE_PREFIX + "Import_kwd": return "'import'";
			case CORE_PREFIX + "Exports_kwd": return "'exports'";
			case CORE_PREFIX + "Option_kwd": return "'option'";
			case CORE_PREFIX + "Build_kwd": return "'build'";
			case CORE_PREFIX + "With_kwd": return "'with'";
			case CORE_PREFIX + "Colon_t": return "':'";
			case CORE_PREFIX + "Semi_t": return "';'";
			default: return "a name";
		}
	}

	public static final NodeFactory<NParseResult> factory = new Factory();

	public static final class Factory extends NodeFactory<NParseResult> {
		/**
		 * args[0] is the text and args[1] the file name; named arguments are not read.
		 */
		@Override public NParseResult invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pparse.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() {
			// Curried type String -> String -> ParseResult<File>.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:File")));
		}
		@Override public String toString() { return "silver:compiler:definition:core:parse"; }
	}
}
