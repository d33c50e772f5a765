/*
 * Builds a set from a list, ordering elements by an Ord instance's compare member, and offers a
 * factory bound to one instance. Each element is forced because the comparator needs its value.
 */
package silver.util.treeset;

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
import silver.core.COrd;

import java.util.TreeSet;

/** The set of the list's elements, ordered by the given Ord instance. */
public final class PfromList {
	public static TreeSet<Object> invoke(final OriginContext originCtx, final COrd inst, final Object c_l) {
		try {
			// The comparator reads compare's result as an Integer and captures originCtx for every
			// later comparison on this set.
			final TreeSet<Object> s = new TreeSet<Object>((a, b) -> (Integer) inst.getMember_compare().invoke(originCtx, new Object[] {a, b}, null));
			// TreeSet.add keeps the element already present when a new one compares as 0, so
			// [3,1,3] gives {1,3} holding the first 3; an empty list gives an empty set.
			for (ConsCell l = (ConsCell) Util.demand(c_l); !l.nil(); l = l.tail()) s.add(l.head());
			return s;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treeset:fromList", t);
		}
	}

	public static NodeFactory<TreeSet<Object>> getFactory(final COrd inst) { return new Factory(inst); }

	public static final class Factory extends NodeFactory<TreeSet<Object>> {
		private final COrd inst;
		public Factory(final COrd inst) { this.inst = inst; }
		@Override public TreeSet<Object> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PfromList.invoke(originCtx, inst, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep())), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:treeset:fromList"; }
	}
}
