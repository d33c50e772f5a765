/*
 * Renames the types inside a context: it forces c and, through mapTypes, rebuilds it with
 * PperformRenaming applied to each Type held directly as a child or inside a list child, passing s
 * along unchanged. Any Throwable raised on the way is wrapped in a TraceException naming this
 * function, and factory exposes the same function typed from Context and Substitution to Context.
 */
package silver.compiler.definition.type;

import common.*;
import common.exceptions.*;

public final class PperformContextRenaming {
	public static NContext invoke(final OriginContext originCtx, final Object c, final Object s) {
		try {
			return PperformContextSubstitution.mapTypes((NContext) Util.demand(c), (t) -> PperformRenaming.invoke(originCtx, t, s));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:performContextRenaming", t);
		}
	}
	public static final NodeFactory<NContext> factory = new NodeFactory<NContext>() {
		@Override public NContext invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PperformContextRenaming.invoke(originCtx, args[0], args[1]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Context")); }
		@Override public String toString() { return "silver:compiler:definition:type:performContextRenaming"; }
	};
}
