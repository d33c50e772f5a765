/*
 * Appends two strings by wrapping both operands in a new StringCatter. The factory reports the
 * type String -> String -> String.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/** Instance Semigroup String: concatenation. */
public class Isilver_core_Semigroup_String implements CSemigroup {
	@SuppressWarnings("rawtypes")
	@Override public NodeFactory getMember_append() {
		return new NodeFactory<StringCatter>() {
			@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Both arguments are demanded and cast before joining, so an error in either
				// operand surfaces here.
				return new StringCatter((StringCatter) Util.demandIndex(args, 0), (StringCatter) Util.demandIndex(args, 1));
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")); }
		};
	}
}
