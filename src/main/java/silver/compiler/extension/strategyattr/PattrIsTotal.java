/*
 * Decides whether an attribute is total. It looks up the attribute's declarations through a local
 * of the decorated function node and takes the first declaration's type. The result is false when
 * that type is an application whose applied constructor is the nonterminal named
 * silver:core:Maybe, and true for any other type. Both children are kept lazy and forced only when
 * read. The static invoke builds and decorates a node, then runs nested lazy pattern matches: an
 * empty declaration list leads to an error naming the attribute, and any Throwable is rethrown
 * wrapped with the function's name.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.core.Perror;

/**
 * Whether the named attribute is total: false when its type is an application of the
 * silver:core:Maybe nonterminal, true otherwise. Raises an error if the attribute is not found.
 */
public final class PattrIsTotal extends FunctionNode {
	/**
	 * These are child positions: env is child 0 and attrName is child 1, matching the order used
	 * by getChild, getNameOfChild and Factory.invoke.
	 */
	public static final int i_env = 0;
	public static final int i_attrName = 1;
	/**
	 * The local-attribute count comes from Init. Every parallel local array below is sized by it
	 * and indexed by the same local number.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one slot per child; the inner arrays are left null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * This holds either the value passed to the constructor, possibly an unevaluated thunk, or the
	 * forced NEnv after the first getter call.
	 */
	private Object child_env;
	/**
	 * Forces the stored value with Util.demand and writes the result back. Later calls therefore
	 * return the cached value instead of evaluating the thunk again.
	 */
	public final NEnv getChild_env() {
		NEnv ca = (NEnv) Util.demand(child_env);
		child_env = ca;
		return ca;
	}
	private Object child_attrName;
	public final StringCatter getChild_attrName() {
		StringCatter ca = (StringCatter) Util.demand(child_attrName);
		child_attrName = ca;
		return ca;
	}

	/**
	 * Children are stored exactly as passed. Nothing is forced until a getter or the function body
	 * reads them.
	 */
	public PattrIsTotal(final Object c_env, final Object c_attrName) {
		super();
		this.child_env = c_env;
		this.child_attrName = c_attrName;
	}

	@Override
	public String getNameOfChild(int i) {
		switch(i) {
		case 0: return "env";
		case 1: return "attrName";
		default:
			return null;
		}
	}

	@Override
	public boolean isChildDecorable(int i) {
		switch(i) {
		case 0:
			return false;
		case 1:
			return false;
		default:
			return false;
		}
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0:
			return this.getChild_env();
		case 1:
			return this.getChild_attrName();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0:
			return child_env;
		case 1:
			return child_attrName;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int l) {
		return localInheritedAttributes[l];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int c) {
		return childInheritedAttributes[c];
	}

