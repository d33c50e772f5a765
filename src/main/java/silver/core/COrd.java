/*
 * Ord instance with an Eq superclass whose orderings derive from one another: compare is built
 * from lte and lte from compare, so an instance must override at least one of them or the two
 * defaults call each other without end. lt, gt, gte, max and min are always built on compare.
 */
package silver.core;

import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/** Type class silver:core:Ord. compare and lte each default from the other; the rest from compare. */
public interface COrd {
	CEq getSuper_silver_core_Eq();
	default COrd currentInstance() { return this; }

	default NodeFactory<Integer> getMember_compare() {
		final NodeFactory<Boolean> lte = getMember_lte();
		return new NodeFactory<Integer>() {
			@Override public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final boolean le = lte.invoke(originCtx, new Object[] {args[0], args[1]}, null);
				if (!le) return 1;
				// The second lte call runs only when the first holds: lte(a, b) false gives 1;
				// both true give 0; lte(3, 5) true with lte(5, 3) false gives -1.
				return lte.invoke(originCtx, new Object[] {args[1], args[0]}, null) ? 0 : -1;
			}
			@Override public TypeRep getType() { return lte.getType(); }
		};
	}
	default NodeFactory<Boolean> getMember_lte() { return COrd.test(getMember_compare(), c -> c <= 0); }
	default NodeFactory<Boolean> getMember_lt() { return COrd.test(getMember_compare(), c -> c < 0); }
	default NodeFactory<Boolean> getMember_gt() { return COrd.test(getMember_compare(), c -> c > 0); }
	default NodeFactory<Boolean> getMember_gte() { return COrd.test(getMember_compare(), c -> c >= 0); }
	default NodeFactory<Object> getMember_max() { return COrd.pick(getMember_compare(), true); }
	default NodeFactory<Object> getMember_min() { return COrd.pick(getMember_compare(), false); }

	static NodeFactory<Boolean> test(final NodeFactory<Integer> compare, final java.util.function.IntPredicate p) {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return p.test(compare.invoke(originCtx, args, namedArgs)); }
			@Override public TypeRep getType() { return compare.getType(); }
		};
	}
	static NodeFactory<Object> pick(final NodeFactory<Integer> compare, final boolean max) {
		return new NodeFactory<Object>() {
			@Override public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final int c = compare.invoke(originCtx, args, namedArgs);
				// max keeps the first argument when compare is 0 or more, min keeps it only when
				// compare is below 0, so on a tie max returns the first and min the second.
				return Util.demand(max == (c >= 0) ? args[0] : args[1]);
			}
			@Override public TypeRep getType() { return compare.getType(); }
		};
	}
}
