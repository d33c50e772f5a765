/*
 * Decides whether a type has a silver:core:MonadPlus instance in an environment, giving true when
 * the instance lookup returns at least one declaration. The type, with its decoration dropped by
 * PdropDecorated, is decorated under TopNode.singleton and matched. If that node, or one reached
 * by following its forwards, is a PappType, the lookup uses the application's first child,
 * undecorated. Otherwise it uses the whole type. Each step is a Thunk evaluated only on eval(),
 * and any Throwable is rethrown as a TraceException naming the function.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.PgetInstanceDcl;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Perror;

public final class PisMonadPlus {
	/**
	 * The type and environment arrive untyped from the Factory. The value PdropDecorated returns
	 * for __Pop_type is cast to both NType and Decorable, so it must be both.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object __Pop_type, final Object __PPop_env) {
		// Root context for decorating the scrutinee, which is given null inherited attributes and
		// so reads nothing from the caller's tree.
		final DecoratedNode context = TopNode.singleton;
		try {
			return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				public final Boolean eval() {
					// Lazily holds the undecorated type. It is the scrutinee of the match and, via
					// wholeType, the type the fallback checks.
					final Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
						public final NType eval() {
							return (NType) PdropDecorated.invoke(originCtx, __Pop_type);
						}
					});
					return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							// fallback case: look up an instance for the whole type
							final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								public final Boolean eval() {
									return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										public final Boolean eval() {
											new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads:Util.sv:44:2\n")));
												}
											});
											return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													final Thunk<NType> wholeType = new Thunk<NType>(new Thunk.Evaluable<NType>() {
														public final NType eval() {
															return (NType) matchExpr.eval();
														}
													});
													// The List length member counts the MonadPlus
													// declarations found for the whole type. For
													// example, two declarations give 2 > 0, which is
													// true, and none give 0, which is false.
													return ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return PgetInstanceDcl.invoke(originCtx, new StringCatter("silver:core:MonadPlus"), wholeType, __PPop_env);
														}
													})}, null)).intValue() > 0;
												}
											}).eval();
										}
									}).eval();
								}
							});
							// A hand-written match that receives the decorated scrutinee and
							// retries on each forward until a case applies or the chain ends.
							return new PatternLazy<DecoratedNode, Boolean>() {
								public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									// walk the forwarding chain until an application type is found
									while(true) {
										final DecoratedNode scrutinee = scrutineeIter;
										final Node scrutineeNode = scrutinee.getNode();
										// Only applications are matched. For them, the first child
										// alone decides the answer and the whole-type fallback is
										// skipped.
										if (scrutineeNode instanceof PappType) {
											final Thunk<DecoratedNode> pappFirst = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}
											});
											new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(1);
												}
											});
											return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													final Thunk<Boolean> innerMatchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															return (Boolean) matchFail.eval();
														}
													});
													return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																public final Boolean eval() {
																	return (Boolean) innerMatchFail.eval();
																}
															});
															return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																public final Boolean eval() {
																	final Thunk<DecoratedNode> appFirst = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																		public final DecoratedNode eval() {
																			return (DecoratedNode) pappFirst.eval();
																		}
																	});
																	return ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			// The first child is a decorated node, so
																			// transformUndecorate turns it back into a plain
																			// type before the lookup, matching what the fallback
																			// passes.
																			return PgetInstanceDcl.invoke(originCtx, new StringCatter("silver:core:MonadPlus"), Thunk.transformUndecorate(appFirst, originCtx), __PPop_env);
																		}
																	})}, null)).intValue() > 0;
																}
															}).eval();
														}
													}).eval();
												}
											}).eval();
										}
										// When the node is not an application and cannot forward,
										// the whole-type check gives the answer. Calling forward()
										// here would otherwise hit a node without one.
										if(!scrutineeIter.getNode().hasForward()) {
											return (Boolean) matchFail.eval();
										}
										// Moves to the forward, so a type whose forward is an
										// application is treated as that application.
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context, ((Decorable) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy) null));
						}
					}).eval();
				}
			}).eval();
		} catch(final Throwable e) {
			// Wraps failures from this call, including those raised while forcing thunks, with the
			// function's name for the trace.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:isMonadPlus", e);
		}
	}
	
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() {}
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Index 0 of the children is the type and index 1 the environment. Annotations are not
			// read.
			return PisMonadPlus.invoke(originCtx, children[0], children[1]);
		}
		/**
		 * Signature as a two-argument function from Type and Env to Boolean, formed by applying
		 * the function type to each in order.
		 */
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("Boolean")); }
		public final String toString() { return "silver:compiler:extension:implicit_monads:isMonadPlus"; }
	}
}
