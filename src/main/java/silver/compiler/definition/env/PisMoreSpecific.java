/*
 * Decides whether type a is strictly more specific than type b and returns a Boolean. The static
 * invoke builds one node holding both types and decorates it. It then runs a chain of lazy pattern
 * matches over the two decorated children: first both are tested for type variables, then b alone
 * for a variable, then the pair for matching application or decorated shapes. Each failed match
 * falls through a continuation thunk to the next case, and the last one yields false; the
 * application and decorated cases recurse into invoke on their components. The other members
 * expose the children and static attribute tables through FunctionNode's interface, and Factory
 * lets the function be called with a children array.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PvarType;
import silver.core.Perror;

/**
 * Function node whose two children hold the types being compared; invoke creates and decorates one
 * instance per call, including each recursive call.
 */
public final class PisMoreSpecific extends FunctionNode {
	/**
	 * Child indexes; they agree with the index cases in getNameOfChild, getChild and
	 * isChildDecorable and with the static block at the end.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	/**
	 * Every local table below is sized by this count from Init, so local keys run from zero to one
	 * less than it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_isMoreSpecific;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One inherited-attribute slot array per child, two in all; the static block fills both.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds what the caller passed, possibly an unforced lazy value, until the matching getter
	 * forces it and stores the resulting NType back.
	 */
	private Object child_a;
	private Object child_b;
	public static final NodeFactory<Boolean> factory = new Factory();
	public PisMoreSpecific(final Object c_a, final Object c_b) {
		super();
		child_a = c_a;
		child_b = c_b;
	}
	public final NType getChild_a() {
		// Util.demand forces the stored value, and writing it back into child_a means later calls
		// return the cached NType without forcing again. A value that is not an NType fails here
		// with a ClassCastException.
		final NType undecorated = (NType)Util.demand(child_a);
		child_a = (NType)undecorated;
		return (NType)child_a;
	}
	public final NType getChild_b() {
		// Same forcing and caching as getChild_a, applied to child_b.
		final NType undecorated = (NType)Util.demand(child_b);
		child_b = (NType)undecorated;
		return (NType)child_b;
	}
	@Override
	public String getNameOfChild(final int index) {
		// Indexes other than 0 and 1 yield null rather than throwing.
		switch (index) {
			case 0: return "a";
			case 1: return "b";
			default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			// Both children are decorable, which lets invoke ask the decorated node for
			// childDecorated on either index.
			case 0: return true;
			case 1: return true;
			default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Goes through the getters, so the child is forced and cached; getChildLazy below
			// returns the field as stored, forced or not.
			case 0: return this.getChild_a();
			case 1: return this.getChild_b();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_a;
			case 1: return child_b;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// No child has a decoration site, so every index yields null.
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// key must be below num_local_attrs; a larger or negative key throws
		// ArrayIndexOutOfBoundsException from the array access, and the same holds for the other
		// local lookups below.
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// key is a child index, 0 or 1; any other value throws from the array access.
		return childInheritedAttributes[key];
	}
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:definition:env:isMoreSpecific";
	}
	/**
	 * The arguments may be lazy values; each is forced only when a pattern first demands its
	 * decorated form. The result is a boxed Boolean computed eagerly before returning.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
		try {
			// Decorating with the caller's origin context makes both types available through
			// childDecorated; every recursive call below passes the same originCtx on.
			final DecoratedNode context = new PisMoreSpecific(c_a, c_b).decorate(originCtx);
			return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
				// matchExpr1 and matchExpr2 defer decorating a and b until a pattern first
				// inspects them, so a case that never looks at b never demands it.
				final Thunk<DecoratedNode> matchExpr1 =
					new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						@Override
						public final DecoratedNode eval() {
						return (DecoratedNode)context.childDecorated(0);
						}
					});
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					@Override
					public final Boolean eval() {
					final Thunk<DecoratedNode> matchExpr2 =
						new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							@Override
							public final DecoratedNode eval() {
							return (DecoratedNode)context.childDecorated(1);
							}
						});
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						@Override
						public final Boolean eval() {
						// fail1 is the continuation taken when a is not a type variable; it first
						// tests b for a variable and then falls to the structural cases in fail2.
						final Thunk<Boolean> fail1 =
							new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
								return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
									// fail2 holds the structural cases: a as an application or
									// decorated type, compared against the same shape in b.
									final Thunk<Boolean> fail2 =
										new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
											return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												@Override
												public final Boolean eval() {
												// fail3 is the last fallback, reached when no
												// structural case matched; it evaluates to false.
												final Thunk<Boolean> fail3 =
													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
														return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
															final Thunk<Boolean> fail4 =
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																	return (Boolean)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env:Context.sv:252:4\n")));
																	}
																});
															return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																@Override
																public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																	return (Boolean)fail4.eval();
																	}
																});
																// Reaching here means a and b share none of the
																// handled shapes, for example a an application and b
																// a decorated type, so a is not counted as more
																// specific.
																return false;
																}
															}).eval();
															}
														}).eval();
														}
													});
												// Matcher for a: each pass tests the node against
												// the cases, and when none matches it follows
												// forward() and retries, giving fail3 only once a
												// node with no forward is reached.
												return new PatternLazy<DecoratedNode, Boolean>() {
													@Override
													public final Boolean
													eval(
													final DecoratedNode context,
													DecoratedNode
													scrutineeIter){
													while(true){
													final DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.getNode();
													// a is an application; c1 and a1 lazily fetch its
													// decorated children 0 and 1, the applied type and
													// its argument.
													if (scrutineeNode instanceof PappType) { //matching for appType
														final Thunk<DecoratedNode> c1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public final DecoratedNode eval() {
															return scrutinee.childDecorated(0);
															}
														});
														final Thunk<DecoratedNode> a1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public final DecoratedNode eval() {
															return scrutinee.childDecorated(1);
															}
														});
														return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
															// fail5, fail6 and fail7 each defer to the previous
															// one and end at fail3, so b not being an
															// application yields false.
															final Thunk<Boolean> fail5 =
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																	return (Boolean)fail3.eval();
																	}
																});
															return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																@Override
																public final Boolean eval() {
																final Thunk<Boolean> fail6 =
																	new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		@Override
																		public final Boolean eval() {
																		return (Boolean)fail5.eval();
																		}
																	});
																return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																	final Thunk<Boolean> fail7 =
																		new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																			return (Boolean)fail6.eval();
																			}
																		});
																	// Matcher for b against appType, with the same
																	// forward-following loop as the matcher for a.
																	return new PatternLazy<DecoratedNode, Boolean>() {
																		@Override
																		public final Boolean
																		eval(
																		final DecoratedNode context,
																		DecoratedNode
																		scrutineeIter){
																		while(true){
																		final DecoratedNode scrutinee = scrutineeIter;
																		final Node scrutineeNode = scrutinee.getNode();
																		// Both are applications; c2 and a2 are b's children
																		// 0 and 1, paired with c1 and a1.
																		if (scrutineeNode instanceof PappType) { //matching for appType
																			final Thunk<DecoratedNode> c2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																				@Override
																				public final DecoratedNode eval() {
																				return scrutinee.childDecorated(0);
																				}
																			});
																			final Thunk<DecoratedNode> a2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																				@Override
																				public final DecoratedNode eval() {
																				return scrutinee.childDecorated(1);
																				}
																			});
																			return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				@Override
																				public final Boolean eval() {
																				final Thunk<Boolean> fail8 =
																					new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						@Override
																						public final Boolean eval() {
																						return (Boolean)fail7.eval();
																						}
																					});
																				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																					new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						@Override
																						public final Boolean eval() {
																						return (Boolean)fail8.eval();
																						}
																					});
																					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						@Override
																						public final Boolean eval() {
																						// The bound thunks re-expose the four children so
																						// the comparison below can undecorate each one
																						// before passing it to the recursive calls.
																						final Thunk<DecoratedNode> boundA2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																							@Override
																							public final DecoratedNode eval() {
																							return (DecoratedNode)a2.eval();
																							}
																						});
																						return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							@Override
																							public final Boolean eval() {
																							final Thunk<DecoratedNode> boundC2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																								@Override
																								public final DecoratedNode eval() {
																								return (DecoratedNode)c2.eval();
																								}
																							});
																							return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																								@Override
																								public final Boolean eval() {
																								final Thunk<DecoratedNode> boundA1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																									@Override
																									public final DecoratedNode eval() {
																									return (DecoratedNode)a1.eval();
																									}
																								});
																								return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									@Override
																									public final Boolean eval() {
																									final Thunk<DecoratedNode> boundC1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																										@Override
																										public final DecoratedNode eval() {
																										return (DecoratedNode)c1.eval();
																										}
																									});
																									// a is more specific when one of its components
																									// beats b's counterpart and neither of b's
																									// components beats a's; short-circuit operators skip
																									// later recursive calls once the answer is fixed.
																									// Example: a = appType(C, X), b = appType(C, v), v a
																									// variable, C and X neither variables, applications
																									// nor decorated types and not forwarding to them:
																									// isMoreSpecific(C, C) false, (X, v) true, (C, C)
																									// false, (v, X) false, giving true. Swapping a and b
																									// gives (C, C) false and (v, X) false, so false.
																									return (PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(boundC1, originCtx), Thunk.transformUndecorate(boundC2, originCtx)) || PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(boundA1, originCtx), Thunk.transformUndecorate(boundA2, originCtx))) && !PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(boundC2, originCtx), Thunk.transformUndecorate(boundC1, originCtx)) && !PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(boundA2, originCtx), Thunk.transformUndecorate(boundA1, originCtx));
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
																		// b did not match appType directly, so its forward
																		// is tried; with no forward left, control goes to
																		// fail7 and so to false.
																		if (scrutineeIter.getNode().hasForward()) {
																			scrutineeIter = scrutineeIter.forward();
																		} else {
																			return (Boolean)fail7.eval();
																		}
																		}
																		}
																	}.eval(context, (DecoratedNode)matchExpr2.eval());
																	}
																}).eval();
																}
															}).eval();
															}
														}).eval();
													}
													// a is a decorated type; t1 and i1 lazily fetch its
													// decorated children 0 and 1.
													if (scrutineeNode instanceof PdecoratedType) { //matching for decoratedType
														final Thunk<DecoratedNode> t1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public final DecoratedNode eval() {
															return scrutinee.childDecorated(0);
															}
														});
														final Thunk<DecoratedNode> i1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public final DecoratedNode eval() {
															return scrutinee.childDecorated(1);
															}
														});
														return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
															// fail9, fail10 and fail11 each defer to the
															// previous one and end at fail3, so b not being
															// decorated yields false.
															final Thunk<Boolean> fail9 =
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																	return (Boolean)fail3.eval();
																	}
																});
															return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																@Override
																public final Boolean eval() {
																final Thunk<Boolean> fail10 =
																	new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		@Override
																		public final Boolean eval() {
																		return (Boolean)fail9.eval();
																		}
																	});
																return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																	final Thunk<Boolean> fail11 =
																		new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																			return (Boolean)fail10.eval();
																			}
																		});
																	// Matcher for b against decoratedType, following
																	// forwards as the other matchers do.
																	return new PatternLazy<DecoratedNode, Boolean>() {
																		@Override
																		public final Boolean
																		eval(
																		final DecoratedNode context,
																		DecoratedNode
																		scrutineeIter){
																		while(true){
																		final DecoratedNode scrutinee = scrutineeIter;
																		final Node scrutineeNode = scrutinee.getNode();
																		// Both are decorated types; t2 and i2 are b's
																		// children 0 and 1, paired with t1 and i1.
																		if (scrutineeNode instanceof PdecoratedType) { //matching for decoratedType
																			final Thunk<DecoratedNode> t2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																				@Override
																				public final DecoratedNode eval() {
																				return scrutinee.childDecorated(0);
																				}
																			});
																			final Thunk<DecoratedNode> i2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																				@Override
																				public final DecoratedNode eval() {
																				return scrutinee.childDecorated(1);
																				}
																			});
																			return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				@Override
																				public final Boolean eval() {
																				final Thunk<Boolean> fail12 =
																					new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						@Override
																						public final Boolean eval() {
																						return (Boolean)fail11.eval();
																						}
																					});
																				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																					@Override
																					public final Boolean eval() {
																					new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						@Override
																						public final Boolean eval() {
																						return (Boolean)fail12.eval();
																						}
																					});
																					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						@Override
																						public final Boolean eval() {
																						// As in the application case, these thunks re-expose
																						// the children for undecorating before the recursive
																						// calls.
																						final Thunk<DecoratedNode> boundI2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																							@Override
																							public final DecoratedNode eval() {
																							return (DecoratedNode)i2.eval();
																							}
																						});
																						return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							@Override
																							public final Boolean eval() {
																							final Thunk<DecoratedNode> boundT2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																								@Override
																								public final DecoratedNode eval() {
																								return (DecoratedNode)t2.eval();
																								}
																							});
																							return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																								@Override
																								public final Boolean eval() {
																								final Thunk<DecoratedNode> boundI1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																									@Override
																									public final DecoratedNode eval() {
																									return (DecoratedNode)i1.eval();
																									}
																								});
																								return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									@Override
																									public final Boolean eval() {
																									final Thunk<DecoratedNode> boundT1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																										@Override
																										public final DecoratedNode eval() {
																										return (DecoratedNode)t1.eval();
																										}
																									});
																									// Same rule as for applications, over the pairs (t1,
																									// t2) and (i1, i2). Example: if i1 is not a variable
																									// and i2 is one, isMoreSpecific(i1, i2) is true and
																									// isMoreSpecific(i2, i1) is false, so the whole
																									// expression reduces to the negation of
																									// isMoreSpecific(t2, t1).
																									return (PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(boundT1, originCtx), Thunk.transformUndecorate(boundT2, originCtx)) || PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(boundI1, originCtx), Thunk.transformUndecorate(boundI2, originCtx))) && !PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(boundT2, originCtx), Thunk.transformUndecorate(boundT1, originCtx)) && !PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(boundI2, originCtx), Thunk.transformUndecorate(boundI1, originCtx));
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
																		// b did not match decoratedType directly, so its
																		// forward is tried; with none left, control goes to
																		// fail11 and so to false.
																		if (scrutineeIter.getNode().hasForward()) {
																			scrutineeIter = scrutineeIter.forward();
																		} else {
																			return (Boolean)fail11.eval();
																		}
																		}
																		}
																	}.eval(context, (DecoratedNode)matchExpr2.eval());
																	}
																}).eval();
																}
															}).eval();
															}
														}).eval();
													}
													// a matched neither structural case directly, so its
													// forward is retried; with none left the match
													// yields fail3's false.
													if (scrutineeIter.getNode().hasForward()) {
														scrutineeIter = scrutineeIter.forward();
													} else {
														return (Boolean)fail3.eval();
													}
													}
													}
												}.eval(context, (DecoratedNode)matchExpr1.eval());
												}
											}).eval();
											}
										});
									// Body of fail1: b is tested for being a type variable before
									// either structural case is tried.
									return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										@Override
										public final Boolean eval() {
										final Thunk<Boolean> fail13 =
											new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												@Override
												public final Boolean eval() {
												return (Boolean)fail2.eval();
												}
											});
										return new PatternLazy<DecoratedNode, Boolean>() {
											@Override
											public final Boolean
											eval(
											final DecoratedNode context,
											DecoratedNode
											scrutineeIter){
											while(true){
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											// b is a variable while a did not match as one in the
											// first case, so a is more specific; for example a an
											// application and b a variable gives true.
											if (scrutineeNode instanceof PvarType) { //matching for varType
												new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
													@Override
													public final NTyVar eval() {
													return (NTyVar)scrutinee.childAsIs(0);
													}
												});
												return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
														return (Boolean)fail13.eval();
														}
													});
													return true;
													}
												}).eval();
											}
											// b is not a variable directly, so its forward is
											// tried; without one, fail13 hands control to the
											// structural cases in fail2.
											if (scrutineeIter.getNode().hasForward()) {
												scrutineeIter = scrutineeIter.forward();
											} else {
												return (Boolean)fail13.eval();
											}
											}
											}
										}.eval(context, (DecoratedNode)matchExpr2.eval());
										}
									}).eval();
									}
								}).eval();
								}
							});
						// First case, tried before any other: whether a is a type variable.
						return new PatternLazy<DecoratedNode, Boolean>() {
							@Override
							public final Boolean
							eval(
							final DecoratedNode context,
							DecoratedNode
							scrutineeIter){
							while(true){
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.getNode();
							// a is a type variable, and the result now depends on b's shape; the
							// variable's own child is not examined.
							if (scrutineeNode instanceof PvarType) { //matching for varType
								new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
									@Override
									public final NTyVar eval() {
									return (NTyVar)scrutinee.childAsIs(0);
									}
								});
								return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
									// fail14 and fail15 each defer to the previous one and end at
									// fail1, so a variable a paired with a non-variable b moves on
									// to fail1's cases.
									final Thunk<Boolean> fail14 =
										new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
											return (Boolean)fail1.eval();
											}
										});
									return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										@Override
										public final Boolean eval() {
										final Thunk<Boolean> fail15 =
											new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												@Override
												public final Boolean eval() {
												return (Boolean)fail14.eval();
												}
											});
										return new PatternLazy<DecoratedNode, Boolean>() {
											@Override
											public final Boolean
											eval(
											final DecoratedNode context,
											DecoratedNode
											scrutineeIter){
											while(true){
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											// b is also a variable.
											if (scrutineeNode instanceof PvarType) { //matching for varType
												new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
													@Override
													public final NTyVar eval() {
													return (NTyVar)scrutinee.childAsIs(0);
													}
												});
												return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
														return (Boolean)fail15.eval();
														}
													});
													// Both are type variables, so neither is more
													// specific and the answer is false.
													return false;
													}
												}).eval();
											}
											if (scrutineeIter.getNode().hasForward()) {
												scrutineeIter = scrutineeIter.forward();
											} else {
												return (Boolean)fail15.eval();
											}
											}
											}
										}.eval(context, (DecoratedNode)matchExpr2.eval());
										}
									}).eval();
									}
								}).eval();
							}
							// a is not a variable directly, so its forward is tried; with none
							// left the match continues with fail1.
							if (scrutineeIter.getNode().hasForward()) {
								scrutineeIter = scrutineeIter.forward();
							} else {
								return (Boolean)fail1.eval();
							}
							}
							}
						}.eval(context, (DecoratedNode)matchExpr1.eval());
						}
					}).eval();
					}
				}).eval();
				}
			}).eval();
		} catch (Throwable t) {
			// Any failure, such as a failed cast or an exception from a nested recursive call, is
			// wrapped with this function's name, so deep recursion yields a chain of
			// TraceExceptions leading to the first cause.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:isMoreSpecific", t);
		}
	}
	/**
	 * Lets code that holds only a NodeFactory call this function with an array of children and ask
	 * for its type.
	 */
	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() { super(); }
		/**
		 * children must hold at least two entries, a at index 0 and b at index 1;
		 * namedNotApplicable is not read.
		 */
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PisMoreSpecific.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// The type is built from nested applications: a two-parameter function constructor
			// with no named parameters, applied to Type, then to Type, then to Boolean, which the
			// result of invoke matches.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(2, new String[0]),
						new BaseTypeRep("silver:compiler:definition:type:Type")
					),
					new BaseTypeRep("silver:compiler:definition:type:Type")
				),
				new BaseTypeRep("Boolean")
			);
		}
		@Override
		public final String toString() {
			// Returns the same qualified name as getName, so a printed factory and a node of this
			// function report the same name.
			return "silver:compiler:definition:env:isMoreSpecific";
		}
	}
	static {
		// Each child gets a slot array sized by NType.num_inh_attrs and indexed by
		// inherited-attribute number; every slot starts null.
		childInheritedAttributes[i_a] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[i_b] = new Lazy[NType.num_inh_attrs];
	}
}
