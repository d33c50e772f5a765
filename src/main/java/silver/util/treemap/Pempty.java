/*
 * Creates an empty map whose key order comes from an Ord instance, and wraps this in a factory
 * bound to one instance. Keys are compared by calling the instance's compare member with the two
 * keys and reading the result as an Integer. Keys that compare as 0 therefore share one entry.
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
import silver.core.COrd;

import java.util.TreeMap;

/** An empty map, its keys ordered by the given Ord instance. */
public final class Pempty {
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final COrd inst) {
		try {
			// The comparator captures originCtx, so every later comparison on this map, even after
			// copies, runs compare under the context of this call.
			return new TreeMap<Object, ConsCell>((a, b) -> (Integer) inst.getMember_compare().invoke(originCtx, new Object[] {a, b}, null));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:treemap:empty", t);
		}
	}

	/**
	 * Each call builds a new factory for the given instance, and the factory's function takes no
	 * arguments.
	 */
	public static NodeFactory<TreeMap<Object, ConsCell>> getFactory(final COrd inst) { return new Factory(inst); }

	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
		private final COrd inst;
		public Factory(final COrd inst) { this.inst = inst; }
		@Override public TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pempty.invoke(originCtx, inst); }
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new VarTypeRep()), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:treemap:empty"; }
	}
}
