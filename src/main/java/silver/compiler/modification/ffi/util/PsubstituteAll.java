/*
 * Replaces text in a string by walking two lists in step. Every occurrence of each pattern in the
 * first list is replaced by the string at the same position in the second list. The result is
 * returned as a StringCatter.
 */
package silver.compiler.modification.ffi.util;

import common.*;
import common.exceptions.TraceException;

/** Function silver:compiler:modification:ffi:util:substituteAll. */
public final class PsubstituteAll {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_s, final Object c_pats, final Object c_reps) {
		try { String r = Util.demand(c_s).toString();
			// Replacements apply in order to the already-changed string, so a later pattern can
			// match text an earlier one inserted. For example, s "ab" with pats ["a","b"] and reps
			// ["b","c"] gives "bb" and then "cc". The loop stops at the end of the shorter list,
			// so extra entries are ignored.
			for (ConsCell p = (ConsCell) Util.demand(c_pats), q = (ConsCell) Util.demand(c_reps); !p.nil() && !q.nil(); p = p.tail(), q = q.tail()) r = r.replace(Util.demand(p.head()).toString(), Util.demand(q.head()).toString());
			return new StringCatter(r); }
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:modification:ffi:util:substituteAll", t); }
	}
	public static final NodeFactory<StringCatter> factory = new NodeFactory<StringCatter>() {
		@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PsubstituteAll.invoke(originCtx, args[0], args[1], args[2]); }
		@Override public TypeRep getType() { return new FunctionTypeRep(3, new String[0]); }
		@Override public String toString() { return "silver:compiler:modification:ffi:util:substituteAll"; }
	};
}
