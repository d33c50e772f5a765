/*
 * Flattens a pattern-match PatternList tree into a cons list of its patterns, placed in front of a
 * given accumulator list. The invoke method tries the list's constructors in three stages: one(p)
 * first, then snoc(ps, ',', p), then more(p, ',', ps) together with nil(). Each stage decorates
 * the argument and walks its forwarding chain looking for its constructors. On a miss it evaluates
 * a failure thunk that runs the next stage, and an error is raised after the last stage. The snoc
 * case recurses with a grown accumulator, while the more case recurses lazily through the tail of
 * a new cons cell.
 */
package silver.compiler.extension.convenienceaspects;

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

import silver.compiler.definition.core.TComma_t;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.core.Perror;

public final class PcollectPatternsFromPatternList {
	/**
	 * Returns the patterns of patternList in left-to-right order, followed by accum. Either
	 * argument may arrive as a thunk. This code demands accum only when a nil() list is reached;
	 * the one and snoc cases pass it along unforced.
	 */
	public static ConsCell invoke(OriginContext originCtx, Object patternList, Object accum) {
		// Decoration of the argument is rooted at the shared top node, with no inherited
		// attributes supplied (the null arguments to decorate below).
		DecoratedNode context = TopNode.singleton;
		try {
			// This thunk is evaluated at once, so each call does its matching eagerly. Only the
			// tail built in the more(p, ',', ps) case and the lazily decorated children are left
			// for later.
			return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
				@Override
				public final ConsCell eval() {
					// Forces the patternList argument, which may arrive as a thunk. Each of the
					// three stages calls this and decorates the result on its own, so the stages
					// do not share one decorated node.
					final Thunk<NPatternList> matchExpr = new Thunk<>(new Thunk.Evaluable<NPatternList>() {
						@Override
						public final NPatternList eval() {
							return (NPatternList) Util.demand(patternList);
						}
					});
					return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
						@Override
						public final ConsCell eval() {
							// Tried when the one(p) case does not match: next try snoc(ps, ',', p)
							final Thunk<ConsCell> oneFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
								@Override
								public final ConsCell eval() {
									return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
										@Override
										public final ConsCell eval() {
											// Tried when the snoc case does not match: next try more(p, ',', ps) and nil()
											final Thunk<ConsCell> snocFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
												@Override
												public final ConsCell eval() {
													return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
														@Override
														public final ConsCell eval() {
															// No case matched
															final Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																@Override
																public final ConsCell eval() {
																	// Reached only after the one, snoc and more/nil
																	// stages have all found no match along the
																	// forwarding chain. The message names the source
																	// location of the match this code implements.
																	return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx,
																			new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:26:2\n")));
																}
															});
															// Third stage: a single loop checks for both more
															// and nil, so whichever of the two is met first
															// along the forwarding chain decides the result.
															return new PatternLazy<DecoratedNode, ConsCell>() {
																@Override
																public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																	// Each pass checks the current node's constructor.
																	// On a miss it steps to the node's forward and
																	// retries, so a list node that forwards to one of
																	// these constructors still matches.
																	while (true) {
																		DecoratedNode scrutinee = scrutineeIter;
																		Node scrutineeNode = scrutinee.getNode();

																		// more(p, ',', ps)
																		if (scrutineeNode instanceof PpatternList_more) {
																			// Children are taken lazily: child 0 is the head
																			// pattern and child 2 the remaining PatternList.
																			// Both are decorated only when the new cons cell is
																			// inspected.
																			final Thunk<DecoratedNode> moreHead = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																				@Override
																				public final DecoratedNode eval() {
																					return scrutinee.childDecorated(0);
																				}
																			});
																			new Thunk<>(new Thunk.Evaluable<TComma_t>() {
																				@Override
																				public final TComma_t eval() {
																					return (TComma_t) scrutinee.childAsIs(1);
																				}
																			});
																			final Thunk<DecoratedNode> moreTail = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																				@Override
																				public final DecoratedNode eval() {
																					return scrutinee.childDecorated(2);
																				}
																			});
																			return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																				@Override
																				public final ConsCell eval() {
																					final Thunk<ConsCell> moreFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																						@Override
																						public final ConsCell eval() {
																							return (ConsCell) matchFail.eval();
																						}
																					});
																					return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																						@Override
																						public final ConsCell eval() {
																							final Thunk<ConsCell> moreFailInner = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																								@Override
																								public final ConsCell eval() {
																									return (ConsCell) moreFail.eval();
																								}
																							});
																							return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																								@Override
																								public final ConsCell eval() {
																									new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																										@Override
																										public final ConsCell eval() {
																											return (ConsCell) moreFailInner.eval();
																										}
																									});
																									return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																										@Override
																										public final ConsCell eval() {
																											final Thunk<DecoratedNode> tail = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																												@Override
																												public final DecoratedNode eval() {
																													return (DecoratedNode) moreTail.eval();
																												}
																											});
																											return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																												@Override
																												public final ConsCell eval() {
																													final Thunk<DecoratedNode> head = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																														@Override
																														public final DecoratedNode eval() {
																															return (DecoratedNode) moreHead.eval();
																														}
																													});
																													// The head goes into the cons cell now, while the
																													// rest of the list is a thunk that recurses on the
																													// tail with the same accum, so later elements are
																													// built only when demanded. Example: more(a, ',',
																													// one(b)) gives a followed by a thunk that, when
																													// forced, yields b in front of accum.
																													return new ConsCell(Thunk.transformUndecorate(head, originCtx),
																															new Thunk<>(new Thunk.Evaluable<Object>() {
																																@Override
																																public final Object eval() {
																																	return PcollectPatternsFromPatternList.invoke(originCtx,
																																			Thunk.transformUndecorate(tail, originCtx), accum);
																																}
																															}));
																												}
																											}).eval();
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																			}).eval();
																		}

																		// nil()
																		if (scrutineeNode instanceof PpatternList_nil) {
																			// An empty list contributes nothing, so the result
																			// is just the forced accumulator; for nil() with
																			// accum [x] the answer is [x].
																			return (ConsCell) Util.demand(accum);
																		}

																		// With no further forwards, this last stage gives up
																		// and the error thunk runs.
																		if (!scrutineeIter.getNode().hasForward()) {
																			return (ConsCell) matchFail.eval();
																		}
																		scrutineeIter = scrutineeIter.forward();
																	}
																}
															}.eval(context, ((Decorable) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
														}
													}).eval();
												}
											});
											// Second stage, run only after the one(p) stage found
											// no match anywhere in the forwarding chain.
											return new PatternLazy<DecoratedNode, ConsCell>() {
												@Override
												public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
													while (true) {
														DecoratedNode scrutinee = scrutineeIter;
														Node scrutineeNode = scrutinee.getNode();

														// snoc(ps, ',', p)
														if (scrutineeNode instanceof PpatternList_snoc) {
															// Child 0 is the leading PatternList and child 2 the
															// last pattern. Both are decorated only when the
															// recursion below demands them.
															final Thunk<DecoratedNode> snocInit = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																@Override
																public final DecoratedNode eval() {
																	return scrutinee.childDecorated(0);
																}
															});
															new Thunk<>(new Thunk.Evaluable<TComma_t>() {
																@Override
																public final TComma_t eval() {
																	return (TComma_t) scrutinee.childAsIs(1);
																}
															});
															final Thunk<DecoratedNode> snocLast = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																@Override
																public final DecoratedNode eval() {
																	return scrutinee.childDecorated(2);
																}
															});
															return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																@Override
																public final ConsCell eval() {
																	final Thunk<ConsCell> snocMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																		@Override
																		public final ConsCell eval() {
																			return (ConsCell) snocFail.eval();
																		}
																	});
																	return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																		@Override
																		public final ConsCell eval() {
																			final Thunk<ConsCell> snocMatchFailInner = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																				@Override
																				public final ConsCell eval() {
																					return (ConsCell) snocMatchFail.eval();
																				}
																			});
																			return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																				@Override
																				public final ConsCell eval() {
																					new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																						@Override
																						public final ConsCell eval() {
																							return (ConsCell) snocMatchFailInner.eval();
																						}
																					});
																					return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																						@Override
																						public final ConsCell eval() {
																							final Thunk<DecoratedNode> last = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																								@Override
																								public final DecoratedNode eval() {
																									return (DecoratedNode) snocLast.eval();
																								}
																							});
																							return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
																								@Override
																								public final ConsCell eval() {
																									final Thunk<DecoratedNode> init = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																										@Override
																										public final DecoratedNode eval() {
																											return (DecoratedNode) snocInit.eval();
																										}
																									});
																									// Builds the list from the right: the last pattern
																									// is pushed onto accum and the recursion continues
																									// on the prefix. Example: snoc(snoc(one(a), ',', b),
																									// ',', c) with accum [] becomes invoke(snoc(one(a),
																									// ',', b), [c]), then invoke(one(a), [b, c]), giving
																									// [a, b, c]. A snoc chain recurses eagerly, once per
																									// element.
																									return PcollectPatternsFromPatternList.invoke(originCtx,
																											Thunk.transformUndecorate(init, originCtx),
																											new ConsCell(Thunk.transformUndecorate(last, originCtx), accum));
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}

														// On a miss across the whole chain, snocFail starts
														// the third stage, which decorates the argument
														// again from the start.
														if (!scrutineeIter.getNode().hasForward()) {
															return (ConsCell) snocFail.eval();
														}
														scrutineeIter = scrutineeIter.forward();
													}
												}
											}.eval(context, ((Decorable) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
										}
									}).eval();
								}
							});
							// First stage: it looks for one(p) along the forwarding chain of the
							// freshly decorated argument.
							return new PatternLazy<DecoratedNode, ConsCell>() {
								@Override
								public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
									while (true) {
										DecoratedNode scrutinee = scrutineeIter;
										Node scrutineeNode = scrutinee.getNode();

										// one(p)
										if (scrutineeNode instanceof PpatternList_one) {
											final Thunk<DecoratedNode> onlyItem = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}
											});
											return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
												@Override
												public final ConsCell eval() {
													new Thunk<>(new Thunk.Evaluable<ConsCell>() {
														@Override
														public final ConsCell eval() {
															return (ConsCell) oneFail.eval();
														}
													});
													return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
														@Override
														public final ConsCell eval() {
															final Thunk<DecoratedNode> item = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																@Override
																public final DecoratedNode eval() {
																	return (DecoratedNode) onlyItem.eval();
																}
															});
															// A single-pattern list puts its pattern in front of
															// accum, which is passed as is, not forced. The
															// element is the child passed through
															// Thunk.transformUndecorate, matching the
															// list-of-Pattern result type.
															return new ConsCell(Thunk.transformUndecorate(item, originCtx), accum);
														}
													}).eval();
												}
											}).eval();
										}

										// oneFail runs the snoc stage. The forward step below
										// happens only when a forward exists.
										if (!scrutineeIter.getNode().hasForward()) {
											return (ConsCell) oneFail.eval();
										}
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context, ((Decorable) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable t) {
			// Any failure, including the pattern-match error, is rethrown wrapped with the
			// function's full name. Recursive calls made during matching each add their own
			// wrapper.
			throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:collectPatternsFromPatternList", t);
		}
	}

	/**
	 * Shared factory instance through which generic runtime code can call this function with an
	 * argument array.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();

	/**
	 * Adapts invoke to the NodeFactory interface and reports the function's type and name.
	 */
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the PatternList and children[1] the accumulator. Named arguments are
			// ignored.
			return PcollectPatternsFromPatternList.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes the type PatternList -> [Pattern] -> [Pattern] as curried applications of
			// a two-argument function type, in the same argument order as invoke.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
		}

		@Override
		public final String toString() {
			// Full function name, the same one used in the TraceException message.
			return "silver:compiler:extension:convenienceaspects:collectPatternsFromPatternList";
		}
	}
}
