package silver.core;

import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:childParserLoc. A location given by a parser run on a piece of a text, moved to where that piece starts in the text (at parent). Line and column offsets are added to the lines and to columns on the first line; the last two offsets to the start and end index. */
public final class PchildParserLoc {
	public static NLocation invoke(final OriginContext originCtx, final Object c_parent, final Object c_child, final Object c_lineOffset, final Object c_colOffset, final Object c_indexOffset, final Object c_endIndexOffset) {
		try {
			// Lines are 1-based, which is why the child's line number has 1 taken off before it is
			// added to the parent's line.
			final NLocation p = Util.demand(c_parent), c = Util.demand(c_child);
			final int pLine = num(p, Init.silver_core_line__ON__silver_core_Location), pCol = num(p, Init.silver_core_column__ON__silver_core_Location), pIndex = num(p, Init.silver_core_index__ON__silver_core_Location);
			final int line = num(c, Init.silver_core_line__ON__silver_core_Location), endLine = num(c, Init.silver_core_endLine__ON__silver_core_Location);
			final int lo = (Integer) Util.demand(c_lineOffset), co = (Integer) Util.demand(c_colOffset);
			return new Ploc(false, p.synthesized(Init.silver_core_filename__ON__silver_core_Location),
				pLine + line - 1 + lo, (line == 1 ? pCol + co : 0) + num(c, Init.silver_core_column__ON__silver_core_Location),
				pLine + endLine - 1 + lo, (endLine == 1 ? pCol + co : 0) + num(c, Init.silver_core_endColumn__ON__silver_core_Location),
				pIndex + num(c, Init.silver_core_index__ON__silver_core_Location) + (Integer) Util.demand(c_indexOffset),
				pIndex + num(c, Init.silver_core_endIndex__ON__silver_core_Location) + (Integer) Util.demand(c_endIndexOffset));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:childParserLoc", t);
		}
	}

	private static int num(final NLocation l, final int attr) { return (Integer) l.synthesized(attr); }
}
