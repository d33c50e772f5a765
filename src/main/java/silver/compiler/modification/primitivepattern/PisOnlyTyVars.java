/*
 * Reports whether every Type in a list is a skolem or a type variable. The list is matched as cons
 * or nil. Each head is decorated and followed through its forwards until it is a PskolemType or a
 * PvarType, and then the function calls itself on the tail. An empty list, including the one left
 * after the last element, gives true. A head that reaches neither node kind falls through
 * headMatchFail to matchFail, which returns false.
 */
package silver.compiler.modification.primitivepattern;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PvarType;
import silver.core.Perror;

public final class PisOnlyTyVars {
	/**
	 * The argument is a list of Type, possibly wrapped in a thunk. Each element adds one nested
	 * call, so stack depth grows with list length.
	 */
	public static Boolean invoke(OriginContext originCtx, final Object _call_arg_ls) {
		final DecoratedNode context = TopNode.singleton;
		try {
			return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
					// The list is demanded once through this thunk before the cons/nil match.
					Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
						@Override
						public final ConsCell eval() {
							return (ConsCell) Util.demand(_call_arg_ls);
						}
					});
					return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
						@Override
						public final Boolean eval() {
							// Fallback case: the error thunk is never forced, so an unmatched list yields false
							Thunk<Boolean> matchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
									return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
										@Override
										public final Boolean eval() {
											new Thunk<>(new Thunk.Evaluable<Boolean>() {
												@Override
												public final Boolean eval() {
													return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx,
															new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:Types.sv:322:2\n")));
												}
											});
											return false;
										}
									}).eval();
								}
							});
							// The cons case is tried first and always returns from inside its
							// block. The nil check below therefore decides only the empty list.
							return new PatternLazy<ConsCell, Boolean>() {
								@Override
								public final Boolean eval(DecoratedNode context, ConsCell scrutineeIter) {
									ConsCell scrutinee = scrutineeIter;
									if (!scrutineeIter.nil()) {
										// The head and tail are bound lazily, and the tail is
										// forced only when the head passes.
										Thunk<NType> svTmpPv = new Thunk<>(new Thunk.Evaluable<NType>() {
											@Override
											public final NType eval() {
												return (NType) scrutinee.head();
											}
										});
										Thunk<ConsCell> pvT = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return scrutinee.tail();
											}
										});
										return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
												Thunk<Boolean> headMatchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														return (Boolean) matchFail.eval();
													}
												});
												// The head is decorated with no inherited attributes
												// so that its forwards can be followed in the loop
												// below.
												return new PatternLazy<DecoratedNode, Boolean>() {
													@Override
													public final Boolean eval(DecoratedNode context,
															DecoratedNode scrutineeIter) {
														// Follow forwards until the head is a skolem or variable type
														while (true) {
															DecoratedNode scrutinee = scrutineeIter;
															Node scrutineeNode = scrutinee.getNode();
															// A skolem head passes; the result is the same check
															// on the tail.
															if (scrutineeNode instanceof PskolemType) {
																new Thunk<>(new Thunk.Evaluable<NTyVar>() {
																	@Override
																	public final NTyVar eval() {
																		return (NTyVar) scrutinee.childAsIs(0);
																	}
																});
																return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		Thunk<Boolean> skolemMatchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				return (Boolean) headMatchFail.eval();
																			}
																		});
																		return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				new Thunk<>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						return (Boolean) skolemMatchFail.eval();
																					}
																				});
																				return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						Thunk<ConsCell> t = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																							@Override
																							public final ConsCell eval() {
																								return (ConsCell) pvT.eval();
																							}
																						});
																						// Example: for [var a, skolem b], this recursion
																						// runs twice and reaches nil, giving true.
																						return PisOnlyTyVars.invoke(originCtx, t);
																					}
																				}).eval();
																			}
																		}).eval();
																	}
																}).eval();
															}
															// A variable head passes just as a skolem does, and
															// recurses on the tail.
															if (scrutineeNode instanceof PvarType) {
																new Thunk<>(new Thunk.Evaluable<NTyVar>() {
																	@Override
																	public final NTyVar eval() {
																		return (NTyVar) scrutinee.childAsIs(0);
																	}
																});
																return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		Thunk<Boolean> varMatchFail = new Thunk<>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				return (Boolean) headMatchFail.eval();
																			}
																		});
																		return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				new Thunk<>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						return (Boolean) varMatchFail.eval();
																					}
																				});
																				return (Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																						Thunk<ConsCell> t = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																							@Override
																							public final ConsCell eval() {
																								return (ConsCell) pvT.eval();
																							}
																						});
																						return PisOnlyTyVars.invoke(originCtx, t);
																					}
																				}).eval();
																			}
																		}).eval();
																	}
																}).eval();
															}
															// With no forward left and neither match, the head
															// fails. For [var a, Integer] the second call ends
															// here and returns false.
															if (!scrutineeIter.getNode().hasForward()) {
																return (Boolean) headMatchFail.eval();
															}
															scrutineeIter = scrutineeIter.forward();
														}
													}
												}.eval(context,
														((Decorable) svTmpPv.eval())
														.decorate(context, (Lazy[]) null, (Lazy) null));
											}
										}).eval();
									}
									// The empty list, and the end of any all-variable list, gives
									// true.
									if (scrutinee.nil()) {
										return true;
									}
									return (Boolean) matchFail.eval();
								}
							}.eval(context, (ConsCell) matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:modification:primitivepattern:isOnlyTyVars", t);
		}
	}

	/**
	 * Shared instance used when this function is applied as a value.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() {}

		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] _call_args, final Object[] _call_namedargs) {
			// Only the first positional argument is used, as the list.
			return PisOnlyTyVars.invoke(originCtx, _call_args[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Declared type [Type] -> Boolean.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
					new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))),
					new BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:isOnlyTyVars";
		}
	}
}
