/*
 * Searches a list of search paths in order and builds a MaybeT-over-IO action whose result is the
 * first location any of them yields, or empty once the list runs out. Each non-empty step pairs a
 * findGrammarInLocation probe of the head with a recursive search of the tail, joined by the
 * MaybeT alt member. The tail search is only reached through alt. Every intermediate value is a
 * lazy Thunk, and the Factory lets the function be passed and applied as a two-argument value.
 */
package silver.compiler.driver;

import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.core.Isilver_core_Alt_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.Isilver_core_Plus_silver_core_MaybeT_a0;
import silver.core.NMaybeT;

/**
 * Searches the given paths in order for the grammar, yielding the first location found.
 */
public final class PfindGrammarLocation {

/**
 * path is the grammar path handed unchanged to every probe and every recursive call. searchPaths
 * may still be a thunk, because it is only demanded when the match below runs.
 */
public static NMaybeT invoke(common.OriginContext originCtx, Object path, final Object searchPaths) {
	final common.DecoratedNode context = TopNode.singleton;
	try {

	return (NMaybeT) new common.Thunk(new common.Thunk.Evaluable<NMaybeT>() {

		@Override
		public final NMaybeT eval() {

			// Forcing the list waits until the pattern match evaluates this thunk. Head and tail
			// are then read later, each by its own thunk.
			final common.Thunk<common.ConsCell> searchPathsList = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

				@Override
				public final common.ConsCell eval() {

					return (common.ConsCell) Util.demand(searchPaths);

				}

			});
			return (NMaybeT) new common.Thunk(new common.Thunk.Evaluable<NMaybeT>() {

				@Override
				public final NMaybeT eval() {

					// Fallback that raises a Silver error naming the failed pattern. Only the last
					// line of the match evaluates it, so it costs nothing on the normal path.
					final common.Thunk<NMaybeT> matchFailOuter = new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {

						@Override
						public final NMaybeT eval() {
							return (NMaybeT) Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:driver:CompileGrammar.sv:108:2\n")));
						}

					});
					return new common.PatternLazy<common.ConsCell, NMaybeT>() {

						@Override
						public final NMaybeT eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {

							final common.ConsCell scrutinee = scrutineeIter;
							// Non-empty case: head and tail are wrapped in thunks, so neither is
							// read from the cell until the alt call below demands it.
							if (!(scrutineeIter.nil())) {
								final common.Thunk<StringCatter> head = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

									@Override
									public final StringCatter eval() {

										return (StringCatter) scrutinee.head();

									}

								});
								final common.Thunk<common.ConsCell> tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

									@Override
									public final common.ConsCell eval() {

										return scrutinee.tail();

									}

								});
								return (NMaybeT) new common.Thunk(new common.Thunk.Evaluable<NMaybeT>() {

									@Override
									public final NMaybeT eval() {

										// This fallback and the one nested below both defer to
										// matchFailOuter, so any failure inside this branch
										// reports the same message.
										final common.Thunk<NMaybeT> matchFailInner = new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {

											@Override
											public final NMaybeT eval() {
												return (NMaybeT) matchFailOuter.eval();
											}

										});
										return (NMaybeT) new common.Thunk(new common.Thunk.Evaluable<NMaybeT>() {

											@Override
											public final NMaybeT eval() {

												final common.Thunk<NMaybeT> unusedMatchFail = new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {

													@Override
													public final NMaybeT eval() {
														return (NMaybeT) matchFailInner.eval();
													}

												});
												return (NMaybeT) new common.Thunk(new common.Thunk.Evaluable<NMaybeT>() {

													@Override
													public final NMaybeT eval() {

														final common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

															@Override
															public final common.ConsCell eval() {
																return (common.ConsCell) tail.eval();
															}

														});
														return (NMaybeT) new common.Thunk(new common.Thunk.Evaluable<NMaybeT>() {

															@Override
															public final NMaybeT eval() {

																final common.Thunk<StringCatter> first = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

																	@Override
																	public final StringCatter eval() {
																		return (StringCatter) head.eval();
																	}

																});
																// The MaybeT alt member for IO combines two actions:
																// the probe of first for path, and a recursive
																// search of rest. Both arguments are thunks, so the
																// recursion, and with it the rest of the list, is
																// only built if alt demands its second operand.
																// Example: for ["a/", "b/"] the result is alt(probe
																// "a/", alt(probe "b/", empty)).
																return (NMaybeT) ((common.NodeFactory) Util.uncheckedCast(new Isilver_core_Alt_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_alt())).invoke(originCtx, new Object [] {new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PfindGrammarInLocation.invoke(originCtx, path, first); } }), (new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PfindGrammarLocation.invoke(originCtx, path, rest); } }))}, null);
															}

														}).eval();
													}

												}).eval();
											}

										}).eval();
									}

								}).eval();
							}
							// Empty list or end of the recursion: the MaybeT empty member, an
							// action with no result. A search over [] therefore yields nothing and
							// probes no location.
							if (scrutinee.nil()) {
								return (NMaybeT) Util.uncheckedCast(new Isilver_core_Plus_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_empty());
							}

							return (NMaybeT) matchFailOuter.eval();

						}

					}.eval(context, (common.ConsCell) searchPathsList.eval());

				}

			}).eval();

		}

	}).eval();

	} catch (final Throwable t) {
		// Any Throwable raised during evaluation, the pattern-match error included, is rethrown
		// inside a TraceException that names this function.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:findGrammarLocation", t);
	}
	
}

/**
 * Shared instance through which callers pass this function as a value and apply it to an argument
 * array.
 */
public static final common.NodeFactory<NMaybeT> factory = new Factory();

public static final class Factory extends common.NodeFactory<NMaybeT> {

	/**
	 * children[0] is the grammar path and children[1] is the search-path list. Both are passed
	 * undemanded, so either may be a thunk, and annotations are ignored.
	 */
	public final NMaybeT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {  
		return PfindGrammarLocation.invoke(originCtx, children[0], children[1]);
	}

	public final common.AppTypeRep getType() {
		// Encodes the type String -> [String] -> MaybeT IO String as nested type applications onto
		// a two-argument function type.
		return
			new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("String")));
	}

	public final String toString() {
		return "silver:compiler:driver:findGrammarLocation";
	}

}

}
