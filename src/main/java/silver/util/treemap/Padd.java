/*
 * Adds a list of key-value pairs to a map from keys to lists of values. It returns a new map and
 * leaves the input map as it was. Pairs are first grouped by key in list order, and each group is
 * then put ahead of the values the key already had. For example, {k:[c]} with [(k,a),(k,b)] gives
 * {k:[a,b,c]}.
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
import silver.core.Afst;
import silver.core.Asnd;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/** The map with the pairs added: under a key, the values added come first (in list order), then those it had. */
public final class Padd {
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object c_pairs, final Object c_map) {
		try {
			// Copying a TreeMap through this constructor keeps its comparator, so keys stay in the
			// Ord order the map was made with.
			final TreeMap<Object, ConsCell> m = new TreeMap<>((TreeMap<Object, ConsCell>) Util.demand(c_map));
			// The grouping map shares that comparator, so keys that compare as 0 fall into one
			// group.
			final TreeMap<Object, ArrayList<Object>> added = new TreeMap<>(m.comparator());
			for (ConsCell l = (ConsCell) Util.demand(c_pairs); !l.nil(); l = l.tail()) {
				final Object p = l.head();
				// The key is forced because the comparator needs its value, while the value stays
				// unforced; each pair must implement both Afst and Asnd.
				added.computeIfAbsent(Util.demand(((Afst) p).getAnno_silver_core_fst()), k -> new ArrayList<>()).add(((Asnd) p).getAnno_silver_core_snd());
			}
			for (final Map.Entry<Object, ArrayList<Object>> e : added.entrySet()) {
				ConsCell vs = m.getOrDefault(e.getKey(), ConsCell.nil);
				// Consing from the group's last value to its first puts the whole group ahead of
				// the old values without reversing it.
				for (int i = e.getValue().size() - 1; i >= 0; i--) vs = new ConsCell(e.getValue().get(i), vs);
				m.put(e.getKey(), vs);
			}
			return m;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treemap:add", t);
		}
	}

	public static final NodeFactory<TreeMap<Object, ConsCell>> factory = new Factory();

	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
		@Override public TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Padd.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new VarTypeRep()), new VarTypeRep()))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new VarTypeRep()), new VarTypeRep())), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new VarTypeRep()), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:treemap:add"; }
	}
}
