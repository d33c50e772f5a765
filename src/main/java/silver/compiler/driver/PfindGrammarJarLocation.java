/*
 * Searches a list of locations in order for a jar holding a grammar's Silver.svi entry, returning
 * a MaybeT IO action for the location found. It matches on the list: a non-empty list combines,
 * via the MaybeT `alt`, the single-location check from `PfindGrammarJarInLocation` on the head
 * with a recursive search of the tail. An empty list yields the MaybeT `empty` value. Nested
 * thunks delay each step until the combined action demands it.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Alt_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.Isilver_core_Plus_silver_core_MaybeT_a0;
import silver.core.NMaybeT;
import silver.core.Perror;

/**
 * Given a grammar name and a list of locations to search, finds a jar file corresponding to that grammar and returns its location
 */
public final class PfindGrammarJarLocation {

	/**
	 * `searchPaths` must evaluate to a ConsCell list of strings.
	 */
	public static NMaybeT invoke(final OriginContext originCtx, Object gramPath, Object searchPaths) {
		DecoratedNode context = TopNode.singleton;
		try {
			return (NMaybeT) new Thunk<NMaybeT>(new Thunk.Evaluable<NMaybeT>() { public final NMaybeT eval() {
				// The list is forced only when the pattern match below runs.
				final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) Util.demand(searchPaths); } });
				return (NMaybeT) new Thunk<NMaybeT>(new Thunk.Evaluable<NMaybeT>() { public final NMaybeT eval() {
					// Fallback raising a pattern-match error, used only when neither list case
					// returns.
					final Thunk<NMaybeT> matchFail = new Thunk<NMaybeT>(new Thunk.Evaluable<NMaybeT>() { public final NMaybeT eval() { return (NMaybeT) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:driver:CompileLibrary.sv:42:2\n"))); } });

					return new PatternLazy<ConsCell, NMaybeT>() { public final NMaybeT eval(DecoratedNode context, ConsCell scrutineeIter) {
						final ConsCell scrutinee = scrutineeIter;
						// Non-empty case: head and tail are bound lazily, so list elements are
						// forced only when used.
						if (!scrutineeIter.nil()) {
							final Thunk<StringCatter> head = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) scrutinee.head(); } });
							final Thunk<ConsCell> tail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return scrutinee.tail(); } });
							return (NMaybeT) new Thunk<NMaybeT>(new Thunk.Evaluable<NMaybeT>() { public final NMaybeT eval() {
								final Thunk<NMaybeT> fallback = new Thunk<NMaybeT>(new Thunk.Evaluable<NMaybeT>() { public final NMaybeT eval() { return (NMaybeT) matchFail.eval(); } });
								return (NMaybeT) new Thunk<NMaybeT>(new Thunk.Evaluable<NMaybeT>() { public final NMaybeT eval() {
									new Thunk<NMaybeT>(new Thunk.Evaluable<NMaybeT>() { public final NMaybeT eval() { return (NMaybeT) fallback.eval(); } });
									return (NMaybeT) new Thunk<NMaybeT>(new Thunk.Evaluable<NMaybeT>() { public final NMaybeT eval() {
										final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) tail.eval(); } });
										return (NMaybeT) new Thunk<NMaybeT>(new Thunk.Evaluable<NMaybeT>() { public final NMaybeT eval() {
											final Thunk<StringCatter> first = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) head.eval(); } });
											// Try the first location, otherwise keep searching the rest
											return (NMaybeT) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Alt_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO())
													.getMember_alt()))
												.invoke(originCtx,
												new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
													// Single-location check on the current head.
													return PfindGrammarJarInLocation.invoke(originCtx, gramPath, first); }
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
													// The recursive call sits inside a thunk, so the
													// search of the rest is built only when `alt`
													// demands it. For example, ["a.jar","b.jar"] becomes
													// alt(check a.jar, alt(check b.jar, empty)).
													return PfindGrammarJarLocation.invoke(originCtx, gramPath, rest); }
												})}, null); }
										}).eval(); }
									}).eval(); }
								}).eval(); }
							}).eval();
						}
						// An empty list ends the search with MaybeT `empty`, and this is also what
						// an empty search list produces outright.
						if (scrutinee.nil()) {
							return (NMaybeT) Util.uncheckedCast(new Isilver_core_Plus_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_empty());
						}
						// Pattern-match failure fallback.
						return (NMaybeT) matchFail.eval();
					}}.eval(context, (ConsCell) matchExpr.eval());
				} }).eval(); }
			}).eval();
		} catch (Throwable t) {
			// Rethrows any failure with this function's name attached.
			throw new TraceException("Error while evaluating function silver:compiler:driver:findGrammarJarLocation", t);
		}
	}

	public final static NodeFactory<NMaybeT> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybeT> {

		public final NMaybeT invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the grammar path and children[1] is the list of locations.
			return PfindGrammarJarLocation.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Function type: String, list of String to MaybeT IO String.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("silver:core:IO")), new BaseTypeRep("String")));
		}

		public final String toString() { return "silver:compiler:driver:findGrammarJarLocation"; }

	}
}
