package silver.compiler.definition.flow.driver;

import common.*;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The transitively closed flow graph of a list of edges (a Graph is a map from each vertex to the
 * set of vertices it has an edge to). Vertices are ordered by name, as the Ord instances of
 * FlowVertex and String order them.
 */
public final class PcreateFlowGraph {
	public static TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final Object edges) {
		try {
			// The edges go into a fresh empty map ordered by BY_NAME. addEdges returns a copy, and
			// close then works on that copy in place.
			return close(addEdges(new TreeMap<>(BY_NAME), (ConsCell)Util.demand(edges)));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:createFlowGraph", t);
		}
	}
	/** FlowVertex by vertexName; String and StringCatter by their text. */
	static final Comparator<Object> BY_NAME = (a, b) -> name(a).compareTo(name(b));
	static String name(final Object v) {
		if (!(v instanceof silver.compiler.definition.flow.ast.NFlowVertex)) return v.toString();
		// The name is computed once per vertex and cached. The weak keys let an entry go once its
		// vertex is no longer held elsewhere.
		return NAMES.computeIfAbsent(v, k -> ((silver.compiler.definition.flow.ast.NFlowVertex)k).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_vertexName__ON__silver_compiler_definition_flow_ast_FlowVertex).toString());
	}
	/** Vertex names, kept while the vertex is (a vertex is compared many times in a graph). */
	private static final Map<Object, String> NAMES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
	/** g with the edges added (a copy; g is not changed). */
	@SuppressWarnings("unchecked")
	static TreeMap<Object, TreeSet<Object>> addEdges(final TreeMap<Object, TreeSet<Object>> g, final ConsCell edges) {
		final TreeMap<Object, TreeSet<Object>> r = new TreeMap<>(g.comparator());
		// Each set is copied so that adding edges to r never changes the sets of g.
		for (final Map.Entry<Object, TreeSet<Object>> e : g.entrySet()) r.put(e.getKey(), new TreeSet<>(e.getValue()));
		for (ConsCell c = edges; !c.nil(); c = c.tail()) {
			final Object p = c.head();
			// fst is the source and snd the target. Duplicate edges collapse into one. A vertex
			// that appears only as a target gets no key of its own.
			r.computeIfAbsent(Util.demand(((silver.core.Afst)p).getAnno_silver_core_fst()), k -> new TreeSet<>(r.comparator())).add(Util.demand(((silver.core.Asnd)p).getAnno_silver_core_snd()));
		}
		return r;
	}
	/** g made transitively closed, in place. */
	static TreeMap<Object, TreeSet<Object>> close(final TreeMap<Object, TreeSet<Object>> g) {
		// For each vertex, a depth-first walk from its direct successors adds everything
		// reachable. Because reach.add returns false for vertices already seen, cycles end.
		// Example: a->b, b->c gives a->{b,c}; a->b, b->a gives a->{a,b}.
		for (final Map.Entry<Object, TreeSet<Object>> e : g.entrySet()) {
			final TreeSet<Object> reach = e.getValue();
			final ArrayDeque<Object> todo = new ArrayDeque<>(reach);
			while (!todo.isEmpty()) {
				final TreeSet<Object> next = g.get(todo.pop());
				// When next is reach itself, the vertex reaches itself and every add returns
				// false, so reach is never changed while it is being iterated.
				if (next != null) for (final Object v : next) if (reach.add(v)) todo.push(v);
			}
		}
		return g;
	}
	static boolean contains(final TreeMap<Object, TreeSet<Object>> g, final Object from, final Object to) {
		final TreeSet<Object> s = g.get(from);
		return s != null && s.contains(to);
	}
	static TreeSet<Object> edgesFrom(final TreeMap<Object, TreeSet<Object>> g, final Object from) {
		final TreeSet<Object> s = g.get(from);
		// An unknown vertex gets a fresh empty set. A known vertex gets the live set from g, so
		// changes a caller makes to it change g.
		return s == null ? new TreeSet<>(g.comparator()) : s;
	}
	public static final NodeFactory<TreeMap<Object, TreeSet<Object>>> factory = new Factory();
	public static final class Factory extends NodeFactory<TreeMap<Object, TreeSet<Object>>> {
		@Override public TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PcreateFlowGraph.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")))), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))); }
		@Override public String toString() { return "silver:compiler:definition:flow:driver:createFlowGraph"; }
	}
}
