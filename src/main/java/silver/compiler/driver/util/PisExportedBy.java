/*
 * Decides whether grammar g appears in the list gs or is reachable from it by following exports.
 * It does a breadth-first walk: each name taken from the queue is looked up in the
 * compiled-grammar environment tree, and every matching root spec's exported grammars are added to
 * the queue. A visited set stops export cycles from looping forever.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

/**
 * Whether grammar g is one of gs or exported by them, directly or through grammars they export.
 */
public final class PisExportedBy {
	public static Boolean invoke(final OriginContext originCtx, final Object c_g, final Object c_gs, final Object c_compiledGrammars) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// Follows the exports of gs (through the grammars they export, and so on) looking for g.
			final String g = Util.demand(c_g).toString();
			// The queue holds names still to check, in FIFO order. The seen set holds names
			// already checked.
			final java.util.ArrayDeque<String> todo = new java.util.ArrayDeque<>();
			final java.util.HashSet<String> seen = new java.util.HashSet<>();
			// The queue is seeded with every name in gs, so an empty gs ends the walk at once with
			// false.
			for(ConsCell c = (ConsCell) Util.demand(c_gs); !c.nil(); c = c.tail()) { todo.add(c.head().toString()); }
			while(!todo.isEmpty()) {
				final String n = todo.poll();
				// HashSet.add returns false for a repeat, so each name is expanded at most once,
				// even when grammars export each other.
				if(!seen.add(n)) { continue; }
				// The test comes after the seen check, so g listed directly in gs returns true
				// without any lookup. For example, gs=[a] where a exports b and b exports c: a and
				// then b are expanded, c is dequeued, and the result is true.
				if(n.equals(g)) { return true; }
				// The lookup may return several root specs for a name, or none. With none, that
				// name adds nothing to the queue.
				for(ConsCell specs = (ConsCell) silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, new StringCatter(n), c_compiledGrammars); !specs.nil(); specs = specs.tail()) {
					for(ConsCell e = (ConsCell) ((DecoratedNode) specs.head()).synthesized(Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec); !e.nil(); e = e.tail()) { todo.add(e.head().toString()); }
				}
			}
			// Reached only when the queue is empty and g was never dequeued.
			return false;
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:util:isExportedBy", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PisExportedBy.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvTree"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:isExportedBy";
		}
	}
}
