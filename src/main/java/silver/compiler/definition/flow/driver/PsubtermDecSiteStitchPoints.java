/*
 * Collects tile stitch points from subterm-decoration definitions. flatMap runs a lambda over the
 * flow-definition list and joins the per-definition lists by list append. For each PsubtermDecEq
 * the lambda builds one PtileStitchPoint from the definition's term production name and parent
 * vertex, both read lazily through thunks; every other kind of definition gives the empty list. No
 * environment is needed, so the function takes only the definition list, and Factory forwards its
 * single child to invoke.
 */
package silver.compiler.definition.flow.driver;

public final class PsubtermDecSiteStitchPoints {
	/**
	 * Example: for [subterm eq E1, other definition D, subterm eq E2] the lambda returns
	 * [tile(E1)], [] and [tile(E2)], and flatMap joins them into a two-element list. An empty list
	 * gives the empty list.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_silver_compiler_definition_flow_driver_defs) {
		// A top-level function has no decorated node of its own, so the shared top node is the
		// context passed to the pattern match below.
		common.DecoratedNode context = (common.DecoratedNode)common.TopNode.singleton;
		// The catch rewraps any Throwable raised during this call with the function's name. Thunks
		// forced only after the list is returned fail outside this handler.
		try {

			// The Monoid built from the list Plus instance makes flatMap combine the one-element
			// and empty lists by append.
			return (common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1((new silver.core.Isilver_core_Plus_List())), new common.NodeFactory<common.ConsCell>() {
				// Called once per definition. The definition is c_children[0] and the
				// named-argument array is not read.
				@Override public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] c_children, final Object[] c_namedNotApplicable) {
				
					return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						public final common.ConsCell eval() {
							// The element is wrapped in a thunk, so demandIndex runs only when the
							// match below forces it.
							final common.Thunk<silver.compiler.definition.flow.ast.NFlowDef> scrutinee = new common.Thunk<silver.compiler.definition.flow.ast.NFlowDef>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NFlowDef>() {
								public final silver.compiler.definition.flow.ast.NFlowDef eval() {
									return (silver.compiler.definition.flow.ast.NFlowDef)common.Util.demandIndex(c_children, 0);
								}
							});
							return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
								public final common.ConsCell eval() {
									// Fallback for definitions that are not PsubtermDecEq. It
									// builds an error thunk without forcing it and returns the
									// empty list, so such definitions are skipped rather than
									// stopping the computation.
									final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
										public final common.ConsCell eval() {
											return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															return (common.ConsCell)common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:ProductionGraph.sv:626:4\n")));
														}
													});
													return common.ConsCell.nil;
												}
											})).eval();
										}
									});
									// The PatternLazy is evaluated at once on the forced
									// scrutinee. Its single instanceof test decides between the
									// tile-point list and matchFail.
									return new common.PatternLazy<silver.compiler.definition.flow.ast.NFlowDef, common.ConsCell>() {
										@Override public final common.ConsCell eval(final common.DecoratedNode context, final silver.compiler.definition.flow.ast.NFlowDef scrutineeIter) {
											final silver.compiler.definition.flow.ast.NFlowDef scrutineeNode = (silver.compiler.definition.flow.ast.NFlowDef)scrutineeIter;
											if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PsubtermDecEq) {
												/*Bind production name*/
												final common.Thunk<common.StringCatter> prodName = (new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
													public final common.StringCatter eval() {
														return ((silver.compiler.definition.flow.ast.PsubtermDecEq)scrutineeNode).getChild_prod();
													}
												}));
												/*Bind signature names*/
												final common.Thunk<common.ConsCell> sigNames = (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														return ((silver.compiler.definition.flow.ast.PsubtermDecEq)scrutineeNode).getChild_sigNames();
													}
												}));
												// Parent vertex and term production are each read
												// through their own thunk, so the definition's
												// fields are touched only if the stitch point needs
												// them.
												final common.Thunk<silver.compiler.definition.flow.ast.NVertexType> parentThunk = new common.Thunk<silver.compiler.definition.flow.ast.NVertexType>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() {
													public final silver.compiler.definition.flow.ast.NVertexType eval() {
														return ((silver.compiler.definition.flow.ast.PsubtermDecEq)scrutineeNode).getChild_parent();
													}
												});
												final common.Thunk<common.StringCatter> termProdNameThunk = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
													public final common.StringCatter eval() {
														return ((silver.compiler.definition.flow.ast.PsubtermDecEq)scrutineeNode).getChild_termProd();
													}
												});
												return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														// matchFail2 through matchFail4 each delegate to the
														// one before, so all nested fallbacks end at
														// matchFail. The nested steps are plain rebindings
														// with no test, so this chain is not reached on the
														// match path.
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
																				new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																					public final common.ConsCell eval() {
																						return (common.ConsCell)matchFail4.eval();
																					}
																				});
																				return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																					public final common.ConsCell eval() {
																						// Rebinds the accessor thunks under the pattern's
																						// names termProdName and parent. Forcing either
																						// forces the accessor beneath it.
																						final common.Thunk<common.StringCatter> termProdName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																							public final common.StringCatter eval() {
																								return (common.StringCatter)termProdNameThunk.eval();
																							}
																						});
																						return (common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																							public final common.ConsCell eval() {
																								final common.Thunk<silver.compiler.definition.flow.ast.NVertexType> parent = new common.Thunk<silver.compiler.definition.flow.ast.NVertexType>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() {
																									public final silver.compiler.definition.flow.ast.NVertexType eval() {
																										return (silver.compiler.definition.flow.ast.NVertexType)parentThunk.eval();
																									}
																								});
																								// The single result pairs the term production name
																								// with the parent vertex. Example: a PsubtermDecEq
																								// with termProd t and parent v yields
																								// [PtileStitchPoint(t, v)].
																								return new common.ConsCell((new silver.compiler.definition.flow.driver.PtileStitchPoint(false, termProdName, parent))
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
											// Reached for every definition that is not a
											// PsubtermDecEq.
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
				@Override public final String toString() { return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:625:10"; }
			}, c_silver_compiler_definition_flow_driver_defs));
		} catch (final Throwable t) {
			// Names the failing function and keeps the cause, so traces show which stitch-point
			// collection failed.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:subtermDecSiteStitchPoints", t);
		}
	}
	/**
	 * Shared instance for callers that reach this function through the generic NodeFactory path.
	 */
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() {}
		@Override public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] must be the definition list. Any other children and the named arguments
			// are ignored.
			return PsubtermDecSiteStitchPoints.invoke(originCtx, children[0]);
		}
		@Override public final common.AppTypeRep getType() {
			// Declares the one-argument type [FlowDef] -> [StitchPoint], matching invoke's single
			// parameter.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
		}
		@Override public final String toString() { return "silver:compiler:definition:flow:driver:subtermDecSiteStitchPoints"; }
	}
}
