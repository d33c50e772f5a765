/*
 * Resolves a Location for any value by asking PgetParsedOriginLocation about a sequence of
 * candidates. The first Pjust result is returned and later candidates are never queried.
 */
package silver.langutil;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.PbogusLoc;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pjust;

/**
 * The parsed location in the origin of a tree. For a decorated tree without one, that of the nearest
 * enclosing tree that has one; then that of the tree being built in (the ambient origin); else bogusLoc.
 */
public final class PgetParsedOriginLocationOrFallback {
	public static NLocation invoke(final OriginContext originCtx, final Object c_a) {
		try {
			// The value is forced once, before its kind is tested.
			final Object a = Util.demand(c_a);
			if (a instanceof DecoratedNode) {
				// The walk stops at a null parent or at a parent whose getNode is null. Example: a
				// decorated child with no parsed origin, whose parent has one, yields the parent's
				// location.
				for (DecoratedNode d = (DecoratedNode) a; d != null && d.getNode() != null; d = d.getParent()) {
					final NMaybe m = PgetParsedOriginLocation.invoke(originCtx, d.getNode());
					if (m instanceof Pjust) return (NLocation) ((Pjust) m).getChild__G_0();
				}
			} else {
				// An undecorated value is queried once, with no parent walk.
				final NMaybe m = PgetParsedOriginLocation.invoke(originCtx, a);
				if (m instanceof Pjust) return (NLocation) ((Pjust) m).getChild__G_0();
			}
			// A null lhs skips this step.
			if (originCtx.lhs != null) {
				final NMaybe m = PgetParsedOriginLocation.invoke(originCtx, originCtx.lhs);
				if (m instanceof Pjust) return (NLocation) ((Pjust) m).getChild__G_0();
			}
			// Reached only when every candidate returned something other than Pjust.
			return PbogusLoc.invoke(originCtx);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:langutil:getParsedOriginLocationOrFallback", t);
		}
	}

	public static final NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends NodeFactory<NLocation> {
		@Override public NLocation invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PgetParsedOriginLocationOrFallback.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new BaseTypeRep("silver:core:Location")); }
		@Override public String toString() { return "silver:langutil:getParsedOriginLocationOrFallback"; }
	}
}
