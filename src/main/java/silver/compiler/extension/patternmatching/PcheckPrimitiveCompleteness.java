/*
 * Computes an optional list of patterns for a pattern-matching completeness check. When the
 * varPatts list is non-empty it returns the local subcall. Otherwise it reads the local
 * firstPattMissing: a just of pattern p gives just of p followed by wildcards for the remaining
 * numPatts - 1 positions, and a nothing gives nothing. invoke builds a node from four lazy
 * children, decorates it, and reads children and locals through that decorated context. The static
 * tables hold per-function metadata sized by Init's local count, and Factory lets generic callers
 * reach invoke through NodeFactory with a children array.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * function checkPrimitiveCompleteness
 */
public final class PcheckPrimitiveCompleteness extends FunctionNode {
	/**
	 * Child slot indices, in the same order as the constructor arguments, getChild, getNameOfChild
	 * and the Factory's children array.
	 */
	public static final int i_conPatts = 0;
	public static final int i_varPatts = 1;
	public static final int i_env = 2;
	public static final int i_flowEnv = 3;
	/**
	 * Every local-attribute table below is sized by this count from Init, so any key passed to
	 * getLocal, isLocalDecorable, getLocalDecSite or getNameOfLocalAttr must be below it or the
	 * array lookup throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, four in all; nothing in this class assigns them, which fits
	 * isChildDecorable returning false for every index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each child field first holds whatever the caller passed, possibly an unevaluated thunk, and
	 * is replaced by the forced value the first time its getter runs.
	 */
	private Object child_conPatts;
	private Object child_varPatts;
	private Object child_env;
	private Object child_flowEnv;
	
	/**
	 * Constructor for function checkPrimitiveCompleteness
	 */
	public PcheckPrimitiveCompleteness(Object _child_conPatts, Object _child_varPatts, Object _child_env, Object _child_flowEnv) {
		super();
		this.child_conPatts = _child_conPatts;
		this.child_varPatts = _child_varPatts;
		this.child_env = _child_env;
		this.child_flowEnv = _child_flowEnv;
		
	}
	/**
	 * @return child conPatts
	 */
	public final ConsCell getChild_conPatts() {
		// Util.demand forces the stored value; writing it back caches it, so later calls and
		// getChildLazy see the evaluated list without forcing it again.
		ConsCell undecChild = (ConsCell) Util.demand(this.child_conPatts);
		this.child_conPatts = undecChild;
		return undecChild;
	}
	
