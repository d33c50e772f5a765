/*
 * Provides equality for Integer values. The factory compares its two arguments by primitive value,
 * and getType describes a function from two Integers to a Boolean.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/** Instance Eq Integer. */
public class Isilver_core_Eq_Integer implements CEq {
	@Override public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// intValue unboxing is needed because == on two Integer objects compares
				// references, and these can differ for equal values outside the small cached
				// range. Here 1000 against 1000 gives true.
				return ((Integer) Util.demandIndex(args, 0)).intValue() == ((Integer) Util.demandIndex(args, 1)).intValue();
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean")); }
		};
	}
}
