/*
 * Builds the Expr for a group of compiled pattern-match rules. The node is decorated once, and its
 * rule-group list is read without decoration. An empty list gives a fresh copy of the
 * final-failure Expr, while a non-empty list gives the Expr held in a local attribute. Children
 * are stored lazily and forced on first typed access, with the forced value written back. The
 * static tables hold per-child and per-local inherited-attribute slots, which the runtime reaches
 * through the accessor methods, and Factory lets the same function be called with a positional
 * argument array.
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

public final class PcompilePatternGroups extends FunctionNode {
	public static final int i_matchEs = 0;
	public static final int i_ruleGroups = 1;
	public static final int i_finalFail = 2;
	public static final int i_retType = 3;
	public static final int i_env = 4;
	/**
	 * Sizes every per-local table below; they are all indexed by the same local-attribute key, so
	 * they must stay the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_compilePatternGroups;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Holds one slot per child, indexed by the i_ constants; the static block fills in only the
	 * slots for finalFail and retType.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		
		
		// finalFail is a decorable Expr, so it gets room for each Expr inherited attribute; the
		// list and Env children keep null here, which matches isChildDecorable.
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		
		
		
		
		
		
		
		// retType is a decorable Type, so its slot is sized by the number of Type inherited
		// attributes.
		childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
		
		
		
		
		
		
		
	}
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * replaced by its forced value on first typed access.
	 */
	private Object matchEs;
	private Object ruleGroups;
	private Object finalFail;
	private Object retType;
	private Object env;
	public PcompilePatternGroups (final Object c_matchEs, final Object c_ruleGroups, final Object c_finalFail, final Object c_retType, final Object c_env) {
		this.matchEs = c_matchEs;
		this.ruleGroups = c_ruleGroups;
		this.finalFail = c_finalFail;
		this.retType = c_retType;
		this.env = c_env;
	}
	public final ConsCell getChild_matchEs() {
		// Util.demand forces a thunk when needed, and writing the result back lets later calls and
		// getChildLazy see the evaluated list instead of forcing it again.
		final ConsCell forward = (ConsCell)Util.demand(matchEs);
		matchEs = forward;
		return forward;
	}
	public final ConsCell getChild_ruleGroups() {
		final ConsCell forward = (ConsCell)Util.demand(ruleGroups);
		ruleGroups = forward;
		return forward;
	}
	public final NExpr getChild_finalFail() {
		final NExpr forward = (NExpr)Util.demand(finalFail);
		finalFail = forward;
		return forward;
	}
	public final NType getChild_retType() {
		final NType forward = (NType)Util.demand(retType);
		retType = forward;
		return forward;
	}
	public final NEnv getChild_env() {
		final NEnv forward = (NEnv)Util.demand(env);
		env = forward;
		return forward;
	}
	
	public String getNameOfChild(final int index) {
		switch (index) {
		case 0: return "matchEs";
		case 1: return "ruleGroups";
		case 2: return "finalFail";
		case 3: return "retType";
		case 4: return "env";
		
		default: return null;
		}
	}
	public boolean isChildDecorable(final int index) {
		switch (index) {
		case 0: return false /* [] */;
		case 1: return false /* [] */;
		case 2: return true /* silver:compiler:definition:core:Expr */;
		case 3: return true /* silver:compiler:definition:type:Type */;
		case 4: return false /* silver:compiler:definition:env:Env */;
		
		default: return false;
		}
	}
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_matchEs();
		case 1: return this.getChild_ruleGroups();
		case 2: return this.getChild_finalFail();
		case 3: return this.getChild_retType();
		case 4: return this.getChild_env();
		
		default: return null;
		}
	}
	/**
	 * Returns the raw field, which is either the original argument or, after a getChild call, its
	 * forced value.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.matchEs;
		case 1: return this.ruleGroups;
		case 2: return this.finalFail;
		case 3: return this.retType;
		case 4: return this.env;
		
		default: return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
	}
	/**
	 * key is not range-checked, so an index outside num_local_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:compilePatternGroups";
	}
	
	/**
	 * Decorates a new node once, then computes the result inside the try so that any Throwable is
	 * rethrown as a TraceException naming this function.
	 */
	public static NExpr invoke(final OriginContext originCtx, final Object c_matchEs, final Object c_ruleGroups, final Object c_finalFail, final Object c_retType, final Object c_env) {
		final PcompilePatternGroups c = new PcompilePatternGroups(c_matchEs, c_ruleGroups, c_finalFail, c_retType, c_env);
		try {
			final DecoratedNode context = c.decorate(originCtx);
			// Each Thunk here is evaluated at once with eval(), so the result is computed eagerly
			// and not handed back as a deferred value.
			return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
				public final NExpr eval() {
					NExpr returnedValue;
					
					Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
						public final ConsCell eval() {
							// ruleGroups is taken as-is, because isChildDecorable marks the list
							// child as non-decorable.
							return (ConsCell)context.childAsIs(i_ruleGroups);
						}
					});
					
					returnedValue = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
						public final NExpr eval() {
							NExpr returnedValue;
							
							Thunk<NExpr> matchFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
								public final NExpr eval() {
									NExpr returnedValue;
									
									returnedValue = Util.<NExpr>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:392:5\n")));
									
									return returnedValue;
								}
							});
							
							// A non-empty rule group list yields the bound failure local; an empty one yields a copy of finalFail.
							returnedValue = (new PatternLazy<ConsCell,NExpr>() {
								// The loop body runs once, since every branch assigns
								// returnedValue and then breaks.
								public final NExpr eval(final DecoratedNode context, ConsCell no_destruct_wildcard) {
									ConsCell scrutinee = no_destruct_wildcard;
									NExpr returnedValue;
									while (true) {
										if (!scrutinee.nil()) {
											
											
											new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return (ConsCell)scrutinee.head();
												}
											});
											new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return scrutinee.tail();
												}
											});
											returnedValue = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
												public final NExpr eval() {
													NExpr returnedValue;
													
													Thunk<NExpr> innerMatchFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
														public final NExpr eval() {
															return matchFail.eval();
														}
													});
													
													returnedValue = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
														public final NExpr eval() {
															NExpr returnedValue;
															
															
															
															new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																public final NExpr eval() {
																	return innerMatchFail.eval();
																}
															});
															// localAsIs returns the local at this Init index
															// without decorating it against this node.
															returnedValue = (NExpr)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_385_21_bindFailName__ON__silver_compiler_extension_patternmatching_compilePatternGroups);
															
															return returnedValue;
														}
													}).eval();
													
													return returnedValue;
												}
											}).eval();
											break;
										}
										if (scrutinee.nil()) {
											// childDecorated decorates finalFail with this node's
											// inherited attributes, and undecorate plus duplicate
											// then return a separate copy of the plain tree under
											// the caller's origin context.
											returnedValue = ((NExpr)((Tracked)context.childDecorated(i_finalFail).undecorate()).duplicate(originCtx));
											break;
										} else {
											
											returnedValue = matchFail.eval();
											break;
										}
									}
									
									return returnedValue;
								}
							}).eval(context, matchExpr.eval());
							
							return returnedValue;
						}
					}).eval();
					
					return returnedValue;
				}
			}).eval();
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:compilePatternGroups", t);
		}
	}
	
	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Named arguments are ignored, and children must hold the five arguments in the order of
		 * the i_ constants.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PcompilePatternGroups.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}
		public final AppTypeRep getType() {
			// Builds the curried type by applying a five-argument function type to [Expr],
			// [[AbstractMatchRule]], Expr, Type and Env in turn, with Expr as the last
			// application, the result type.
			return  new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep( new FunctionTypeRep( 5 , new String[] {} ) , new AppTypeRep( new BaseTypeRep( "[]" ) , new BaseTypeRep( "silver:compiler:definition:core:Expr" ) ) ) , new AppTypeRep( new BaseTypeRep( "[]" ) , new AppTypeRep( new BaseTypeRep( "[]" ) , new BaseTypeRep( "silver:compiler:extension:patternmatching:AbstractMatchRule" ) ) ) ) , new BaseTypeRep( "silver:compiler:definition:core:Expr" ) ) , new BaseTypeRep( "silver:compiler:definition:type:Type" ) ) , new BaseTypeRep( "silver:compiler:definition:env:Env" ) ) , new BaseTypeRep( "silver:compiler:definition:core:Expr" ) );
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:compilePatternGroups";
		}
	}
	
	public static final NodeFactory<NExpr> factory = new Factory();
}
