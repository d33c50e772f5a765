/*
 * Builds list equality from an element equality instance held in a field. Invoke walks both cons
 * lists in step and asks the element factory about each pair of lazy heads. getType reports a
 * function from two lists of one element type to a Boolean.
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

/** Instance Eq a => Eq [a]: same length, elements pairwise equal; stops at the first difference. */
public class Isilver_core_Eq_List_a0 implements CEq {
	/**
	 * The element equality, used for every pair of heads.
	 */
	private final CEq inst_a0;

	public Isilver_core_Eq_List_a0(final CEq inst_a0) { this.inst_a0 = inst_a0; }

	@Override public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NodeFactory<Boolean> eq = inst_a0.getMember_eq();
				ConsCell l = Util.demandIndex(args, 0), r = Util.demandIndex(args, 1);
				for (; !l.nil(); l = l.tail(), r = r.tail()) {
					// If r runs out first, the lists differ. Heads are passed lazily, so the
					// element instance decides how much of each is demanded. For example, [1,2]
					// against [1,3] returns false at the second pair.
					if (r.nil() || !eq.invoke(originCtx, new Object[] {l.headLazy(), r.headLazy()}, null)) return false;
				}
				// l is exhausted here, so equality requires that r is exhausted too. [1] against
				// [1,2] gives false.
				return r.nil();
			}
			@Override public TypeRep getType() {
				final TypeRep l = new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), l), l), new BaseTypeRep("Boolean"));
			}
		};
	}
}
