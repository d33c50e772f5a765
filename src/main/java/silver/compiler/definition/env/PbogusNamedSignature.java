/*
 * Builds a placeholder named signature whose full name is "_NULL_", with an empty context list and
 * two empty element lists around one bogus element. It is meant for places where a real signature
 * is unavailable. Any exception while building it is rethrown as a TraceException naming the
 * function.
 */
package silver.compiler.definition.env;

import common.*;
import common.exceptions.*;

public final class PbogusNamedSignature {
	public static NNamedSignature invoke(final OriginContext originCtx) {
		try {
			return new PnamedSignature(false, new StringCatter("_NULL_"), new PnilContext(false), PnilNamedSignatureElement.singleton, PbogusNamedSignatureElement.singleton, PnilNamedSignatureElement.singleton);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:bogusNamedSignature", t);
		}
	}
	public static final NodeFactory<NNamedSignature> factory = new NodeFactory<NNamedSignature>() {
		@Override public NNamedSignature invoke(final OriginContext originCtx, final Object[] args, final Object[] named) { return PbogusNamedSignature.invoke(originCtx); }
		// The type is a zero-argument function returning a fresh type variable.
		@Override public TypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new VarTypeRep()); }
		@Override public String toString() { return "silver:compiler:definition:env:bogusNamedSignature"; }
	};
}
