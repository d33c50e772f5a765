/*
 * Compiles a case expression's scrutinee list es and match rules ml into one Expr. When ml is
 * empty it returns a duplicate of the decorated failExpr child. Otherwise it returns the local
 * finalStep if the local anyEmptyRules is true, and the local compiledGroups if it is false.
 * invoke decorates a new node holding the five children and reads everything through that context.
 * Only failExpr and retType are decorable, and the static block sizes their inherited-attribute
 * tables, while Factory exposes invoke through NodeFactory.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NType;
import silver.core.Perror;

/**
 * function compileCaseExpr
 */
public final class PcompileCaseExpr extends FunctionNode {
	/**
	 * Child slot indices, in the same order as the constructor, getChild, getNameOfChild and the
	 * Factory's children array.
	 */
	public static final int i_es = 0;
	public static final int i_ml = 1;
	public static final int i_failExpr = 2;
	public static final int i_retType = 3;
	public static final int i_env = 4;
	/**
	 * Every local table is sized by this Init count, so local keys must stay below it or the array
	 * lookups throw.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_compileCaseExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[2] = (new Lazy[NExpr.num_inh_attrs]);
		childInheritedAttributes[3] = (new Lazy[NType.num_inh_attrs]);
		factory = new Factory();
	}
	
	/**
	 * Each field holds the caller's value, possibly a thunk, until its getter forces it and stores
	 * the result back.
	 */
	private Object child_es;
	private Object child_ml;
	private Object child_failExpr;
	private Object child_retType;
	private Object child_env;
	
	/**
	 * Constructor for function compileCaseExpr
	 */
	public PcompileCaseExpr(Object _child_es, Object _child_ml, Object _child_failExpr, Object _child_retType, Object _child_env) {
		super();
		this.child_es = _child_es;
		this.child_ml = _child_ml;
		this.child_failExpr = _child_failExpr;
		this.child_retType = _child_retType;
		this.child_env = _child_env;
		
	}
	/**
	 * @return child es
	 */
	public final ConsCell getChild_es() {
		// Util.demand forces the list; storing it back means later getter calls and getChildLazy
		// return the evaluated value.
		ConsCell undecChild = (ConsCell) Util.demand(this.child_es);
		this.child_es = undecChild;
		return undecChild;
	}
	
	/**
	 * @return child ml
	 */
	public final ConsCell getChild_ml() {
		ConsCell undecChild = (ConsCell) Util.demand(this.child_ml);
		this.child_ml = undecChild;
		return undecChild;
	}
	
	/**
	 * @return child failExpr
	 */
	public final NExpr getChild_failExpr() {
		NExpr undecChild = (NExpr) Util.demand(this.child_failExpr);
		this.child_failExpr = undecChild;
		return undecChild;
	}
	
	/**
	 * @return child retType
	 */
	public final NType getChild_retType() {
		NType undecChild = (NType) Util.demand(this.child_retType);
		this.child_retType = undecChild;
		return undecChild;
	}
	
	/**
	 * @return child env
	 */
	public final NEnv getChild_env() {
		NEnv undecChild = (NEnv) Util.demand(this.child_env);
		this.child_env = undecChild;
		return undecChild;
	}
	
	/**
	 * @param i the child index
	 * @return the name of the child at index i
	 */
	public String getNameOfChild(int i) {
		switch(i) {
		case 0: return "es";
		case 1: return "ml";
		case 2: return "failExpr";
		case 3: return "retType";
		case 4: return "env";
		default: return null;
		}
	}
	
	/**
	 * @param i the child index
	 * @return true iff the child at index i is decorable
	 */
	public boolean isChildDecorable(int i) {
		switch(i) {
		case 0: return false;
		case 1: return false;
		case 2: return true;
		case 3: return true;
		case 4: return false;
		default: return false;
		}
	}
	
	/**
	 * @param index the child index
	 * @return the child at the given index
	 */
	public Object getChild(int index) {
		switch(index) {
		case 0: return getChild_es();
		case 1: return getChild_ml();
		case 2: return getChild_failExpr();
		case 3: return getChild_retType();
		case 4: return getChild_env();
		default: return null;
		}
	}
	
