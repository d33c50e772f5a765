/*
 * Orders Integer values, with Integer.compare giving the result and the Integer equality instance
 * as superclass.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/** Instance Ord Integer. */
public class Isilver_core_Ord_Integer implements COrd {
	@Override public CEq getSuper_silver_core_Eq() { return new Isilver_core_Eq_Integer(); }

	@Override public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			@Override public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Integer.compare cannot overflow the way subtraction can.
				// compare(Integer.MIN_VALUE, 1) is negative, whereas MIN_VALUE - 1 would wrap
				// around to a positive value.
				return Integer.compare((Integer) Util.demandIndex(args, 0), (Integer) Util.demandIndex(args, 1));
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")); }
		};
	}
}
