/*
 * Computes the names of inherited attributes on a nonterminal that references to it need, as a
 * lazily built list of strings. invoke decorates a node holding the three children (nt, e,
 * authority) and flat-maps over every occurrence found on nt in environment e. An occurrence
 * counts only if getAttrDcl finds a declaration for it and the authority predicate accepts the
 * grammar that declared the occurrence. An inherited attribute yields its own name. A synthesized
 * translation attribute instead yields "outer.inner" for each accepted inherited attribute
 * occurring on the outer attribute's type.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PdetermineAttributeType;
import silver.compiler.definition.env.PgetAttrDcl;
import silver.compiler.definition.env.PgetAttrOccursOn;

/**
 * Function node for getInhAttrsOnForReferences; it is only instantiated inside invoke, which
 * decorates it so lambdas can read the children through the decorated context.
 */
public final class PgetInhAttrsOnForReferences extends FunctionNode {

	/**
	 * Child indices, in the same order used by getChild, getNameOfChild and
	 * context.childAsIs/childAsIsLazy inside invoke.
	 */
	public static final int i_nt = 0;
	public static final int i_e = 1;
	public static final int i_authority = 2;
	/**
	 * Local-attribute tables are static and sized from the shared count in Init, so every instance
	 * of this function uses the same slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_getInhAttrsOnForReferences;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child; every child here holds -1.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * replaced by its forced value on first access through the matching getter.
	 */
	private Object child_nt;
	private Object child_e;
	private Object child_authority;
	public PgetInhAttrsOnForReferences(final Object c_nt, final Object c_e, final Object c_authority) {
		super();
		this.child_nt = c_nt;
		this.child_e = c_e;
		this.child_authority = c_authority;
	}
	/**
	 * Forces the stored child via Util.demand and writes the result back, so later calls reuse it
	 * instead of forcing again; the cast fails if the child is not a StringCatter.
	 */
	public final StringCatter getChild_nt() {
		final StringCatter result = (StringCatter) Util.demand(child_nt);
		child_nt = result;
		return result;
	}
	public final NEnv getChild_e() {
		final NEnv result = (NEnv) Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * The authority child is a one-argument function from String to Boolean, per the factory's
	 * type; invoke calls it with an occurrence's source grammar to decide whether the occurrence
	 * counts.
	 */
	public final NodeFactory<Boolean> getChild_authority() {
		final NodeFactory<Boolean> result = (NodeFactory<Boolean>) Util.demand(child_authority);
		child_authority = result;
		return result;
	}
	/**
	 * Index-to-name mapping matching i_nt, i_e and i_authority; any other index yields null.
	 */
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0:
				return "nt"; 
			case 1:
				return "e"; 
			case 2:
				return "authority"; 
			default:
				return null;
		}
	}
	/**
	 * No child is decorable, so the runtime never needs inherited attributes or decoration sites
	 * for them.
	 */
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0:
				return false; 
			case 1:
				return false; 
			case 2:
				return false; 
			default:
				return false;
		}
	}
	/**
	 * Returns the forced value of a child, caching it as a side effect; an out-of-range index
	 * yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild_nt();
			case 1:
				return getChild_e();
			case 2:
				return getChild_authority();
			default:
				return null;
		}
	}
	/**
	 * Unlike getChild, this returns the field as stored, which may still be an unforced thunk, and
	 * does not cache anything.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_nt;
			case 1:
				return child_e;
			case 2:
				return child_authority;
			default:
				return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default :
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * These accessors index straight into the static tables; a key outside 0..num_local_attrs-1
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	/**
	 * Full function name, also used in the TraceException message and the factory's toString.
	 */
	public String getName() {
		return "silver:compiler:definition:flow:env:getInhAttrsOnForReferences";
	}
	/**
	 * Builds the whole result: wraps the children in a decorated node, then flat-maps a
	 * per-occurrence lambda over getAttrOccursOn(nt, e). The list monoid passed to flatMap
	 * concatenates the per-occurrence lists, so occurrences that contribute nothing simply vanish
	 * from the output.
	 */
	public static final ConsCell invoke(final common.OriginContext originCtx, final Object c_nt, final Object c_e, final Object c_authority) {
		try {
			// Decoration gives the lambdas a context from which children (by index) and the local
			// ntty are read lazily.
			final DecoratedNode context = new PgetInhAttrsOnForReferences(c_nt, c_e, c_authority).decorate(originCtx);
			// Outer lambda: args[0] is one OccursDclInfo. It looks up the declaration of the
			// attribute it names, keeps the first match, and returns either an empty list, one
			// name, or a nested flat-map result.
			return (ConsCell) common.Util.<ConsCell>uncheckedCast((silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
				public final ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval() {
							// Looks up the attribute named by the occurrence's attrOccurring in
							// the environment child e; the result list may be empty or have
							// several entries.
							final common.Thunk<ConsCell> matchExpr1 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
								public final ConsCell eval() {
									return PgetAttrDcl.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return ((Decorable) common.Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
										}
									}), context.childAsIsLazy(1));
								}
							});
							return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
								public final ConsCell eval() {
									// Fallback shared by every failed case of the outer match; it
									// yields the empty list, so an occurrence without a
									// declaration, or whose grammar the authority rejects,
									// contributes nothing.
									final common.Thunk<ConsCell> matchFail1 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
										public final ConsCell eval() {
											return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
														public final ConsCell eval() {
															return (ConsCell) common.Util.<ConsCell>uncheckedCast((silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:NonterminalDcl.sv:38:4\n"))));
														}
													});
													return ConsCell.nil;
												}
											}).eval();
										}
									});
									// Matches the lookup result: a non-empty list binds its head
									// as pvAt1 and ignores the tail, so when several declarations
									// share a name only the first is considered.
									return new PatternLazy<ConsCell, ConsCell>() {
										public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
											final ConsCell scrutinee = scrutineeIter;
											if(!scrutineeIter.nil()) {
												final common.Thunk<NAttributeDclInfo> pvAt1 = new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
													public final NAttributeDclInfo eval() {
														return (NAttributeDclInfo) scrutinee.head();
													}
												});
												new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														return scrutinee.tail();
													}
												});
												return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														// matchFail2 and matchFail3 just forward to
														// matchFail1, so every failure below ends in the
														// empty list.
														final common.Thunk<ConsCell> matchFail2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																return (ConsCell) matchFail1.eval();
															}
														});
														return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																final common.Thunk<ConsCell> matchFail3 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		return (ConsCell) matchFail2.eval();
																	}
																});
																// Guard: calls the authority predicate with the
																// occurrence's sourceGrammar annotation; false sends
																// control to matchFail3.
																return ((Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
																			public final NAttributeDclInfo eval() {
																				return (NAttributeDclInfo) pvAt1.eval();
																			}
																		});
																		// childAsIs(2) is the authority function itself,
																		// invoked with one lazy argument and no named
																		// arguments.
																		return (Boolean) ((NodeFactory<Boolean>) context.childAsIs(2)).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return ((AsourceGrammar) common.Util.demandIndex(args, 0)).getAnno_silver_compiler_definition_env_sourceGrammar();
																			}
																		})}, null);
																	}
																}).eval()).booleanValue() ? (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		final common.Thunk<NAttributeDclInfo> attrAt1 = new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
																			public final NAttributeDclInfo eval() {
																				return (NAttributeDclInfo) pvAt1.eval();
																			}
																		});
																		// For an accepted occurrence: an inherited attribute
																		// yields the singleton list of its attrOccurring
																		// name; a synthesized attribute that is also a
																		// translation attribute yields the nested flat-map
																		// below; anything else yields the empty list.
																		// isSynthesized is checked first, so isTranslation
																		// is only read when it is true.
																		return ((Boolean) ((Decorable) attrAt1.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? new ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return ((Decorable) common.Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
																							}
																						}), ConsCell.nil) : ((Boolean) ((Decorable) attrAt1.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() && ((Boolean) ((Decorable) attrAt1.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? (ConsCell) common.Util.<ConsCell>uncheckedCast((silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
																							// Inner lambda: args2[0] is one OccursDclInfo on the
																							// attribute's type, while args still refers to the
																							// outer occurrence captured from the enclosing
																							// lambda.
																							public final ConsCell invoke(final common.OriginContext originCtx2, final Object[] args2, final Object[] namedArgs2) {
																								return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																									public final ConsCell eval() {
																										// Same declaration lookup as the outer level, now
																										// for the inner occurrence's attribute name in
																										// environment e.
																										final common.Thunk<ConsCell> matchExpr2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																											public final ConsCell eval() {
																												return PgetAttrDcl.invoke(originCtx2, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																													public final Object eval() {
																														return ((Decorable) common.Util.demandIndex(args2, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
																													}
																												}), context.childAsIsLazy(1));
																											}
																										});
																										return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																											public final ConsCell eval() {
																												// Inner fallback; it yields the empty list, so inner
																												// occurrences that fail any check are dropped.
																												final common.Thunk<ConsCell> matchFail4 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																													public final ConsCell eval() {
																														return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																															public final ConsCell eval() {
																																new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																																	public final ConsCell eval() {
																																		return (ConsCell) common.Util.<ConsCell>uncheckedCast((silver.core.Perror.invoke(originCtx2, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:NonterminalDcl.sv:38:4\n"))));
																																	}
																																});
																																return ConsCell.nil;
																															}
																														}).eval();
																													}
																												});
																												// Matches the inner lookup result the same way as
																												// the outer one: only the head declaration is bound,
																												// as pvAt2.
																												return new PatternLazy<ConsCell, ConsCell>() {
																													public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																														final ConsCell scrutinee = scrutineeIter;
																														if(!scrutineeIter.nil()) {
																															final common.Thunk<NAttributeDclInfo> pvAt2 = new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
																																public final NAttributeDclInfo eval() {
																																	return (NAttributeDclInfo) scrutinee.head();
																																}
																															});
																															new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																																public final ConsCell eval() {
																																	return scrutinee.tail();
																																}
																															});
																															return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																																public final ConsCell eval() {
																																	// matchFail5 and matchFail6 forward to matchFail4,
																																	// so inner failures also end in the empty list.
																																	final common.Thunk<ConsCell> matchFail5 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																																		public final ConsCell eval() {
																																			return (ConsCell) matchFail4.eval();
																																		}
																																	});
																																	return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																																		public final ConsCell eval() {
																																			final common.Thunk<ConsCell> matchFail6 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																																				public final ConsCell eval() {
																																					return (ConsCell) matchFail5.eval();
																																				}
																																			});
																																			// Inner guard: the inner occurrence's source grammar
																																			// must pass the authority predicate and its
																																			// attribute must be inherited; && short-circuits, so
																																			// isInherited is only read when authority returns
																																			// true.
																																			return ((Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																																				public final Boolean eval() {
																																					final common.Thunk<NAttributeDclInfo> attrAt2 = new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
																																						public final NAttributeDclInfo eval() {
																																							return (NAttributeDclInfo) pvAt2.eval();
																																						}
																																					});
																																					// The same authority child is used at both levels,
																																					// so one predicate filters outer and inner
																																					// occurrences alike.
																																					return (Boolean) ((NodeFactory<Boolean>) context.childAsIs(2)).invoke(originCtx2, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																						public final Object eval() {
																																							return ((AsourceGrammar) common.Util.demandIndex(args2, 0)).getAnno_silver_compiler_definition_env_sourceGrammar();
																																						}
																																					})}, null) && (Boolean) ((Decorable) attrAt2.eval()).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
																																				}
																																			}).eval()).booleanValue() ? (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																																				public final ConsCell eval() {
																																					new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
																																						public final NAttributeDclInfo eval() {
																																							return (NAttributeDclInfo) pvAt2.eval();
																																						}
																																					});
																																					// Emits one dotted name joining outer and inner
																																					// names; for example, outer attrOccurring "a:x" and
																																					// inner "a:y" give the single-element list
																																					// ["a:x.a:y"].
																																					return new ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																						public final Object eval() {
																																							// The outer name comes from args, not args2, which
																																							// is why the outer lambda's arguments must stay
																																							// captured here.
																																							return new StringCatter((StringCatter) ((Decorable) common.Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo), new StringCatter(new StringCatter("."), (StringCatter) ((Decorable) common.Util.demandIndex(args2, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo)));
																																						}
																																					}), ConsCell.nil);
																																				}
																																			}).eval() : matchFail6.eval();
																																		}
																																	}).eval();
																																}
																															}).eval();
																														}
																														// Reached when the inner lookup list is empty.
																														return (ConsCell) matchFail4.eval();
																													}
																												}.eval(context, (ConsCell) matchExpr2.eval());
																											}
																										}).eval();
																									}
																								}).eval();
																							}
																							// Type of the inner lambda: one OccursDclInfo
																							// argument returning a list of strings, identical to
																							// the outer lambda's type.
																							public final TypeRep getType() {
																								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
																							}
																							// Source-location label used when the lambda is
																							// printed, for example in error traces.
																							public final String toString() {
																								return "lambda at silver:compiler:definition:flow:env:NonterminalDcl.sv:38:4";
																							}
																						}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								// The inner list is the occurrences on the type name
																								// obtained from determineAttributeType, given the
																								// outer occurrence and the function's local ntty,
																								// all looked up in the same environment e.
																								return PgetAttrOccursOn.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																									public final Object eval() {
																										return PdetermineAttributeType.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																											public final Object eval() {
																												return common.Util.demandIndex(args, 0);
																											}
																										}), context.localAsIsLazy(Init.silver_compiler_definition_flow_env_NonterminalDcl_sv_32_21_ntty__ON__silver_compiler_definition_flow_env_getInhAttrsOnForReferences)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
																									}
																								}), context.childAsIsLazy(1));
																							}
																						})))) : ConsCell.nil;
																	}
																}).eval() : matchFail3.eval();
															}
														}).eval();
													}
												}).eval();
											}
											// Reached when the outer lookup list is empty.
											return (ConsCell) matchFail1.eval();
										}
									}.eval(context, (ConsCell) matchExpr1.eval());
								}
							}).eval();
						}
					}).eval();
				}
				// Type of the outer lambda passed to flatMap: OccursDclInfo to list of String.
				public final TypeRep getType() {
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
				}
				public final String toString() {
					return "lambda at silver:compiler:definition:flow:env:NonterminalDcl.sv:37:17";
				}
			}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The list that drives the outer flat-map: occurrences on the nt child's name
					// in environment e, both read lazily from the decorated context.
					return PgetAttrOccursOn.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1));
				}
			}))));
		} catch (final Throwable t) {
			// Any Throwable raised while evaluating inside this call is rethrown as a
			// TraceException naming this function, with the original as cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:getInhAttrsOnForReferences", t);

		}
	}
	/**
	 * Shared factory so the function can be passed around as a first-class value and invoked with
	 * a positional argument array.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		/**
		 * Maps positions 0, 1, 2 to nt, e and authority; named arguments are ignored, and an array
		 * shorter than three throws ArrayIndexOutOfBoundsException.
		 */
		public final ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgetInhAttrsOnForReferences.invoke(originCtx, children[0], children[1], children[2]);
		};

		/**
		 * Describes the function type (String, Env, String to Boolean) to list of String, matching
		 * the child casts in the getters.
		 */
		public final AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
		};

		/**
		 * Prints the function's full name, the same string getName returns.
		 */
		public final String toString() {
			return "silver:compiler:definition:flow:env:getInhAttrsOnForReferences";
		}

	}

}
