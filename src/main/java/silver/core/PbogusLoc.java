/*
 * Builds a placeholder Location whose filename is "??" and whose six numeric fields are all -1,
 * for places with no real position. Factory exposes it as a zero-argument function value.
 */
package silver.core;

import common.BaseTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.TraceException;

/** Function silver:core:bogusLoc. The location that stands for none: file "??", every position -1. */
public final class PbogusLoc {
	public static NLocation invoke(final OriginContext originCtx) {
		try {
			// Each call builds a new Ploc node.
			return new Ploc(false, new StringCatter("??"), -1, -1, -1, -1, -1, -1);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:bogusLoc", t);
		}
	}

	public static final NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends NodeFactory<NLocation> {
		/**
		 * args and namedArgs are ignored, since the function takes none.
		 */
		@Override public NLocation invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PbogusLoc.invoke(originCtx); }
		@Override public TypeRep getType() { return new BaseTypeRep("silver:core:Location"); }
		@Override public String toString() { return "silver:core:bogusLoc"; }
	}
}
