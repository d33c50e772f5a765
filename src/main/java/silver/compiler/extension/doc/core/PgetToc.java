/*
 * Finds the first toc setting in a list of doc configuration settings by pattern matching on the
 * list, and falls back to false when the list runs out. The outer match splits the list into empty
 * and non-empty. The inner match checks whether the head is a toc setting. A non-toc head falls
 * through to a recursive call on the tail. Every step is wrapped in thunks, so the head, the tail
 * and the setting's value are forced only when a branch needs them. The nested Factory exposes the
 * same function through the generic node-factory interface used to apply functions by value.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.core.Perror;

// Returns the value of the first toc setting in the list, or false if there is none.
public final class PgetToc {
	/**
	 * args may be an unforced thunk of the list, and it is demanded only inside matchExpr. For
	 * example, [other, toc(true), toc(false)] skips other, recurses on the tail, and returns true.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object args) {
		final DecoratedNode context = TopNode.singleton;
		try {
			return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
			
			public final Boolean eval() {
				return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				
				public final Boolean eval() {
					// Wrapping args in a thunk delays forcing the list until the pattern match
					// actually evaluates its scrutinee.
					final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					
					public final ConsCell eval() {
						return ((ConsCell)(Util.demand(args)));
					}});
					// Raises an error through Perror naming the source location. It is reached
					// only from the last else branch of the list match.
					final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
					
					public final Boolean eval() {
						return ((Boolean)(Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:DocConfig.sv:84:2\n")))));
					}});
					return new PatternLazy<ConsCell,Boolean>() {
						@Override
						public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
							final ConsCell scrutinee = scrutineeIter;
							Boolean actualResult = false;
							// The head and tail are kept as thunks, so the tail is never forced
							// when the head already turns out to be a toc setting.
							if(!scrutineeIter.nil()) {
								final Thunk<NDocConfigSetting> svTmpPv = new Thunk<NDocConfigSetting>(new Thunk.Evaluable<NDocConfigSetting>() {
								
								public final NDocConfigSetting eval() {
									return ((NDocConfigSetting)(scrutinee.head()));
								}});
								final Thunk<ConsCell> svTmpPvTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
								
								public final ConsCell eval() {
									return ((ConsCell)(scrutinee.tail()));
								}});
								actualResult = ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								
								public final Boolean eval() {
									// Fallback for a head that is not a toc setting. It continues
									// the search on the tail instead of failing, so non-toc
									// settings are simply skipped.
									final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									
									public final Boolean eval() {
										return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										
										public final Boolean eval() {
											final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											
											public final Boolean eval() {
												return ((Boolean)(matchFail.eval()));
											}});
											return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											
											public final Boolean eval() {
												new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												
												public final Boolean eval() {
													return ((Boolean)(matchFail3.eval()));
												}});
												return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												
												public final Boolean eval() {
													final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													
													public final ConsCell eval() {
														return ((ConsCell)(svTmpPvTail.eval()));
													}});
													// Each non-toc setting before the first toc adds one
													// more invoke frame, with its own try/catch, to the
													// stack.
													return PgetToc.invoke(originCtx, rest);
												}}).eval()));
											}}).eval()));
										}}).eval()));
									}});
									return new PatternLazy<NDocConfigSetting,Boolean>() {
										@Override
										public final Boolean eval(final DecoratedNode context, final NDocConfigSetting scrutineeIter) {
											final NDocConfigSetting scrutineeNode = scrutineeIter;
											Boolean actualResult = false;
											// A toc head ends the search with its v child, so any
											// later toc settings in the list are never looked at.
											if(scrutineeIter instanceof PtocConfig) {
												final Thunk<Boolean> configV = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												
												public final Boolean eval() {
													return ((PtocConfig)(scrutineeNode)).getChild_v();
												}});
												actualResult = ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												
												public final Boolean eval() {
													final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													
													public final Boolean eval() {
														return ((Boolean)(matchFail2.eval()));
													}});
													return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
													
													public final Boolean eval() {
														new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														
														public final Boolean eval() {
															return ((Boolean)(matchFail4.eval()));
														}});
														return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														
														public final Boolean eval() {
															final Thunk<Boolean> v = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															
															public final Boolean eval() {
																return ((Boolean)(configV.eval()));
															}});
															return v.eval();
														}}).eval()));
													}}).eval()));
												}}).eval()));
											} else {
												actualResult = ((Boolean)(matchFail2.eval()));
											}
											
											return actualResult;
										}
									}.eval(context, ((NDocConfigSetting)(svTmpPv.eval())));
								}}).eval()));
							} else if(scrutinee.nil()) {
								actualResult = false;
							} else {
								actualResult = ((Boolean)(matchFail.eval()));
							}
							
							return actualResult;
						}
					}.eval(context, ((ConsCell)(matchExpr.eval())));
				}}).eval()));
			}}).eval()));
		} catch (final Throwable t) {
			// Recursive calls each wrap again, so a failure deep in the list carries one
			// TraceException layer per element visited.
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getToc", t);
		}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	/**
	 * Adapts the positional-argument factory call to the static invoke.
	 */
	public static final class Factory extends NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] constructorArgChildren,
				final Object[] namedNotApplicable) {
			// Only the first positional child is used, and it is passed through unforced.
			return PgetToc.invoke(originCtx,
				constructorArgChildren[0]
			);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Describes the function type [DocConfigSetting] -> Boolean, a one-argument function
			// with no named parameters.
			return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(1, new String[]{
					}),
					new AppTypeRep(
						new BaseTypeRep("[]"),
						new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting")
					)
				),
				new BaseTypeRep("Boolean")
			);
		}
		
		@Override
		public final String toString() {
			// Qualified function name, the same one used in the error wrapper above.
			return "silver:compiler:extension:doc:core:getToc";
		}
	}
}
