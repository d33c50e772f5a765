/*
 * Orders strings by their text, with the String equality instance as superclass.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/** Instance Ord String: lexicographic, giving -1, 0 or 1. */
public class Isilver_core_Ord_String implements COrd {
	@Override public CEq getSuper_silver_core_Eq() { return new Isilver_core_Eq_String(); }

	@Override public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			@Override public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// compareTo returns any negative or positive difference, so signum normalises it:
				// "apple" against "banana" gives -1. Comparison is by UTF-16 code units, so "Z"
				// sorts before "a".
				return Integer.signum(Util.demandIndex(args, 0).toString().compareTo(Util.demandIndex(args, 1).toString()));
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer")); }
		};
	}
}
