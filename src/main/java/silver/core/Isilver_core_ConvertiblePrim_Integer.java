/*
 * Supplies the toString member for Integer values as a node factory. Its invoke turns argument 0
 * into decimal text, and its getType reports a one-argument function from Integer to String.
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

/** Instance ConvertiblePrim Integer: toString gives the decimal text. */
public class Isilver_core_ConvertiblePrim_Integer implements CConvertiblePrim {
	@Override public NodeFactory<StringCatter> getMember_toString() {
		return new NodeFactory<StringCatter>() {
			@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The argument is cast to Integer before String.valueOf, so 42 gives "42" and -7
				// gives "-7".
				return new StringCatter(String.valueOf((Integer) Util.demandIndex(args, 0)));
			}
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("String")); }
		};
	}
}
