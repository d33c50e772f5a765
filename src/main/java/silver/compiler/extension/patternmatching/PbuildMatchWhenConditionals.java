/*
 * Builds the expression that a list of match rules' "when" guards stand for, walking the rule list
 * recursively and falling back to failExpr once the list runs out. Each rule with a plain boolean
 * guard becomes "if condition then e else <rest>", and each rule whose guard also carries a
 * pattern becomes "case condition of | pattern -> e | _ -> <rest> end". The <rest> part is a lazy
 * recursive call on the tail of the list with the same failExpr. A rule with no guard yields its
 * own expression and stops the walk there. Work is wrapped in thunks and pattern-match helpers, so
 * most pieces are only built when demanded. Any exception thrown while evaluating is rethrown
 * wrapped in a TraceException that names this function.
 */
package silver.compiler.extension.patternmatching;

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
import common.Tracked;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.definition.core.TUnderScore_t;
import silver.core.Afst;
import silver.core.Asnd;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NPair;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Ppair;

/**
 * Stateless holder for the static invoke and its factory; invoke keeps no data between calls, so
 * each call builds a fresh expression tree from its arguments.
 */
public final class PbuildMatchWhenConditionals {
	// Turns the "when" guards of the match rules into nested if/case expressions,
	// falling through to the remaining rules and finally to failExpr.
	public static NExpr invoke(final OriginContext originCtx, final Object matchRules, final Object failExpr) {
		// Rules are decorated against this top-level context with no inherited attributes, so only
		// attributes and children that need no inherited values can be read from them here.
		DecoratedNode context = TopNode.singleton;

		// Everything below runs inside this try so that any failure, including the pattern-match
		// error raised by the fallback chain, surfaces as a TraceException naming this function.
		try {
			// The thunk is built and evaluated at once; it only defers work within this call and
			// caches nothing across calls.
			return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

				public final NExpr eval() {
					// Forces matchRules, which may arrive as a thunk or as a plain value, and
					// treats the result as a cons list of AbstractMatchRule nodes.
					final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

						public final ConsCell eval() {
							return (ConsCell) Util.demand(matchRules);
						}

					});

					return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

						public final NExpr eval() {
							// Last resort of the fallback chain: if no case below matches the
							// shape of its input, evaluating this raises a runtime error whose
							// message names the failed match site. Every later matchFailN thunk
							// ends up delegating to this one.
							final Thunk<NExpr> matchFail0 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

								public final NExpr eval() {
									return (NExpr) Util.<NExpr>uncheckedCast(Perror.invoke(originCtx,
										new StringCatter(
												"Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:1281:2\n")));
								}

							});

