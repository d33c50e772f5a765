/*
 * Applies a substitution to a type one level deep. The type is decorated with the substitution and
 * its flatRenamed attribute is read, so a variable that the substitution maps is replaced, but the
 * replacement is not substituted again. The factory exposes the same function, taking a Type and a
 * Substitution and returning a Type.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PperformRenaming {
	public static NType invoke(final OriginContext originCtx, final Object te, final Object s) {
		try {
			// The decorate step is shared with performSubstitution; only the attribute read
			// differs.
			return (NType) PperformSubstitution.decorate(te, s).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type);
		} catch (final Throwable t) {
			// Any failure, including a bad cast of the result, is rethrown wrapped with the
			// function's name for the trace.
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:performRenaming", t);
		}
	}
	public static final NodeFactory<NType> factory = new NodeFactory<NType>() {
		@Override public NType invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PperformRenaming.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Type")); }
		@Override public String toString() { return "silver:compiler:definition:type:performRenaming"; }
	};
}
