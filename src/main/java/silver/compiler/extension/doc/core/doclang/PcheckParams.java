/*
 * Compares two lists of strings pair by pair and returns a list of error messages, one for each
 * position where they differ. invoke forces both arguments, runs the comparison, and wraps any
 * failure in a TraceException that carries the function's name. The nested Factory exposes the
 * same function for dynamic calls, typed as taking two string lists and returning a string list.
 */
package silver.compiler.extension.doc.core.doclang;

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

/** Compares the declared parameter names with the names of the @param blocks, in order: one message per mismatch. */
public final class PcheckParams {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_names, final Object c_blockNames) {
		try { return check((ConsCell) Util.demand(c_names), (ConsCell) Util.demand(c_blockNames)); }
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:doclang:checkParams", t); }
	}
	private static ConsCell check(final ConsCell names, final ConsCell blocks) {
		// Comparison stops at the end of the shorter list, so extra names or extra blocks never
		// produce a message. For example, names [a, b, c] against blocks [a, x] yields one
		// message, for 'x' versus 'b', and 'c' is never checked.
		if (names.nil() || blocks.nil()) return ConsCell.nil;
		final String n = Util.demand(names.head()).toString(), b = Util.demand(blocks.head()).toString();
		// The recursion depth equals the length of the shorter list. Messages keep list order
		// because each one is consed onto the result for the rest of the list.
		final ConsCell rest = check(names.tail(), blocks.tail());
		return n.equals(b) ? rest : new ConsCell(new StringCatter("@param name '" + b + "' does not match the parameter name '" + n + "' in doc-comment"), rest);
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PcheckParams.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { final TypeRep ls = new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), ls), ls), ls); }
		@Override public String toString() { return "silver:compiler:extension:doc:core:doclang:checkParams"; }
	}
}
