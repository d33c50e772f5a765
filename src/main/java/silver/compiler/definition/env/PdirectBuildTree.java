/*
 * Builds a string-keyed tree map by adding the entries in eis to an empty map ordered by the
 * String Ord instance, and rethrows any failure as a TraceException that names the function.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PdirectBuildTree {
	public static java.util.TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object eis) {
		try {
			return silver.util.treemap.Padd.invoke(originCtx, eis, emptyTree(originCtx));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:directBuildTree", t);
		}
	}
	/**
	 * Each call asks Pempty for an empty map ordered by strings, so invoke starts from no entries.
	 */
	public static java.util.TreeMap<Object, ConsCell> emptyTree(final OriginContext oc) { return silver.util.treemap.Pempty.invoke(oc, new silver.core.Isilver_core_Ord_String()); }
	public static final NodeFactory<java.util.TreeMap<Object, ConsCell>> factory = new NodeFactory<java.util.TreeMap<Object, ConsCell>>() {
		@Override public java.util.TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PdirectBuildTree.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:directBuildTree"; }
	};
}
