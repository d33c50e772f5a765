/*
 * Returns a copy of the map in which one key holds exactly the given list, replacing whatever it
 * held before. The input map is left as it was.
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

/** The map with exactly the given values under a key. */
public final class Pupdate {
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object c_key, final Object c_values, final Object c_map) {
		try {
			// The copy keeps the map's comparator, so the key is placed by the same Ord order as
			// before.
			final TreeMap<Object, ConsCell> m = new TreeMap<>((TreeMap<Object, ConsCell>) Util.demand(c_map));
			// An empty list is still stored as an entry for the key; lookup then gives the empty
			// list for it, and toList adds no pairs for it.
			m.put(Util.demand(c_key), (ConsCell) Util.demand(c_values));
			return m;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treemap:update", t);
		}
	}

	public static final NodeFactory<TreeMap<Object, ConsCell>> factory = new Factory();

	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
		/**
		 * The arguments come in the order key, values, map.
		 */
		@Override public TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pupdate.invoke(originCtx, args[0], args[1], args[2]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new VarTypeRep()), new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep())), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new VarTypeRep()), new VarTypeRep())), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new VarTypeRep()), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:treemap:update"; }
	}
}
