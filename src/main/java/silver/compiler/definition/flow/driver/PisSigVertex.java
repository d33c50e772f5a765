/*
 * Decides whether a flow-graph vertex counts as part of a production signature, given the list of
 * right-hand-side signature names. The single static invoke wraps its work in nested Thunk objects
 * that are evaluated on the spot, then runs a PatternLazy match over the demanded vertex, testing
 * its concrete class in a fixed order. Left-hand-side inherited and synthesized vertices yield
 * true, the three right-hand-side kinds yield a list-membership check on their signature name, and
 * any other kind falls back to the shared matchFail thunk. A nested Factory exposes the same
 * function through the generic NodeFactory interface, taking its arguments from an array.
 */
package silver.compiler.definition.flow.driver;

import common.DecoratedNode;
import common.NodeFactory;
import common.PatternLazy;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.compiler.definition.flow.ast.NFlowVertex;
import silver.compiler.definition.flow.ast.PlhsInhVertex;
import silver.compiler.definition.flow.ast.PlhsSynVertex;
import silver.compiler.definition.flow.ast.PrhsEqVertex;
import silver.compiler.definition.flow.ast.PrhsInhVertex;
import silver.compiler.definition.flow.ast.PrhsSynVertex;
import silver.core.Pcontains;

/**
 * Tells whether a flow vertex belongs to the signature: lhs vertices always do,
 * rhs vertices only when their signature name is in the given list.
 */
