/*
 * Looks up the values stored under a key in a map from keys to lists of values. Both the key and
 * the map are forced, and the search uses the map's own comparator, so any key that compares as 0
 * with a stored key finds that key's list. A missing key gives the empty list, the same result as
 * a key stored with an empty list.
 */
package silver.util.treemap;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeMap;

/** The values under a key (none: the empty list). */
public final class Plookup {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_key, final Object c_map) {
		try {
			return ((TreeMap<Object, ConsCell>) Util.demand(c_map)).getOrDefault(Util.demand(c_key), ConsCell.nil);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treemap:lookup", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		/**
		 * args[0] is the key and args[1] the map.
		 */
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Plookup.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new VarTypeRep()), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:treemap:lookup"; }
	}
}
