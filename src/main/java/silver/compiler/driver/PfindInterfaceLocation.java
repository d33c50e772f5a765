/*
 * Finds the first search path whose tree holds a grammar's interface file and builds a
 * MaybeT-over-IO action that yields that search path itself. On a cons cell, the head is checked
 * with an IO isFile test that is lifted into MaybeT. The bind continuation then either returns the
 * head with pure or recurses on the tail. On the empty list the result is the MaybeT empty action.
 * Because the recursion sits inside the continuation, paths are probed one at a time in list order
 * and probing stops at the first hit.
 */
package silver.compiler.driver;

import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.core.Isilver_core_Applicative_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Bind_silver_core_MaybeT_a0;
import silver.core.Isilver_core_MonadTrans_silver_core_MaybeT;
import silver.core.Isilver_core_Monad_silver_core_IO;
import silver.core.Isilver_core_Plus_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NMaybeT;

/**
 * Yields the first search path under which "src/" + gramPath + "Silver.svi" exists.
 */
public final class PfindInterfaceLocation {

/**
 * gramPath sits between "src/" and "Silver.svi" with no separator added, so it must carry its own
 * trailing slash. It is threaded unchanged into every recursive call.
 */
public static NMaybeT invoke(common.OriginContext originCtx, Object gramPath, final Object searchPaths) {
	final common.DecoratedNode context = TopNode.singleton;
	try {

	return (NMaybeT) new common.Thunk(new common.Thunk.Evaluable<NMaybeT>() {

		@Override
		public final NMaybeT eval() {

			// Forcing the search-path list waits until the match below evaluates this thunk.
			final common.Thunk<common.ConsCell> searchPathsList = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

				@Override
				public final common.ConsCell eval() {

					return (common.ConsCell) Util.demand(searchPaths);

				}

			});
			return (NMaybeT) new common.Thunk(new common.Thunk.Evaluable<NMaybeT>() {

				@Override
				public final NMaybeT eval() {

					// Raises a Silver error naming the failed pattern. Only the last line of the
					// match evaluates it.
					final common.Thunk<NMaybeT> matchFailOuter = new common.Thunk<NMaybeT>(new common.Thunk.Evaluable<NMaybeT>() {

						@Override
						public final NMaybeT eval() {
							return (NMaybeT) Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:driver:CompileInterface.sv:51:2\n")));
						}

					});
					return new common.PatternLazy<common.ConsCell, NMaybeT>() {

						@Override
						public final NMaybeT eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {

							final common.ConsCell scrutinee = scrutineeIter;
							// Non-empty list: head and tail come from the cell lazily, so the tail
							// is only read when the check of the head fails.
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
										// matchFailOuter, so every failure path in this branch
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
																// Builds first ++ ("src/" ++ (gramPath ++
																// "Silver.svi")) with the String semigroup append,
																// tests it with isFile, and lifts that IO Boolean
																// into MaybeT so bind can chain it. Example: first
																// "lib/" and gramPath "a/b/" test
																// "lib/src/a/b/Silver.svi". No separator is inserted
																// after first, so a search path without a trailing
																// slash is glued straight onto "src/".
																return (NMaybeT) ((common.NodeFactory) Util.uncheckedCast(new Isilver_core_Bind_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_bind())).invoke(originCtx, new Object [] {new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(new Isilver_core_Monad_silver_core_IO()).invoke(originCtx, new Object [] {(new silver.core.PisFile(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object [] {first, (new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object [] {new StringCatter("src/"), (new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object [] {gramPath, new StringCatter("Silver.svi")}, null); } }))}, null); } }))}, null); } })))}, null); } }), new common.NodeFactory<NMaybeT>() {

																	public final NMaybeT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {  
																		// Bind continuation: children[0] is the isFile
																		// result, demanded here. When it is true, the search
																		// path first (not the full file path) is returned
																		// via pure. When it is false, the function recurses
																		// on rest, which is the only way the next path is
																		// reached.
																		return
																			((Boolean) Util.demandIndex(children, 0)).booleanValue()
																			? (NMaybeT) ((common.NodeFactory) Util.uncheckedCast(new Isilver_core_Applicative_silver_core_MaybeT_a0(new Isilver_core_Monad_silver_core_IO()).getMember_pure())).invoke(originCtx, new Object [] {first}, null)
																			: PfindInterfaceLocation.invoke(originCtx, gramPath, rest);
																	}

																	public final common.TypeRep getType() {
																		// Describes this continuation as a one-argument
																		// function from Boolean to MaybeT IO String.
																		return
																			new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("String")));
																	}

																	public final String toString() {
																		return "lambda at silver:compiler:driver:CompileInterface.sv:51:2";
																	}

																}}, null);
															}

														}).eval();
													}

												}).eval();
											}

										}).eval();
									}

								}).eval();
							}
							// Empty list: the MaybeT empty action. A search over [] or past the
							// last path therefore yields no location and checks no file.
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
		// Wraps any Throwable, the pattern-match error included, in a TraceException that names
		// this function.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:findInterfaceLocation", t);
	}
	
}

/**
 * Shared instance through which callers pass this function as a value and apply it to an argument
 * array.
 */
public static final common.NodeFactory<NMaybeT> factory = new Factory();

public static final class Factory extends common.NodeFactory<NMaybeT> {

	/**
	 * children[0] is gramPath and children[1] is the search-path list. Both are passed undemanded,
	 * and annotations are ignored.
	 */
	public final NMaybeT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {  
		return PfindInterfaceLocation.invoke(originCtx, children[0], children[1]);
	}

	public final common.AppTypeRep getType() {
		// Encodes the type String -> [String] -> MaybeT IO String.
		return
			new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), new common.BaseTypeRep("silver:core:IO")), new common.BaseTypeRep("String")));
	}

	public final String toString() {
		return "silver:compiler:driver:findInterfaceLocation";
	}

}

}
