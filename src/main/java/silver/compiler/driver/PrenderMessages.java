/*
 * Builds one report string from a grammar source path and a pair of a file name and its messages.
 * The result is a bracketed header that joins the source path and the file name, followed by each
 * message's output attribute on its own line. The static invoke does all the work. The nested
 * factory lets the runtime call it as a two-argument function value, passing the children in
 * order.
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
 * Renders the messages of one file: the path of the file in brackets, then each message on its own line.
 */
public final class PrenderMessages {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_grammarSource, final Object c_fileErrors) {
		final DecoratedNode context = TopNode.singleton;
		try {
			final StringBuilder sb = new StringBuilder();
			// The source path and the pair's first element are joined with no separator, so
			// "grammars/foo/" and "Main.sv" give the header "[grammars/foo/Main.sv]\n". The same
			// demanded pair is cast once to reach its first element and again below to reach its
			// second.
			sb.append("[").append(Util.demand(c_grammarSource).toString()).append(Util.demand(((silver.core.Afst) Util.demand(c_fileErrors)).getAnno_silver_core_fst()).toString()).append("]\n");
			// Walks the cons list until nil, so an empty message list yields only the header line.
			for(ConsCell ms = (ConsCell) Util.demand(((silver.core.Asnd) Util.demand(c_fileErrors)).getAnno_silver_core_snd()); !ms.nil(); ms = ms.tail()) {
				// Each head is a Message node, and its demanded output attribute supplies the line
				// text.
				sb.append(Util.demand(((silver.langutil.NMessage) ms.head()).synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message)).toString()).append("\n");
			}
			return new StringCatter(sb.toString());
		} catch(Throwable t) {
			// Any failure, including one raised while demanding an argument, is rethrown with the
			// function's name so the trace shows where evaluation broke.
			throw new TraceException("Error while evaluating function silver:compiler:driver:renderMessages", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PrenderMessages.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the type String -> Pair<String, [Message]> -> String, matching the two
			// children that invoke is given.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")))), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:renderMessages";
		}
	}
}
