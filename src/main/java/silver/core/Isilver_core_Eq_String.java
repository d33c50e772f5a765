/*
 * Provides equality on strings by comparing the text of the two arguments, with getType giving a
 * function from two Strings to a Boolean.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/** Instance Eq String: equal text. */
public class Isilver_core_Eq_String implements CEq {
	@Override public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Both arguments are read through toString, so the comparison is on the text each
				// one produces. It is case-sensitive: "a" against "A" gives false.
				return Util.demandIndex(args, 0).toString().equals(Util.demandIndex(args, 1).toString());
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")); }
		};
	}
}
