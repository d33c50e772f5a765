/*
 * Provides equality for Boolean values. The factory compares its two arguments by primitive value,
 * and getType describes a function from two Booleans to a Boolean.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/** Instance Eq Boolean. */
public class Isilver_core_Eq_Boolean implements CEq {
	@Override public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Unboxing with booleanValue compares values rather than object identity. Both
				// arguments are always demanded, so true against false gives false.
				return ((Boolean) Util.demandIndex(args, 0)).booleanValue() == ((Boolean) Util.demandIndex(args, 1)).booleanValue();
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")); }
		};
	}
}
