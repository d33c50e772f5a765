/*
 * Implements a driver action that walks a list of decorated root specs, prints each grammar's
 * semantic errors through eprintln, and produces an exit code. Each node holds one lazily demanded
 * child, the spec list, and exposes it through the generic child accessors the runtime uses. Its
 * behaviour lives in static attribute tables filled by initProductionAttributeDefinitions. The run
 * attribute pattern-matches the list, prints the head's errors, then decorates a fresh node over
 * the tail and combines that node's exit code with the head's. The nested Prodleton and Factory
 * let reflection and generic code build instances.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.driver.util.NDriverAction;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PprintAllSemanticErrorsHelp extends NDriverAction {
	/**
	 * Index of the single child. getChild, getChildLazy and getNameOfChild all switch on this
	 * value, 0.
	 */
	public static final int i_specs = 0;
	public static final String[] childNames = new String[]{"specs"};
	/**
	 * No type string is recorded for the child, so this array holds one null entry.
	 */
	public static final String[] childTypes = new String[]{null};
	/**
	 * Every per-local array below is sized by this count, so a local key is valid only below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_printAllSemanticErrorsHelp;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares them. A slot stays null unless
	 * initProductionAttributeDefinitions assigns it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDriverAction.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDriverAction.num_syn_attrs];
	/**
	 * There is one row for the one child. getChildInheritedAttributes returns the row at the given
	 * key without a bounds check.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 marks that the child has no inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the pending lazy value passed to a constructor or, after getChild_specs has
	 * run, the demanded list.
	 */
	private Object child_specs;

	/**
	 * The origin argument is not stored. Only the uniqueness flag reaches the superclass.
	 */
	public PprintAllSemanticErrorsHelp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_specs) {
		super(isUniqueInvocation);
		this.child_specs = c_specs;
	}
	/**
	 * The remaining constructors delegate down to the main one, defaulting uniqueness to false and
	 * origin to null.
	 */
	public PprintAllSemanticErrorsHelp(final NOriginInfo origin, final Object c_specs) {
		this(origin, false, c_specs);
	}
	public PprintAllSemanticErrorsHelp(final boolean isUniqueInvocation, final Object c_specs) {
		this(null, isUniqueInvocation, c_specs);
	}
	public PprintAllSemanticErrorsHelp(final Object c_specs) {
		this(null, c_specs);
	}
	/**
	 * Forces the child, casts it to a cons list and writes it back into the field, replacing the
	 * pending value. A child that is not a ConsCell fails here with a class cast error.
	 */
	public final ConsCell getChild_specs() {
		final ConsCell result = (ConsCell) Util.demand(this.child_specs);
		this.child_specs = result;
		return result;
	}
	@Override
	public final PprintAllSemanticErrorsHelp updateAnnos(final Object[] annos) {
		assert (!this.isUnique);
		if(annos == null) { return this; }
		assert (annos.length == 0);
		return new PprintAllSemanticErrorsHelp(this.child_specs);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "specs";
		default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		case 0: return false;
		default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_specs();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_specs;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public String getName() {
		return "silver:compiler:driver:printAllSemanticErrorsHelp";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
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
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:driver:printAllSemanticErrorsHelp erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Fills the run and order slots of the shared synthesized table. This must run before any
	 * instance is decorated and asked for those attributes, or getSynthesized returns null for
	 * them.
	 */
	static void initProductionAttributeDefinitions() {
		// run is an IO action yielding an Integer exit code. It is built from nested thunks, so
		// nothing is printed or decorated until the action is demanded.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk<silver.core.NIO>(new common.Thunk.Evaluable<silver.core.NIO>() {
					@Override public final silver.core.NIO eval() {
						// Reads child 0 as is, without decorating it, because the list already
						// holds decorated specs.
						final common.Thunk<ConsCell> matchExpr = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
							@Override public final ConsCell eval() {
								return ((ConsCell)context.childAsIs(0));
							}
						});
						return (silver.core.NIO) new common.Thunk<silver.core.NIO>(new common.Thunk.Evaluable<silver.core.NIO>() {
							@Override public final silver.core.NIO eval() {
								// Fallback raised through Perror when neither the cons nor the nil
								// case matches the list.
								final common.Thunk<silver.core.NIO> matchFail = new common.Thunk<silver.core.NIO>(new common.Thunk.Evaluable<silver.core.NIO>() {
									@Override public final silver.core.NIO eval() {
										return ((silver.core.NIO)Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(),null), new StringCatter("Error: pattern match failed at silver:compiler:driver:DriverAction.sv:58:4\n"))));
									}
								});
								return new common.PatternLazy<ConsCell, silver.core.NIO>() {
									@Override public final silver.core.NIO eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
										final ConsCell scrutinee = scrutineeIter;
										// Cons case: the head and tail are wrapped in thunks, so
										// each is taken only if the action needs it.
										if(!scrutineeIter.nil()) {
											final common.Thunk<common.DecoratedNode> headSpec = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
												@Override public final common.DecoratedNode eval() {
													return ((common.DecoratedNode)scrutinee.head());
												}
											});
											final common.Thunk<ConsCell> tailCells = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
												@Override public final ConsCell eval() {
													return scrutinee.tail();
												}
											});
											return (silver.core.NIO) new common.Thunk<silver.core.NIO>(new common.Thunk.Evaluable<silver.core.NIO>() {
												@Override public final silver.core.NIO eval() {
													// The inner failure thunk only defers to the outer
													// one, so every failed match ends in the same Perror
													// call.
													final common.Thunk<silver.core.NIO> matchFail2 = new common.Thunk<silver.core.NIO>(new common.Thunk.Evaluable<silver.core.NIO>() {
														@Override public final silver.core.NIO eval() {
															return ((silver.core.NIO)matchFail.eval());
														}
													});
													return (silver.core.NIO) new common.Thunk<silver.core.NIO>(new common.Thunk.Evaluable<silver.core.NIO>() {
														@Override public final silver.core.NIO eval() {
															new common.Thunk<silver.core.NIO>(new common.Thunk.Evaluable<silver.core.NIO>() {
																@Override public final silver.core.NIO eval() {
																	return ((silver.core.NIO)matchFail2.eval());
																}
															});
															return (silver.core.NIO) new common.Thunk<silver.core.NIO>(new common.Thunk.Evaluable<silver.core.NIO>() {
																@Override public final silver.core.NIO eval() {
																	final common.Thunk<ConsCell> rest = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
																		@Override public final ConsCell eval() {
																			return ((ConsCell)tailCells.eval());
																		}
																	});
																	return (silver.core.NIO) new common.Thunk<silver.core.NIO>(new common.Thunk.Evaluable<silver.core.NIO>() {
																		@Override public final silver.core.NIO eval() {
																			final common.Thunk<common.DecoratedNode> spec = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																				@Override public final common.DecoratedNode eval() {
																					return ((common.DecoratedNode)headSpec.eval());
																				}
																			});
																			// applySecond runs the printing action first and
																			// keeps only the result of the second action. The
																			// head grammar's errors are therefore written before
																			// the tail is processed, and the exit code comes
																			// from the second action.
																			return ((silver.core.NIO)Util.uncheckedCast(silver.core.PapplySecond.invoke(new common.OriginContext(context.getNode(),null), new silver.core.Isilver_core_Apply_silver_core_IO(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																				@Override public final Object eval() {
																					// unless skips printing when null reports that the
																					// head spec's grammarErrors list is empty. A grammar
																					// with no messages prints nothing, not even its
																					// header.
																					return Util.uncheckedCast(silver.core.Punless.invoke(new common.OriginContext(context.getNode(),null), new silver.core.Isilver_core_Applicative_silver_core_IO(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																						@Override public final Object eval() {
																							return silver.core.Pnull.invoke(new common.OriginContext(context.getNode(),null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																								@Override public final Object eval() {
																									return ((DecoratedNode)spec.eval()).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec);
																								}
																							}));
																						}
																					}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																						@Override public final Object eval() {
																							return silver.core.Peprintln.invoke(new common.OriginContext(context.getNode(),null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																								@Override public final Object eval() {
																									// Builds the string from "Errors for ", the spec's
																									// declaredName, a newline, and the rendered errors.
																									// For a grammar named g with two messages, the
																									// result is "Errors for g\n" followed by both
																									// rendered messages.
																									return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(),null), new Object[]{new StringCatter("Errors for "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																										@Override public final Object eval() {
																											return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(),null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																												@Override public final Object eval() {
																													return ((DecoratedNode)spec.eval()).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec);
																												}
																											}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																												@Override public final Object eval() {
																													return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(),null), new Object[]{new StringCatter("\n"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																														@Override public final Object eval() {
																															// renderMessages is partially applied with the
																															// spec's grammarSource as its first argument.
																															// flatMap over the String monoid maps that function
																															// over grammarErrors and concatenates the pieces.
																															return Util.uncheckedCast(silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(),null), new silver.core.Isilver_core_Monoid_String(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																@Override public final Object eval() {
																																	return PrenderMessages.factory.invokePartial(new int[]{0}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																		@Override public final Object eval() {
																																			return ((DecoratedNode)spec.eval()).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarSource__ON__silver_compiler_driver_util_RootSpec);
																																		}
																																	})});
																																}
																															}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																@Override public final Object eval() {
																																	return ((DecoratedNode)spec.eval()).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec);
																																}
																															})));
																														}
																													})}, null);
																												}
																											})}, null);
																										}
																									})}, null);
																								}
																							}));
																						}
																					})));
																				}
																			}), new common.Thunk<silver.core.NIO>(new common.Thunk.Evaluable<silver.core.NIO>() {
																				@Override public final silver.core.NIO eval() {
																					// Asks grammarContainsErrors about this spec's
																					// errors, passing the warnError flag read from the
																					// spec's inherited config. Each spec must therefore
																					// have been decorated with config.
																					final common.Thunk<Boolean> containsErrors = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																						@Override public final Boolean eval() {
																							return silver.compiler.driver.PgrammarContainsErrors.invoke(new common.OriginContext(context.getNode(),null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																								@Override public final Object eval() {
																									return ((DecoratedNode)spec.eval()).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_core_grammarErrors__ON__silver_compiler_driver_util_RootSpec);
																								}
																							}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																								@Override public final Object eval() {
																									return ((DecoratedNode)((DecoratedNode)spec.eval()).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec)).synthesized(silver.compiler.driver.Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs);
																								}
																							}));
																						}
																					});
																					// Exit code is 0 only if this grammar has no errors and the remaining specs also returned 0
																					return ((silver.core.NIO)new silver.core.Isilver_core_Functor_silver_core_IO().getMember_map().invoke(new common.OriginContext(context.getNode(),null), new Object[]{new common.NodeFactory<Integer>() {
																						@Override public final Integer invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																							// Gives 0 only when the head has no errors and the
																							// tail's code is 0, and 20 otherwise. Example with
																							// three specs where only the second has errors: the
																							// third yields 0, the second maps 0 to 20, and the
																							// first keeps 20.
																							return ((!((Boolean)containsErrors.eval()).booleanValue()) && ((Integer)Util.demandIndex(args, 0)).intValue() == 0 ? Integer.valueOf(0) : Integer.valueOf(20));
																						}
																					
																						// The lambda is typed as a one-argument function
																						// from Integer to Integer.
																						@Override public final TypeRep getType() {
																							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
																						}
																					
																						@Override public final String toString() {
																							return "lambda at silver:compiler:driver:DriverAction.sv:58:4";
																						}
																					}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																						@Override public final Object eval() {
																							// Recursion over the tail builds a fresh non-unique
																							// node on rest and decorates it under the current
																							// context with no inherited attributes. It then
																							// takes that node's run. One node is created per
																							// remaining list element.
																							return (new PprintAllSemanticErrorsHelp(false, rest)).decorate(context, (common.Lazy[])null, (common.Lazy)null).synthesized(silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction);
																						}
																					})}, null));
																				}
																			}))));
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
											}).eval();
										}
										// The empty list yields pure 0, so an empty spec list
										// prints nothing and exits with 0. This also ends the
										// recursion.
										if(scrutinee.nil()) {
											return ((silver.core.NIO)new silver.core.Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(new common.OriginContext(context.getNode(),null), new Object[]{Integer.valueOf(0)}, null));
										} else { return ((silver.core.NIO)matchFail.eval()); }
									}
								}.eval(context, ((ConsCell)matchExpr.eval()));
							}
						}).eval();
					}
				}).eval();
			}
			// Reports the source span of the run definition for runtime diagnostics.
			@Override public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/DriverAction.sv"), Integer.valueOf(57), Integer.valueOf(2), Integer.valueOf(67), Integer.valueOf(8), Integer.valueOf(1607), Integer.valueOf(2113));
			}
		};
		// order is the constant 1 for every instance, whatever the spec list holds.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Integer.valueOf(1);
			}
			@Override public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/driver/DriverAction.sv"), Integer.valueOf(69), Integer.valueOf(2), Integer.valueOf(69), Integer.valueOf(16), Integer.valueOf(2117), Integer.valueOf(2131));
			}
		};
	}

	/**
	 * Runtime type information for this production, used to rebuild nodes from ASTs and to
	 * describe their shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PprintAllSemanticErrorsHelp> {
		/**
		 * Reify checks that the requested result type unifies with DriverAction, that there is
		 * exactly one child AST and that there are no annotations. It then reifies the child as a
		 * list of decorated RootSpec. A failure there is wrapped in ChildReifyTraceException,
		 * naming child "specs", arity 1 and index 0.
		 */
		@Override public PprintAllSemanticErrorsHelp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:printAllSemanticErrorsHelp AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:driver:printAllSemanticErrorsHelp expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:driver:printAllSemanticErrorsHelp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_specs = null;
			try {
				c_specs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:driver:printAllSemanticErrorsHelp", "specs", 1, 0, e);
			}
			return new PprintAllSemanticErrorsHelp(c_specs);
		}
		@Override public PprintAllSemanticErrorsHelp constructDirect(final Object[] children, final Object[] annos) {
			// Only children[0] is used, and annos is ignored.
			int counter = 0;
			final Object c_specs = children[counter];
			counter++;
			counter = 0;
			return new PprintAllSemanticErrorsHelp(c_specs);
		}
		@Override public String getName() {
			return "silver:compiler:driver:printAllSemanticErrorsHelp";
		}
		@Override public RTTIManager.Nonterminalton<NDriverAction> getNonterminalton() {
			return NDriverAction.nonterminalton;
		}
		@Override public String getTypeUnparse() {
			// Full signature, including the inherited attributes the decorated specs are expected
			// to carry.
			return "(silver:compiler:driver:util:DriverAction ::= [Decorated silver:compiler:driver:util:RootSpec with {silver:compiler:definition:env:compiledGrammars, :config, :grammarFlowTypes, :productionFlowGraphs, silver:compiler:driver:util:astDependentGrammars, :ifcDependentGrammars}])";
		}
		@Override public int getChildCount() {
			return 1;
		}
		@Override public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override public String[] getChildNames() {
			return childNames;
		}
		@Override public String[] getChildTypes() {
			return childTypes;
		}
		@Override public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * A single shared Prodleton, returned by every instance's getProdleton.
	 */
	public static final RTTIManager.Prodleton<PprintAllSemanticErrorsHelp> prodleton = new PprintAllSemanticErrorsHelp.Prodleton();
	@Override
	public RTTIManager.Prodleton<PprintAllSemanticErrorsHelp> getProdleton() {
		return PprintAllSemanticErrorsHelp.prodleton;
	}

	/**
	 * Generic constructor. invoke ignores the origin context and annotations and always builds a
	 * non-unique node from children[0].
	 */
	public static final NodeFactory<NDriverAction> factory = new Factory();
	public static final class Factory extends NodeFactory<NDriverAction> {
		@Override
		public final NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PprintAllSemanticErrorsHelp(false, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Function type from a list of decorated RootSpec to DriverAction, matching the one
			// constructor argument.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:printAllSemanticErrorsHelp";
		}
	}
}
