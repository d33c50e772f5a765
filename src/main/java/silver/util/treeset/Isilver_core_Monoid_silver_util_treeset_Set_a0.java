/*
 * Makes Set an instance of Monoid for an element type that has an Ord instance. The unit is the
 * empty set ordered by that instance, and concat unites a list of sets into one. The Semigroup
 * parent it hands out appends through union.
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
import silver.core.CMonoid;
import silver.core.COrd;
import silver.core.CSemigroup;

import java.util.TreeSet;

/** Instance Ord a => Monoid Set<a>: the empty set ordered by the Ord instance; concat is the union of all. */
public class Isilver_core_Monoid_silver_util_treeset_Set_a0 implements CMonoid {
	private final COrd inst_a0;

	public Isilver_core_Monoid_silver_util_treeset_Set_a0(final COrd inst_a0) { this.inst_a0 = inst_a0; }

	@Override public CSemigroup getSuper_silver_core_Semigroup() { return new Isilver_core_Semigroup_silver_util_treeset_Set_a0(); }

	/**
	 * The empty set is built with a context that holds no node, so comparisons in every set copied
	 * from it run under that context.
	 */
	@Override public Object getMember_mempty() { return PfromList.invoke(new OriginContext((common.Node) null, null), inst_a0, ConsCell.nil); }

	@Override public NodeFactory<Object> getMember_concat() {
		return new NodeFactory<Object>() {
			@Override public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Copying the empty set gives the result inst_a0's ordering, whatever order the
				// input sets use; an empty list returns an empty set.
				final TreeSet<Object> s = new TreeSet<Object>((TreeSet<Object>) getMember_mempty());
				for (ConsCell l = Util.demandIndex(args, 0); !l.nil(); l = l.tail()) s.addAll((TreeSet<Object>) l.head());
				return s;
			}
			@Override public TypeRep getType() {
				final TypeRep s = new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), s)), s);
			}
		};
	}
}
