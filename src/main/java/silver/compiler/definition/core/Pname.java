/*
 * Builds a Name from a string by wrapping a TIdLower_t token, whose lexeme is the string's text
 * and whose location comes from PbogusLoc, in a PnameIdLower node; the same function is also
 * exposed as a NodeFactory.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import silver.core.NLocation;
import silver.core.PbogusLoc;

/** name(s): the Name whose identifier is s, at the bogus location. */
public final class Pname {
	public static NName invoke(final OriginContext originCtx, final Object s) {
		try {
			// s is forced and converted with toString, so a thunk argument is evaluated here.
			return new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new TIdLower_t(new StringCatter(Util.demand(s).toString()), (NLocation) PbogusLoc.invoke(originCtx)));
		} catch (final Throwable t) {
			// Any failure, including one raised while forcing s, is rethrown wrapped with this
			// function's name.
			throw new TraceException("Error while evaluating function silver:compiler:definition:core:name", t);
		}
	}

	public static final NodeFactory<NName> factory = new NodeFactory<NName>() {
		// Uses the single positional argument and ignores named ones.
		@Override public NName invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pname.invoke(originCtx, args[0]); }
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Name")); }
		@Override public String toString() { return "silver:compiler:definition:core:name"; }
	};
}
