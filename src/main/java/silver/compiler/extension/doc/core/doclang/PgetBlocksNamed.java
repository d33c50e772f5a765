/*
 * Filters a list of string pairs by their first component. invoke forces both arguments and passes
 * them to a recursive filter that keeps the second component of each pair whose first component
 * matches. The Factory exposes the function to the runtime as a curried two-argument value.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import silver.core.NPair;

/** The texts of the blocks (name, text) whose name is the one asked for, in their order. */
public final class PgetBlocksNamed {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_blocks, final Object c_name) {
		// Any failure while forcing or filtering, including a list element that is not an NPair,
		// is rethrown wrapped in a TraceException that names the function.
		try { return filter((ConsCell) Util.demand(c_blocks), Util.demand(c_name).toString()); }
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:doclang:getBlocksNamed", t); }
	}
	private static ConsCell filter(final ConsCell l, final String name) {
		if (l.nil()) return ConsCell.nil;
		final NPair p = (NPair) Util.demand(l.head());
		// Only fst is forced, and it is compared with String.equals, so the match is exact and
		// case-sensitive; snd goes into the result unforced. Example: [(a,x),(b,y),(a,z)] with
		// name a gives [x,z].
		return Util.demand(p.getAnno_silver_core_fst()).toString().equals(name) ? new ConsCell(p.getAnno_silver_core_snd(), filter(l.tail(), name)) : filter(l.tail(), name);
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PgetBlocksNamed.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))); }
		@Override public String toString() { return "silver:compiler:extension:doc:core:doclang:getBlocksNamed"; }
	}
}
