/*
 * Tells whether a list of per-file message groups holds at least one message at or above a
 * severity threshold set by the warnError flag. invoke walks the outer list of pairs and, for
 * each, the message list in the pair's second component, and stops at the first match. Factory
 * lets the runtime call the same function from an argument array and describes its type.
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
 * Whether any message of a grammar is an error (severity 2), or with warnError also a warning (severity 1).
 */
public final class PgrammarContainsErrors {
	public static Boolean invoke(final OriginContext originCtx, final Object c_grammarErrors, final Object c_warnError) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The threshold is 1 when warnError is true and 2 otherwise, and a message counts when
			// its severity is at least that. For example, with warnError false, a severity 1
			// message fails 1 >= 2 and is skipped.
			final int least = ((Boolean) Util.demand(c_warnError)).booleanValue() ? 1 : 2;
			// An empty outer list, or pairs whose message lists are all empty, falls through both
			// loops to false.
			for(ConsCell files = (ConsCell) Util.demand(c_grammarErrors); !files.nil(); files = files.tail()) {
				// Only the pair's second component (the message list) is read; the file name in
				// the first component plays no part.
				for(ConsCell ms = (ConsCell) Util.demand(((silver.core.Asnd) files.head()).getAnno_silver_core_snd()); !ms.nil(); ms = ms.tail()) {
					// Returning at the first hit means later pairs and messages are never
					// demanded, so their lazy values stay unevaluated.
					if(((Integer) ((silver.langutil.NMessage) ms.head()).synthesized(silver.langutil.Init.silver_langutil_severity__ON__silver_langutil_Message)).intValue() >= least) { return true; }
				}
			}
			return false;
		} catch(Throwable t) {
			// Any failure, including a failed cast or a failure while forcing a thunk, is rethrown
			// with this function's name attached.
			throw new TraceException("Error while evaluating function silver:compiler:driver:grammarContainsErrors", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The two array slots go through as they are, possibly unevaluated, and invoke demands
			// them itself.
			return PgrammarContainsErrors.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes a two-argument function from a list of (String, list of Message) pairs and a
			// Boolean to a Boolean.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))))), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:grammarContainsErrors";
		}
	}
}