	/**
	 * Returns the field unforced, so callers may get a thunk if the matching getter has not run
	 * yet.
	 */
	@Override
	public Object getChildLazy(int index) {
		switch(index) {
		case 0: return this.child_es;
		case 1: return this.child_ml;
		case 2: return this.child_failExpr;
		case 3: return this.child_retType;
		case 4: return this.child_env;
		default: return null;
		}
	}
	/**
	 * Only the default case exists, so no child reports a decoration site.
	 */
	@Override
	public Lazy getChildDecSite(int index) {
		switch(index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
	}
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "silver:compiler:extension:patternmatching:compileCaseExpr";
	}
	/**
	 * Invocation of function compileCaseExpr
	 */
	public static NExpr invoke(final OriginContext originCtx, final Object _child_es, final Object _child_ml, final Object _child_failExpr, final Object _child_retType, final Object _child_env) {
		// The try covers decoration and every nested thunk, since each wrapper is evaluated
		// immediately with eval().
		try {
			// The decorated context is what lets childDecorated(2) hand back failExpr decorated,
			// and lets the anyEmptyRules, finalStep and compiledGroups locals be read lazily.
			final DecoratedNode context = (DecoratedNode) new PcompileCaseExpr(_child_es, _child_ml, _child_failExpr, _child_retType, _child_env).decorate(originCtx);
			// No rules left: the fail expression; otherwise the compiled rules
			return (NExpr) new Thunk(
				new Thunk.Evaluable<NExpr>() {
					public final NExpr eval() {
						// matchExpr forces ml only when the match below evaluates its scrutinee.
						Thunk<ConsCell> matchExpr = new Thunk(
							new Thunk.Evaluable<ConsCell>() {
								public final ConsCell eval() {
									return (ConsCell) context.childAsIs(1);
								}
							});
						return (NExpr) new Thunk(
							new Thunk.Evaluable<NExpr>() {
								public final NExpr eval() {
									// matchFail is the branch every non-nil ml takes, and it
									// chooses between the finalStep and compiledGroups locals.
									Thunk<NExpr> matchFail = new Thunk(
										new Thunk.Evaluable<NExpr>() {
											public final NExpr eval() {
												return (NExpr) new Thunk(
													new Thunk.Evaluable<NExpr>() {
														public final NExpr eval() {
															new Thunk(
																new Thunk.Evaluable<NExpr>() {
																	public final NExpr eval() {
																		return (NExpr) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:326:5\n")));
																	}
																});
															// Each local is read lazily through the context, so
															// when anyEmptyRules is true compiledGroups is never
															// demanded, and when it is false finalStep is never
															// demanded.
															return ((Boolean) context.localAsIs(/* Defined at Case.sv:299:8 */ Init.silver_compiler_extension_patternmatching_Case_sv_299_8_anyEmptyRules__ON__silver_compiler_extension_patternmatching_compileCaseExpr)).booleanValue() ?
																(NExpr) context.localAsIs(/* Defined at Case.sv:307:21 */ Init.silver_compiler_extension_patternmatching_Case_sv_307_21_finalStep__ON__silver_compiler_extension_patternmatching_compileCaseExpr) :
																(NExpr) context.localAsIs(/* Defined at Case.sv:295:21 */ Init.silver_compiler_extension_patternmatching_Case_sv_295_21_compiledGroups__ON__silver_compiler_extension_patternmatching_compileCaseExpr);
														}
													}).eval();
											}
										});
									// The scrutinee is the forced ml list, and nil() is the only
									// case tested; any cons falls through to matchFail.
									return new PatternLazy<ConsCell, NExpr>() { public NExpr eval(final DecoratedNode context, ConsCell scrutineeIter) {
										final ConsCell scrutinee = scrutineeIter;
										// The fail expression is decorated, undecorated again, and
										// then duplicated under originCtx, so the returned Expr is
										// what duplicate produces rather than the child object
										// itself.
										if (scrutinee.nil()) {return (NExpr) ((Tracked) context.childDecorated(2).
											undecorate()).duplicate(originCtx);}
										return (NExpr) matchFail.eval();
									}}.eval(context, (ConsCell) matchExpr.eval());
								}
							}).eval();
					}
				}).eval();
		} catch (Throwable t) {
			// Any failure is rethrown wrapped with this function's full name, so errors from
			// nested evaluation carry a trace.
			throw new TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:compileCaseExpr", t);
		}
	}
	/**
	 * Blank final assigned in the static block above, before any caller can read it.
	 */
	public static final NodeFactory<NExpr> factory;
	
	/**
	 * Factory for instances of PcompileCaseExpr
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects at least five children in index order; the annotations argument is not used.
			return PcompileCaseExpr.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}
		/**
		 * Curried type of five arguments, a list of Expr, a list of AbstractMatchRule, an Expr, a
		 * Type and an Env, returning an Expr.
		 */
		public final AppTypeRep getType() {
			return
			new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {
			}),
			new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))),
			new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))),
			new BaseTypeRep("silver:compiler:definition:core:Expr")),
			new BaseTypeRep("silver:compiler:definition:type:Type")),
			new BaseTypeRep("silver:compiler:definition:env:Env")),
			new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:compileCaseExpr"; }
	}
}
