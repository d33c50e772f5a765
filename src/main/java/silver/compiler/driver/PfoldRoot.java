/*
 * Folds the list of parsed files from the right, using the consGrammar production's factory over a
 * nilGrammar base. The result is consGrammar(f1, consGrammar(f2, … nilGrammar)), so the files keep
 * their list order, and an empty list gives just nilGrammar. foldr receives the file list
 * unevaluated.
 */
package silver.compiler.driver;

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
 * The Grammar of a list of parsed files, in their order.
 */
public final class PfoldRoot {
	public static silver.compiler.definition.core.NGrammar invoke(final OriginContext originCtx, final Object c_files) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The nilGrammar base sits in a thunk, so it is only built when the fold reaches the
			// end of the list.
			return (silver.compiler.definition.core.NGrammar) Util.uncheckedCast(silver.core.Pfoldr.invoke(originCtx, silver.compiler.definition.core.PconsGrammar.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.core.PnilGrammar.factory.invoke(originCtx, new Object[]{}, null); } }), c_files));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:driver:foldRoot", t);
		}
	}

	public static final NodeFactory<silver.compiler.definition.core.NGrammar> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NGrammar> {
		@Override
		public final silver.compiler.definition.core.NGrammar invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Child 0 is the file list.
			return PfoldRoot.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// List of File to Grammar.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:File"))), new BaseTypeRep("silver:compiler:definition:core:Grammar"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:foldRoot";
		}
	}
}
