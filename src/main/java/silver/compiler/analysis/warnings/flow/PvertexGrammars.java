/*
 * Maps one flow vertex of a production to a short list of grammar names. invoke takes the
 * environment, the production's full name and a vertex type, then dispatches on the vertex's
 * runtime class. A local vertex yields the source grammar of the local's value declaration. A
 * right-hand-side vertex yields the production name cut at its last ':'. A translation-attribute
 * vertex wrapping a local or a right-hand-side child yields the declaring grammar, followed lazily
 * by the grammar of the attribute's occurs declaration on that value's type. Every lookup miss or
 * unmatched vertex returns the empty list, and the nested Factory exposes invoke as a
 * three-argument node factory.
 */
package silver.compiler.analysis.warnings.flow;

/**
 * Holds only static members: the function body in invoke and one shared factory that forwards to
 * it.
 */
public final class PvertexGrammars {

	/**
	 * The result holds zero, one or two grammar names. The outer thunks are forced on the spot, so
	 * the vertex match and the first declaration lookup finish before invoke returns. What stays
	 * deferred is each element's value and, for translation-attribute vertices, the second cell.
	 * env is passed unchanged to every declaration lookup. prod serves two roles: a string to cut
	 * in the right-hand-side case and a name to look up in the translation-attribute case. v is
	 * demanded once to choose a branch.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object env, final Object prod, final Object v) {
		// Top-level decoration context. It is passed into the outer matcher as its context
		// argument, and from there it becomes the parent of every decorate call made while reading
		// typeScheme, monoType, namedSignature and typerep below.
		final common.DecoratedNode context = common.TopNode.singleton;
		// Any throwable raised by the lookups, casts, decorations or pattern matches inside is
		// caught below and rethrown with this function's qualified name attached.
		try {
			// This outermost thunk is evaluated immediately, so invoke returns an already matched
			// list. Laziness survives only in the list elements and in the deferred second cell of
			// the translation-attribute results.
			return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
				@Override
				public final common.ConsCell eval() {
					// The vertex argument is demanded only when the top-level matcher forces
					// vExpr. If the caller passed something that is not an NVertexType, the cast
					// fails and the outer catch reports it.
					final common.Thunk<silver.compiler.definition.flow.ast.NVertexType> vExpr = new common.Thunk<silver.compiler.definition.flow.ast.NVertexType>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>(){
						@Override
						public final silver.compiler.definition.flow.ast.NVertexType eval() {
							return (silver.compiler.definition.flow.ast.NVertexType)common.Util.demand(v);
						}
					});
					// Sets up the outermost fallback, then runs the top-level match on the
					// demanded vertex. The matcher's return value is the value of the whole
					// method.
					return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
						@Override
						public final common.ConsCell eval() {
							// Unmatched vertex types yield no grammars; the error thunk is built but never forced
							final common.Thunk<common.ConsCell> failAll = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
								@Override
								public final common.ConsCell eval() {
									return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
										@Override
										public final common.ConsCell eval() {
											new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
												@Override
												public final common.ConsCell eval() {
													return (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow:Sharing.sv:94:2\n")));
												}
											});
											// ConsCell.nil is where every failure path ends. Each
											// fallback thunk in this method delegates outward to
											// this one, or ends in nil itself, so a miss never
											// surfaces as an error.
											return common.ConsCell.nil;
										}
									}).eval();
								}
							});
							// Dispatches on the runtime class of the vertex. PlocalVertexType,
							// PrhsVertexType and PtransAttrVertexType each return from their own
							// branch, and any other class falls through to failAll at the end.
							return new common.PatternLazy<silver.compiler.definition.flow.ast.NVertexType, common.ConsCell>() {
								@Override
								public final common.ConsCell eval(final common.DecoratedNode context, final silver.compiler.definition.flow.ast.NVertexType scrutineeIter) {
									silver.compiler.definition.flow.ast.NVertexType scrutineeNode = scrutineeIter;
									// Local vertex: the result is a one-element list holding the
									// grammar that declares the local's value. That declaration is
									// found by looking the local's name up in env.
									if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PlocalVertexType) {
										// The local's name is read from the node only when the
										// environment lookup forces it through lookupName.
										final common.Thunk<common.StringCatter> fName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
											@Override
											public final common.StringCatter eval() {
												return ((silver.compiler.definition.flow.ast.PlocalVertexType)scrutineeNode).getChild_fName();
											}
										});
										// Forced at once. It scopes failLocal and the declaration
										// lookup that belong to the local branch.
										return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
											@Override
											public final common.ConsCell eval() {
												// Fallback for this branch when the name has no
												// declaration. It defers straight to failAll, so a
												// miss produces the empty list.
												final common.Thunk<common.ConsCell> failLocal = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
													@Override
													public final common.ConsCell eval() {
														return (common.ConsCell) failAll.eval();
													}
												});
												return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
													@Override
													public final common.ConsCell eval() {
														// All value declarations visible under the local's
														// name. The list is forced when it is handed to the
														// matcher below as its scrutinee.
														final common.Thunk<common.ConsCell> dclsExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
															@Override
															public final common.ConsCell eval() {
																return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																	@Override
																	public final common.ConsCell eval() {
																		final common.Thunk<common.StringCatter> lookupName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																			@Override
																			public final common.StringCatter eval() {
																				return (common.StringCatter) fName.eval();
																			}
																		});
																		// getValueDcl receives the name still wrapped in a
																		// thunk, together with the unchanged environment.
																		return silver.compiler.definition.env.PgetValueDcl.invoke(originCtx, lookupName, env);
																	}
																}).eval();
															}
														});
														// Builds failDcl, then matches the forced
														// declaration list. The wrappers nested inside are
														// forced on the spot as the match proceeds.
														return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
															@Override
															public final common.ConsCell eval() {
																// Runs when the declaration list is empty. Through
																// failLocal and then failAll, it returns the empty
																// list.
																final common.Thunk<common.ConsCell> failDcl = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																	@Override
																	public final common.ConsCell eval() {
																		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																			@Override
																			public final common.ConsCell eval() {
																				new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																					@Override
																					public final common.ConsCell eval() {
																						return (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow:Sharing.sv:94:2\n")));
																					}
																				});
																				return (common.ConsCell) failLocal.eval();
																			}
																		}).eval();
																	}
																});
																// Matches the declaration list as a cons. A
																// non-empty list yields a result built from its
																// head, and an empty list goes to failDcl.
																return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
																	@Override
																	public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
																		common.ConsCell scrutinee = scrutineeIter;
																		// Only the head declaration counts. If several
																		// declarations share the name, the rest of the list
																		// is never inspected, so the order of the list
																		// returned by getValueDcl decides the result.
																		if (!scrutineeIter.nil()) {
																			final common.Thunk<silver.compiler.definition.env.NValueDclInfo> headDcl = new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>(){
																				@Override
																				public final silver.compiler.definition.env.NValueDclInfo eval() {
																					return (silver.compiler.definition.env.NValueDclInfo)scrutinee.head();
																				}
																			});
																			new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																				@Override
																				public final common.ConsCell eval() {
																					return scrutinee.tail();
																				}
																			});
																			// Once the list is known to be non-empty, each
																			// wrapper below is forced immediately and together
																			// they produce the one-element result.
																			return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																				@Override
																				public final common.ConsCell eval() {
																					final common.Thunk<common.ConsCell> failDclTail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																						@Override
																						public final common.ConsCell eval() {
																							return (common.ConsCell) failDcl.eval();
																						}
																					});
																					return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																						@Override
																						public final common.ConsCell eval() {
																							new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																								@Override
																								public final common.ConsCell eval() {
																									return (common.ConsCell) failDclTail.eval();
																								}
																							});
																							return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																								@Override
																								public final common.ConsCell eval() {
																									// valDcl aliases the head thunk. The head
																									// declaration itself is forced only when a consumer
																									// reads the grammar element.
																									final common.Thunk<silver.compiler.definition.env.NValueDclInfo> valDcl = new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>(){
																										@Override
																										public final silver.compiler.definition.env.NValueDclInfo eval() {
																											return (silver.compiler.definition.env.NValueDclInfo) headDcl.eval();
																										}
																									});
																									return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																										@Override
																										public final common.ConsCell eval() {
																											new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																												@Override
																												public final common.StringCatter eval() {
																													return (common.StringCatter) fName.eval();
																												}
																											});
																											// Single-element result: the sourceGrammar
																											// annotation of the head declaration. The cast to
																											// AsourceGrammar requires the declaration node to
																											// carry that annotation. If it does not, the cast
																											// throws when the element is read, outside the outer
																											// catch.
																											return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
																												@Override
																												public final Object eval() {
																													return ((silver.compiler.definition.env.AsourceGrammar)valDcl.eval()).getAnno_silver_compiler_definition_env_sourceGrammar();
																												}
																											}), common.ConsCell.nil);
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																		// Empty declaration list: no grammar is known for
																		// this local, so the branch yields the empty list.
																		return (common.ConsCell) failDcl.eval();
																	}
																}.eval(context, (common.ConsCell) dclsExpr.eval());
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// Right-hand-side vertex: the grammar is derived from the
									// production name alone. No environment lookup takes place,
									// and the result depends only on prod.
									if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PrhsVertexType) {
										new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
											@Override
											public final common.StringCatter eval() {
												return ((silver.compiler.definition.flow.ast.PrhsVertexType)scrutineeNode).getChild_sigName();
											}
										});
										return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
											@Override
											public final common.ConsCell eval() {
												new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
													@Override
													public final common.ConsCell eval() {
														return (common.ConsCell) failAll.eval();
													}
												});
												// The grammar name is the production name up to its last ':'
												return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
													@Override
													public final Object eval() {
														// Worked example: for prod "a:b:c", lastIndexOf
														// returns 3, and substring(0, 3) yields "a:b". The
														// index is passed to substring as a thunk, and the
														// string is cut only when the list element is read.
														return silver.core.Psubstring.invoke(originCtx, 0, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
															@Override
															public final Object eval() {
																// Here prod is treated as a colon-separated full
																// name, and its last ':' marks the end of the
																// grammar part.
																return silver.core.PlastIndexOf.invoke(originCtx, new common.StringCatter(":"), prod);
															}
														}), prod);
													}
												}), common.ConsCell.nil);
											}
										}).eval();
									}
									// Translation-attribute vertex: the wrapped vertex childV
									// decides which declaration gives the first grammar. transAttr
									// names the attribute whose occurs declaration supplies the
									// second grammar.
									if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PtransAttrVertexType) {
										// childV is forced only when the second-level matcher
										// receives it as its scrutinee.
										final common.Thunk<silver.compiler.definition.flow.ast.NVertexType> childV = new common.Thunk<silver.compiler.definition.flow.ast.NVertexType>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>(){
											@Override
											public final silver.compiler.definition.flow.ast.NVertexType eval() {
												return ((silver.compiler.definition.flow.ast.PtransAttrVertexType)scrutineeNode).getChild_v();
											}
										});
										// transAttr is shared by both inner branches and reaches
										// getOccursDcl still wrapped as a thunk.
										final common.Thunk<common.StringCatter> transAttr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
											@Override
											public final common.StringCatter eval() {
												return ((silver.compiler.definition.flow.ast.PtransAttrVertexType)scrutineeNode).getChild_transAttr();
											}
										});
										// Forced at once. It binds failTransAttr and then runs the
										// second-level match on childV.
										return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
											@Override
											public final common.ConsCell eval() {
												// Shared fallback for every miss inside this branch.
												// It defers to failAll, so any failure here yields
												// the empty list.
												final common.Thunk<common.ConsCell> failTransAttr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
													@Override
													public final common.ConsCell eval() {
														return (common.ConsCell) failAll.eval();
													}
												});
												// Second-level match on the wrapped vertex. Only
												// local and right-hand-side vertices are handled. A
												// nested translation-attribute vertex, or any other
												// class, goes to failTransAttr.
												return new common.PatternLazy<silver.compiler.definition.flow.ast.NVertexType, common.ConsCell>() {
													@Override
													public final common.ConsCell eval(final common.DecoratedNode context, final silver.compiler.definition.flow.ast.NVertexType scrutineeIter) {
														silver.compiler.definition.flow.ast.NVertexType scrutineeNode = scrutineeIter;
														// Wrapped local: the local is looked up by name, and
														// its declaring grammar is paired with the grammar
														// of the occurs declaration of transAttr on the
														// local's type.
														if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PlocalVertexType) {
															final common.Thunk<common.StringCatter> fName2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																@Override
																public final common.StringCatter eval() {
																	return ((silver.compiler.definition.flow.ast.PlocalVertexType)scrutineeNode).getChild_fName();
																}
															});
															return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																@Override
																public final common.ConsCell eval() {
																	// failTaLocal, and failTaLocalDcl just below, only
																	// pass a miss outward to failTransAttr. An
																	// undeclared local here therefore also yields the
																	// empty list.
																	final common.Thunk<common.ConsCell> failTaLocal = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																		@Override
																		public final common.ConsCell eval() {
																			return (common.ConsCell) failTransAttr.eval();
																		}
																	});
																	return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																		@Override
																		public final common.ConsCell eval() {
																			final common.Thunk<common.ConsCell> failTaLocalDcl = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																				@Override
																				public final common.ConsCell eval() {
																					return (common.ConsCell) failTaLocal.eval();
																				}
																			});
																			return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																				@Override
																				public final common.ConsCell eval() {
																					// Value declarations for the wrapped local's name.
																					// They are forced when handed to the matcher below.
																					final common.Thunk<common.ConsCell> taDclsExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																						@Override
																						public final common.ConsCell eval() {
																							return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																								@Override
																								public final common.ConsCell eval() {
																									new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																										@Override
																										public final common.StringCatter eval() {
																											return (common.StringCatter) transAttr.eval();
																										}
																									});
																									return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																										@Override
																										public final common.ConsCell eval() {
																											final common.Thunk<common.StringCatter> fieldName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																												@Override
																												public final common.StringCatter eval() {
																													return (common.StringCatter) fName2.eval();
																												}
																											});
																											// Same lookup as the plain local branch. The name is
																											// passed to getValueDcl through the fieldName thunk,
																											// together with the unchanged environment.
																											return silver.compiler.definition.env.PgetValueDcl.invoke(originCtx, fieldName, env);
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																					});
																					return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																						@Override
																						public final common.ConsCell eval() {
																							// Runs when no declaration exists for the local.
																							// Through the chain of forwarding fallbacks, it
																							// returns the empty list.
																							final common.Thunk<common.ConsCell> taDclFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																								@Override
																								public final common.ConsCell eval() {
																									return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																										@Override
																										public final common.ConsCell eval() {
																											new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																												@Override
																												public final common.ConsCell eval() {
																													return (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow:Sharing.sv:94:2\n")));
																												}
																											});
																											return (common.ConsCell) failTaLocalDcl.eval();
																										}
																									}).eval();
																								}
																							});
																							// As in the plain local case, only the head
																							// declaration is used, and an empty list falls to
																							// taDclFail.
																							return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
																								@Override
																								public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
																									common.ConsCell scrutinee = scrutineeIter;
																									if (!scrutineeIter.nil()) {
																										final common.Thunk<silver.compiler.definition.env.NValueDclInfo> taHeadDcl = new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>(){
																											@Override
																											public final silver.compiler.definition.env.NValueDclInfo eval() {
																												return (silver.compiler.definition.env.NValueDclInfo)scrutinee.head();
																											}
																										});
																										new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																											@Override
																											public final common.ConsCell eval() {
																												return scrutinee.tail();
																											}
																										});
																										// With a head declaration available, the wrappers
																										// below are forced in sequence to build the two-part
																										// result.
																										return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																											@Override
																											public final common.ConsCell eval() {
																												final common.Thunk<common.ConsCell> taDclTail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																													@Override
																													public final common.ConsCell eval() {
																														return (common.ConsCell) taDclFail.eval();
																													}
																												});
																												return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																													@Override
																													public final common.ConsCell eval() {
																														new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																															@Override
																															public final common.ConsCell eval() {
																																return (common.ConsCell) taDclTail.eval();
																															}
																														});
																														return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																															@Override
																															public final common.ConsCell eval() {
																																// taValDcl is read twice: once for the first
																																// element's grammar, and once, through its type
																																// scheme, to find the occurs declaration.
																																final common.Thunk<silver.compiler.definition.env.NValueDclInfo> taValDcl = new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>(){
																																	@Override
																																	public final silver.compiler.definition.env.NValueDclInfo eval() {
																																		return (silver.compiler.definition.env.NValueDclInfo) taHeadDcl.eval();
																																	}
																																});
																																return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																	@Override
																																	public final common.ConsCell eval() {
																																		// taTransAttr wraps transAttr again, so the
																																		// attribute name reaches getOccursDcl unevaluated.
																																		final common.Thunk<common.StringCatter> taTransAttr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																																			@Override
																																			public final common.StringCatter eval() {
																																				return (common.StringCatter) transAttr.eval();
																																			}
																																		});
																																		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																			@Override
																																			public final common.ConsCell eval() {
																																				new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																																					@Override
																																					public final common.StringCatter eval() {
																																						return (common.StringCatter) fName2.eval();
																																					}
																																				});
																																				// Two-part result. The head is the local's declaring
																																				// grammar. The tail is a thunk, so the occurs lookup
																																				// runs only when a consumer walks past the first
																																				// element. If that lookup finds nothing, the list
																																				// ends after one element.
																																				return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
																																					@Override
																																					public final Object eval() {
																																						return ((silver.compiler.definition.env.AsourceGrammar)taValDcl.eval()).getAnno_silver_compiler_definition_env_sourceGrammar();
																																					}
																																				}), new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																					@Override
																																					public final common.ConsCell eval() {
																																						// Occurs declaration of the translation attribute on the local's type
																																						final common.Thunk<common.ConsCell> occursExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																							@Override
																																							public final common.ConsCell eval() {
																																								// getOccursDcl is asked for transAttr on the local's
																																								// type name. That name is reached by decorating the
																																								// declaration to read its typeScheme, decorating
																																								// that to read monoType, and decorating the
																																								// resulting type to read typeName.
																																								return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, taTransAttr, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
																																									@Override
																																									public final Object eval() {
																																										// Each step decorates the previous node under the
																																										// top-level context, with both optional arguments
																																										// passed as null, and reads one synthesized
																																										// attribute. The order typeScheme, monoType,
																																										// typeName is fixed, because each node exists only
																																										// after the previous read.
																																										return ((common.Decorable)originCtx.attrAccessCopy((silver.compiler.definition.type.NType)((common.Decorable)originCtx.attrAccessCopy((silver.compiler.definition.type.NPolyType)((common.Decorable) taValDcl.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
																																									}
																																								}), env);
																																							}
																																						});
																																						// Builds occursFail, then matches the forced occurs
																																						// list. This whole block runs only when the deferred
																																						// tail is demanded.
																																						return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																							@Override
																																							public final common.ConsCell eval() {
																																								// Runs when the occurs lookup is empty. It returns
																																								// nil, which ends the two-part list after the
																																								// local's grammar.
																																								final common.Thunk<common.ConsCell> occursFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																									@Override
																																									public final common.ConsCell eval() {
																																										return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																											@Override
																																											public final common.ConsCell eval() {
																																												new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																													@Override
																																													public final common.ConsCell eval() {
																																														return (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow:Sharing.sv:94:2\n")));
																																													}
																																												});
																																												return common.ConsCell.nil;
																																											}
																																										}).eval();
																																									}
																																								});
																																								// Only the head occurs declaration matters. Further
																																								// matches for the same attribute and type are
																																								// ignored.
																																								return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
																																									@Override
																																									public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
																																										common.ConsCell scrutinee = scrutineeIter;
																																										if (!scrutineeIter.nil()) {
																																											final common.Thunk<silver.compiler.definition.env.NOccursDclInfo> occursDcl = new common.Thunk<silver.compiler.definition.env.NOccursDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NOccursDclInfo>(){
																																												@Override
																																												public final silver.compiler.definition.env.NOccursDclInfo eval() {
																																													return (silver.compiler.definition.env.NOccursDclInfo)scrutinee.head();
																																												}
																																											});
																																											new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																												@Override
																																												public final common.ConsCell eval() {
																																													return scrutinee.tail();
																																												}
																																											});
																																											return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																												@Override
																																												public final common.ConsCell eval() {
																																													final common.Thunk<common.ConsCell> occursTail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																														@Override
																																														public final common.ConsCell eval() {
																																															return (common.ConsCell) occursFail.eval();
																																														}
																																													});
																																													return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																														@Override
																																														public final common.ConsCell eval() {
																																															new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																																@Override
																																																public final common.ConsCell eval() {
																																																	return (common.ConsCell) occursTail.eval();
																																																}
																																															});
																																															return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																																@Override
																																																public final common.ConsCell eval() {
																																																	// Alias of the head occurs declaration. It is forced
																																																	// only when the final element is read.
																																																	final common.Thunk<silver.compiler.definition.env.NOccursDclInfo> occursDclInfo = new common.Thunk<silver.compiler.definition.env.NOccursDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NOccursDclInfo>(){
																																																		@Override
																																																		public final silver.compiler.definition.env.NOccursDclInfo eval() {
																																																			return (silver.compiler.definition.env.NOccursDclInfo) occursDcl.eval();
																																																		}
																																																	});
																																																	// The grammar of the occurs declaration, again read
																																																	// through the sourceGrammar annotation, becomes the
																																																	// final element of the list.
																																																	return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
																																																		@Override
																																																		public final Object eval() {
																																																			return ((silver.compiler.definition.env.AsourceGrammar)occursDclInfo.eval()).getAnno_silver_compiler_definition_env_sourceGrammar();
																																																		}
																																																	}), common.ConsCell.nil);
																																																}
																																															}).eval();
																																														}
																																													}).eval();
																																												}
																																											}).eval();
																																										}
																																										// Empty occurs list: the tail becomes nil rather
																																										// than an error.
																																										return (common.ConsCell) occursFail.eval();
																																									}
																																								}.eval(context, (common.ConsCell) occursExpr.eval());
																																							}
																																						}).eval();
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
																									// No declaration for the wrapped local: the branch
																									// returns the empty list through the forwarding
																									// fallbacks.
																									return (common.ConsCell) taDclFail.eval();
																								}
																							}.eval(context, (common.ConsCell) taDclsExpr.eval());
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
														// Wrapped right-hand-side child: the production's
														// own declaration is looked up, its named signature
														// supplies the child's type, and the occurs
														// declaration of transAttr on that type gives the
														// second grammar.
														if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PrhsVertexType) {
															// sigName is the child's name in the production
															// signature. It is used only inside the deferred
															// tail, to pick the signature input element.
															final common.Thunk<common.StringCatter> sigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																@Override
																public final common.StringCatter eval() {
																	return ((silver.compiler.definition.flow.ast.PrhsVertexType)scrutineeNode).getChild_sigName();
																}
															});
															return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																@Override
																public final common.ConsCell eval() {
																	// failRhs, and failRhsDcl below it, forward to
																	// failTransAttr, so a production missing from env
																	// yields the empty list.
																	final common.Thunk<common.ConsCell> failRhs = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																		@Override
																		public final common.ConsCell eval() {
																			return (common.ConsCell) failTransAttr.eval();
																		}
																	});
																	return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																		@Override
																		public final common.ConsCell eval() {
																			final common.Thunk<common.ConsCell> failRhsDcl = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																				@Override
																				public final common.ConsCell eval() {
																					return (common.ConsCell) failRhs.eval();
																				}
																			});
																			return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																				@Override
																				public final common.ConsCell eval() {
																					// Declarations of the production itself, looked up
																					// by its full name prod rather than by the child's
																					// signature name.
																					final common.Thunk<common.ConsCell> rhsDclsExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																						@Override
																						public final common.ConsCell eval() {
																							return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																								@Override
																								public final common.ConsCell eval() {
																									new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																										@Override
																										public final common.StringCatter eval() {
																											return (common.StringCatter) transAttr.eval();
																										}
																									});
																									return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																										@Override
																										public final common.ConsCell eval() {
																											new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																												@Override
																												public final common.StringCatter eval() {
																													return (common.StringCatter) sigName.eval();
																												}
																											});
																											return silver.compiler.definition.env.PgetValueDcl.invoke(originCtx, prod, env);
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																					});
																					return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																						@Override
																						public final common.ConsCell eval() {
																							// Runs when prod has no declaration. It ends in the
																							// empty list through the forwarding fallbacks.
																							final common.Thunk<common.ConsCell> rhsDclFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																								@Override
																								public final common.ConsCell eval() {
																									return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																										@Override
																										public final common.ConsCell eval() {
																											new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																												@Override
																												public final common.ConsCell eval() {
																													return (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow:Sharing.sv:94:2\n")));
																												}
																											});
																											return (common.ConsCell) failRhsDcl.eval();
																										}
																									}).eval();
																								}
																							});
																							// Cons match on the production's declarations. The
																							// head becomes prdDcl, and an empty list goes to
																							// rhsDclFail.
																							return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
																								@Override
																								public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
																									common.ConsCell scrutinee = scrutineeIter;
																									if (!scrutineeIter.nil()) {
																										final common.Thunk<silver.compiler.definition.env.NValueDclInfo> prdDcl = new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>(){
																											@Override
																											public final silver.compiler.definition.env.NValueDclInfo eval() {
																												return (silver.compiler.definition.env.NValueDclInfo)scrutinee.head();
																											}
																										});
																										new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																											@Override
																											public final common.ConsCell eval() {
																												return scrutinee.tail();
																											}
																										});
																										// With the production's declaration in hand, each
																										// wrapper below is forced at once to build the
																										// two-part result.
																										return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																											@Override
																											public final common.ConsCell eval() {
																												final common.Thunk<common.ConsCell> rhsDclTail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																													@Override
																													public final common.ConsCell eval() {
																														return (common.ConsCell) rhsDclFail.eval();
																													}
																												});
																												return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																													@Override
																													public final common.ConsCell eval() {
																														new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																															@Override
																															public final common.ConsCell eval() {
																																return (common.ConsCell) rhsDclTail.eval();
																															}
																														});
																														return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																															@Override
																															public final common.ConsCell eval() {
																																// prdDeclared is used twice: for the first element's
																																// grammar, and to read the production's named
																																// signature.
																																final common.Thunk<silver.compiler.definition.env.NValueDclInfo> prdDeclared = new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>(){
																																	@Override
																																	public final silver.compiler.definition.env.NValueDclInfo eval() {
																																		return (silver.compiler.definition.env.NValueDclInfo) prdDcl.eval();
																																	}
																																});
																																return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																	@Override
																																	public final common.ConsCell eval() {
																																		// rhsTransAttr and rhsSigName pass the attribute and
																																		// signature names on as thunks. Both are evaluated
																																		// only inside the deferred tail.
																																		final common.Thunk<common.StringCatter> rhsTransAttr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																																			@Override
																																			public final common.StringCatter eval() {
																																				return (common.StringCatter) transAttr.eval();
																																			}
																																		});
																																		return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																			@Override
																																			public final common.ConsCell eval() {
																																				final common.Thunk<common.StringCatter> rhsSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>(){
																																					@Override
																																					public final common.StringCatter eval() {
																																						return (common.StringCatter) sigName.eval();
																																					}
																																				});
																																				// Same shape as the wrapped-local case. The first
																																				// element is the production's declaring grammar, and
																																				// the tail is a deferred occurs lookup, so a
																																				// consumer that reads only the head never triggers
																																				// the signature search.
																																				return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
																																					@Override
																																					public final Object eval() {
																																						return ((silver.compiler.definition.env.AsourceGrammar)prdDeclared.eval()).getAnno_silver_compiler_definition_env_sourceGrammar();
																																					}
																																				}), new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																					@Override
																																					public final common.ConsCell eval() {
																																						// Occurs declaration of the translation attribute on the child's type in the signature
																																						final common.Thunk<common.ConsCell> rhsOccursExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																							@Override
																																							public final common.ConsCell eval() {
																																								// The type name comes from the signature element
																																								// named sigName. namedSignature is read from the
																																								// decorated production declaration,
																																								// lookupSignatureInputElem picks the input element
																																								// with that name, and the element's typerep is
																																								// decorated to read typeName.
																																								return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, rhsTransAttr, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
																																									@Override
																																									public final Object eval() {
																																										// The three reads must run in this order, because
																																										// each decorate call needs the node produced by the
																																										// read before it. A failure in any of them surfaces
																																										// only when the tail is demanded.
																																										return ((common.Decorable)originCtx.attrAccessCopy((silver.compiler.definition.type.NType)silver.compiler.definition.env.PlookupSignatureInputElem.invoke(originCtx, rhsSigName, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
																																											@Override
																																											public final Object eval() {
																																												return ((common.Decorable) prdDeclared.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo);
																																											}
																																										})).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (common.Lazy[]) null, (common.Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
																																									}
																																								}), env);
																																							}
																																						});
																																						// Builds rhsOccursFail, then matches the forced
																																						// occurs list for the child's type.
																																						return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																							@Override
																																							public final common.ConsCell eval() {
																																								// Empty occurs lookup for the child's type: nil ends
																																								// the list after the production's grammar.
																																								final common.Thunk<common.ConsCell> rhsOccursFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																									@Override
																																									public final common.ConsCell eval() {
																																										return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																											@Override
																																											public final common.ConsCell eval() {
																																												new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																													@Override
																																													public final common.ConsCell eval() {
																																														return (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow:Sharing.sv:94:2\n")));
																																													}
																																												});
																																												return common.ConsCell.nil;
																																											}
																																										}).eval();
																																									}
																																								});
																																								// Head-only match again: one occurs declaration is
																																								// enough, and any others are ignored.
																																								return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
																																									@Override
																																									public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
																																										common.ConsCell scrutinee = scrutineeIter;
																																										if (!scrutineeIter.nil()) {
																																											final common.Thunk<silver.compiler.definition.env.NOccursDclInfo> rhsOccursDcl = new common.Thunk<silver.compiler.definition.env.NOccursDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NOccursDclInfo>(){
																																												@Override
																																												public final silver.compiler.definition.env.NOccursDclInfo eval() {
																																													return (silver.compiler.definition.env.NOccursDclInfo)scrutinee.head();
																																												}
																																											});
																																											new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																												@Override
																																												public final common.ConsCell eval() {
																																													return scrutinee.tail();
																																												}
																																											});
																																											return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																												@Override
																																												public final common.ConsCell eval() {
																																													final common.Thunk<common.ConsCell> rhsOccursTail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																														@Override
																																														public final common.ConsCell eval() {
																																															return (common.ConsCell) rhsOccursFail.eval();
																																														}
																																													});
																																													return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																														@Override
																																														public final common.ConsCell eval() {
																																															new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																																@Override
																																																public final common.ConsCell eval() {
																																																	return (common.ConsCell) rhsOccursTail.eval();
																																																}
																																															});
																																															return (common.ConsCell) new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>(){
																																																@Override
																																																public final common.ConsCell eval() {
																																																	// Alias of the head occurs declaration. It is forced
																																																	// only when a consumer reads the final element.
																																																	final common.Thunk<silver.compiler.definition.env.NOccursDclInfo> rhsOccursDclInfo = new common.Thunk<silver.compiler.definition.env.NOccursDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NOccursDclInfo>(){
																																																		@Override
																																																		public final silver.compiler.definition.env.NOccursDclInfo eval() {
																																																			return (silver.compiler.definition.env.NOccursDclInfo) rhsOccursDcl.eval();
																																																		}
																																																	});
																																																	// Final element: the grammar of the occurs
																																																	// declaration for transAttr on the child's type.
																																																	return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
																																																		@Override
																																																		public final Object eval() {
																																																			return ((silver.compiler.definition.env.AsourceGrammar)rhsOccursDclInfo.eval()).getAnno_silver_compiler_definition_env_sourceGrammar();
																																																		}
																																																	}), common.ConsCell.nil);
																																																}
																																															}).eval();
																																														}
																																													}).eval();
																																												}
																																											}).eval();
																																										}
																																										// No occurs declaration found: the tail is the empty
																																										// list.
																																										return (common.ConsCell) rhsOccursFail.eval();
																																									}
																																								}.eval(context, (common.ConsCell) rhsOccursExpr.eval());
																																							}
																																						}).eval();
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
																									// No declaration for the production: the whole
																									// branch yields the empty list.
																									return (common.ConsCell) rhsDclFail.eval();
																								}
																							}.eval(context, (common.ConsCell) rhsDclsExpr.eval());
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
														// The wrapped vertex was neither a local nor a
														// right-hand-side child, so the branch returns the
														// empty list via failTransAttr and failAll.
														return (common.ConsCell) failTransAttr.eval();
													}
												}.eval(context, (silver.compiler.definition.flow.ast.NVertexType) childV.eval());
											}
										}).eval();
									}
									// Vertex class not handled by any branch above: the result is
									// the empty list.
									return (common.ConsCell) failAll.eval();
								}
							}.eval(context, (silver.compiler.definition.flow.ast.NVertexType) vExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (java.lang.Throwable t) {
			// Wraps the caught throwable as the cause of a TraceException and adds this function's
			// qualified name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:vertexGrammars", t);
		}
	}

	/**
	 * Single shared factory instance, so callers can apply this function without naming the class.
	 */
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	/**
	 * Adapts the positional-children calling form to the static invoke.
	 */
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are positional: index 0 is the environment, 1 the production name and 2 the
			// vertex. Fewer than three children throws ArrayIndexOutOfBoundsException.
			return PvertexGrammars.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a three-argument function applied in turn to Env, String and
			// VertexType, yielding a list of String. The argument order matches the child indices
			// used in invoke.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new java.lang.String[]{}), new common.BaseTypeRep("silver:compiler:definition:env:Env")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
		}

		@Override
		public final java.lang.String toString() {
			// The qualified function name, the same one used in the trace message above.
			return "silver:compiler:analysis:warnings:flow:vertexGrammars";
		}
	}

}
