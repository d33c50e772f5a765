/*
 * Orders lists lexicographically using an element ordering. compare walks both lists while both
 * have cells and returns the first nonzero element comparison. The Eq superclass is list equality
 * built from the element ordering's own Eq.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/** Instance Ord a => Ord [a]: lexicographic; a proper prefix comes first. */
public class Isilver_core_Ord_List_a0 implements COrd {
	/**
	 * The element ordering, used for each pair of heads and for the superclass equality.
	 */
	private final COrd inst_a0;

	public Isilver_core_Ord_List_a0(final COrd inst_a0) { this.inst_a0 = inst_a0; }

	@Override public CEq getSuper_silver_core_Eq() { return new Isilver_core_Eq_List_a0(inst_a0.getSuper_silver_core_Eq()); }

	@Override public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			@Override public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NodeFactory<Integer> compare = inst_a0.getMember_compare();
				ConsCell l = Util.demandIndex(args, 0), r = Util.demandIndex(args, 1);
				for (; !l.nil() && !r.nil(); l = l.tail(), r = r.tail()) {
					final int c = compare.invoke(originCtx, new Object[] {l.headLazy(), r.headLazy()}, null);
					// The first difference decides: [1,3] against [1,2,9] returns the element
					// result for 3 against 2 without looking further.
					if (c != 0) return c;
				}
				// Reached when one list runs out. [1] against [1,2] gives -1, [1,2] against [1]
				// gives 1, and lists of equal length give 0.
				return l.nil() ? (r.nil() ? 0 : -1) : 1;
			}
			@Override public TypeRep getType() {
				final TypeRep l = new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), l), l), new BaseTypeRep("Integer"));
			}
		};
	}
}