	/**
	 * @return child varPatts
	 */
	public final ConsCell getChild_varPatts() {
		ConsCell undecChild = (ConsCell) Util.demand(this.child_varPatts);
		this.child_varPatts = undecChild;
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
	 * @return child flowEnv
	 */
	public final NFlowEnv getChild_flowEnv() {
		NFlowEnv undecChild = (NFlowEnv) Util.demand(this.child_flowEnv);
		this.child_flowEnv = undecChild;
		return undecChild;
	}
	
	/**
	 * @param i the child index
	 * @return the name of the child at index i
	 */
	public String getNameOfChild(int i) {
		switch(i) {
		case 0: return "conPatts";
		case 1: return "varPatts";
		case 2: return "env";
		case 3: return "flowEnv";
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
		case 2: return false;
		case 3: return false;
		default: return false;
		}
	}
	
	/**
	 * @param index the child index
	 * @return the child at the given index
	 */
	public Object getChild(int index) {
		switch(index) {
		case 0: return getChild_conPatts();
		case 1: return getChild_varPatts();
		case 2: return getChild_env();
		case 3: return getChild_flowEnv();
		default: return null;
		}
	}
	
	/**
	 * Returns the raw field without forcing it, so the result is still a thunk until the matching
	 * getChild_ method has cached the value.
	 */
	@Override
	public Object getChildLazy(int index) {
		switch(index) {
		case 0: return this.child_conPatts;
		case 1: return this.child_varPatts;
		case 2: return this.child_env;
		case 3: return this.child_flowEnv;
		default: return null;
		}
	}
	/**
	 * Only the default case exists, so every index yields null and no child has a decoration site.
	 */
	@Override
	public Lazy getChildDecSite(int index) {
		switch(index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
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
		return "silver:compiler:extension:patternmatching:checkPrimitiveCompleteness";
	}
	/**
	 * Invocation of function checkPrimitiveCompleteness
	 */
	public static NMaybe invoke(final OriginContext originCtx, final Object _child_conPatts, final Object _child_varPatts, final Object _child_env, final Object _child_flowEnv) {
		// The try covers decoration and all the nested thunks, because each wrapper thunk is
		// evaluated on the spot with eval() inside this call.
		try {
			// Decorating the fresh node gives the context through which the varPatts child and the
			// subcall, firstPattMissing and numPatts locals are read.
			final DecoratedNode context = (DecoratedNode) new PcheckPrimitiveCompleteness(_child_conPatts, _child_varPatts, _child_env, _child_flowEnv).decorate(originCtx);
			// With variable patterns present, defer to the subcall; otherwise pad the first missing pattern with wildcards
			return ((Integer) ((NodeFactory) Util.uncheckedCast((new Isilver_core_Length_List_a0()).getMember_length())).
					invoke(originCtx, new Object[] {
						context.childAsIsLazy(1)
					}, null)).intValue() > 0 ?
				(NMaybe) context.localAsIs(/* Defined at Case.sv:739:8 */ Init.silver_compiler_extension_patternmatching_Case_sv_739_8_subcall__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness) :
				(NMaybe) new Thunk(
					new Thunk.Evaluable<NMaybe>() {
						public final NMaybe eval() {
							// matchExpr wraps the firstPattMissing lookup, so that local is
							// computed only when the pattern match below demands its scrutinee.
							Thunk<NMaybe> matchExpr = new Thunk(
								new Thunk.Evaluable<NMaybe>() {
									public final NMaybe eval() {
										return (NMaybe) context.localAsIs(/* Defined at Case.sv:722:8 */ Init.silver_compiler_extension_patternmatching_Case_sv_722_8_firstPattMissing__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness);
									}
								});
							return (NMaybe) new Thunk(
								new Thunk.Evaluable<NMaybe>() {
									public final NMaybe eval() {
										// matchFail raises an error naming Case.sv:754:14, and it
										// runs only when the scrutinee is neither a Pjust nor a
										// Pnothing.
										Thunk<NMaybe> matchFail = new Thunk(
											new Thunk.Evaluable<NMaybe>() {
												public final NMaybe eval() {
													return (NMaybe) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:754:14\n")));
												}
											});
										return new PatternLazy<NMaybe, NMaybe>() { public NMaybe eval(final DecoratedNode context, NMaybe scrutineeIter) {
											final NMaybe scrutineeNode = scrutineeIter;
											if (scrutineeNode instanceof Pjust) {
												// pv defers extracting the Pjust payload, the
												// missing pattern, until p is demanded.
												Thunk<NPattern> pv = new Thunk(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {return (NPattern) Util.uncheckedCast(((Pjust) scrutineeNode).getChild__G_0());}});
												return (NMaybe) new Thunk(
													new Thunk.Evaluable<NMaybe>() {
														public final NMaybe eval() {
															new Thunk(
																new Thunk.Evaluable<NMaybe>() {
																	public final NMaybe eval() {
																		return (NMaybe) matchFail.eval();
																	}
																});
															return (NMaybe) new Thunk(
																new Thunk.Evaluable<NMaybe>() {
																	public final NMaybe eval() {
																		Thunk<NPattern> p = new Thunk(new Thunk.Evaluable<NPattern>() { public final NPattern eval() {return (NPattern) pv.eval();}});
																		// Example: with numPatts 3 and firstPattMissing
																		// just(p), the result is just of a list headed by p
																		// whose tail comes from PgenerateWildcards called
																		// with 3 - 1 = 2. The tail is a thunk, so that call
																		// happens only when the list is walked.
																		return new Pjust(false, new ConsCell(p,
																			new Thunk(new Thunk.Evaluable<Object>() { public final Object eval(){ return
																				PgenerateWildcards.invoke(originCtx,
																					new Thunk(new Thunk.Evaluable<Object>() { public final Object eval(){ return
																						((Integer) context.localAsIs(/* Defined at Case.sv:724:8 */ Init.silver_compiler_extension_patternmatching_Case_sv_724_8_numPatts__ON__silver_compiler_extension_patternmatching_checkPrimitiveCompleteness)).intValue() - 1;
																					}}));
																			}})));
																	}
																}).eval();
														}
													}).eval();
											}
											// A nothing scrutinee returns the shared
											// Pnothing.singleton rather than building a new node.
											if (scrutineeNode instanceof Pnothing) {return Pnothing.singleton;}
											return (NMaybe) matchFail.eval();
										}}.eval(context, (NMaybe) matchExpr.eval());
									}
								}).eval();
						}
					}).eval();
		} catch (Throwable t) {
			// Any failure, including the matchFail error, is rethrown wrapped with this function's
			// full name so nested evaluation errors carry a trace.
			throw new TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:checkPrimitiveCompleteness", t);
		}
	}
	public static final NodeFactory<NMaybe> factory = new Factory();
	
	/**
	 * Factory for instances of PcheckPrimitiveCompleteness
	 */
	public static final class Factory extends NodeFactory<NMaybe> {
		/**
		 * Expects at least four children in index order; the annotations argument is ignored.
		 */
		public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PcheckPrimitiveCompleteness.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		/**
		 * Curried type of four arguments, two lists of lists of decorated Pattern, an Env and a
		 * FlowEnv, returning Maybe of a list of Pattern.
		 */
		public final AppTypeRep getType() {
			return
			new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {
			}),
			new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))),
			new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))),
			new BaseTypeRep("silver:compiler:definition:env:Env")),
			new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")),
			new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:patternmatching:checkPrimitiveCompleteness"; }
	}
}
