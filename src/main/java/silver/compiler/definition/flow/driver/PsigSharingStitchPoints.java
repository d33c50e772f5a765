/*
 * Builds projection stitch points from signature-sharing sites. flatMap runs a lambda over each
 * element of the flow-definition list and joins the per-element lists, using the list Plus
 * instance as the monoid. The lambda matches a definition against PsigShareSite. On a match it
 * reads the site's nonterminal, signature name, source production and source vertex through thunks
 * and wraps them in one PprojectionStitchPoint; any other definition gives the empty list. The
 * environment is used only in a deferred lookup of the attributes on the shared nonterminal.
 * Factory exposes the same function through the generic NodeFactory call path, taking the
 * environment first and the definitions second.
 */
package silver.compiler.definition.flow.driver;

public final class PsigSharingStitchPoints {
	/**
	 * Example: for definitions [share site A, other definition D, share site B] the lambda returns
	 * [pA], [] and [pB], and flatMap joins them into a two-element list. An empty definition list
	 * gives the empty list.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_silver_compiler_core_realEnv, final Object c_silver_compiler_definition_flow_driver_defs) {
		// A top-level function has no decorated node of its own, so the shared top node is the
		// context handed to the pattern match below.
		common.DecoratedNode context = (common.DecoratedNode)common.TopNode.singleton;
		// A Throwable raised while this call runs is rewrapped by the catch with the function's
		// name. That includes errors from thunks forced during the call. Thunks forced only after
		// the list is returned, such as the attribute lookup, fail outside this handler.
		try {

			// The Monoid built from the list Plus instance tells flatMap to combine the
			// per-definition results by list append.
			return (common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1((new silver.core.Isilver_core_Plus_List())), new common.NodeFactory<common.ConsCell>() {
				// Called once per definition. c_children holds that single argument and
				// c_namedNotApplicable is not read.
				@Override public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] c_children, final Object[] c_namedNotApplicable) {
				
					return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						public final common.ConsCell eval() {
							// Wrapping the element in a thunk defers demandIndex until the match
							// forces it at the end of this block.
							final common.Thunk<silver.compiler.definition.flow.ast.NFlowDef> scrutinee = new common.Thunk<silver.compiler.definition.flow.ast.NFlowDef>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NFlowDef>() {
								public final silver.compiler.definition.flow.ast.NFlowDef eval() {
									return (silver.compiler.definition.flow.ast.NFlowDef)common.Util.demandIndex(c_children, 0);
								}
							});
							return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
								public final common.ConsCell eval() {
									// Fallback for any definition that is not a PsigShareSite. It
									// builds an error thunk but does not force it and returns the
									// empty list, so such definitions drop out of the joined
									// result instead of stopping the computation.
									final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
										public final common.ConsCell eval() {
											return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															return (common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:ProductionGraph.sv:635:4\n")));
														}
													});
													return common.ConsCell.nil;
												}
											})).eval();
										}
									});
									// The PatternLazy is created and at once evaluated against the
									// forced scrutinee. Its instanceof test is the only branch, so
									// a share site returns its stitch-point list and anything else
									// falls to matchFail.
									return new common.PatternLazy<silver.compiler.definition.flow.ast.NFlowDef, common.ConsCell>() {
										@Override public final common.ConsCell eval(final common.DecoratedNode context, final silver.compiler.definition.flow.ast.NFlowDef scrutineeIter) {
											final silver.compiler.definition.flow.ast.NFlowDef scrutineeNode = (silver.compiler.definition.flow.ast.NFlowDef)scrutineeIter;
											if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PsigShareSite) {
												/*Bind production name*/
												final common.Thunk<common.StringCatter> prod = (new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
													public final common.StringCatter eval() {
														return ((silver.compiler.definition.flow.ast.PsigShareSite)scrutineeNode).getChild_prod();
													}
												}));
												// Each child accessor gets its own thunk, so a field
												// of the share site is read only if the stitch point
												// built below needs it.
												final common.Thunk<common.StringCatter> ntThunk = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
													public final common.StringCatter eval() {
														return ((silver.compiler.definition.flow.ast.PsigShareSite)scrutineeNode).getChild_nt();
													}
												});
												final common.Thunk<common.StringCatter> sigNameThunk = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
													public final common.StringCatter eval() {
														return ((silver.compiler.definition.flow.ast.PsigShareSite)scrutineeNode).getChild_sigName();
													}
												});
												final common.Thunk<common.StringCatter> sourceProdThunk = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
													public final common.StringCatter eval() {
														return ((silver.compiler.definition.flow.ast.PsigShareSite)scrutineeNode).getChild_sourceProd();
													}
												});
												final common.Thunk<silver.compiler.definition.flow.ast.NVertexType> vtThunk = new common.Thunk<silver.compiler.definition.flow.ast.NVertexType>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() {
													public final silver.compiler.definition.flow.ast.NVertexType eval() {
														return ((silver.compiler.definition.flow.ast.PsigShareSite)scrutineeNode).getChild_source();
													}
												});
												return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														// matchFail2 through matchFail5 each delegate to the
														// one before, so every nested fallback resolves to
														// matchFail. The nested steps are plain variable
														// bindings with no test, so on this path none of
														// them is reached.
														final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
															public final common.ConsCell eval() {
																return (common.ConsCell)matchFail.eval();
															}
														});
														return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
															public final common.ConsCell eval() {
																final common.Thunk<common.ConsCell> matchFail3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		return (common.ConsCell)matchFail2.eval();
																	}
																});
																return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		final common.Thunk<common.ConsCell> matchFail4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																			public final common.ConsCell eval() {
																				return (common.ConsCell)matchFail3.eval();
																			}
																		});
																		return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																			public final common.ConsCell eval() {
																				final common.Thunk<common.ConsCell> matchFail5 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																					public final common.ConsCell eval() {
																						return (common.ConsCell)matchFail4.eval();
																					}
																				});
																				return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																					public final common.ConsCell eval() {
																						new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																							public final common.ConsCell eval() {
																								return (common.ConsCell)matchFail5.eval();
																							}
																						});
																						return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																							public final common.ConsCell eval() {
																								// The nested blocks rebind the accessor thunks under
																								// the pattern's variable names vt, sourceProd,
																								// sigName and sigNt. Each rebinding forces its
																								// source only when it is forced itself.
																								final common.Thunk<silver.compiler.definition.flow.ast.NVertexType> vt = new common.Thunk<silver.compiler.definition.flow.ast.NVertexType>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() {
																									public final silver.compiler.definition.flow.ast.NVertexType eval() {
																										return (silver.compiler.definition.flow.ast.NVertexType)vtThunk.eval();
																									}
																								});
																								return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																									public final common.ConsCell eval() {
																										final common.Thunk<common.StringCatter> sourceProd = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																											public final common.StringCatter eval() {
																												return (common.StringCatter)sourceProdThunk.eval();
																											}
																										});
																										return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																											public final common.ConsCell eval() {
																												final common.Thunk<common.StringCatter> sigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																													public final common.StringCatter eval() {
																														return (common.StringCatter)sigNameThunk.eval();
																													}
																												});
																												return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																													public final common.ConsCell eval() {
																														final common.Thunk<common.StringCatter> sigNt = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																															public final common.StringCatter eval() {
																																return (common.StringCatter)ntThunk.eval();
																															}
																														});
																														// Builds the single result. The source production
																														// and source vertex come from the site, the
																														// signature name becomes a PrhsVertexType, and the
																														// left side is the PlhsVertexType singleton. The
																														// last argument defers getInhAndInhOnTransAttrsOn
																														// for the site's nonterminal in realEnv, so the
																														// environment is searched only when that field is
																														// demanded. Example: a site with nt N, sigName s,
																														// sourceProd p and source v yields
																														// [PprojectionStitchPoint(p, rhs(s), lhs, v,
																														// lookup(N))].
																														return new common.ConsCell((new silver.compiler.definition.flow.driver.PprojectionStitchPoint(false, sourceProd, (new silver.compiler.definition.flow.ast.PrhsVertexType(false, sigName)), silver.compiler.definition.flow.ast.PlhsVertexType.singleton, vt, (new common.Thunk(new common.Thunk.Evaluable<Object>() {
																															public final Object eval() {
																																return (Object)silver.compiler.definition.env.PgetInhAndInhOnTransAttrsOn.invoke(originCtx, sigNt, c_silver_compiler_core_realEnv);
																															}
																														}))))
																														,common.ConsCell.nil);
																													}
																												})).eval();
																											}
																										})).eval();
																									}
																								})).eval();
																							}
																						})).eval();
																					}
																				})).eval();
																			}
																		})).eval();
																	}
																})).eval();
															}
														})).eval();
													}
												})).eval();
											}
											// Reached for every definition that is not a
											// PsigShareSite.
											return (common.ConsCell)matchFail.eval();
										}
									}.eval(context, (silver.compiler.definition.flow.ast.NFlowDef)scrutinee.eval());
								}
							})).eval();
						}
					})).eval();
				}
				// Runtime type of the lambda: a one-argument function from FlowDef to a list of
				// StitchPoint.
				@Override public final common.TypeRep getType() {
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
				}
				// Label printed for the lambda, for example in error traces, naming its source
				// position.
				@Override public final String toString() { return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:634:10"; }
			}, c_silver_compiler_definition_flow_driver_defs));
		} catch (final Throwable t) {
			// Carries the failing function's name and keeps the cause, so a trace shows which
			// stitch-point collection failed.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:sigSharingStitchPoints", t);
		}
	}
	/**
	 * Shared instance for callers that invoke this function generically through NodeFactory.
	 */
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() {}
		/**
		 * children must hold the environment at index 0 and the definition list at index 1,
		 * matching invoke's parameter order. Named arguments are ignored.
		 */
		@Override public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PsigSharingStitchPoints.invoke(originCtx, children[0], children[1]);
		}
		@Override public final common.AppTypeRep getType() {
			// Declares the type Env -> [FlowDef] -> [StitchPoint] as a two-argument function. It
			// has to stay in step with the argument order passed to invoke above.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
		}
		@Override public final String toString() { return "silver:compiler:definition:flow:driver:sigSharingStitchPoints"; }
	}
}
