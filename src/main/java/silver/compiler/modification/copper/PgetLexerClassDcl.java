/*
 * Gets the value declarations that PgetValueDcl finds for a search name in an environment, keeps
 * only those whose node is a PlexerClassDcl, and returns them as a lazily built list. Any
 * Throwable thrown before invoke returns is wrapped in a TraceException naming this function.
 */
package silver.compiler.modification.copper;

import common.*;
import common.exceptions.TraceException;

/** Function silver:compiler:modification:copper:getLexerClassDcl. */
public final class PgetLexerClassDcl {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_search, final Object c_e) {
		try { final ConsCell all = silver.compiler.definition.env.PgetValueDcl.invoke(originCtx, c_search, c_e);
			return filter(all); }
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:modification:copper:getLexerClassDcl", t); }
	}
	private static ConsCell filter(final ConsCell l) {
		if (l.nil()) return ConsCell.nil;
		final Object h = Util.demand(l.head());
		// A decorated entry is tested by its undecorated node, but the entry is kept in the form
		// it came in.
		final Object d = h instanceof DecoratedNode ? ((DecoratedNode) h).getNode() : h;
		// A match is consed onto a Thunk, so the rest of the list is filtered only when demanded;
		// a non-match is skipped at once by recursion.
		return d instanceof PlexerClassDcl ? new ConsCell(h, new Thunk<Object>(() -> filter(l.tail()))) : filter(l.tail());
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PgetLexerClassDcl.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new FunctionTypeRep(2, new String[0]); }
		@Override public String toString() { return "silver:compiler:modification:copper:getLexerClassDcl"; }
	};
}
