/*
 * Splits a list of match rules into its longest leading run of rules that agree on isVarMatchRule,
 * and everything after that run. The result is a pair (segment, remainder) whose fields are filled
 * lazily. The first rule is compared with the second. If they agree, the function recurses on the
 * list starting at the second rule and puts the first rule in front of the recursive segment. Each
 * rule is decorated against TopNode.singleton with no inherited attributes just to read that one
 * synthesized flag.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Afst;
import silver.core.Asnd;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.Ppair;

/**
 * Holds only static members: the function body and a factory that exposes it with its runtime
 * type.
 */
public final class PinitialSegmentPatternType {
	/**
	 * Returns a pair of rule lists. For example, the rules [v1, v2, c3, v4], where only the v
	 * rules are variable matches, give ([v1, v2], [c3, v4]). An empty list gives two empty lists.
	 */
	public static NPair invoke(final OriginContext originCtx, final Object lst) {
		// A function call has no decorated node of its own, so the shared top node serves as the
		// context for decorating the rules below.
		final DecoratedNode context = (DecoratedNode)TopNode.singleton;
		try {
			return (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Forces the argument only when the outer pattern match first inspects it.
					final Thunk<ConsCell> matchExpr = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval() {
							return (ConsCell)Util.demand(lst);
						}
					});
					return (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Every list is either nil or a cons, and both cases return earlier,
							// so this error thunk and the ones chained from it to raise the match
							// failure are never forced.
							final Thunk<NPair> matchFail = new common.Thunk<NPair>(new Thunk.Evaluable<NPair>() {
								public final NPair eval() {
									return (NPair) Util.<NPair> uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:192:2\n")));
								}
							});
							return (NPair) new PatternLazy<ConsCell, NPair>() {
								public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									// At least one rule is present: mr is its head and tail the
									// remaining rules, both taken lazily.
									if(!scrutineeIter.nil()) {
										final Thunk<NAbstractMatchRule> mr = new common.Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
											public final NAbstractMatchRule eval() {
												return (NAbstractMatchRule)scrutinee.head();
											}
										});
										final Thunk<ConsCell> tail = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											public final ConsCell eval() {
												return scrutinee.tail();
											}
										});
										return (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												final Thunk<NPair> matchFail2 = new common.Thunk<NPair>(new Thunk.Evaluable<NPair>() {
													public final NPair eval() {
														return (NPair)matchFail.eval();
													}
												});
												return (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														final Thunk<NPair> matchFail3 = new common.Thunk<NPair>(new Thunk.Evaluable<NPair>() {
															public final NPair eval() {
																return (NPair)matchFail2.eval();
															}
														});
														// A second match on the tail decides whether there
														// is a neighbour to compare the first rule with.
														return new PatternLazy<ConsCell, NPair>() {
															public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																final ConsCell scrutinee = scrutineeIter;
																// At least two rules are present, so mr2 is the
																// second rule and rest everything after it.
																if(!scrutineeIter.nil()) {
																	final Thunk<NAbstractMatchRule> mr2 = new common.Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																		public final NAbstractMatchRule eval() {
																			return (NAbstractMatchRule)scrutinee.head();
																		}
																	});
																	final Thunk<ConsCell> rest = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																		public final ConsCell eval() {
																			return scrutinee.tail();
																		}
																	});
																	return (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			final Thunk<NPair> matchFail4 = new common.Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																				public final NPair eval() {
																					return (NPair)matchFail3.eval();
																				}
																			});
																			return (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
																				public final Object eval() {
																					new common.Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																						public final NPair eval() {
																							return (NPair)matchFail4.eval();
																						}
																					});
																					return (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
																						public final Object eval() {
																							final Thunk<ConsCell> rest2 = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																								public final ConsCell eval() {
																									return (ConsCell)rest.eval();
																								}
																							});
																							return (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
																								public final Object eval() {
																									final Thunk<NAbstractMatchRule> mr2Copy = new common.Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																										public final NAbstractMatchRule eval() {
																											return (NAbstractMatchRule)mr2.eval();
																										}
																									});
																									return (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
																										public final Object eval() {
																											// mr1 re-reads the first rule. It goes at the front
																											// of both possible segments built below.
																											final Thunk<NAbstractMatchRule> mr1 = new common.Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																												public final NAbstractMatchRule eval() {
																													return (NAbstractMatchRule)mr.eval();
																												}
																											});
																											// The segment continues while the next rule agrees with the first on being a variable match
																											return (((Boolean)((Decorable)mr1.eval()).<NAbstractMatchRule>decorate(context, (Lazy[])null, (Lazy)null).<Boolean>synthesized(Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).booleanValue() == ((Boolean)((Decorable)mr2Copy.eval()).<NAbstractMatchRule>decorate(context, (Lazy[])null, (Lazy)null).<Boolean>synthesized(Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).booleanValue()) ? (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
																												public final Object eval() {
																													// Recurses on the list starting at the second rule,
																													// so the run keeps growing while each neighbouring
																													// pair agrees. For [v1, v2, c3] this call works on
																													// [v2, c3] and yields ([v2], [c3]).
																													final Thunk<NPair> sub = new common.Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																														public final NPair eval() {
																															return PinitialSegmentPatternType.invoke(originCtx, new ConsCell(mr2Copy, rest2));
																														}
																													});
																													// Prepends the first rule to the segment of the
																													// recursive result and reuses that result's
																													// remainder unchanged. Both fields are thunks over
																													// the single sub thunk, so nothing recurses until a
																													// field is read.
																													return new Ppair(false, new ConsCell(mr1, new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
																														public final Object eval() {
																															return Util.<Object> uncheckedCast(((Afst)sub.eval()).<Object> getAnno_silver_core_fst());
																														}
																													})), new common.Thunk(new Thunk.Evaluable<Object>() {
																														public final Object eval() {
																															return Util.<Object> uncheckedCast(((Asnd)sub.eval()).<Object> getAnno_silver_core_snd());
																														}
																													}));
																												}
																											}).eval() : (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
																												public final Object eval() {
																													// The second rule disagrees, so the segment is just
																													// the first rule and the remainder starts at the
																													// second. For example, [v1, c2, c3] gives ([v1],
																													// [c2, c3]).
																													return new Ppair(false, new ConsCell(mr1, ConsCell.nil), new ConsCell(mr2Copy, rest2));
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
																// Exactly one rule remains, so it alone forms the
																// segment and the remainder is empty. This is where
																// the recursion stops when the whole list is one
																// run.
																if(scrutinee.nil()) {
																	return (NPair) new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			final Thunk<NAbstractMatchRule> mr3 = new common.Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() {
																				public final NAbstractMatchRule eval() {
																					return (NAbstractMatchRule)mr.eval();
																				}
																			});
																			return new Ppair(false, new ConsCell(mr3, ConsCell.nil), ConsCell.nil);
																		}
																	}).eval();
																}
																// Not reachable, because the tail is either nil or
																// not and both cases have returned by this point.
																return (NPair)matchFail3.eval();
															}
														}.eval(context, (ConsCell)tail.eval());
													}
												}).eval();
											}
										}).eval();
									}
									// Empty input, as an empty segment with an empty remainder.
									if(scrutinee.nil()) {
										return new Ppair(false, ConsCell.nil, ConsCell.nil);
									}
									return (NPair)matchFail.eval();
								}
							}.eval(context, (ConsCell)matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable __t) {
			// Any failure inside the body, including the match error, is rethrown wrapped with
			// this function's name so the trace shows where evaluation was.
			throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:initialSegmentPatternType", __t);
		}
	}
	
	/**
	 * Shared factory instance through which other code can call this function generically.
	 */
	public static final NodeFactory<NPair> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NPair> {
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only the first element of children is passed on, because the function takes one
			// argument. Named arguments are ignored.
			return PinitialSegmentPatternType.invoke(originCtx, children[0]);
		}
		/**
		 * Describes a one-argument function from a list of AbstractMatchRule to a Pair of two such
		 * lists.
		 */
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")))); }
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:initialSegmentPatternType"; }
	}
}
