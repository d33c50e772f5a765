/*
 * Turns one declaration value into a single tab-indented line holding the string form of one of
 * its synthesized attributes. The value is decorated first when it is not already decorated, and
 * getFactory wraps the same call as a one-argument function value.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/** dclinfo2possibility(dcl): one line naming a declaration that a lookup could mean, by its full name. */
public final class Pdclinfo2possibility {
	public static StringCatter invoke(final OriginContext originCtx, final int fullName, final Object sourceLocation, final Object dcl) {
		try {
			final Object d = Util.demand(dcl);
			// An already decorated value is used as is; anything else must be Decorable and is
			// decorated under TopNode.singleton with no inherited attributes, so any other kind of
			// value fails this cast.
			final DecoratedNode dn = d instanceof DecoratedNode ? (DecoratedNode) d : ((Decorable) d).decorate(TopNode.singleton, (Lazy[]) null, (Lazy) null);
			// fullName picks the synthesized attribute; for example, if that attribute's string
			// form is a:b, the result is a tab followed by a:b.
			return new StringCatter(new StringCatter("\t"), new StringCatter(Util.demand(dn.synthesized(fullName)).toString()));
		} catch (final Throwable t) {
			// Any failure above, including the cast or the attribute lookup, is rethrown wrapped
			// with the function's name.
			throw new TraceException("Error while evaluating function silver:compiler:definition:core:dclinfo2possibility", t);
		}
	}

	public static NodeFactory<StringCatter> getFactory(final int fullName, final Object sourceLocation) {
		return new NodeFactory<StringCatter>() {
			// Only the first positional argument is passed on; both values captured by getFactory
			// are reused on every call.
			@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return Pdclinfo2possibility.invoke(originCtx, fullName, sourceLocation, args[0]); }
			@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new BaseTypeRep("String")); }
			@Override public String toString() { return "silver:compiler:definition:core:dclinfo2possibility"; }
		};
	}
}
