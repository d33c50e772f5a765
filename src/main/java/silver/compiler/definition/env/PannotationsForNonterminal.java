package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PannotationsForNonterminal {
	public static ConsCell invoke(final OriginContext originCtx, final Object nt, final Object e) {
		try {
			final Object name = ((silver.compiler.definition.type.NType) Util.demand(nt)).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
			ConsCell r = ConsCell.nil;
			for (ConsCell c = silver.compiler.definition.type.PprettyTypeWith.reverse(PgetAttrOccursOn.invoke(originCtx, name, e)); !c.nil(); c = c.tail()) {
				final NOccursDclInfo o = (NOccursDclInfo) c.head();
				// Each kept element is prepended, so r ends in the opposite order to the list
				// walked: walking [c, b, a] where c and a are annotations gives [a, c].
				if ((Boolean) o.synthesized(Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo)) r = new ConsCell(new PnamedSignatureElement(false, o.synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo), PdetermineAttributeType.invoke(originCtx, o, nt), false), r);
			}
			return r;
		} catch (final Throwable t) {
			// Any failure, including a failed cast of nt or of a list element, is rethrown wrapped
			// in a TraceException naming this function.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:annotationsForNonterminal", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		// Uses the first two positional arguments and ignores named ones.
		@Override public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PannotationsForNonterminal.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new VarTypeRep()), new VarTypeRep()), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:annotationsForNonterminal"; }
	};
}
