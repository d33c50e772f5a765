/*
 * Looks up a search key in environment trees. invoke delegates a single lookup to the treemap
 * lookup, and scope runs that lookup across a list of trees. scope keeps either the last nonempty
 * result or all results combined, depending on its flag.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PsearchEnvTree {
	public static ConsCell invoke(final OriginContext originCtx, final Object search, final Object tree) {
		try {
			// Any failure, including inside the lookup, is rethrown as a TraceException that names
			// this function.
			return silver.util.treemap.Plookup.invoke(originCtx, search, tree);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:searchEnvTree", t);
		}
	}
	/** The declarations of the innermost scope that has any (all scopes when all is set). */
	public static ConsCell scope(final OriginContext oc, final Object search, final Object scopes, final boolean all) {
		ConsCell found = ConsCell.nil;
		for (ConsCell c = silver.compiler.definition.type.PprettyTypeWith.reverse((ConsCell) Util.demand(scopes)); !c.nil(); c = c.tail()) {
			final ConsCell l = invoke(oc, search, c.headLazy());
			// Every tree is searched, even after a match. Without all, each nonempty lookup
			// replaces found, so the last nonempty one in iteration order wins. With all,
			// PconsDefs.append receives the new matches before those already found.
			if (!l.nil()) found = all ? PconsDefs.append(l, found) : l;
		}
		return found;
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PsearchEnvTree.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:searchEnvTree"; }
	};
}
