/*
 * Computes an optional missing pattern from a list of decorated patterns. It decorates a node that
 * holds the list, reads three locals, ints, flts and strs, as lists, and checks which of them are
 * empty. When ints alone is non-empty it returns just the result of generateMissingIntegerPattern
 * on ints. In the same way, flts alone leads to generateMissingFloatPattern and strs alone leads
 * to generateMissingStringPattern. Every other combination, including all three empty, falls
 * through a chain of failure thunks that ends in nothing. The static arrays and index-based
 * accessors expose the single child and the local attributes to the runtime.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.core.NMaybe;

/**
 * Function node with one child, the pattern list. The static invoke is the entry point, and
 * Factory lets the runtime call it through an argument array.
 */
public final class PgeneratePrimitiveMissingPattern extends FunctionNode {

	/**
	 * Index of the only child, matched by every switch below; any other index falls to the default
	 * case.
	 */
	public static final int i_patts = 0;
	/**
	 * Count of locals on this function, taken from Init. It sizes every per-local array below and
	 * bounds the keys the local accessors accept.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One entry per child; null means the patts child has no inherited attributes supplied here.
	 */
	public static final Lazy[][] childInheritedAttributes = { null };
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One slot per child, parallel to childInheritedAttributes, holding -1 for the single child.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the unevaluated argument until getChild_patts runs once, and the forced ConsCell after
	 * that.
	 */
	private Object child_patts;
	public PgeneratePrimitiveMissingPattern(final Object c_patts) {
		super();
		this.child_patts = c_patts;
	}

	/**
	 * Util.demand forces the lazy argument, and the result is stored back in child_patts. Later
	 * calls and getChildLazy therefore see the forced list instead of forcing it again. A value
	 * that is not a ConsCell fails the cast with ClassCastException.
	 */
	public final ConsCell getChild_patts() {
		final ConsCell o = (ConsCell) Util.demand(child_patts);
		child_patts = o;
		return o;
	}

	public final String getNameOfChild(final int index) {
		switch (index) {
			case i_patts: { return "patts"; }
			default: return null;
		}
	}

	/**
	 * The pattern list is treated as a plain value, not a node to decorate, so every index answers
	 * false.
	 */
	public final boolean isChildDecorable(final int index) {
		switch (index) {
			case i_patts: { return false; }
			default: return false;
		}
	}

	/**
	 * Forces the child through getChild_patts, so its value is cached. Unknown indexes give null
	 * rather than throwing.
	 */
	public final Object getChild(final int index) {
		switch (index) {
			case i_patts: return getChild_patts();
			default: return null;
		}
	}

