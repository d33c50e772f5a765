/*
 * Returns a copy of location l whose filename is replaced by path, with the six position fields
 * (line, column, endLine, endColumn, index, endIndex) copied from l. The factory exposes it as a
 * two-argument function String -> Location -> Location that takes path first, then l.
 */
package silver.compiler.langserver;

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
 * A location the same as l but in the file at path.
 */
public final class PupdateLocPath {
	public static silver.core.NLocation invoke(final OriginContext originCtx, final Object c_path, final Object c_l) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// l is forced so its attributes can be read, while c_path goes into the new Ploc as
			// given, possibly still unevaluated.
			final silver.core.NLocation l = (silver.core.NLocation) Util.demand(c_l);
			// Ploc takes the path first, then the positions in the order read here; reordering
			// these arguments would silently swap fields.
			return new silver.core.Ploc(c_path, l.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location), l.synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location), l.synthesized(silver.core.Init.silver_core_endLine__ON__silver_core_Location), l.synthesized(silver.core.Init.silver_core_endColumn__ON__silver_core_Location), l.synthesized(silver.core.Init.silver_core_index__ON__silver_core_Location), l.synthesized(silver.core.Init.silver_core_endIndex__ON__silver_core_Location));
		} catch(Throwable t) {
			// Failures, such as an l that is not a Location, surface as a TraceException naming
			// this function.
			throw new TraceException("Error while evaluating function silver:compiler:langserver:updateLocPath", t);
		}
	}

	public static final NodeFactory<silver.core.NLocation> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NLocation> {
		@Override
		public final silver.core.NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PupdateLocPath.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:Location"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:langserver:updateLocPath";
		}
	}
}
