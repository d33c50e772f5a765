/*
 * Renders a list of file names as one string without any attribute state: invoke forces both
 * arguments, joins the names in order and returns the text, and the Factory adapts an untyped
 * children array to it.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

/**
 * Joins file names with ", ", starting a new indented line after every fourth name; i is the position of the first name.
 */
public final class PrenderFileNames {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_files, final Object c_i) {
		final DecoratedNode context = TopNode.singleton;
		try {
			final StringBuilder sb = new StringBuilder();
			// i is the running position, which advances by one with each name.
			int i = ((Integer) Util.demand(c_i)).intValue();
			for(ConsCell fs = (ConsCell) Util.demand(c_files); !fs.nil(); fs = fs.tail(), i++) {
				sb.append(fs.head().toString());
				// No separator follows the last name. After the name at position i, the separator
				// is a line break with an indent when i+1 is a multiple of 4. From 0, a,b,c,d,e
				// gives "a, b, c, d,\n\t e"; from 2 the break comes after b. An empty list gives
				// "".
				if(!fs.tail().nil()) { sb.append((i + 1) % 4 == 0 ? ",\n\t " : ", "); }
			}
			return new StringCatter(sb.toString());
		} catch(Throwable t) {
			// Any failure is rethrown wrapped with the function name for the trace.
			throw new TraceException("Error while evaluating function silver:compiler:driver:renderFileNames", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PrenderFileNames.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes ([String], Integer) -> String as a two-argument function type applied to the
			// list, then to Integer, then to the String result.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("Integer")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:renderFileNames";
		}
	}
}