							// Matches on the rule list itself: a non-empty list is split into head
							// and tail, and an empty list yields failExpr.
							return new PatternLazy<ConsCell, NExpr>() {

								public final NExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;

									// Non-empty list: the head rule is examined and the tail is
									// kept for the recursive call that builds the "else" or
									// wildcard branch.
									if ((!scrutineeIter.nil())) {
										// The head must be an AbstractMatchRule; the cast fails
										// with a ClassCastException, wrapped by the outer catch,
										// if the list holds anything else.
										final Thunk<NAbstractMatchRule> ruleThunk = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {

											public final NAbstractMatchRule eval() {
												return (NAbstractMatchRule) scrutinee.head();
											}

										});

										// The tail is only read inside the two guard branches,
										// where it becomes the rules passed to the recursive call;
										// a rule without a guard never forces it.
										final Thunk<ConsCell> rulesTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

											public final ConsCell eval() {
												return scrutinee.tail();
											}

										});

										return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

											public final NExpr eval() {
												// Used when the head rule, after following all of
												// its forwards, is still not a PmatchRule; it
												// delegates to the error in matchFail0.
												final Thunk<NExpr> matchFail1 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

													public final NExpr eval() {
														return (NExpr) matchFail0.eval();
													}

												});

												// Matches on the decorated head rule, looping over
												// its forward chain until a PmatchRule node is
												// found.
												return (NExpr) new PatternLazy<DecoratedNode, NExpr>() {

													public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
														// Each pass checks the current decorated node; if it
														// is not a PmatchRule, the loop moves to its
														// forward, so a rule production that forwards to
														// PmatchRule is still handled.
														while (true) {
															final DecoratedNode scrutinee = scrutineeIter;
															Node scrutineeNode = scrutinee.getNode();

															// A PmatchRule has three children: the pattern list
															// (index 0), an optional guard (index 1) and the
															// rule's result expression (index 2).
															if ((scrutineeNode instanceof PmatchRule)) {
																new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

																	public final ConsCell eval() {
																		return (ConsCell) scrutinee.childAsIs(0);
																	}

																});

																// The guard child is taken as is, without
																// decoration, since it is only inspected for its
																// just/nothing shape and its pair contents.
																final Thunk<NMaybe> guardMaybe = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {

																	public final NMaybe eval() {
																		return (NMaybe) scrutinee.childAsIs(1);
																	}

																});

																// The result expression is taken decorated so that
																// it can later be turned back into a plain
																// expression tree for the built if or case.
																final Thunk<DecoratedNode> ruleExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

																	public final DecoratedNode eval() {
																		return scrutinee.childDecorated(2);
																	}

																});

																return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																	public final NExpr eval() {
																		// Each nested matchFailN just forwards to the one
																		// above it, so any shape mismatch at any depth ends
																		// at the same error from matchFail0.
																		final Thunk<NExpr> matchFail2 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																			public final NExpr eval() {
																				return (NExpr) matchFail1.eval();
																			}

																		});

																		return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																			public final NExpr eval() {
																				final Thunk<NExpr> matchFail3 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																					public final NExpr eval() {
																						return (NExpr) matchFail2.eval();
																					}

																				});

																				// Matches on the guard: just a pair means the rule
																				// has a "when" clause, nothing means it has none.
																				return (NExpr) new PatternLazy<NMaybe, NExpr>() {

																					public final NExpr eval(final DecoratedNode context, final NMaybe scrutineeIter) {
																						NMaybe scrutineeNode = scrutineeIter;

																						// Guarded rule: the payload of just is a pair whose
																						// first element is the condition expression and
																						// whose second is an optional pattern to match the
																						// condition against.
																						if ((scrutineeNode instanceof Pjust)) {
																							// The pair is read lazily and shared by the pair
																							// match below and by both condition thunks, so it is
																							// extracted once per rule.
																							final Thunk<NPair> guardPair = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {

																								public final NPair eval() {
																									return (NPair) Util.<NPair>uncheckedCast(((Pjust)
																										scrutineeNode).getChild__G_0());
																								}

																							});

																							return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																								public final NExpr eval() {
																									final Thunk<NExpr> matchFail4 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																										public final NExpr eval() {
																											return (NExpr) matchFail3.eval();
																										}

																									});

																									// Checks that the guard payload really is a pair
																									// before reading its fst and snd annotations.
																									return (NExpr) new PatternLazy<NPair, NExpr>() {

																										public final NExpr eval(final DecoratedNode context, final NPair scrutineeIter) {
																											NPair scrutineeNode = scrutineeIter;

																											// Pair confirmed; the next match decides between the
																											// pattern form and the boolean form of the guard by
																											// looking at the pair's second element.
																											if ((scrutineeNode instanceof Ppair)) {
																												return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																													public final NExpr eval() {
																														final Thunk<NExpr> matchFail5 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																															public final NExpr eval() {
																																return (NExpr) matchFail4.eval();
																															}

																														});

																														return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																															public final NExpr eval() {
																																final Thunk<NExpr> matchFail6 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																	public final NExpr eval() {
																																		return (NExpr) matchFail5.eval();
																																	}

																																});

																																// Matches on the optional pattern from the pair's
																																// snd annotation: just a pattern leads to the case
																																// form, nothing leads to the if form.
																																return (NExpr) new PatternLazy<NMaybe, NExpr>() {

																																	public final NExpr eval(final DecoratedNode context, final NMaybe scrutineeIter) {
																																		NMaybe scrutineeNode = scrutineeIter;

																																		// Guard with a pattern: case condition of pattern -> e | _ -> rest end
																																		if ((scrutineeNode instanceof Pjust)) {
																																			// The pattern that the guard condition must match;
																																			// it becomes the single pattern of the first case
																																			// rule.
																																			final Thunk<NPattern> guardPattern = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {

																																				public final NPattern eval() {
																																					return (NPattern) Util.<NPattern>uncheckedCast(((Pjust)
																																						scrutineeNode).getChild__G_0());
																																				}

																																			});

																																			return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																				public final NExpr eval() {
																																					final Thunk<NExpr> matchFail7 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																						public final NExpr eval() {
																																							return (NExpr) matchFail6.eval();
																																						}

																																					});

																																					return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																						public final NExpr eval() {
																																							final Thunk<NExpr> matchFail8 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																								public final NExpr eval() {
																																									return (NExpr) matchFail7.eval();
																																								}

																																							});

																																							return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																								public final NExpr eval() {
																																									new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																										public final NExpr eval() {
																																											return (NExpr) matchFail8.eval();
																																										}

																																									});

																																									return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																										public final NExpr eval() {
																																											// The remaining rules for the wildcard branch;
																																											// reading it forces the list tail only when this
																																											// branch is built.
																																											final Thunk<ConsCell> restRules = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

																																												public final ConsCell eval() {
																																													return (ConsCell) rulesTail.eval();
																																												}

																																											});

																																											return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																												public final NExpr eval() {
																																													// The rule's own result expression, used as the body
																																													// of the first case rule when the pattern matches.
																																													final Thunk<DecoratedNode> expr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

																																														public final DecoratedNode eval() {
																																															return (DecoratedNode) ruleExpr.eval();
																																														}

																																													});

																																													return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																														public final NExpr eval() {
																																															final Thunk<NPattern> pattern = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {

																																																public final NPattern eval() {
																																																	return (NPattern) guardPattern.eval();
																																																}

																																															});

																																															return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																																public final NExpr eval() {
																																																	// The guard condition comes from the fst annotation
																																																	// of the pair; it becomes the scrutinee of the built
																																																	// case expression.
																																																	final Thunk<NExpr> condition = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																																		public final NExpr eval() {
																																																			return (NExpr) Util.<NExpr>uncheckedCast(((Afst)
																																																				guardPair.eval()).getAnno_silver_core_fst());
																																																		}

																																																	});

																																																	// Builds "case condition of | pattern -> e | _ ->
																																																	// <rest> end". For rules [r1 when c1 matches p ->
																																																	// e1] with failExpr F, the result is case c1 of | p
																																																	// -> e1 | _ -> F end, because the recursive call on
																																																	// the empty tail returns F.
																																																	return (NExpr) new PcaseExpr_c(originCtx.makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																		public final Object eval() {
																																																			// Each keyword token gets the location of the parsed
																																																			// origin when the ambient origin has one, and
																																																			// otherwise the fixed fallback location given to
																																																			// fromMaybe; the same scheme is used for every token
																																																			// below.
																																																			return new TCase_kwd(new StringCatter("case"), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx,
																																																				new Ploc(false, new StringCatter("Case.sv"), Integer.valueOf(1290), Integer.valueOf(6), Integer.valueOf(1290), Integer.valueOf(10), Integer.valueOf(52064), Integer.valueOf(52068)), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																					public final Object eval() {
																																																						return PgetParsedOriginLocation.invoke(originCtx,
																																																							new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																																					}

																																																				}))));
																																																		}

																																																	}), new PexprsSingle(originCtx.makeNewConstructionOrigin(true), false, condition), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																		// The "of" token, located the same way as the "case"
																																																		// token.
																																																		public final Object eval() {
																																																			return new TOf_kwd(new StringCatter("of"), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx,
																																																				new Ploc(false, new StringCatter("Case.sv"), Integer.valueOf(1290), Integer.valueOf(20), Integer.valueOf(1290), Integer.valueOf(22), Integer.valueOf(52078),
																																																					Integer.valueOf(52080)), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																					public final Object eval() {
																																																						return PgetParsedOriginLocation.invoke(originCtx,
																																																							new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																																					}

																																																				}))));
																																																		}

																																																	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																		// The optional leading bar before the first case
																																																		// rule.
																																																		public final Object eval() {
																																																			return new TOpt_Vbar_t(new StringCatter("|"), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx,
																																																				new Ploc(false, new StringCatter("Case.sv"), Integer.valueOf(1291), Integer.valueOf(6), Integer.valueOf(1291), Integer.valueOf(7), Integer.valueOf(52087),
																																																					Integer.valueOf(52088)), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																					public final Object eval() {
																																																						return PgetParsedOriginLocation.invoke(originCtx,
																																																							new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																																					}

																																																				}))));
																																																		}

																																																	}), new PmRuleList_cons(originCtx.makeNewConstructionOrigin(true), false,
																																																		new PmatchRule_c(originCtx.makeNewConstructionOrigin(true), false, new PpatternList_one(originCtx.makeNewConstructionOrigin(true), false,
																																																			pattern), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																			// Arrow of the first rule, separating the guard
																																																			// pattern from the rule's result expression.
																																																			public final Object eval() {
																																																				return new TArrow_kwd(new StringCatter("->"), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx,
																																																					new Ploc(false, new StringCatter("Case.sv"), Integer.valueOf(1291), Integer.valueOf(20), Integer.valueOf(1291), Integer.valueOf(22), Integer.valueOf(52101),
																																																						Integer.valueOf(52103)), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																						public final Object eval() {
																																																							return PgetParsedOriginLocation.invoke(originCtx,
																																																								new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																																						}

																																																					}))));
																																																			}

																																																		}), Thunk.<NExpr>transformUndecorate(expr, originCtx)), new Thunk<Object>(
																																																			new Thunk.Evaluable<Object>() {

																																																				// Bar separating the pattern rule from the wildcard
																																																				// rule, so the rule list holds exactly two rules.
																																																				public final Object eval() {
																																																					return new TVbar_kwd(new StringCatter("|"),
																																																						(NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Case.sv"),
																																																							Integer.valueOf(1292), Integer.valueOf(6), Integer.valueOf(1292), Integer.valueOf(7), Integer.valueOf(52120), Integer.valueOf(52121)),
																																																							new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																								public final Object eval() {
																																																									return PgetParsedOriginLocation.invoke(
																																																										originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																																								}

																																																							}))));
																																																				}

																																																			}), new PmRuleList_one(originCtx.makeNewConstructionOrigin(true), false,
																																																				new PmatchRule_c(originCtx.makeNewConstructionOrigin(true), false, new PpatternList_one(originCtx.makeNewConstructionOrigin(true), false,
																																																					new PwildcPattern(originCtx.makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																						// The wildcard pattern catches every value of the
																																																						// condition that the guard pattern rejects, sending
																																																						// it to the remaining rules.
																																																						public final Object eval() {
																																																							return new TUnderScore_t(new StringCatter("_"),
																																																								(NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Case.sv"),
																																																									Integer.valueOf(1292), Integer.valueOf(8), Integer.valueOf(1292), Integer.valueOf(9), Integer.valueOf(52122), Integer.valueOf(52123)),
																																																									new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																										public final Object eval() {
																																																											return PgetParsedOriginLocation.invoke(
																																																												originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																																										}

																																																									}))));
																																																						}

																																																					}))), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																						// Arrow of the wildcard rule.
																																																						public final Object eval() {
																																																							return new TArrow_kwd(new StringCatter("->"),
																																																								(NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Case.sv"),
																																																									Integer.valueOf(1292), Integer.valueOf(10), Integer.valueOf(1292), Integer.valueOf(12), Integer.valueOf(52124), Integer.valueOf(52126)),
																																																									new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																										public final Object eval() {
																																																											return PgetParsedOriginLocation.invoke(
																																																												originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																																										}

																																																									}))));
																																																						}

																																																					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																						// Recursion on the tail: the remaining rules are
																																																						// built only when this thunk is forced, and an empty
																																																						// tail yields failExpr, which ends the recursion.
																																																						public final Object eval() {
																																																							return PbuildMatchWhenConditionals.invoke(originCtx, restRules, failExpr);
																																																						}

																																																					})))), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																						// Closes the built case expression.
																																																						public final Object eval() {
																																																							return new TEnd_kwd(new StringCatter("end"), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx,
																																																								new Ploc(false, new StringCatter("Case.sv"), Integer.valueOf(1293), Integer.valueOf(6), Integer.valueOf(1293), Integer.valueOf(9), Integer.valueOf(52181),
																																																									Integer.valueOf(52184)), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																									public final Object eval() {
																																																										return PgetParsedOriginLocation.invoke(originCtx,
																																																											new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																																									}

																																																								}))));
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

																																					}).eval();
																																				}

																																			}).eval();
																																		}

																																		// Plain boolean guard: if condition then e else rest
																																		if ((scrutineeNode instanceof Pnothing)) {
																																			// Boolean guard with no pattern: the condition
																																			// selects between this rule's expression and the
																																			// rest of the rules.
																																			return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																				public final NExpr eval() {
																																					final Thunk<NExpr> matchFail9 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																						public final NExpr eval() {
																																							return (NExpr) matchFail6.eval();
																																						}

																																					});

																																					return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																						public final NExpr eval() {
																																							new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																								public final NExpr eval() {
																																									return (NExpr) matchFail9.eval();
																																								}

																																							});

																																							return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																								public final NExpr eval() {
																																									// Tail of the rule list for the else branch, forced
																																									// only when that branch is built.
																																									final Thunk<ConsCell> restRules2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

																																										public final ConsCell eval() {
																																											return (ConsCell) rulesTail.eval();
																																										}

																																									});

																																									return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																										public final NExpr eval() {
																																											// The rule's own result expression, used as the then
																																											// branch.
																																											final Thunk<DecoratedNode> expr2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

																																												public final DecoratedNode eval() {
																																													return (DecoratedNode) ruleExpr.eval();
																																												}

																																											});

																																											return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																												public final NExpr eval() {
																																													// Same condition source as in the case form: the fst
																																													// annotation of the guard pair.
																																													final Thunk<NExpr> condition2 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																																														public final NExpr eval() {
																																															return (NExpr) Util.<NExpr>uncheckedCast(((Afst) guardPair.eval()).getAnno_silver_core_fst());
																																														}

																																													});

																																													// Builds "if condition then e else <rest>". For
																																													// rules [r1 when c1 -> e1, r2 when c2 -> e2] with
																																													// failExpr F this gives if c1 then e1 else if c2
																																													// then e2 else F, since each else branch is the
																																													// recursive call on the remaining rules.
																																													return (NExpr) new PifThenElse(originCtx.makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																														public final Object eval() {
																																															// The "if" token, located from the parsed origin
																																															// when there is one, else from the fixed fallback
																																															// location.
																																															return new TIf_kwd(new StringCatter("if"), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx,
																																																new Ploc(false, new StringCatter("Case.sv"), Integer.valueOf(1284), Integer.valueOf(6), Integer.valueOf(1284), Integer.valueOf(8), Integer.valueOf(51893),
																																																	Integer.valueOf(51895)), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																	public final Object eval() {
																																																		return PgetParsedOriginLocation.invoke(originCtx,
																																																			new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																																	}

																																																}))));
																																														}

																																													}), condition2, new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																														// The "then" token, located the same way.
																																														public final Object eval() {
																																															return new TThen_kwd(new StringCatter("then"), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx,
																																																new Ploc(false, new StringCatter("Case.sv"), Integer.valueOf(1285), Integer.valueOf(6), Integer.valueOf(1285), Integer.valueOf(10), Integer.valueOf(51911),
																																																	Integer.valueOf(51915)), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																	public final Object eval() {
																																																		return PgetParsedOriginLocation.invoke(originCtx,
																																																			new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																																	}

																																																}))));
																																														}

																																													}), Thunk.<NExpr>transformUndecorate(expr2, originCtx), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																														// The "else" token, located the same way.
																																														public final Object eval() {
																																															return new TElse_kwd(new StringCatter("else"), (NLocation) Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx,
																																																new Ploc(false, new StringCatter("Case.sv"), Integer.valueOf(1286), Integer.valueOf(6), Integer.valueOf(1286), Integer.valueOf(10), Integer.valueOf(51932),
																																																	Integer.valueOf(51936)), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																																	public final Object eval() {
																																																		return PgetParsedOriginLocation.invoke(originCtx,
																																																			new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																																																	}

																																																}))));
																																														}

																																													}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

																																														// Else branch: recurses on the remaining rules with
																																														// the same failExpr, so a failing condition tries
																																														// the next rule and the last one falls to failExpr.
																																														public final Object eval() {
																																															return PbuildMatchWhenConditionals.invoke(originCtx, restRules2, failExpr);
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

																																		// The pair's second element was neither just nor
																																		// nothing, so the chain ends in the pattern-match
																																		// error.
																																		return (NExpr) matchFail6.eval();
																																	}

																																}.eval(context, (NMaybe) Util.<NMaybe>uncheckedCast(((Asnd) guardPair.eval()).getAnno_silver_core_snd()));
																															}

																														}).eval();
																													}

																												}).eval();
																											}

																											// The guard payload was not a pair; this also ends
																											// in the pattern-match error.
																											return (NExpr) matchFail4.eval();
																										}

																									}.eval(context, (NPair) guardPair.eval());
																								}

																							}).eval();
																						}

																						// No guard: the rule's expression is used as is
																						if ((scrutineeNode instanceof Pnothing)) {
																							// Rule with no guard: its expression is returned on
																							// its own, so the rules after it and failExpr do not
																							// appear in the result.
																							return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																								public final NExpr eval() {
																									final Thunk<NExpr> matchFail10 = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																										public final NExpr eval() {
																											return (NExpr) matchFail3.eval();
																										}

																									});

																									return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																										public final NExpr eval() {
																											new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																												public final NExpr eval() {
																													return (NExpr) matchFail10.eval();
																												}

																											});

																											return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																												public final NExpr eval() {
																													new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {

																														public final ConsCell eval() {
																															return (ConsCell) rulesTail.eval();
																														}

																													});

																													return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {

																														public final NExpr eval() {
																															// The decorated result expression of the rule.
																															final Thunk<DecoratedNode> expr3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

																																public final DecoratedNode eval() {
																																	return (DecoratedNode) ruleExpr.eval();
																																}

																															});

																															// Undecorates the expression and passes it through
																															// duplicate with the current origin context, so the
																															// returned tree is tied to this call's origin.
																															return (NExpr) ((Tracked) expr3.eval().undecorate()).duplicate(originCtx);
																														}

																													}).eval();
																												}

																											}).eval();
																										}

																									}).eval();
																								}

																							}).eval();
																						}

																						// The guard child was neither just nor nothing, so
																						// the result is the pattern-match error.
																						return (NExpr) matchFail3.eval();
																					}

																				}.eval(context, (NMaybe) guardMaybe.eval());
																			}

																		}).eval();
																	}

																}).eval();
															}

															// The node is not a PmatchRule and has no forward
															// left to try, so the rule cannot be read and the
															// error is raised.
															if (!scrutineeIter.getNode().hasForward()) {
																return (NExpr) matchFail1.eval();
															} else {
																// Follows one forward step and rechecks at the top
																// of the loop.
																scrutineeIter = scrutineeIter.forward();
															}
														}
													}

												}.eval(context, ((Decorable) ruleThunk.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
											}

										}).eval();
									}

									// Empty rule list: the result is failExpr itself, forced only
									// here. This is the case that ends every recursive call from
									// the guard branches.
									if (scrutinee.nil()) {
										return (NExpr) Util.<NExpr>demand(failExpr);
									}

									return (NExpr) matchFail0.eval();
								}

							}.eval(context, (ConsCell) matchExpr.eval());
						}

					}).eval();
				}

			}).eval();
		} catch (Throwable t) {
			// Wraps any Throwable, including errors raised while forcing the arguments, with the
			// full name of this function.
			throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:buildMatchWhenConditionals", t);
		}
	}

	/**
	 * Shared factory through which this function can be called as a first-class value.
	 */
	public final static NodeFactory<NExpr> factory = new Factory();

	/**
	 * Adapts the two-argument invoke to the generic NodeFactory interface and reports its type.
	 */
	public final static class Factory extends NodeFactory<NExpr> {
		/**
		 * children[0] is the rule list and children[1] the fallback expression; named arguments
		 * are ignored, and fewer than two children leads to an ArrayIndexOutOfBoundsException.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PbuildMatchWhenConditionals.invoke(originCtx, children[0], children[1]);
		}

		/**
		 * Type of the function: it takes a list of AbstractMatchRule and an Expr, and returns an
		 * Expr.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {

			}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new BaseTypeRep("silver:compiler:definition:core:Expr")),
				new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		/**
		 * Returns the fully qualified name of the function, the same name used in the
		 * TraceException message.
		 */
		public final String toString() {
			return "silver:compiler:extension:patternmatching:buildMatchWhenConditionals";
		}

	}

}
