/*
 * Decides whether a flow environment holds an inherited equation for a given attribute on a given
 * vertex of a production, and returns a Boolean. The static invoke forces the vertex argument and
 * matches it against vertex-type node classes. It answers each case either with a constant or by
 * negating Pnull over a PlookupInh or PlookupLocalInh result, keyed by production name, a child or
 * local name, and the attribute name. Subterm vertices recurse into invoke with a different
 * production, and translation-attribute vertices match their wrapped vertex a second time and look
 * up a dotted attribute name. The nested Factory exposes the same call through NodeFactory for
 * callers that pass arguments as an array.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.ast.PanonScrutineeVertexType;
import silver.compiler.definition.flow.ast.PanonVertexType;
import silver.compiler.definition.flow.ast.PforwardParentVertexType;
import silver.compiler.definition.flow.ast.PforwardVertexType;
import silver.compiler.definition.flow.ast.PlhsVertexType;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsubtermVertexType;
import silver.compiler.definition.flow.ast.PtransAttrVertexType;
import silver.core.NLocation;
import silver.core.Perror;
import silver.core.Pnull;

/**
 * Holds no instance state; all work happens in the static invoke and in the factory, which
 * delegates to it.
 */
public final class PvertexHasInhEq {
	/**
	 * Arguments arrive as Object, so each may be a Thunk or an already computed value. Only vt is
	 * always forced here, and attrName is forced only in the translation-attribute case; prodName
	 * and flowEnv are handed to the lookup functions unforced. The result comes from building and
	 * immediately evaluating a chain of Thunks local to this call.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object prodName, final Object vt, final Object attrName, final Object flowEnv) {
		// A plain function call has no decorated node of its own, so the shared top node is the
		// context handed to the pattern matchers below.
		final DecoratedNode context = TopNode.singleton;
		// Any Throwable raised while evaluating the body, including whatever the pattern-failure
		// branch produces, is caught below and rewrapped so the trace names this function.
		try {
			// The outer Thunks are evaluated at once; they scope vtMatch and matchFail so each is
			// created once per call and shared by every branch.
			return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				public final Boolean eval() {
					// vtMatch forces the vertex argument through Util.demand only when the outer
					// matcher is applied at the end of this block; a value that is not an
					// NVertexType fails the cast with ClassCastException, which the outer catch
					// wraps.
					final Thunk<NVertexType> vtMatch = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
						public final NVertexType eval() {
							return (NVertexType) Util.demand(vt);
						}
						
					});
					return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							// matchFail is the fallback of the outer match: evaluating it calls
							// Perror, and it is reached only when vt is null or an instance of
							// none of the classes tested below.
							final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								public final Boolean eval() {
									// The message carries the source position of the match; the
									// cast lets Perror's result be returned where a Boolean is
									// expected.
									return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:FlowEnv.sv:130:2\n")));
								}
								
							});
							// The PatternLazy tests the forced vertex against each constructor
							// class in turn; every branch returns, so at most one case runs and
							// later tests are skipped once one matches.
							return new PatternLazy<NVertexType, Boolean>() {
								public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeIter) {
									final NVertexType scrutineeNode = scrutineeIter;
									// An anonymous scrutinee vertex is answered with false without
									// consulting prodName, attrName or flowEnv.
									if (scrutineeNode instanceof PanonScrutineeVertexType) {
										final Thunk<StringCatter> anonFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return ((PanonScrutineeVertexType) scrutineeNode).getChild_x();
											}
											
										});
										new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return ((PanonScrutineeVertexType) scrutineeNode).getChild_grammarName();
											}
											
										});
										new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() {
											public final NLocation eval() {
												return ((PanonScrutineeVertexType) scrutineeNode).getChild_loc();
											}
											
										});
										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean) matchFail.eval();
													}
													
												});
												return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return (Boolean) matchFail1.eval();
															}
															
														});
														return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return (Boolean) matchFail2.eval();
																	}
																	
																});
																return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																			public final StringCatter eval() {
																				return (StringCatter) anonFName.eval();
																			}
																			
																		});
																		// Constant result for this vertex kind, whatever the
																		// production, attribute or environment.
																		return false;
																	}
																	
																}).eval();
															}
															
														}).eval();
													}
													
												}).eval();
											}
											
										}).eval();
									}
									// An anonymous vertex is looked up like a local: its x child
									// becomes the local name given to PlookupLocalInh, so it gets
									// the same answer as a local vertex with that name.
									if (scrutineeNode instanceof PanonVertexType) {
										final Thunk<StringCatter> anonVertexFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return ((PanonVertexType) scrutineeNode).getChild_x();
											}
											
										});
										new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return ((PanonVertexType) scrutineeNode).getChild_grammarName();
											}
											
										});
										new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() {
											public final NLocation eval() {
												return ((PanonVertexType) scrutineeNode).getChild_loc();
											}
											
										});
										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean) matchFail.eval();
													}
													
												});
												return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return (Boolean) matchFail3.eval();
															}
															
														});
														return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return (Boolean) matchFail4.eval();
																	}
																	
																});
																return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		final Thunk<StringCatter> fName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																			public final StringCatter eval() {
																				return (StringCatter) anonVertexFName.eval();
																			}
																			
																		});
																		// True when Pnull reports the lookup result as not
																		// empty, that is when at least one inherited
																		// equation for attrName is found for this name in
																		// production prodName. The lookup is wrapped in a
																		// Thunk, so Pnull decides when it is forced.
																		return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return PlookupLocalInh.invoke(originCtx, prodName, fName, attrName, flowEnv);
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
									// The forward-parent vertex gets false; no equation lookup is
									// made for it.
									if (scrutineeNode instanceof PforwardParentVertexType) {
										return false;
									}
									// A forward vertex is answered true unconditionally, without
									// checking flowEnv, so every attribute name is reported as
									// having an equation on it.
									if (scrutineeNode instanceof PforwardVertexType) {
										return true;
									}
									// The left-hand-side vertex gets the same constant false as
									// the forward-parent case.
									if (scrutineeNode instanceof PlhsVertexType) {
										return false;
									}
									// A local vertex uses its fName child as the key for
									// PlookupLocalInh; e.g. for local "tmp" and attribute "env"
									// the answer is whether PlookupLocalInh(prodName, "tmp",
									// "env", flowEnv) is non-empty.
									if (scrutineeNode instanceof PlocalVertexType) {
										final Thunk<StringCatter> localFName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return ((PlocalVertexType) scrutineeNode).getChild_fName();
											}
											
										});
										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean) matchFail.eval();
													}
													
												});
												return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<StringCatter> fName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
															public final StringCatter eval() {
																return (StringCatter) localFName.eval();
															}
															
														});
														// Negated emptiness test, as in the anonymous-vertex
														// case.
														return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return PlookupLocalInh.invoke(originCtx, prodName, fName, attrName, flowEnv);
															}
															
														}));
													}
													
												}).eval();
											}
											
										}).eval();
									}
									// A right-hand-side vertex is keyed by its signature name and
									// checked with PlookupInh rather than PlookupLocalInh, so
									// these vertices and local vertices are looked up through
									// different functions.
									if (scrutineeNode instanceof PrhsVertexType) {
										final Thunk<StringCatter> rhsSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return ((PrhsVertexType) scrutineeNode).getChild_sigName();
											}
											
										});
										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean) matchFail.eval();
													}
													
												});
												return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<StringCatter> sigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
															public final StringCatter eval() {
																return (StringCatter) rhsSigName.eval();
															}
															
														});
														// True when PlookupInh finds anything for (prodName,
														// sigName, attrName) in flowEnv.
														return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return PlookupInh.invoke(originCtx, prodName, sigName, attrName, flowEnv);
															}
															
														}));
													}
													
												}).eval();
											}
											
										}).eval();
									}
									// A subterm vertex is answered by recursion: its own prodName
									// and sigName replace the caller's production and vertex, and
									// the question becomes whether that production has an equation
									// on the right-hand-side vertex sigName.
									if (scrutineeNode instanceof PsubtermVertexType) {
										new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
											public final NVertexType eval() {
												return ((PsubtermVertexType) scrutineeNode).getChild_parent();
											}
											
										});
										// remoteProdName names the production whose equations
										// decide this case; it is forced only when the recursive
										// call's lookup demands it.
										final Thunk<StringCatter> remoteProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return ((PsubtermVertexType) scrutineeNode).getChild_prodName();
											}
											
										});
										// subtermSigName is the name used to build the
										// right-hand-side vertex passed to the recursive call.
										final Thunk<StringCatter> subtermSigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return ((PsubtermVertexType) scrutineeNode).getChild_sigName();
											}
											
										});
										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												final Thunk<Boolean> matchFail5 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean) matchFail.eval();
													}
													
												});
												return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<Boolean> matchFail6 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return (Boolean) matchFail5.eval();
															}
															
														});
														return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return (Boolean) matchFail6.eval();
																	}
																	
																});
																return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		final Thunk<StringCatter> sigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																			public final StringCatter eval() {
																				return (StringCatter) subtermSigName.eval();
																			}
																			
																		});
																		return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				final Thunk<StringCatter> remoteProdNameLet = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																					public final StringCatter eval() {
																						return (StringCatter) remoteProdName.eval();
																					}
																					
																				});
																				// Recursion stops after one step, because the new
																				// vertex is a PrhsVertexType, which is answered
																				// directly by PlookupInh. Example: a subterm vertex
																				// with prodName "p2" and sigName "c" returns the
																				// same as invoke for production "p2" and rhs vertex
																				// "c"; attrName and flowEnv pass through unchanged.
																				return PvertexHasInhEq.invoke(originCtx, remoteProdNameLet, new PrhsVertexType(false, sigName), attrName, flowEnv);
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
									// A translation-attribute vertex wraps another vertex v and
									// names a translation attribute transAttr. The answer depends
									// on v, matched by a second PatternLazy, and the equation is
									// looked up under a composite attribute name rather than
									// attrName itself.
									if (scrutineeNode instanceof PtransAttrVertexType) {
										final Thunk<NVertexType> transAttrChild = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
											public final NVertexType eval() {
												return ((PtransAttrVertexType) scrutineeNode).getChild_v();
											}
											
										});
										// transAttr is forced only when the composite name is
										// built, which happens only if the wrapped vertex is a
										// local or right-hand-side vertex.
										final Thunk<StringCatter> transAttr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											public final StringCatter eval() {
												return ((PtransAttrVertexType) scrutineeNode).getChild_transAttr();
											}
											
										});
										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												// matchFail7 is the fallback of the inner match: it
												// evaluates to false rather than reaching the outer
												// pattern error, so a translation attribute on any
												// other vertex kind is reported as having no
												// equation.
												final Thunk<Boolean> matchFail7 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																final Thunk<Boolean> matchFail8 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return (Boolean) matchFail.eval();
																	}
																	
																});
																return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				return (Boolean) matchFail8.eval();
																			}
																			
																		});
																		return false;
																	}
																	
																}).eval();
															}
															
														}).eval();
													}
													
												});
												// Inner match over the wrapped vertex; it is applied
												// to transAttrChild at the end, which forces
												// getChild_v only at that point. A null wrapped
												// vertex falls through to matchFail7 and yields
												// false.
												return new PatternLazy<NVertexType, Boolean>() {
													public final Boolean eval(final DecoratedNode context, final NVertexType scrutineeIter) {
														final NVertexType scrutineeNode = scrutineeIter;
														// Wrapped local vertex: the same PlookupLocalInh
														// lookup as the plain local case, but with the
														// dotted name in place of attrName.
														if (scrutineeNode instanceof PlocalVertexType) {
															final Thunk<StringCatter> localFName2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																public final StringCatter eval() {
																	return ((PlocalVertexType) scrutineeNode).getChild_fName();
																}
																
															});
															return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																public final Boolean eval() {
																	final Thunk<Boolean> matchFail9 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																			return (Boolean) matchFail7.eval();
																		}
																		
																	});
																	return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																			new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public final Boolean eval() {
																					return (Boolean) matchFail9.eval();
																				}
																				
																			});
																			return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public final Boolean eval() {
																					final Thunk<StringCatter> transAttrLet = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																						public final StringCatter eval() {
																							return (StringCatter) transAttr.eval();
																						}
																						
																					});
																					return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						public final Boolean eval() {
																							final Thunk<StringCatter> fName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																								public final StringCatter eval() {
																									return (StringCatter) localFName2.eval();
																								}
																								
																							});
																							// True when the local lookup under the dotted name
																							// finds anything for fName in prodName.
																							return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								public final Object eval() {
																									return PlookupLocalInh.invoke(originCtx, prodName, fName, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																										public final Object eval() {
																											// The key is transAttr, then ".", then the forced
																											// attrName; e.g. transAttr "tr" and attrName "env"
																											// give "tr.env". attrName must evaluate to a
																											// StringCatter, or the cast fails.
																											return new StringCatter((StringCatter) transAttrLet.eval(), new StringCatter(new StringCatter("."), (StringCatter) Util.demand(attrName)));
																										}
																										
																									}), flowEnv);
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
														// Wrapped right-hand-side vertex: PlookupInh under
														// the same dotted name, keyed by the wrapped
														// vertex's signature name.
														if (scrutineeNode instanceof PrhsVertexType) {
															final Thunk<StringCatter> rhsSigName2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																public final StringCatter eval() {
																	return ((PrhsVertexType) scrutineeNode).getChild_sigName();
																}
																
															});
															return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																public final Boolean eval() {
																	final Thunk<Boolean> matchFail10 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																			return (Boolean) matchFail7.eval();
																		}
																		
																	});
																	return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																			new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public final Boolean eval() {
																					return (Boolean) matchFail10.eval();
																				}
																				
																			});
																			return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public final Boolean eval() {
																					final Thunk<StringCatter> transAttrLet2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																						public final StringCatter eval() {
																							return (StringCatter) transAttr.eval();
																						}
																						
																					});
																					return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						public final Boolean eval() {
																							final Thunk<StringCatter> sigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																								public final StringCatter eval() {
																									return (StringCatter) rhsSigName2.eval();
																								}
																								
																							});
																							// True when PlookupInh finds anything for the
																							// wrapped sigName and the dotted name; e.g. sigName
																							// "c", transAttr "tr" and attrName "env" ask
																							// PlookupInh about "c" and "tr.env" in prodName.
																							return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								public final Object eval() {
																									return PlookupInh.invoke(originCtx, prodName, sigName, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																										public final Object eval() {
																											return new StringCatter((StringCatter) transAttrLet2.eval(), new StringCatter(new StringCatter("."), (StringCatter) Util.demand(attrName)));
																										}
																										
																									}), flowEnv);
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
														// Any other wrapped vertex kind lands here and
														// yields false through matchFail7.
														return (Boolean) matchFail7.eval();
													}
												}.eval(context, (NVertexType) transAttrChild.eval());
											}
											
										}).eval();
									}
									// Reached only when vt is null or an instance of none of the
									// classes tested above; the result is whatever Perror produces
									// for the pattern-failure message.
									return (Boolean) matchFail.eval();
								}
							}.eval(context, (NVertexType) vtMatch.eval());
						}
						
					}).eval();
				}
				
			}).eval();
		}
		catch (Throwable t) {
			// The caught throwable is kept as the cause, so the underlying error and its stack
			// stay available beneath this function's name.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:vertexHasInhEq", t);
		}
	}
	
	/**
	 * Shared factory instance, through which the function can be applied with an argument array
	 * instead of a direct static call.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();
	
	public static final class Factory extends NodeFactory<Boolean> {
		/**
		 * Children are positional: index 0 is the production name, 1 the vertex, 2 the attribute
		 * name and 3 the flow environment. namedNotApplicable is ignored, because the declared
		 * type lists no named parameters. Fewer than four children raise
		 * ArrayIndexOutOfBoundsException.
		 */
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PvertexHasInhEq.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		
		public final AppTypeRep getType() {
			// Builds the curried type String -> VertexType -> String -> FlowEnv -> Boolean by
			// applying a four-argument function type with an empty named-parameter list to each
			// argument type in order, then to the result type. The order must match the child
			// indices used in invoke above.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("Boolean"));
		}
		
		/**
		 * Returns the fully qualified function name, the same name that appears in the trace
		 * message.
		 */
		public final String toString() {
			return "silver:compiler:definition:flow:env:vertexHasInhEq";
		}
		
	}
	
}
