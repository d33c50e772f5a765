/*
 * Walks an origin chain to find where a tree came from in parsed source. Each step first scans the
 * current origin info's children for a Location. It then looks at the origin that info points to.
 * A node with a location annotation, or a terminal, ends the search with that location, and any
 * other node continues from its own origin info. Values that are not nodes, and origin info of
 * other kinds, end the search with nothing.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/** Function silver:core:getParsedOriginLocation. Follows the origins of x back to a tree built by a parser (one with a location annotation, or a terminal, or an origin holding a Location) and gives its location; nothing if the chain ends first. */
public final class PgetParsedOriginLocation {
	public static NMaybe invoke(final OriginContext originCtx, final Object c_x) {
		try {
			Object x = Util.demand(c_x);
			if (x instanceof DecoratedNode) x = ((DecoratedNode) x).getNode();
			NOriginInfo oi = x instanceof Node ? ((Node) x).origin : null;
			while (oi != null) {
				for (int i = 0; i < oi.getNumberOfChildren(); i++) {
					final Object c = oi.getChild(i);
					if (c instanceof NLocation) return new Pjust(false, c);
				}
				// Only the two origin-carrying info productions lead further back. Any other kind
				// gives null here, so the loop ends after this step.
				final Object o = oi instanceof PoriginOriginInfo ? ((PoriginOriginInfo) oi).getChild_origin() : oi instanceof PoriginAndRedexOriginInfo ? ((PoriginAndRedexOriginInfo) oi).getChild_origin() : null;
				if (o instanceof Alocation) return new Pjust(false, ((Alocation) o).getAnno_silver_core_location());
				if (o instanceof common.Terminal) return new Pjust(false, ((common.Terminal) o).location);
				// Stopping when o is the same object as x keeps a node that names itself as its
				// origin from looping forever.
				oi = o instanceof Node && o != x ? ((Node) o).origin : null;
				x = o;
			}
			return Pnothing.singleton;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:getParsedOriginLocation", t);
		}
	}

	public static final NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybe> {
		@Override public NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PgetParsedOriginLocation.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:core:Location"))); }
		@Override public String toString() { return "silver:core:getParsedOriginLocation"; }
	}
}
