/*
 * Builds Name nodes from a string in two ways. With one argument it delegates entirely to
 * Pname.invoke. With a location it builds a PnameIdLower holding a TIdLower_t token whose lexeme
 * is the string's text at that location. Both overloads report errors as TraceExceptions under the
 * same function name. Only the one-argument form is reachable through the factory, typed String ->
 * Name.
 */
package silver.compiler.metatranslation;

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
 * The Name of an identifier, for trees built by the compiler itself: at the given location, or at the bogus one.
 */
public final class PmakeName {
	public static silver.compiler.definition.core.NName invoke(final OriginContext originCtx, final Object c_s) {
		final DecoratedNode context = TopNode.singleton;
		try {
			return silver.compiler.definition.core.Pname.invoke(originCtx, c_s);
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:metatranslation:makeName", t);
		}
	}

	public static silver.compiler.definition.core.NName invoke(final OriginContext originCtx, final Object c_s, final Object c_loc) {
		try {
			// Both s and loc are forced here; s is turned into text with toString, so it needs no
			// cast, and the new node gets a fresh construction origin.
			return new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new silver.compiler.definition.core.TIdLower_t(new StringCatter(Util.demand(c_s).toString()), (silver.core.NLocation) Util.demand(c_loc)));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:metatranslation:makeName", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.core.NName> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NName> {
		@Override
		public final silver.compiler.definition.core.NName invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the string; no location can be passed this way.
			return PmakeName.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Name"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:metatranslation:makeName";
		}
	}
}
