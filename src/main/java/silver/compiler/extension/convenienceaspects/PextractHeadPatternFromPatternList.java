/*
 * Returns the first pattern of a pattern list as a fresh pattern, packaged as a function node with
 * one child. invoke decorates a node holding the list and tests the decorated list against three
 * alternatives in turn. A more or one node yields its first child, undecorated and passed through
 * duplicate. A snoc node recurses on its leading sub-list, and a nil node goes to Perror. For each
 * alternative, a node that does not match is followed through its forwards until one matches or
 * none remain, and only then is the next alternative tried. The static tables and overrides
 * describe the single child and the local attribute slots to the decoration runtime, and Factory
 * lets the function be invoked generically.
 */
package silver.compiler.extension.convenienceaspects;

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
import common.Tracked;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TComma_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.core.Perror;

public final class PextractHeadPatternFromPatternList extends FunctionNode
 {
	/**
	 * Index of the only child; the switches in getNameOfChild, getChild and getChildLazy all use 0
	 * for pList.
	 */
	public final static int i_pList = 0;
	/**
	 * The local slot count comes from the package's Init, and every per-local array below is sized
	 * by it, so local keys run from 0 to num_local_attrs - 1.
	 */
	public final static int num_local_attrs = silver.compiler.extension.convenienceaspects.Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromPatternList;
	public final static String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child; row 0 is sized in the static block to the number of inherited attributes
	 * a pattern list has.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
	public final static boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * childInhContextTypeVars has one entry, -1, for the only child; localInhContextTypeVars has
	 * one entry per local slot.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 }, localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
	}
	/**
	 * Holds either the value given to the constructor, which may still be lazy, or, once
	 * getChild_pList has run, the demanded NPatternList.
	 */
	private Object child_pList;
	public final NPatternList getChild_pList() {
		// Util.demand forces the child if it is still lazy, and the result is written back so
		// later calls skip the forcing.
		NPatternList undecChild = (NPatternList) Util.demand(child_pList);
		child_pList = undecChild;
		return undecChild;
	}
	/**
	 * Stores the child unforced; it is only evaluated when getChild_pList or decoration asks for
	 * it.
	 */
	public PextractHeadPatternFromPatternList(Object l_child_pList) {
		this.child_pList = l_child_pList;
	}
	@Override public String getNameOfChild(int i) {
		switch(i) {
			case 0: return "pList";
			default: return null;
		}
	}
	@Override public boolean isChildDecorable(int i) {
		switch(i) {
			// The child is decorable, which is what lets invoke read it as
			// context.childDecorated(0).
			case 0: return true;
			default: return false;
		}
	}
	@Override public Object getChild(int i) {
		switch(i) {
			case 0: return this.getChild_pList();
			default: return null;
		}
	}
	@Override public Object getChildLazy(int i) {
		switch(i) {
			// Unlike getChild, this returns the stored value without forcing it.
			case 0: return this.child_pList;
			default: return null;
		}
	}
	@Override public Lazy getChildDecSite(int i) {
		switch(i) {
			// No child has a decoration site, so every index gives null.
			default: return null;
		}
	}
	@Override public final int getNumberOfChildren() {
		return 1;
	}
	@Override public Lazy[] getLocalInheritedAttributes(int key) {
		return this.localInheritedAttributes[key];
	}
	@Override public Lazy[] getChildInheritedAttributes(int key) {
		return this.childInheritedAttributes[key];
	}
	@Override public boolean isLocalDecorable(int key) {
		return this.localDecorable[key];
	}
	@Override public Lazy getLocal(int key) {
		return this.localAttributes[key];
	}
	@Override public Lazy getLocalDecSite(int key) {
		return this.localDecSites[key];
	}
	@Override public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}
	@Override public final String getNameOfLocalAttr(int i) {
		return this.occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList";
	}

	public static final NodeFactory<NPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NPattern> {
		public Factory() {}
		/**
		 * Only children[0] is read; the annotations array is not used.
		 */
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PextractHeadPatternFromPatternList.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			// Describes a one-argument function type from PatternList to Pattern.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList";
		}
	}
	/**
	 * The result is built through nested thunks, each evaluated before it is returned, so the
	 * whole match runs within this call rather than being deferred to the caller.
	 */
	public static NPattern invoke(final OriginContext originCtx, final Object c_pList) {
		try {
			// Decorating the new node supplies the context whose child 0 is the decorated pattern
			// list being matched.
			final DecoratedNode context = (DecoratedNode) new PextractHeadPatternFromPatternList(c_pList).decorate(originCtx);
			return (NPattern) new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					// Shared by all three matchers below; each calls matchExpr.eval() to get the
					// decorated list as its starting scrutinee.
					final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() {
							return context.childDecorated(0);
						}
					});
					return (NPattern) new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							// Each failure continuation falls back to the next alternative: more/one, then snoc, then nil.
							final Thunk<NPattern> failC = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {
								public final NPattern eval() {
									return (NPattern) new Thunk(new Thunk.Evaluable() {
										public final Object eval() {
											final Thunk<NPattern> failB = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {
												public final NPattern eval() {
													return (NPattern) new Thunk(new Thunk.Evaluable() {
														public final Object eval() {
															// Last resort, reached when the list is not more,
															// one, snoc or nil even after following every
															// forward; it calls Perror with a match-failure
															// message.
															final Thunk<NPattern> failA = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {
																public final NPattern eval() {
																	return (NPattern) Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:369:9\n"));
																}
															});
															return new PatternLazy<DecoratedNode, NPattern>() {
																public final NPattern eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																	while(true) {
																		final DecoratedNode scrutinee = scrutineeIter;
																		final Node matchNode = scrutinee.getNode();
																		// An empty list has no head, so this goes to Perror
																		// with an explanatory message instead of producing a
																		// pattern.
																		if(matchNode instanceof PpatternList_nil) {
																			return (NPattern) Perror.invoke(originCtx, new StringCatter("No head pattern in patternList_nil()"));
																		}
																		// Forwarding nodes are unwrapped one step at a time;
																		// a node that has no forward and is not nil falls
																		// through to failA.
																		if(scrutineeIter.getNode().hasForward()) {
																			scrutineeIter = scrutineeIter.forward();
																		} else {
																			return (NPattern) failA.eval();
																		}
																	}
																}
															}.eval(context, (DecoratedNode) matchExpr.eval());
														}
													}).eval();
												}
											});
											return new PatternLazy<DecoratedNode, NPattern>() {
												public final NPattern eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													while(true) {
														final DecoratedNode scrutinee = scrutineeIter;
														final Node matchNode = scrutinee.getNode();
														// A snoc list keeps its head inside its leading
														// sub-list ps, so the answer is the head of ps. For
														// example, snoc(one(p1), ',', p2) recurses on
														// one(p1) and returns p1 as the one case does. The
														// comma and last thunks are bound but never
														// evaluated.
														if(matchNode instanceof PpatternList_snoc) {
															final Thunk<DecoratedNode> ps = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																public final DecoratedNode eval() {
																	return scrutinee.childDecorated(0);
																}
															});
															final Thunk<TComma_t> comma = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
																public final TComma_t eval() {
																	return (TComma_t)scrutinee.childAsIs(1);
																}
															});
															final Thunk<DecoratedNode> last = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																public final DecoratedNode eval() {
																	return scrutinee.childDecorated(2);
																}
															});
															return (NPattern) new Thunk(new Thunk.Evaluable() {
																public final Object eval() {
																	final Thunk<NPattern> failD = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {
																		public final NPattern eval() {
																			return (NPattern) failB.eval();
																		}
																	});
																	return (NPattern) new Thunk(new Thunk.Evaluable() {
																		public final Object eval() {
																			final Thunk<NPattern> failE = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {
																				public final NPattern eval() {
																					return (NPattern) failD.eval();
																				}
																			});
																			return (NPattern) new Thunk(new Thunk.Evaluable() {
																				public final Object eval() {
																					return (NPattern) new Thunk(new Thunk.Evaluable() {
																						public final Object eval() {
																							final Thunk<DecoratedNode> tail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																								public final DecoratedNode eval() {
																									return (DecoratedNode)ps.eval();
																								}
																							});
																							// tail is the decorated ps, and transformUndecorate
																							// turns it back into an undecorated list so the
																							// recursive invoke can decorate it again under the
																							// same origin context.
																							return PextractHeadPatternFromPatternList.invoke(originCtx, Thunk.transformUndecorate(tail, originCtx));
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
														// A node that is not snoc is unwrapped through its
														// forwards; when none is left, failB goes on to the
														// nil check.
														if(scrutineeIter.getNode().hasForward()) {
															scrutineeIter = scrutineeIter.forward();
														} else {
															return (NPattern) failB.eval();
														}
													}
												}
											}.eval(context, (DecoratedNode) matchExpr.eval());
										}
									}).eval();
								}
							});
							return new PatternLazy<DecoratedNode, NPattern>() {
								public final NPattern eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									while(true) {
										final DecoratedNode scrutinee = scrutineeIter;
										final Node matchNode = scrutinee.getNode();
										// Both more and one carry the head as child 0. Only the
										// more case also binds the comma and the rest, which are
										// not evaluated because the head alone decides the result.
										if(matchNode instanceof PpatternList_more) {
											final Thunk<DecoratedNode> patHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}
											});
											final Thunk<TComma_t> comma2 = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
												public final TComma_t eval() {
													return (TComma_t)scrutinee.childAsIs(1);
												}
											});
											final Thunk<DecoratedNode> rest = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(2);
												}
											});
											return (NPattern) new Thunk(new Thunk.Evaluable() {
												public final Object eval() {
													final Thunk<NPattern> failF = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {
														public final NPattern eval() {
															return (NPattern) failC.eval();
														}
													});
													return (NPattern) new Thunk(new Thunk.Evaluable() {
														public final Object eval() {
															final Thunk<NPattern> failG = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {
																public final NPattern eval() {
																	return (NPattern) failF.eval();
																}
															});
															return (NPattern) new Thunk(new Thunk.Evaluable() {
																public final Object eval() {
																	return (NPattern) new Thunk(new Thunk.Evaluable() {
																		public final Object eval() {
																			final Thunk<DecoratedNode> headCopy = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																				public final DecoratedNode eval() {
																					return (DecoratedNode) patHead.eval();
																				}
																			});
																			// The decorated head is undecorated and passed
																			// through Tracked.duplicate with originCtx, and that
																			// result is returned rather than the list's own
																			// child node.
																			return (NPattern)((Tracked) headCopy.eval().undecorate()).duplicate(originCtx);
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
											}).eval();
										}
										// A single-element list is handled like more: its only
										// child is the head, so no fallback continuation is set up
										// here.
										if(matchNode instanceof PpatternList_one) {
											final Thunk<DecoratedNode> patHead2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}
											});
											return (NPattern) new Thunk(new Thunk.Evaluable() {
												public final Object eval() {
													return (NPattern) new Thunk(new Thunk.Evaluable() {
														public final Object eval() {
															final Thunk<DecoratedNode> headCopy2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																public final DecoratedNode eval() {
																	return (DecoratedNode) patHead2.eval();
																}
															});
															// Same treatment as the more case: undecorate the
															// head, then duplicate it with originCtx.
															return (NPattern)((Tracked) headCopy2.eval().undecorate()).duplicate(originCtx);
														}
													}).eval();
												}
											}).eval();
										}
										// A node that is neither more nor one is unwrapped through
										// its forwards; when none is left, failC tries the snoc
										// case and then the later alternatives.
										if(scrutineeIter.getNode().hasForward()) {
											scrutineeIter = scrutineeIter.forward();
										} else {
											return (NPattern) failC.eval();
										}
									}
								}
							}.eval(context, (DecoratedNode) matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable throwable) {
			// Any Throwable from decoration or matching, including one raised inside a nested
			// thunk, is wrapped in a TraceException that names this function, so the trace shows
			// where evaluation failed.
			throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractHeadPatternFromPatternList", throwable);
		}
	}
}
