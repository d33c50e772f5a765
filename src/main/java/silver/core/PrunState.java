/*
 * Runs a State action by decorating it with the initial value as its stateIn, then pairs the final
 * state with the result.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

/** Function silver:core:runState. Runs the action from the initial state: a pair of the final state and the result. */
public final class PrunState {
	public static NPair invoke(final OriginContext originCtx, final Object c_state, final Object c_initial) {
		try {
			final Object initial = c_initial;
			// Only stateIn is supplied, with TopNode as the parent. The lambda demands the initial
			// value only when stateIn is read.
			final DecoratedNode d = ((NState) Util.demand(c_state)).decorate(common.TopNode.singleton, Util.populateInh(NState.num_inh_attrs, new int[] {Init.silver_core_stateIn__ON__silver_core_State}, new Lazy[] {context -> Util.demand(initial)}), null);
			// Both pair fields are lazy, so the action's outputs are computed only when a
			// component of the pair is demanded.
			return new Ppair(false, d.contextSynthesizedLazy(Init.silver_core_stateOut__ON__silver_core_State), d.contextSynthesizedLazy(Init.silver_core_stateVal__ON__silver_core_State));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:runState", t);
		}
	}
}
