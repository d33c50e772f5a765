/*
 * Picks, from the occurs declarations on a nonterminal, those whose attrOccurring attribute equals
 * a given attribute name, preserving their order.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PgetOccursDcl {
	public static ConsCell invoke(final OriginContext originCtx, final Object fnat, final Object fnnt, final Object e) {
		try {
			// The attribute name is forced once before the loop and compared by exact string
			// equality.
			final String at = Util.demand(fnat).toString();
			ConsCell r = ConsCell.nil;
			// Reversing and then prepending each match restores the order getAttrOccursOn
			// returned: [x, y, z] with x and z matching gives [x, z]. No match yields the empty
			// list.
			for (ConsCell c = silver.compiler.definition.type.PprettyTypeWith.reverse(PgetAttrOccursOn.invoke(originCtx, fnnt, e)); !c.nil(); c = c.tail())
				if (((NOccursDclInfo) c.head()).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo).toString().equals(at)) r = new ConsCell(c.head(), r);
			return r;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:getOccursDcl", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PgetOccursDcl.invoke(originCtx, args[0], args[1], args[2]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:getOccursDcl"; }
	};
}
