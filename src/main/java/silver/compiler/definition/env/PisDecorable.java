/*
 * Decides whether a type is decorable in a given environment, returning a Boolean from the static
 * invoke. invoke wraps the Type and Env arguments in a node of this class, decorates it, and
 * pattern-matches the decorated Type child. A skolem or type variable is decorable when searching
 * the Env's occurs tree under the type's name gives a result that Pnull does not report as null.
 * Any other type, after its forwards are followed, is decorable when it is a nonterminal that is
 * not a data type. The other members expose the two children and the empty local-attribute tables
 * to the node runtime, and Factory makes the function callable through a generic child array.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PvarType;
import silver.core.Perror;
import silver.core.Pnull;

public final class PisDecorable extends FunctionNode {
	public static final int i_t = 0;
	public static final int i_e = 1;
	/**
	 * Every local-attribute table below is sized by this count, so any index passed to getLocal,
	 * isLocalDecorable or getNameOfLocalAttr must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_isDecorable;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one slot per child index, but only t gets an inherited-attribute array, sized for
	 * Type's inherited attributes; the e slot stays null, which matches isChildDecorable, where
	 * only t is decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static { childInheritedAttributes[i_t] = new Lazy[NType.num_inh_attrs]; }
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child index, and both children are set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the unevaluated argument until getChild_t runs, then the demanded Type, so later calls
	 * reuse that value.
	 */
	private Object t;
	private Object e;
	public PisDecorable(final Object t, final Object e) {
		super();
		this.t = t;
		this.e = e;
	}
	@SuppressWarnings("unchecked")
	public final NType getChild_t() {
		final NType undecorating = (NType) Util.demand(t);
		t = undecorating;
		return undecorating;
	}
	@SuppressWarnings("unchecked")
	public final NEnv getChild_e() {
		final NEnv undecorating = (NEnv) Util.demand(e);
		e = undecorating;
		return undecorating;
	}
	public String getNameOfChild(final int i) {
		switch(i) {
		case i_t:
			return "t";
		case i_e:
			return "e";
		default: return null;
		}
	}
	
	/**
	 * t reports true, so it can be read with childDecorated as invoke does; e reports false and
	 * invoke reads it with childAsIs.
	 */
	public boolean isChildDecorable(final int i) {
		switch(i) {
		case i_t:
			return true;
		case i_e:
			return false;
		default: return false;
		}
	}
	
	public Object getChild(final int i) {
		switch(i) {
		case i_t:
			return getChild_t();
		case i_e:
			return getChild_e();
		default: return null;
		}
	}
	
	/**
	 * Returns the field without forcing it, so the result is either a pending thunk or the value
	 * cached by getChild_t or getChild_e.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_t:
			return t;
		case i_e:
			return e;
		default: return null;
		}
	}
	
	/**
	 * The switch has only a default, so no child has a decoration site and every index yields
	 * null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	public boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	
	public String getName() {
		return "silver:compiler:definition:env:isDecorable";
	}
	
	/**
	 * Any Throwable raised while deciding is rethrown wrapped in a TraceException naming this
	 * function. For example, a skolem whose name has entries in the occurs tree gives true, a
	 * plain nonterminal that is not data gives true, and a data type gives false.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object c_t, final Object c_e) {
		try {
			// Decorating a fresh node gives the match access to t's synthesized attributes, such
			// as typeName, isNonterminal and isData.
			final DecoratedNode context = (new PisDecorable(c_t, c_e)).decorate(originCtx);
			return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
				public final Boolean eval() {
					final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() {
							return context.childDecorated(PisDecorable.i_t);
						}
					});
					return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							// Despite its name, this thunk is the fallback branch of the match. It
							// yields isNonterminal && !isData for t and is used when t, after all
							// forwards, is neither a skolem nor a type variable.
							final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								public final Boolean eval() {
									return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										public final Boolean eval() {
											new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env:Env.sv:212:4\n")));
												}
											});
											return ((Boolean)context.childDecorated(PisDecorable.i_t).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)) && !((Boolean)context.childDecorated(PisDecorable.i_t).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type));
										}
									})).eval();
								}
							});
							return (new PatternLazy<DecoratedNode, Boolean>() {
								public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									// The loop lets a type that is neither a skolem nor a
									// variable, but forwards, be retried as its forward. For
									// example, a type that forwards to a type variable is handled
									// by the variable branch.
									while(true) {
										final DecoratedNode scrutinee = scrutineeIter;
										final Node scrutineeNode = scrutinee.getNode();
										if(scrutineeNode instanceof PskolemType) {
											final Thunk<NTyVar> tyVar = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
												public final NTyVar eval() {
													return (NTyVar)scrutinee.childAsIs(i_t);
												}
											});
											return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													
													
													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															return (Boolean)(matchFail.eval());
														}
													});
													// Gives true exactly when the searchEnvTree result,
													// keyed by t's typeName over e's occursTree, is not
													// reported as null by Pnull, meaning some entry
													// exists for this type's name.
													return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return PsearchEnvTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(PisDecorable.i_t, Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return ((NEnv)context.childAsIs(PisDecorable.i_e)).synthesized(Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
																}
															}));
														}
													}));
												}
											})).eval();
										} else if(scrutineeNode instanceof PvarType) {
											final Thunk<NTyVar> tyVar = new Thunk<NTyVar>(new Thunk.Evaluable<NTyVar>() {
												public final NTyVar eval() {
													return (NTyVar)scrutinee.childAsIs(i_t);
												}
											});
											return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													
													
													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															return (Boolean)(matchFail.eval());
														}
													});
													// Applies the same test as the skolem branch: a type
													// variable is decorable when its name has a search
													// result in e's occursTree that is not null.
													return !Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return PsearchEnvTree.invoke(originCtx, context.childDecoratedSynthesizedLazy(PisDecorable.i_t, Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return ((NEnv)context.childAsIs(PisDecorable.i_e)).synthesized(Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
																}
															}));
														}
													}));
												}
											})).eval();
										} else {
											// When no forward is left, the fallback computation
											// decides the answer, so no error is raised.
											if(!scrutineeIter.getNode().hasForward()) {
												return (Boolean)(matchFail.eval());
											} else {
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}
								}
							}).eval(context, (DecoratedNode)(matchExpr.eval()));
						}
					})).eval();
				}
			})).eval();
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:isDecorable", t);
		}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	
	/**
	 * Lets callers with a generic child array reach invoke.
	 */
	public static final class Factory extends NodeFactory<Boolean> {
		
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is passed as the Type and children[1] as the Env, and annotations are
			// ignored.
			return PisDecorable.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Builds the type Type -> Env -> Boolean, a two-argument function with no named
			// parameters, applied first to the Type and then to the Env.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("Boolean"));
		}
		
		public final String toString() {
			return "silver:compiler:definition:env:isDecorable";
		}
		
	}
	
}
