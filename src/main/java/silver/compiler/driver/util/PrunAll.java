/*
 * Runs a list of driver actions as one IO computation that yields an Integer exit code. invoke
 * forces the list, decorates each action against the top node, sorts the actions by their order
 * attribute and hands the sorted list to runFrom. runFrom chains each action's run through IO bind
 * and stops at the first non-zero code. An empty list gives pure 0.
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
 * Runs the actions after compiling, yielding the exit code of the first that fails, or 0.
 */
public final class PrunAll {
	public static silver.core.NIO invoke(final OriginContext originCtx, final Object c_actions) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// In order of their order attribute (stable for equal ones), stopping at the first non-zero code.
			final java.util.ArrayList<DecoratedNode> as = new java.util.ArrayList<>();
			// Each action is decorated against TopNode.singleton so that its order and run
			// attributes can be read without a parent node.
			for(ConsCell c = (ConsCell) Util.demand(c_actions); !c.nil(); c = c.tail()) { as.add(((NDriverAction) c.head()).decorate(TopNode.singleton, null, null)); }
			// The comparator casts the synthesized order to Integer, so an action whose order is
			// not an Integer fails with ClassCastException, which the catch wraps in a
			// TraceException.
			as.sort(java.util.Comparator.comparingInt(a -> ((Integer) a.synthesized(Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction)).intValue()));
			return runFrom(originCtx, as, 0);
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:util:runAll", t);
		}
	}

	/**
	 * i is the index of the next action to run; all recursive steps share the same list, and none
	 * of them changes it.
	 */
	static silver.core.NIO runFrom(final OriginContext originCtx, final java.util.List<DecoratedNode> as, final int i) {
		// Reaching the end means every earlier action returned 0, so the result is pure 0.
		if(i == as.size()) { return (silver.core.NIO) ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Applicative_silver_core_IO().getMember_pure())).invoke(originCtx, new Object[]{Integer.valueOf(0)}, null); }
		return (silver.core.NIO) ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_IO().getMember_bind())).invoke(originCtx, new Object[]{as.get(i).synthesized(Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction), new NodeFactory<silver.core.NIO>() {
				public final silver.core.NIO invoke(final OriginContext originCtx, final Object[] code, final Object[] namedNotApplicable) {
					final int c = ((Integer) Util.demandIndex(code, 0)).intValue();
					// Example with codes 0, 3, 5: the first action gives 0, so runFrom moves to
					// index 1; that action gives 3, so pure 3 is returned and the third action
					// never runs.
					return c != 0 ? (silver.core.NIO) ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Applicative_silver_core_IO().getMember_pure())).invoke(originCtx, new Object[]{Integer.valueOf(c)}, null) : runFrom(originCtx, as, i + 1);
				}
				public final common.TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer"))); }
				public final String toString() { return "lambda at silver:compiler:driver:util:runAll"; }
			}}, null);
	}

	public static final NodeFactory<silver.core.NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NIO> {
		@Override
		public final silver.core.NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PrunAll.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:driver:util:DriverAction"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:runAll";
		}
	}
}
