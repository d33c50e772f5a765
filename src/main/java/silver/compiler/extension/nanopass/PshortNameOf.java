/*
 * Computes the short form of a colon-separated full name and exposes it two ways: as a static call
 * and as a runtime function value of type String to String.
 */
package silver.compiler.extension.nanopass;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/** The last segment of a full name: "a:b:Foo" gives "Foo". */
public final class PshortNameOf {
	/**
	 * Forces the argument first. With no colon, lastIndexOf gives -1, so the whole string is kept;
	 * a trailing colon yields an empty string. Any failure is rethrown with the function's name
	 * attached.
	 */
	public static StringCatter invoke(final OriginContext originCtx, final Object c_fn) {
		try { final String s = Util.demand(c_fn).toString(); return new StringCatter(s.substring(s.lastIndexOf(':') + 1)); }
		catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:nanopass:shortNameOf", t); }
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return PshortNameOf.invoke(originCtx, args[0]); }
		/**
		 * A one-argument function type applied to String, with String as the result.
		 */
		@Override public TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")); }
		@Override public String toString() { return "silver:compiler:extension:nanopass:shortNameOf"; }
	}
}