public final class PisSigVertex {
	/**
	 * rhsNames is a list of strings and vertex a FlowVertex, both passed untyped as Object;
	 * rhsNames is read only in the three rhs branches, so lhs vertices never look at it.
	 */
	public static Boolean invoke(final common.OriginContext originCtx, final Object rhsNames, final Object vertex) {
		// PatternLazy.eval needs a DecoratedNode as context; this static function has no node
		// parameter, so it uses the shared TopNode singleton.
		final DecoratedNode context = (DecoratedNode) TopNode.singleton;
		try {
			return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				public final Boolean eval() {
					// The vertex argument may arrive unevaluated, so it is demanded and cast to
					// NFlowVertex here; this thunk is forced only when it is handed to the pattern
					// match below.
					Thunk<NFlowVertex> matchExpr = new Thunk<NFlowVertex>(new Thunk.Evaluable<NFlowVertex>() {
						public final NFlowVertex eval() {
							return (NFlowVertex)Util.demand(vertex);
						}
					});
					return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							// Fallback shared by every branch and by the final fall-through;
							// evaluating it returns false.
							Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								public final Boolean eval() {
									return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										public final Boolean eval() {
											new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													return (Boolean) Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:FlowGraph.sv:38:2\n")));
												}
											});
											return false;
										}
									}).eval();
								}
							});
							// Each branch returns as soon as its instanceof check succeeds, so at
							// most one branch decides the result.
							return new PatternLazy<NFlowVertex,Boolean>() {
								@Override
								public final Boolean eval(final DecoratedNode context, final NFlowVertex scrutineeIter) {
									NFlowVertex scrutineeNode = scrutineeIter;
									// Left-hand-side vertices belong to the signature
									// unconditionally: an lhs inherited vertex gives true even
									// when rhsNames is empty.
									if(scrutineeNode instanceof PlhsInhVertex) {
										Thunk<common.StringCatter> attrName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
											public final common.StringCatter eval() {
												return ((PlhsInhVertex)scrutineeNode).getChild_attrName();
											}
										});
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean)matchFail.eval();
													}
												});
												return true;
											}
										}).eval();
									}
									// Synthesized attributes on the lhs follow the same rule and
									// also give true without consulting rhsNames.
									if(scrutineeNode instanceof PlhsSynVertex) {
										Thunk<common.StringCatter> attrName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
											public final common.StringCatter eval() {
												return ((PlhsSynVertex)scrutineeNode).getChild_attrName();
											}
										});
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean)matchFail.eval();
													}
												});
												return true;
											}
										}).eval();
									}
									// An rhs equation vertex counts only if its sigName appears in
									// rhsNames; for example, sigName e with rhsNames [e, f] gives
									// true, while an empty list gives false.
									if(scrutineeNode instanceof PrhsEqVertex) {
										Thunk<common.StringCatter> childSigName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
											public final common.StringCatter eval() {
												return ((PrhsEqVertex)scrutineeNode).getChild_sigName();
											}
										});
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean)matchFail.eval();
													}
												});
												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														Thunk<common.StringCatter> sigName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
															public final common.StringCatter eval() {
																return (common.StringCatter)childSigName.eval();
															}
														});
														// Membership test that compares Strings through the
														// core Eq instance; the sigName thunk is passed
														// along without being forced here.
														return Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), sigName, rhsNames);
													}
												}).eval();
											}
										}).eval();
									}
									// Inherited attribute on an rhs child: the answer depends on
									// the child's sigName alone, and the attribute name plays no
									// part in it.
									if(scrutineeNode instanceof PrhsInhVertex) {
										Thunk<common.StringCatter> childSigName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
											public final common.StringCatter eval() {
												return ((PrhsInhVertex)scrutineeNode).getChild_sigName();
											}
										});
										Thunk<common.StringCatter> attrName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
											public final common.StringCatter eval() {
												return ((PrhsInhVertex)scrutineeNode).getChild_attrName();
											}
										});
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												Thunk<Boolean> innerMatchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean)matchFail.eval();
													}
												});
												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return (Boolean)innerMatchFail.eval();
															}
														});
														return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																Thunk<common.StringCatter> sigName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
																	public final common.StringCatter eval() {
																		return (common.StringCatter)childSigName.eval();
																	}
																});
																return Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), sigName, rhsNames);
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// Synthesized attribute on an rhs child is decided by the same
									// sigName membership rule as the two rhs branches above.
									if(scrutineeNode instanceof PrhsSynVertex) {
										Thunk<common.StringCatter> childSigName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
											public final common.StringCatter eval() {
												return ((PrhsSynVertex)scrutineeNode).getChild_sigName();
											}
										});
										Thunk<common.StringCatter> attrName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
											public final common.StringCatter eval() {
												return ((PrhsSynVertex)scrutineeNode).getChild_attrName();
											}
										});
										return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												Thunk<Boolean> innerMatchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean)matchFail.eval();
													}
												});
												return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return (Boolean)innerMatchFail.eval();
															}
														});
														return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																Thunk<common.StringCatter> sigName = new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
																	public final common.StringCatter eval() {
																		return (common.StringCatter)childSigName.eval();
																	}
																});
																return Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), sigName, rhsNames);
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// Reached only by a FlowVertex of a kind other than the five
									// matched above.
									return (Boolean)matchFail.eval();
								}
							}.eval(context, matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable t) {
			// Any failure, including a cast error, is rethrown wrapped with the function's
			// qualified name, so the trace shows where evaluation broke.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:isSigVertex", t);
		}
	}
	/**
	 * Shared instance for callers that apply the function generically through NodeFactory rather
	 * than calling invoke directly.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();
	
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is rhsNames and children[1] is the vertex, matching the parameter order
			// described by getType; the named-argument array is ignored.
			return PisSigVertex.invoke(originCtx, children[0], children[1]);
		}
		public final common.AppTypeRep getType() {
			// Builds the type [String] -> FlowVertex -> Boolean by applying a two-argument
			// function constructor to each parameter type in turn, then to the Boolean result
			// type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new common.BaseTypeRep("Boolean"));
		}
		public final String toString() {
			// Same qualified function name that appears in the TraceException message, so printed
			// factories and error traces match.
			return "silver:compiler:definition:flow:driver:isSigVertex";
		}
	}
}
