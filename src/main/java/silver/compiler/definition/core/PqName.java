/*
 * Builds a QName from a string s by wrapping the Name made by Pname.invoke in a PqNameId node that
 * has a fresh construction origin and isUnique false. The factory exposes the same function with
 * type String to QName.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.exceptions.TraceException;

/** qName(s): the QName of the single name s (a full name such as "silver:core:map" stays one name). */
public final class PqName {
	public static NQName invoke(final OriginContext originCtx, final Object s) {
		try {
			return new PqNameId(originCtx.makeNewConstructionOrigin(true), false, Pname.invoke(originCtx, s));
		} catch (final Throwable t) {
			// Any Throwable, including one from Pname.invoke, is rethrown as a TraceException
			// naming qName, with the cause kept.
			throw new TraceException("Error while evaluating function silver:compiler:definition:core:qName", t);
		}
	}

	public static final NodeFactory<NQName> factory = new NodeFactory<NQName>() {
		// Only args[0] is used, and namedArgs is ignored.
		@Override public NQName invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PqName.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:QName")); }
		@Override public String toString() { return "silver:compiler:definition:core:qName"; }
	};
}