	/**
	 * Returns the field as it stands, which is the unforced argument until getChild_patts has run.
	 */
	public final Object getChildLazy(final int index) {
		switch (index) {
			case i_patts: return child_patts;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index gives null.
	 */
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * This accessor and the ones below it index the static arrays directly. A key outside 0 to
	 * num_local_attrs minus 1 throws ArrayIndexOutOfBoundsException.
	 */
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public final boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * Fully qualified function name; the same string appears in toString and in the TraceException
	 * message.
	 */
	public final String getName() {
		return "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern";
	}

	/**
	 * Decorates a fresh node with the argument so the locals ints, flts and strs can be read from
	 * it. It then builds the nested thunks below and forces them at once. The result is a Pjust or
	 * Pnothing.singleton unless reading a local throws.
	 */
	public static silver.core.NMaybe invoke(final OriginContext originCtx, final Object c_patts) {
		try {
			// Decoration happens before any thunk runs, and every later local lookup goes through
			// this context.
			final common.DecoratedNode context = new PgeneratePrimitiveMissingPattern(c_patts).decorate(originCtx);
			return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
				public final silver.core.NMaybe eval() {
					// Lazily reads the ints local, which is forced once as the scrutinee of the
					// outermost match.
					final Thunk<ConsCell> intsMatch = new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval() {
							return (ConsCell)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_676_8_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
						}
					});
					return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
						public final silver.core.NMaybe eval() {
							// flts is read only inside a branch of the ints match, and both of
							// those branches force it.
							final Thunk<ConsCell> fltsMatch = new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
								public final ConsCell eval() {
									return (ConsCell)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_682_8_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
								}
							});
							return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
								public final silver.core.NMaybe eval() {
									// strs is forced only when a branch reaches the third check.
									// When ints and flts are both non-empty, the match fails
									// before strs is ever read.
									final Thunk<ConsCell> strsMatch = new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
										public final ConsCell eval() {
											return (ConsCell)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_688_8_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
										}
									});
									return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
										public final silver.core.NMaybe eval() {
											// fail branch for the whole match
											final Thunk<NMaybe> fail1 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
												public final NMaybe eval() {
													// Tracing these thunks, fail2 and fail3 are only
													// captured and the innermost body returns
													// Pnothing.singleton. Evaluating fail1 therefore
													// yields nothing for every input that reaches it.
													return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
														public final silver.core.NMaybe eval() {
															final Thunk<NMaybe> fail2 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
																public final NMaybe eval() {
																	return (silver.core.NMaybe) Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:694:9\n")));
																}
															});
															return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																public final silver.core.NMaybe eval() {
																	final Thunk<NMaybe> fail3 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
																		public final NMaybe eval() {
																			return (silver.core.NMaybe) fail2.eval();
																		}
																	});
																	return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																		public final silver.core.NMaybe eval() {
																			new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																				public final silver.core.NMaybe eval() {
																					return (silver.core.NMaybe) fail3.eval();
																				}
																			});
																			return silver.core.Pnothing.singleton;

																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
											});
											// exactly one of ints, flts and strs non-empty picks the kind of missing pattern
											return new PatternLazy<ConsCell, silver.core.NMaybe>() {public final silver.core.NMaybe eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
												final ConsCell scrutinee = scrutineeIter;
												// First branch, where ints is non-empty. Here flts
												// must be empty and then strs must be empty. Any
												// failure climbs fail6, fail5 and fail4 to fail1,
												// giving nothing.
												if (/*consCellPattern*/ !scrutineeIter.nil()) {
													new Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {public final Integer eval() { return (Integer)scrutinee.head(); } });
													new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() { return (ConsCell)scrutinee.tail(); } });
													return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
														final Thunk<NMaybe> fail4 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
															public final NMaybe eval() {
																return (silver.core.NMaybe) fail1.eval();
															}
														});
														return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
															public final silver.core.NMaybe eval() {
																final Thunk<NMaybe> fail5 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
																	public final NMaybe eval() {
																		return (silver.core.NMaybe) fail4.eval();
																	}
																});
																return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																	public final silver.core.NMaybe eval() {
																		final Thunk<NMaybe> fail6 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
																			public final NMaybe eval() {
																				return (silver.core.NMaybe) fail5.eval();
																			}
																		});
																		// Second-level match on flts: only an empty list
																		// goes on to the strs check, and a non-empty flts
																		// falls to fail6.
																		return new PatternLazy<ConsCell, NMaybe>() {public final NMaybe eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
																			final ConsCell scrutinee = scrutineeIter;
																			if (/*nilPattern*/ scrutinee.nil()) {
																				return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
																					final Thunk<NMaybe> fail7 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
																						public final NMaybe eval() {
																							return (silver.core.NMaybe) fail6.eval();
																						}
																					});
																					return new PatternLazy<ConsCell, NMaybe>() {public final NMaybe eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
																						final ConsCell scrutinee = scrutineeIter;
																						// Example: ints = [3], flts = [] and strs = [] reach
																						// this point and yield just the integer case. With
																						// ints = [3] and strs non-empty, the match falls to
																						// fail7 instead and ends as nothing.
																						if (/*nilPattern*/ scrutinee.nil()) {
																							return new silver.core.Pjust(false, new Thunk(new common.Thunk.Evaluable<Object>() {
																								public final Object eval() {
																									// Passes the ints local lazily rather than the list
																									// already forced, with 0 as the second argument.
																									// Pjust wraps the call in a thunk, so
																									// generateMissingIntegerPattern runs only when the
																									// payload is demanded.
																									return PgenerateMissingIntegerPattern.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_676_8_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern),
																									0);
																								}
																							}));
																						}
																						return (NMaybe) fail7.eval();
																					} }.eval(context, (ConsCell) strsMatch.eval());
																				} }).eval();
																			}
																			return (NMaybe) fail6.eval();
																		} }.eval(context, (ConsCell) fltsMatch.eval());
																	}
																}).eval();
															}
														}).eval();
													} }).eval();
												}
												// Second branch, where ints is empty, so the outcome
												// depends only on flts and strs.
												if (/*nilPattern*/ scrutinee.nil()) {
													return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
														final Thunk<NMaybe> fail8 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
															public final NMaybe eval() {
																return (silver.core.NMaybe) fail1.eval();
															}
														});
														return new PatternLazy<ConsCell, NMaybe>() {public final NMaybe eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
															final ConsCell scrutinee = scrutineeIter;
															// flts is non-empty, so strs must be empty for the
															// float case to be chosen. Otherwise fail11 chains
															// back through fail10, fail9 and fail8 to nothing.
															if (/*consCellPattern*/ !scrutineeIter.nil()) {
																new Thunk<Float>(new common.Thunk.Evaluable<Float>() {public final Float eval() { return (Float)scrutinee.head(); } });
																new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() { return (ConsCell)scrutinee.tail(); } });
																return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
																	final Thunk<NMaybe> fail9 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
																		public final NMaybe eval() {
																			return (silver.core.NMaybe) fail8.eval();
																		}
																	});
																	return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																		public final silver.core.NMaybe eval() {
																			final Thunk<NMaybe> fail10 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
																				public final NMaybe eval() {
																					return (silver.core.NMaybe) fail9.eval();
																				}
																			});
																			return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																				public final silver.core.NMaybe eval() {
																					final Thunk<NMaybe> fail11 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
																						public final NMaybe eval() {
																							return (silver.core.NMaybe) fail10.eval();
																						}
																					});
																					return new PatternLazy<ConsCell, NMaybe>() {public final NMaybe eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
																						final ConsCell scrutinee = scrutineeIter;
																						if (/*nilPattern*/ scrutinee.nil()) {
																							return new silver.core.Pjust(false, new Thunk(new common.Thunk.Evaluable<Object>() {
																								public final Object eval() {
																									// Same shape as the integer case, with flts passed
																									// lazily and 0.0F as the second argument.
																									return PgenerateMissingFloatPattern.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_682_8_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern),
																									0.0F);
																								}
																							}));
																						}
																						return (NMaybe) fail11.eval();
																					} }.eval(context, (ConsCell) strsMatch.eval());
																				}
																			}).eval();
																		}
																	}).eval();
																} }).eval();
															}
															// ints and flts are both empty here, so strs alone
															// decides. A non-empty strs gives the string case,
															// and an empty one gives nothing through fail12 and
															// fail8. Example: ints = [], flts = [] and strs = []
															// end as nothing.
															if (/*nilPattern*/ scrutinee.nil()) {
																return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
																	final Thunk<NMaybe> fail12 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
																		public final NMaybe eval() {
																			return (silver.core.NMaybe) fail8.eval();
																		}
																	});
																	return new PatternLazy<ConsCell, NMaybe>() {public final NMaybe eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
																		final ConsCell scrutinee = scrutineeIter;
																		if (/*consCellPattern*/ !scrutineeIter.nil()) {
																			new Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {public final StringCatter eval() { return (StringCatter)scrutinee.head(); } });
																			new Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {public final ConsCell eval() { return (ConsCell)scrutinee.tail(); } });
																			return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
																				final Thunk<NMaybe> fail13 = new Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
																					public final NMaybe eval() {
																						return (silver.core.NMaybe) fail12.eval();
																					}
																				});
																				return (silver.core.NMaybe) new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																					public final silver.core.NMaybe eval() {
																						new Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																							public final silver.core.NMaybe eval() {
																								return (silver.core.NMaybe) fail13.eval();
																							}
																						});
																						// Nothing further is checked about the tail of strs.
																						// Any non-empty strs with empty ints and flts yields
																						// this result, with an empty StringCatter as the
																						// second argument.
																						return new silver.core.Pjust(false, new Thunk(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return PgenerateMissingStringPattern.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_688_8_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern),
																								new StringCatter(""));
																							}
																						}));
																					}
																				}).eval();
																			} }).eval();
																		}
																		return (NMaybe) fail12.eval();
																	} }.eval(context, (ConsCell) strsMatch.eval());
																} }).eval();
															}
															return (NMaybe) fail8.eval();
														} }.eval(context, (ConsCell) fltsMatch.eval());
													} }).eval();
												}
												return (NMaybe) fail1.eval();
											} }.eval(context, (ConsCell) intsMatch.eval());
										}
									}).eval();
								}
							}).eval();
						}
					}).eval();
				}
			}).eval();
		} catch (final Throwable t) {
			// Any Throwable raised while decorating or forcing the match is wrapped with the
			// function name so the trace identifies this function. Work deferred inside the
			// returned Pjust thunk runs later, outside this try.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern", t);
		}
	}
	/**
	 * Shared factory instance the runtime uses to call this function generically.
	 */
	public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {public Factory() {}
		public final silver.core.NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used and annotations are ignored. An empty children array throws
			// ArrayIndexOutOfBoundsException.
			return PgeneratePrimitiveMissingPattern.invoke(originCtx, children[0]);
		}
		/**
		 * Describes the function type: one parameter, a list of decorated Pattern, and a result of
		 * Maybe of Pattern.
		 */
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}),new AppTypeRep(new BaseTypeRep("[]"),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))),new AppTypeRep(new BaseTypeRep("silver:core:Maybe"),new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))); }
		public final String toString() { return "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern"; }

	}
}
