/*
 * Filters the attribute declarations found for a name down to those whose full name appears in a
 * given list, keeping the order in which PsearchEnvTree.scope returned them.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PgetOccuringAttrDclHelp {
	public static ConsCell invoke(final OriginContext originCtx, final Object fnats, final Object search, final Object attrTree) {
		try {
			// The names list is converted to a Java list once, so each candidate is checked with
			// contains, a linear scan.
			final java.util.List<String> names = silver.compiler.definition.type.PprettyTypeWith.strings((ConsCell) Util.demand(fnats));
			ConsCell r = ConsCell.nil;
			// The scope result is reversed and each kept entry is prepended, which restores the
			// original order: for matches [a, b, c] with names holding a and c, the loop sees c,
			// b, a and builds [c], then [a, c]. The attrTree argument is searched directly, not
			// taken from an environment, and duplicates in names do not duplicate results.
			for (ConsCell c = silver.compiler.definition.type.PprettyTypeWith.reverse(PsearchEnvTree.scope(originCtx, search, attrTree, false)); !c.nil(); c = c.tail())
				if (names.contains(((NAttributeDclInfo) c.head()).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo).toString())) r = new ConsCell(c.head(), r);
			return r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:getOccuringAttrDclHelp", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PgetOccuringAttrDclHelp.invoke(originCtx, args[0], args[1], args[2]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:getOccuringAttrDclHelp"; }
	};
}
