/*
 * Collects every grammar name that a decorated root spec refers to. It reads three list attributes
 * in turn: module names (imports), exported grammars and optional grammars. The names are merged
 * into an insertion-ordered set and rebuilt as a cons list, so the result keeps first-seen order
 * and drops repeats.
 */
package silver.compiler.driver.util;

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
 * The grammars a root spec mentions, which the build must compile as well.
 */
public final class PmentionedGrammars {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_r) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The grammars it imports or exports, and those it names as options.
			final DecoratedNode r = (DecoratedNode) Util.demand(c_r);
			// LinkedHashSet keeps the first occurrence of each name, in encounter order, and drops
			// later entries that compare equal.
			final java.util.LinkedHashSet<Object> names = new java.util.LinkedHashSet<>();
			// The attribute order fixes the output order. For example, module names [a, b],
			// exports [b] and options [c] give [a, b, c].
			for(final int attr : new int[]{Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_driver_util_RootSpec, Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec, Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_driver_util_RootSpec}) {
				for(ConsCell c = (ConsCell) r.synthesized(attr); !c.nil(); c = c.tail()) { names.add(c.head()); }
			}
			ConsCell result = ConsCell.nil;
			final Object[] ns = names.toArray();
			// Builds the list from the back by prepending, so the head of the result is the first
			// name collected. No names at all gives nil.
			for(int i = ns.length - 1; i >= 0; i--) { result = new ConsCell(ns[i], result); }
			return result;
		} catch(Throwable t) {
			// Any failure reading the attributes is rethrown with the function's qualified name
			// attached.
			throw new TraceException("Error while evaluating function silver:compiler:driver:util:mentionedGrammars", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PmentionedGrammars.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Type: a decorated RootSpec to a list of String.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:mentionedGrammars";
		}
	}
}