	@Override
	public boolean isLocalDecorable(final int l) {
		return localDecorable[l];
	}

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:attrIsTotal";
	}

	/**
	 * Decorates a fresh node holding the two children. The resulting context supplies the
	 * declarations local and, for the error message, the raw attrName child. For an attribute
	 * declared with type Maybe<Integer>, the first declaration's type is an appType whose left
	 * side is nonterminalType "silver:core:Maybe", so the result is false. A type that is neither
	 * an application nor forwards to one gives true.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object env, final Object attrName) {
		try {
			final DecoratedNode context = new PattrIsTotal(env, attrName).decorate(originCtx);
			return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
					// Reads the local holding the attribute's declarations without forcing it. The
					// pattern match below forces it as its scrutinee.
					final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								return (ConsCell)
									(context)
									.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_1401_8_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal);
							}
						});
					return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						@Override
						public final Boolean eval() {
							// This is the outermost fallback for a failed list match: it calls
							// Perror with a pattern-match message. Later fallbacks chain outward,
							// so matchFail2 delegates to this one.
							final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									@Override
									public final Boolean eval() {
										return ((Boolean)(Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:1403:4\n")))));
									}
								});
							return new PatternLazy<ConsCell, Boolean>() {
								@Override
								public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									ConsCell scrutinee = scrutineeIter;
									// For a non-empty list, the head is bound to dcl and the tail
									// to tl. Only the head decides the result, so when several
									// declarations match, the first one wins.
									if(!(scrutineeIter.nil())) {
										final Thunk<NAttributeDclInfo> dcl = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
												@Override
												public final NAttributeDclInfo eval() {
													return (NAttributeDclInfo)
														(scrutinee)
														.head();
												}
											});
										final Thunk<ConsCell> tl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												@Override
												public final ConsCell eval() {
													return (ConsCell)
														(scrutinee)
														.tail();
												}
											});
										return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											@Override
											public final Boolean eval() {
												final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
															return ((Boolean)(matchFail1.eval()));
														}
													});
												return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													@Override
													public final Boolean eval() {
														new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																@Override
																public final Boolean eval() {
																	return ((Boolean)(matchFail2.eval()));
																}
															});
														return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																// Rebinds the head declaration under a second name.
																// It is still lazy, and is forced only when its type
																// is computed.
																final Thunk<NAttributeDclInfo> dclInner = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
																		@Override
																		public final NAttributeDclInfo eval() {
																			return (NAttributeDclInfo)
																				(dcl)
																				.eval();
																		}
																	});
																return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		// Computes the declaration's type in two steps. It
																		// decorates dcl, reads its typeScheme as a PolyType,
																		// then decorates that and reads its typerep. Each
																		// attribute read passes through
																		// originCtx.attrAccessCopy.
																		final Thunk<NType> typeRep = new Thunk<NType>(new Thunk.Evaluable<NType>() {
																				@Override
																				public final NType eval() {
																					return ((NType)
																						(originCtx)
																						.attrAccessCopy(((NType)(((Decorable)
																							(originCtx)
																							.attrAccessCopy((NPolyType)(((Decorable)
																								(dclInner)
																								.eval())
																								.decorate(context, null, null)
																								.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo))))
																							.decorate(context, null, null)
																							.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)))));
																				}
																			});
																		return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				// Any type other than Maybe counts as total
																				final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						@Override
																						public final Boolean eval() {
																							return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																								@Override
																								public final Boolean eval() {
																									new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																										@Override
																										public final Boolean eval() {
																											return ((Boolean)(Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:1403:4\n")))));
																										}
																									});
																									// Reached through matchFail4 from either failed type
																									// match, directly or via matchFail5 and matchFail6.
																									// Mismatches therefore give true and never reach the
																									// pattern-match error.
																									return true;
																								}
																							})).eval());
																						}
																					});
																				// Matches the decorated type against appType. A node
																				// of any other production is replaced by its forward
																				// and tested again in the loop. When no forward
																				// remains, matchFail4 yields true.
																				return new PatternLazy<DecoratedNode, Boolean>() {
																					@Override
																					public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																						do_lbl_continue: while(true) {
																							DecoratedNode scrutinee = scrutineeIter;
																							Node scrutineeNode = scrutinee.getNode();
																							if(scrutineeNode instanceof PappType) {
																								// lhs and rhs are the decorated children of the
																								// application. Only lhs, the constructor being
																								// applied, is examined.
																								final Thunk<DecoratedNode> lhs = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																										@Override
																										public final DecoratedNode eval() {
																											return scrutinee.childDecorated(0);
																										}
																									});
																								final Thunk<DecoratedNode> rhs = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																										@Override
																										public final DecoratedNode eval() {
																											return scrutinee.childDecorated(1);
																										}
																									});
																								return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									@Override
																									public final Boolean eval() {
																										final Thunk<Boolean> matchFail5 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																												@Override
																												public final Boolean eval() {
																													return ((Boolean)(matchFail4.eval()));
																												}
																											});
																										// Runs the same forward-following loop on the
																										// applied constructor. It must reach a
																										// nonterminalType; otherwise matchFail5 leads to
																										// true.
																										return new PatternLazy<DecoratedNode, Boolean>() {
																											@Override
																											public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																												do_lbl_continue: while(true) {
																													DecoratedNode scrutinee = scrutineeIter;
																													Node scrutineeNode = scrutinee.getNode();
																													if(scrutineeNode instanceof PnonterminalType) {
																														// All four children are bound lazily. Only name is
																														// forced, by the string match below.
																														final Thunk<StringCatter> name = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																																@Override
																																public final StringCatter eval() {
																																	return (StringCatter)
																																		(scrutinee)
																																		.childAsIs(0);
																																}
																															});
																														final Thunk<ConsCell> tyargs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																																@Override
																																public final ConsCell eval() {
																																	return (ConsCell)
																																		(scrutinee)
																																		.childAsIs(1);
																																}
																															});
																														final Thunk<Boolean> enqueued = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																@Override
																																public final Boolean eval() {
																																	return ((Boolean)
																																		(scrutinee)
																																		.childAsIs(2));
																																}
																															});
																														final Thunk<Boolean> refCollection = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																@Override
																																public final Boolean eval() {
																																	return ((Boolean)
																																		(scrutinee)
																																		.childAsIs(3));
																																}
																															});
																														return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																															@Override
																															public final Boolean eval() {
																																final Thunk<Boolean> matchFail6 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																		@Override
																																		public final Boolean eval() {
																																			return ((Boolean)(matchFail5.eval()));
																																		}
																																	});
																																return new PatternLazy<StringCatter, Boolean>() {
																																	@Override
																																	public final Boolean eval(final DecoratedNode context, final StringCatter scrutineeIter) {
																																		StringCatter scrutinee = scrutineeIter;
																																		// Only the name silver:core:Maybe selects the false
																																		// branch. Type arguments are not inspected, so Maybe
																																		// applied to any type counts as not total.
																																		if((
																																			(scrutinee)
																																			.equals("silver:core:Maybe"))) {
																																			return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																				@Override
																																				public final Boolean eval() {
																																					final Thunk<Boolean> matchFail7 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																							@Override
																																							public final Boolean eval() {
																																								return ((Boolean)(matchFail6.eval()));
																																							}
																																						});
																																					return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																						@Override
																																						public final Boolean eval() {
																																							final Thunk<Boolean> matchFail8 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																									@Override
																																									public final Boolean eval() {
																																										return ((Boolean)(matchFail7.eval()));
																																									}
																																								});
																																							return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																								@Override
																																								public final Boolean eval() {
																																									final Thunk<Boolean> matchFail9 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																											@Override
																																											public final Boolean eval() {
																																												return ((Boolean)(matchFail8.eval()));
																																											}
																																										});
																																									// The nested thunks around this add no further
																																									// condition, so once the name matches, the result is
																																									// false.
																																									return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																										@Override
																																										public final Boolean eval() {
																																											new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																																												@Override
																																												public final Boolean eval() {
																																													return ((Boolean)(matchFail9.eval()));
																																												}
																																											});
																																											return false;
																																										}
																																									})).eval());
																																								}
																																							})).eval());
																																						}
																																					})).eval());
																																				}
																																			})).eval());
																																		}
																																		// Any other nonterminal name falls back through
																																		// matchFail6 and matchFail5 to matchFail4, which
																																		// gives true.
																																		return ((Boolean)(matchFail6.eval()));
																																	}
																																}.eval(context, ((StringCatter)(name.eval())));
																															}
																														})).eval());
																													}
																													// This is the same forward step as the outer loop,
																													// applied to the constructor side.
																													if(!(scrutineeIter.getNode().hasForward())) {
																														return ((Boolean)(matchFail5.eval()));
																													}
																													scrutineeIter = scrutineeIter.forward();
																													continue do_lbl_continue;
																												}
																											}
																										}.eval(context, ((DecoratedNode)(lhs.eval())));
																									}
																								})).eval());
																							}
																							if(!(scrutineeIter.getNode().hasForward())) {
																								return ((Boolean)(matchFail4.eval()));
																							}
																							scrutineeIter = scrutineeIter.forward();
																							continue do_lbl_continue;
																						}
																					}
																				}.eval(context, ((Decorable)(typeRep.eval())).decorate(context, null, null));
																			}
																		})).eval());
																	}
																})).eval());
															}
														})).eval());
													}
												})).eval());
											}
										})).eval());
									}
									// An empty declaration list means the attribute was not found.
									// Perror is called with a message built from the raw attrName
									// child; for attrName foo, the text is "Attribute foo not
									// found".
									if(scrutinee.nil()) {
										return ((Boolean)(Util.uncheckedCast(Perror.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new StringCatter(new StringCatter("Attribute "), new StringCatter(((StringCatter)
													(context)
													.childAsIs(1)), new StringCatter(" not found")));
											}
										})))));
									}
									return ((Boolean)(matchFail1.eval()));
								}
							}.eval(context, ((ConsCell)(matchExpr.eval())));
						}
					})).eval());
				}
			})).eval());
		} catch(Throwable __t) {
			// Any Throwable from decoration or matching is wrapped in a TraceException naming this
			// function, with the original kept as its cause.
			throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrIsTotal", __t);
		}
	}

	/**
	 * This is a single shared factory instance; Factory keeps no state of its own.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() { super(); }
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Passes the first two children by position as env and attrName and ignores
			// annotations. Fewer than two children throws ArrayIndexOutOfBoundsException.
			return PattrIsTotal.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// This is the curried type Env -> String -> Boolean, matching the parameter order of
			// invoke.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() {
			// Reports the function's qualified name, the same string getName returns.
			return "silver:compiler:extension:strategyattr:attrIsTotal";
		}
	}

}
