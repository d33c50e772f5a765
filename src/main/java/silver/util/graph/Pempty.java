package silver.util.graph;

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
import java.util.TreeSet;

/** A graph with no edges, its vertices ordered by the given Ord instance. */
public final class Pempty {
	public static TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final COrd inst) {
		try {
			return new TreeMap<Object, TreeSet<Object>>((a, b) -> (Integer) inst.getMember_compare().invoke(originCtx, new Object[] {a, b}, null));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:util:graph:empty", t);
		}
	}

	public static NodeFactory<TreeMap<Object, TreeSet<Object>>> getFactory(final COrd inst) { return new Factory(inst); }

	public static final class Factory extends NodeFactory<TreeMap<Object, TreeSet<Object>>> {
		private final COrd inst;
		public Factory(final COrd inst) { this.inst = inst; }
		@Override public TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pempty.invoke(originCtx, inst); }
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new VarTypeRep())); }
		@Override public String toString() { return "silver:util:graph:empty"; }
	}
}
