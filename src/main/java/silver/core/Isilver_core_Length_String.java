/*
 * Gives the length of a string value, read through its toString, as a function from String to
 * Integer.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/** Instance Length String: the number of characters. */
public class Isilver_core_Length_String implements CLength {
	@Override public NodeFactory<Integer> getMember_length() {
		return new NodeFactory<Integer>() {
			@Override public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// String.length counts UTF-16 code units, so a character outside the Basic
				// Multilingual Plane counts as 2. An empty text gives 0.
				return Util.demandIndex(args, 0).toString().length();
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Integer")); }
		};
	}
}
