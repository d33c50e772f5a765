/*
 * Lazily builds the list of Java expression texts children[i], children[i+1], and so on, one per
 * element of a signature list, starting from the given index. Only the length of the element list
 * affects the result, not the contents of its elements. The Factory exposes it as a two-argument
 * function from Integer and a list of NamedSignatureElement to a list of String.
 */
package silver.compiler.translation.java.core;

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
 * The Java expressions reading the children of a factory call, one per signature element, from index i on.
 */
public final class PunpackChildren {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_i, final Object c_elems) {
		final DecoratedNode context = TopNode.singleton;
		try {
			final int i = ((Integer) Util.demand(c_i)).intValue();
			final ConsCell elems = (ConsCell) Util.demand(c_elems);
			// The head is built immediately, but the tail is a Thunk that recurses with i + 1 and
			// the rest of the list, so later entries are computed only when read. A failure inside
			// that thunk happens when it is forced, outside this try block. Example: i = 0 with
			// three elements gives children[0], children[1], children[2]. An empty list gives nil
			// whatever i is.
			return elems.nil() ? ConsCell.nil : new ConsCell(new StringCatter("children[" + i + "]"), new Thunk<Object>(() -> PunpackChildren.invoke(originCtx, Integer.valueOf(i + 1), elems.tail())));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:unpackChildren", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PunpackChildren.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:translation:java:core:unpackChildren";
		}
	}
}
