/*
 * Splits the text on newlines and scans for lines that begin with three backticks. Each such line
 * opens a block that runs to the next such line, or to the end of the text when no closing fence
 * follows. For every block it records three things: the text after the backticks, trimmed, as the
 * info string; a location from the start of the opening fence to the end of the closing fence; and
 * the lines in between, each ending in a newline. Blocks are collected in an array list and then
 * copied into a cons list in the same order.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

/**
 * The fenced code blocks of a Markdown text, in order: each is its info string paired with the location of its opening fence and its code.
 */
public final class PextractCodeBlocks {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_fileName, final Object c_text) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The -1 limit keeps trailing empty strings, so a text ending in a newline still
			// yields its final empty line and the character offsets add up.
			final String[] lines = ((StringCatter) Util.demand(c_text)).toString().split("\n", -1);
			final java.util.ArrayList<Object> blocks = new java.util.ArrayList<>();
			// index is the character offset at which lines[i] starts, counting one character for
			// each newline.
			int index = 0;
			for(int i = 0; i < lines.length; i++) {
				if(lines[i].startsWith("```")) {
					// line is 1-based, while start is the 0-based offset of the opening fence.
					final int line = i + 1, start = index;
					final StringBuilder code = new StringBuilder();
					int j = i + 1;
					// idx starts at the offset of the line after the opening fence; for
					// "```silver\nx\n```" it is 0 + 9 + 1 = 10.
					int idx = index + lines[i].length() + 1;
					for(; j < lines.length && !lines[j].startsWith("```"); j++) { code.append(lines[j]).append("\n"); idx += lines[j].length() + 1; }
					// With no closing fence, j equals lines.length, so the end line is clamped to
					// the last line of the text.
					final int endLine = Math.min(j, lines.length - 1) + 1;
					// Continuing the example, the body line adds 2, so idx is 12 and the closing
					// fence ends at 12 + 3 = 15, just past its last backtick; an unclosed block
					// ends at idx.
					final int endIndex = j < lines.length ? idx + lines[j].length() : idx;
					blocks.add(new silver.core.Ppair(false, new StringCatter(lines[i].substring(3).trim()), new silver.core.Ppair(false, new silver.core.Ploc(c_fileName, Integer.valueOf(line), Integer.valueOf(0), Integer.valueOf(endLine), Integer.valueOf(j < lines.length ? lines[j].length() : 0), Integer.valueOf(start), Integer.valueOf(endIndex)), new StringCatter(code.toString()))));
					// Moves index past the opening fence, the body and the closing fence, so the
					// scan resumes at the right offset.
					for(int k = i; k <= j && k < lines.length; k++) { index += lines[k].length() + 1; }
					// Jumping to j lets the loop's increment step past the closing fence, so a
					// closing fence is never taken as the opening of a new block.
					i = j;
				} else {
					index += lines[i].length() + 1;
				}
			}
			ConsCell result = ConsCell.nil;
			// Consing from the last block backwards leaves the list in source order.
			for(int i = blocks.size() - 1; i >= 0; i--) { result = new ConsCell(blocks.get(i), result); }
			return result;
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:extractCodeBlocks", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children 0 and 1 are passed as the file name and the text.
			return PextractCodeBlocks.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// String, String to a list of pairs of an info string with a pair of Location and
			// code.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")))));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:extractCodeBlocks";
		}
	}
}
