/*
 * Produces Java source text that forces a child. A signature element is decorated with no
 * inherited attributes, and its childRefElem text is wrapped in a call to common.Util.demand. For
 * a childRefElem of X, the result reads common.Util.demand(X).
 */
package silver.compiler.modification.ffi.java;

import common.*;
import common.exceptions.TraceException;

/** Function silver:compiler:modification:ffi:java:strictChildAccessor. */
public final class PstrictChildAccessor {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_e) {
		// Decorating at TopNode.singleton supplies no inherited attributes, so childRefElem is
		// computed from the element alone. Any failure, including a failed cast, is rethrown as
		// TraceException.
		try { final DecoratedNode d = ((Decorable) Util.demand(c_e)).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
			return new StringCatter(new StringCatter("common.Util.demand("), new StringCatter((StringCatter) d.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_childRefElem__ON__silver_compiler_definition_env_NamedSignatureElement), new StringCatter(")"))); }
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:modification:ffi:java:strictChildAccessor", t); }
	}
	public static final NodeFactory<StringCatter> factory = new NodeFactory<StringCatter>() {
		@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PstrictChildAccessor.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new FunctionTypeRep(1, new String[0]); }
		@Override public String toString() { return "silver:compiler:modification:ffi:java:strictChildAccessor"; }
	};
}
